/*
 * Room implementation of PaintDatabase, with a single table, user_paint_info, at schema version 1.
 * createOpenHelper wraps a delegate that creates the table, its unique index and Room's master
 * table, validates the table after migrations, and on open stores the database, starts
 * invalidation tracking and runs the registered callbacks. The invalidation tracker watches the
 * same table, clearAllTables empties it, and the DAO is built lazily once per database object.
 */
package com.zalbezo.homepage.room;

import android.content.Context;

import app.db.dao.PaintInfoDao;
import app.db.dao.PaintInfoDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class PaintDatabase_Impl extends PaintDatabase {
    public volatile PaintInfoDao userPaintInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version this delegate describes. The two hash strings passed at the
        // end are the identity hash and a legacy hash that Room checks against the stored schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and nullability here must match the check below, or
                // opening the database throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_paint_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT NOT NULL, `categoryType` TEXT NOT NULL, `svgFileName` TEXT NOT NULL, `svgUrl` TEXT, `colorPathJson` TEXT NOT NULL, `colorStatus` INTEGER NOT NULL, `colorProgress` REAL NOT NULL, `last_modify_time` INTEGER NOT NULL)");
                // The unique index allows only one row per svgFileName, so inserting a second row
                // with the same name breaks the constraint.
                _db.execSQL("CREATE UNIQUE INDEX `index_user_paint_info_svgFileName` ON `user_paint_info` (`svgFileName`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash is the same string passed to the open helper as the identity
                // hash, and it has to match for the schema to be accepted on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3396424ac8823985981f5a014b9f52f7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the user table is dropped; room_master_table is kept.
                _db.execSQL("DROP TABLE IF EXISTS `user_paint_info`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = PaintDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(PaintDatabase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialized before callbacks
                // run, so callbacks see a usable database.
                PaintDatabase_Impl.this.mDatabase = _db;
                PaintDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = PaintDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        PaintDatabase_Impl.this.mCallbacks.get(index).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers after a migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                // The last argument is the primary key position, where 1 marks id as the key
                // column and 0 marks the others as non-key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
                columns.put("categoryType", new TableInfo.Column("categoryType", "TEXT", true, 0));
                columns.put("svgFileName", new TableInfo.Column("svgFileName", "TEXT", true, 0));
                // svgUrl is the only column allowed to be null, matching the CREATE statement.
                columns.put("svgUrl", new TableInfo.Column("svgUrl", "TEXT", false, 0));
                columns.put("colorPathJson", new TableInfo.Column("colorPathJson", "TEXT", true, 0));
                columns.put("colorStatus", new TableInfo.Column("colorStatus", "INTEGER", true, 0));
                columns.put("colorProgress", new TableInfo.Column("colorProgress", "REAL", true, 0));
                columns.put("last_modify_time", new TableInfo.Column("last_modify_time", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(1);
                indices.add(new TableInfo.Index("index_user_paint_info_svgFileName", true, Arrays.asList("svgFileName")));
                TableInfo expected = new TableInfo("user_paint_info", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(_db, "user_paint_info");
                // Any difference in columns, types, nullability or indices from the expected table
                // fails the open with both descriptions in the message.
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle user_paint_info(com.zalbezo.homepage.room.entity.UserPaintInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "3396424ac8823985981f5a014b9f52f7", "48879077d56c05ab0c82b594b54879f5");
        Context context = config.context;
        String name = config.name;
        // Building the helper needs a context from the configuration, otherwise an
        // IllegalArgumentException is thrown.
        if (context != null) {
            return new FrameworkSQLiteOpenHelper(context, name, openHelper);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Writes to user_paint_info notify observers of that table. There are no shadow tables or
        // views to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "user_paint_info");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, its index and the master table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `user_paint_info`");
    }

    @Override
    public PaintInfoDao getUserPaintInfoDao() {
        PaintInfoDao paintInfoDao;
        // Double-checked locking: the volatile read avoids locking once the DAO exists, and the
        // check inside the lock keeps two threads from each creating one.
        if (this.userPaintInfoDao != null) {
            return this.userPaintInfoDao;
        }
        synchronized (this) {
            if (this.userPaintInfoDao == null) {
                this.userPaintInfoDao = new PaintInfoDaoImpl(this);
            }
            paintInfoDao = this.userPaintInfoDao;
        }
        return paintInfoDao;
    }
}
