/*
 * Room database declaration whose one abstract accessor supplies the paint-record DAO.
 */
package com.zalbezo.homepage.room;

import app.db.dao.PaintInfoDao;
import androidx.room.RoomDatabase;

public abstract class PaintDatabase extends RoomDatabase {
    public static volatile PaintDatabase INSTANCE = null;

    public abstract PaintInfoDao getUserPaintInfoDao();
}
