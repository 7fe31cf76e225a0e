package com.zalbezo.homepage.room;

import app.db.dao.PaintInfoDao;
import i.s.f;

public abstract class PaintDatabase extends f {
    public static volatile PaintDatabase INSTANCE = null;

    /**
     * Single accessor for the user paint info DAO; the generated subclass creates it lazily.
     */
    public abstract PaintInfoDao getUserPaintInfoDao();
}
