/*
 * Observable source that reads every saved user paint from the Room database and emits them once
 * as a list of ArtItem. The database is built on first use and kept in the static
 * PaintDatabase.INSTANCE for later calls. Rows are read through a raw cursor into UserPaintInfo
 * objects, and each is then mapped to an ArtItem that carries only its svgUrl, svgFileName and
 * category fields.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.model.ArtItem;
import app.ui.AppGlobals;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalbezo.homepage.room.PaintDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaintLoader<T>
  implements ObservableOnSubscribe<ArrayList<ArtItem>>
{
  /**
   * Shared instance; subscribe keeps no state between calls.
   */
  public static final PaintLoader INSTANCE = new PaintLoader<>();
  
  @Override
  public final void subscribe(ObservableEmitter<ArrayList<ArtItem>> emitter)
  {
    Context context = AppGlobals.context;
    PaintDatabase paintDatabase = PaintDatabase.INSTANCE;
    if (paintDatabase == null) {
      // The application context is used so the database does not hold on to an activity.
      paintDatabase = Room.databaseBuilder(context.getApplicationContext(), PaintDatabase.class, "paintDb").build();
      PaintDatabase.INSTANCE = paintDatabase;
    }
    PaintInfoDaoImpl dao = (PaintInfoDaoImpl)paintDatabase.getUserPaintInfoDao();
    // Reads every saved paint, most recently modified first
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_paint_info order by last_modify_time desc", 0);
    dao.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    ArrayList<UserPaintInfo> infos;
    try {
      // Each lookup throws IllegalArgumentException if the column is missing from the result.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
      int categoryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryType");
      int svgFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "svgFileName");
      int svgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "svgUrl");
      int colorPathJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorPathJson");
      int colorStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorStatus");
      int colorProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorProgress");
      int lastModifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modify_time");
      infos = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String categoryName = cursor.getString(categoryNameIndex);
        String categoryType = cursor.getString(categoryTypeIndex);
        String svgFileName = cursor.getString(svgFileNameIndex);
        String svgUrl = cursor.getString(svgUrlIndex);
        String colorPathJson = cursor.getString(colorPathJsonIndex);
        int colorStatus = cursor.getInt(colorStatusIndex);
        float colorProgress = cursor.getFloat(colorProgressIndex);
        long lastModifyTime = cursor.getLong(lastModifyTimeIndex);
        UserPaintInfo info = new UserPaintInfo(categoryName, categoryType, svgFileName, svgUrl, colorPathJson, colorStatus, colorProgress, lastModifyTime);
        // The id is not a constructor argument, so it is set after the object is made.
        info.id = cursor.getInt(idIndex);
        infos.add(info);
      }
    } finally {
      // This runs even if reading throws, so the cursor is closed and the query is returned to
      // Room's pool.
      cursor.close();
      query.release();
    }
    ArrayList artList = new ArrayList();
    Iterator iterator = infos.iterator();
    while (iterator.hasNext())
    {
      UserPaintInfo info = (UserPaintInfo)iterator.next();
      // A null svgUrl throws and stops the whole load; Observable.create passes such an exception
      // to onError, so no list is emitted.
      if (info.svgUrl == null) {
        throw new NullPointerException();
      }
      ArtItem paint = new ArtItem(info.svgUrl);
      paint.svgFileName = info.svgFileName;
      paint.categoryName = info.categoryName;
      paint.categoryType = info.categoryType;
      artList.add(paint);
    }
    // The list is emitted once, with rows in query order. An empty table gives an empty list, and
    // onComplete is never called.
    emitter.onNext(artList);
  }
}
