/*
 * Stores and reads a painting's saved state in the `user_paint_info` table through Room. The
 * constructor prepares one insert adapter and two shared statements against the given database,
 * and `findBySvgFileName` runs a one-row SELECT and maps the cursor row into a `UserPaintInfo`.
 * The insert adapter's `bind` fills placeholders in the same order as its column list. The delete
 * and update statements are both keyed by `svgFileName`.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.UserPaintInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaintInfoDaoImpl implements PaintInfoDao {
   /**
    * The database that every statement and query in this class runs against.
    */
   public final RoomDatabase __db;

   /**
    * Holds the INSERT text together with the binder that copies a UserPaintInfo's fields onto its
    * nine placeholders.
    */
   public final EntityInsertionAdapter<UserPaintInfo> __insertionAdapterOfUserPaintInfo;

   /**
    * A SharedSQLiteStatement lets Room compile this DELETE once and reuse it; it removes every row
    * with the given `svgFileName`, not just one.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteBySvgFileName;

   /**
    * Rewrites only the three colouring columns of the rows whose `svgFileName` matches, leaving
    * the category, URL and time columns as they are.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateColorStatus;

   public PaintInfoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserPaintInfo = new EntityInsertionAdapter<UserPaintInfo>(__db) {
         @Override
         public String createQuery() {
            // `nullif(?, 0)` sends NULL instead of 0 for `id`, so an entity that was never stored
            // does not insert a literal 0. OR ABORT makes a constraint conflict fail the statement
            // rather than replace the existing row.
            return "INSERT OR ABORT INTO `user_paint_info`(`id`,`categoryName`,`categoryType`,`svgFileName`,`svgUrl`,`colorPathJson`,`colorStatus`,`colorProgress`,`last_modify_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, UserPaintInfo value) {
            // Placeholder numbers 1 to 9 must match the column order in `createQuery`; moving a
            // column in one place means renumbering the other.
            stmt.bindLong(1, (long)value.id);
            // Each nullable string column binds SQL NULL explicitly rather than passing a null
            // value to `bindString`.
            if (value.categoryName == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.categoryName);
            }

            if (value.categoryType == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.categoryType);
            }

            if (value.svgFileName == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.svgFileName);
            }

            if (value.svgUrl == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.svgUrl);
            }

            if (value.colorPathJson == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.colorPathJson);
            }

            stmt.bindLong(7, (long)value.colorStatus);
            // `colorProgress` is stored widened from float to double and is read back in
            // `findBySvgFileName` with `getFloat`.
            stmt.bindDouble(8, (double)value.colorProgress);
            // `lastModifyTime` is the one field whose column name differs: `last_modify_time`.
            stmt.bindLong(9, value.lastModifyTime);
         }
      };
      this.__preparedStmtOfDeleteBySvgFileName = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM user_paint_info WHERE svgFileName = ?";
         }
      };
      this.__preparedStmtOfUpdateColorStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE user_paint_info set colorPathJson = ?, colorStatus = ?, colorProgress = ? WHERE svgFileName = ?";
         }
      };
   }

   public UserPaintInfo findBySvgFileName(String svgFileName) {
      // The query is acquired with one argument slot. LIMIT 1 returns at most one row even when
      // several rows share the file name.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_paint_info WHERE svgFileName = ? LIMIT 1", 1);
      // A null name binds NULL, and `svgFileName = NULL` never matches in SQL, so a null argument
      // always yields a null result.
      if (svgFileName == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, svgFileName);
      }

      // This is Room's guard against running this blocking query inside a suspending transaction
      // on this thread.
      this.__db.assertNotSuspendingTransaction();
      // `false` asks for the cursor without a copy, and `null` passes no cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      UserPaintInfo _result;
      try {
         // Column indexes are resolved by name once, before reading. A missing column throws here
         // rather than returning a wrong value.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
         int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
         int _cursorIndexOfSvgFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "svgFileName");
         int _cursorIndexOfSvgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgUrl");
         int _cursorIndexOfColorPathJson = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPathJson");
         int _cursorIndexOfColorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "colorStatus");
         int _cursorIndexOfColorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "colorProgress");
         int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify_time");
         // With no matching row, `moveToFirst` is false and the method returns null.
         if (_cursor.moveToFirst()) {
            String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            String _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            String _tmpSvgFileName = _cursor.getString(_cursorIndexOfSvgFileName);
            String _tmpSvgUrl = _cursor.getString(_cursorIndexOfSvgUrl);
            String _tmpColorPathJson = _cursor.getString(_cursorIndexOfColorPathJson);
            int _tmpColorStatus = _cursor.getInt(_cursorIndexOfColorStatus);
            float _tmpColorProgress = _cursor.getFloat(_cursorIndexOfColorProgress);
            long _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
            // The constructor has no id parameter, so the id is copied in after construction.
            UserPaintInfo _tmpResult = new UserPaintInfo(_tmpCategoryName, _tmpCategoryType, _tmpSvgFileName, _tmpSvgUrl, _tmpColorPathJson, _tmpColorStatus, _tmpColorProgress, _tmpLastModifyTime);
            _tmpResult.id = _cursor.getInt(_cursorIndexOfId);
            _result = _tmpResult;
         } else {
            _result = null;
         }
      } finally {
         // Closing the cursor and releasing the statement in `finally` returns the statement to
         // Room's pool even when mapping throws; the statement must not be used after release.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
