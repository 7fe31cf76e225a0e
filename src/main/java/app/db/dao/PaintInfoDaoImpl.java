package app.db.dao;

import android.database.Cursor;

import app.db.entity.UserPaintInfo;

import i.b.k.p_2;
import i.s.EntityInsertionAdapter;
import i.s.SharedSQLiteStatement;
import i.s.f;
import i.s.h_2;
import i.u.a.f.e;

/**
 * Reads and writes rows of user_paint_info; svgFileName is the key used to look up, update and
 * delete a painting's state.
 */
public final class PaintInfoDaoImpl implements PaintInfoDao {
   public final f __db;

   public final EntityInsertionAdapter __insertionAdapterOfUserPaintInfo;

   public final SharedSQLiteStatement __preparedStmtOfDeleteBySvgFileName;

   public final SharedSQLiteStatement __preparedStmtOfUpdateColorStatus;

   public PaintInfoDaoImpl(f __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserPaintInfo = new EntityInsertionAdapter(__db) {
         @Override
         public String b() {
            // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id; any other
            // id is inserted as given and aborts on a clash.
            return "INSERT OR ABORT INTO `user_paint_info`(`id`,`categoryName`,`categoryType`,`svgFileName`,`svgUrl`,`colorPathJson`,`colorStatus`,`colorProgress`,`last_modify_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(e stmt, Object obj) {
            UserPaintInfo value = (UserPaintInfo) obj;
            // Placeholder order must match the column list in the INSERT text above: id is 1,
            // last_modify_time is 9.
            stmt.c.bindLong(1, (long)value.id);
            // Null string fields are bound as SQL NULL, since binding a null string directly is
            // not accepted.
            if (value.categoryName == null) {
               stmt.c.bindNull(2);
            } else {
               stmt.c.bindString(2, value.categoryName);
            }

            if (value.categoryType == null) {
               stmt.c.bindNull(3);
            } else {
               stmt.c.bindString(3, value.categoryType);
            }

            if (value.svgFileName == null) {
               stmt.c.bindNull(4);
            } else {
               stmt.c.bindString(4, value.svgFileName);
            }

            if (value.svgUrl == null) {
               stmt.c.bindNull(5);
            } else {
               stmt.c.bindString(5, value.svgUrl);
            }

            if (value.colorPathJson == null) {
               stmt.c.bindNull(6);
            } else {
               stmt.c.bindString(6, value.colorPathJson);
            }

            stmt.c.bindLong(7, (long)value.colorStatus);
            stmt.c.bindDouble(8, (double)value.colorProgress);
            stmt.c.bindLong(9, value.lastModifyTime);
         }
      };
      this.__preparedStmtOfDeleteBySvgFileName = new SharedSQLiteStatement(__db) {
         @Override
         public String b() {
            // Removes every row with this svgFileName, not just the first.
            return "DELETE FROM user_paint_info WHERE svgFileName = ?";
         }
      };
      this.__preparedStmtOfUpdateColorStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String b() {
            // Updates all rows sharing the svgFileName; categoryName, svgUrl and last_modify_time
            // are left unchanged.
            return "UPDATE user_paint_info set colorPathJson = ?, colorStatus = ?, colorProgress = ? WHERE svgFileName = ?";
         }
      };
   }

   public UserPaintInfo findBySvgFileName(String svgFileName) {
      // LIMIT 1 keeps only the first match when several rows share a file name.
      h_2 _statement = h_2.s("SELECT * FROM user_paint_info WHERE svgFileName = ? LIMIT 1", 1);
      // A null name is bound as NULL, and "= NULL" never matches, so a null argument always
      // returns null.
      if (svgFileName == null) {
         _statement.D(1);
      } else {
         _statement.E(1, svgFileName);
      }

      this.__db.b();
      Cursor _cursor = i.s.l.b.b(this.__db, _statement, false);

      UserPaintInfo _result;
      try {
         int _cursorIndexOfId = p_2.B(_cursor, "id");
         int _cursorIndexOfCategoryName = p_2.B(_cursor, "categoryName");
         int _cursorIndexOfCategoryType = p_2.B(_cursor, "categoryType");
         int _cursorIndexOfSvgFileName = p_2.B(_cursor, "svgFileName");
         int _cursorIndexOfSvgUrl = p_2.B(_cursor, "svgUrl");
         int _cursorIndexOfColorPathJson = p_2.B(_cursor, "colorPathJson");
         int _cursorIndexOfColorStatus = p_2.B(_cursor, "colorStatus");
         int _cursorIndexOfColorProgress = p_2.B(_cursor, "colorProgress");
         int _cursorIndexOfLastModifyTime = p_2.B(_cursor, "last_modify_time");
         // An empty result leaves the method returning null rather than throwing.
         if (_cursor.moveToFirst()) {
            String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            String _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            String _tmpSvgFileName = _cursor.getString(_cursorIndexOfSvgFileName);
            String _tmpSvgUrl = _cursor.getString(_cursorIndexOfSvgUrl);
            String _tmpColorPathJson = _cursor.getString(_cursorIndexOfColorPathJson);
            int _tmpColorStatus = _cursor.getInt(_cursorIndexOfColorStatus);
            float _tmpColorProgress = _cursor.getFloat(_cursorIndexOfColorProgress);
            long _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
            UserPaintInfo _tmpResult = new UserPaintInfo(_tmpCategoryName, _tmpCategoryType, _tmpSvgFileName, _tmpSvgUrl, _tmpColorPathJson, _tmpColorStatus, _tmpColorProgress, _tmpLastModifyTime);
            // The constructor has no id parameter, so the id is set after construction.
            _tmpResult.id = _cursor.getInt(_cursorIndexOfId);
            _result = _tmpResult;
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.F();
      }

      return _result;
   }
}
