package app.data;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.model.ArtItem;
import app.ui.AppGlobals;

import com.zalbezo.homepage.room.PaintDatabase;

import i.b.k.p_2;
import i.s.f;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Emits, once, the list of every saved paint, newest first, as lightweight art items.
 */
public final class PaintLoader<T>
  implements j.a.d<ArrayList<ArtItem>>
{
  public static final PaintLoader INSTANCE = new PaintLoader<>();
  
  @Override
  public final void a(j.a.c_2<ArrayList<ArtItem>> emitter)
  {
    Context context = AppGlobals.context;
    PaintDatabase paintDatabase = PaintDatabase.instance;
    // Builds the "paintDb" database on first use and stores it in the shared instance so later
    // calls reuse it.
    if (paintDatabase == null) {
      f built = p_2.v(context.getApplicationContext(), PaintDatabase.class, "paintDb").b();
      paintDatabase = (PaintDatabase)built;
      PaintDatabase.instance = paintDatabase;
    }
    PaintInfoDaoImpl dao = (PaintInfoDaoImpl)paintDatabase.getUserPaintInfoDao();
    // Reads every saved paint, most recently modified first
    i.s.h_2 query = i.s.h_2.s("SELECT * FROM user_paint_info order by last_modify_time desc", 0);
    // Runs before the query is issued, ahead of opening the cursor.
    dao.database.b();
    Cursor cursor = i.s.l.b.b(dao.database, query, false);
    ArrayList<UserPaintInfo> infos;
    try {
      int idIndex = p_2.B(cursor, "id");
      int categoryNameIndex = p_2.B(cursor, "categoryName");
      int categoryTypeIndex = p_2.B(cursor, "categoryType");
      int svgFileNameIndex = p_2.B(cursor, "svgFileName");
      int svgUrlIndex = p_2.B(cursor, "svgUrl");
      int colorPathJsonIndex = p_2.B(cursor, "colorPathJson");
      int colorStatusIndex = p_2.B(cursor, "colorStatus");
      int colorProgressIndex = p_2.B(cursor, "colorProgress");
      int lastModifyTimeIndex = p_2.B(cursor, "last_modify_time");
      int count = cursor.getCount();
      // Sized to the row count so the list never has to grow while filling.
      infos = new ArrayList<>(count);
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
        // The id is not a constructor argument, so it is set separately after creation.
        info.id = cursor.getInt(idIndex);
        infos.add(info);
      }
    } finally {
      cursor.close();
      query.F();
    }
    ArrayList artList = new ArrayList();
    Iterator localIterator = infos.iterator();
    while (localIterator.hasNext())
    {
      UserPaintInfo info = (UserPaintInfo)localIterator.next();
      // A saved paint without an svg url aborts the whole load instead of yielding a partial list.
      if (info.svgUrl == null) {
        throw new NullPointerException();
      }
      // Only the url is passed; the other fields are filled from the saved paint just below.
      ArtItem paint = new ArtItem((String)info.svgUrl, null, null, null, null, null, null, 126);
      paint.svgFileName = info.svgFileName;
      paint.categoryName = info.categoryName;
      paint.categoryType = info.categoryType;
      artList.add(paint);
    }
    ((j.a.l.e.a.b.a)emitter).b(artList);
  }
}
