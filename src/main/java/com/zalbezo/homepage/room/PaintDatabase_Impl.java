package com.zalbezo.homepage.room;

import android.content.Context;

import app.db.dao.PaintInfoDao;
import app.db.dao.PaintInfoDaoImpl;
import i.s.e;
import i.s.f;
import i.s.g;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class PaintDatabase_Impl extends PaintDatabase {
    public volatile PaintInfoDao userPaintInfoDao;

    @Override
    public i.u.a.c_2 f(i.s.a config) {
        g openHelper = new g(config, new g.a(1) {
            @Override
            public void a(i.u.a.b _db) {
                i.u.a.f.a frameworkDb = (i.u.a.f.a) _db;
                // Column names, types and nullability here must match the check in g() below, or
                // opening the database throws.
                frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `user_paint_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT NOT NULL, `categoryType` TEXT NOT NULL, `svgFileName` TEXT NOT NULL, `svgUrl` TEXT, `colorPathJson` TEXT NOT NULL, `colorStatus` INTEGER NOT NULL, `colorProgress` REAL NOT NULL, `last_modify_time` INTEGER NOT NULL)");
                // Unique index means two rows can never share an svgFileName.
                frameworkDb.c.execSQL("CREATE UNIQUE INDEX `index_user_paint_info_svgFileName` ON `user_paint_info` (`svgFileName`)");
                frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to the open helper, or the
                // schema is treated as changed.
                frameworkDb.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3396424ac8823985981f5a014b9f52f7')");
            }

            @Override
            public void b(i.u.a.b _db) {
                ((i.u.a.f.a) _db).c.execSQL("DROP TABLE IF EXISTS `user_paint_info`");
            }

            @Override
            public void c(i.u.a.b _db) {
                List<f.b> list = PaintDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Objects.requireNonNull(PaintDatabase_Impl.this.g.get(index));
                    }
                }
            }

            @Override
            public void d(i.u.a.b _db) {
                // Store the database before running the callbacks so they see an open handle.
                PaintDatabase_Impl.this.a_4 = _db;
                PaintDatabase_Impl.this.i(_db);
                List<f.b> list = PaintDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        PaintDatabase_Impl.this.g.get(index).a(_db);
                    }
                }
            }

            @Override
            public void e(i.u.a.b _db) {
            }

            @Override
            public void f(i.u.a.b _db) {
                i.s.l.b.a(_db);
            }

            @Override
            public void g(i.u.a.b _db) {
                // Expected schema for user_paint_info; it is compared with the live table after a
                // migration and must stay in step with the CREATE statement above.
                HashMap<String, i.s.l.c_2.a> hashMap = new HashMap<>(9);
                // Only id has primary key position 1; all other columns use 0.
                hashMap.put("id", new i.s.l.c_2.a("id", "INTEGER", true, 1));
                hashMap.put("categoryName", new i.s.l.c_2.a("categoryName", "TEXT", true, 0));
                hashMap.put("categoryType", new i.s.l.c_2.a("categoryType", "TEXT", true, 0));
                hashMap.put("svgFileName", new i.s.l.c_2.a("svgFileName", "TEXT", true, 0));
                // svgUrl is the only nullable column, matching the CREATE statement.
                hashMap.put("svgUrl", new i.s.l.c_2.a("svgUrl", "TEXT", false, 0));
                hashMap.put("colorPathJson", new i.s.l.c_2.a("colorPathJson", "TEXT", true, 0));
                hashMap.put("colorStatus", new i.s.l.c_2.a("colorStatus", "INTEGER", true, 0));
                hashMap.put("colorProgress", new i.s.l.c_2.a("colorProgress", "REAL", true, 0));
                hashMap.put("last_modify_time", new i.s.l.c_2.a("last_modify_time", "INTEGER", true, 0));
                HashSet<i.s.l.c_2.b> hashSet = new HashSet<>(0);
                HashSet<i.s.l.c_2.d> indices = new HashSet<>(1);
                indices.add(new i.s.l.c_2.d("index_user_paint_info_svgFileName", true, Arrays.asList("svgFileName")));
                i.s.l.c_2 expected = new i.s.l.c_2("user_paint_info", hashMap, hashSet, indices);
                i.s.l.c_2 existing = i.s.l.c_2.a(_db, "user_paint_info");
                // Any mismatch in columns, nullability or the svgFileName index fails the open
                // instead of running on a drifted schema.
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle user_paint_info(com.zalbezo.homepage.room.entity.UserPaintInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "3396424ac8823985981f5a014b9f52f7", "48879077d56c05ab0c82b594b54879f5");
        Context context = config.b;
        String name = config.c;
        // A null context is rejected before the open helper is built.
        if (context != null) {
            return new i.u.a.f.b(context, name, openHelper);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public e e() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new e(this, hashMap, viewTables, "user_paint_info");
    }

    @Override
    public PaintInfoDao getUserPaintInfoDao() {
        PaintInfoDao paintInfoDao;
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from creating two DAOs.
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
