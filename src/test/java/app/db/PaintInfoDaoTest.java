/*
 * Exercises PaintInfoDaoImpl against an in-memory PaintDatabase that allows main-thread queries,
 * so each test starts empty and calls the DAO directly. Rows go in through the generated insertion
 * adapter and are read with findBySvgFileName. They are changed through the shared statements for
 * the colour update and the delete, which run binds by position and executes inside a transaction.
 * The tests show that a name holds only one row, that a null colour list is refused, and that
 * update and delete touch only the named row.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;

import com.zalbezo.homepage.room.PaintDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PaintInfoDaoImpl's find, insert, update and delete on the real Room database, driven as the app drives them. */
@RunWith(RobolectricTestRunner.class)
public class PaintInfoDaoTest {
    PaintDatabase db;
    PaintInfoDaoImpl dao;

    @Before
    public void open() {
        // An in-memory database vanishes on close, so no rows carry over between tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PaintDatabase.class)
                .allowMainThreadQueries().build();
        dao = (PaintInfoDaoImpl) db.getUserPaintInfoDao();
    }

    @After
    public void close() {
        db.close();
    }

    static UserPaintInfo info(String name, String json) {
        // Every field is fixed except the name and the colour json; svgUrl is /files/ followed by
        // the name.
        return new UserPaintInfo("svg", "svg", name, "/files/" + name, json, 0, 0.25f, 1000L);
    }

    /** Runs a shared statement inside a transaction, as ArtsEntryDialog and VeldeRoActivity do. */
    int run(SharedSQLiteStatement shared, Object... args) {
        // An acquired statement must go back through release, which the finally block does even
        // when execution fails.
        SupportSQLiteStatement statement = shared.acquire();
        // Binding is 1-based. A Float binds as a double, and anything that is neither a String nor
        // a Float is cast to Integer.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                statement.bindString(i + 1, (String) args[i]);
            } else if (args[i] instanceof Float) {
                statement.bindDouble(i + 1, (Float) args[i]);
            } else {
                statement.bindLong(i + 1, (Integer) args[i]);
            }
        }
        db.beginTransaction();
        try {
            // Returns the number of rows changed, 0 when no row has the name.
            int count = statement.executeUpdateDelete();
            // Without this call, endTransaction would roll the change back.
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
    }

    @Test
    public void insertedRowsGetTheirOwnIdsAndAreFoundByName() {
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[1]"));
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tree.svg", "[2]"));
        UserPaintInfo tulip = dao.findBySvgFileName("tulip.svg");
        // The stored row has a nonzero id yet equals a freshly built one, so equality leaves the
        // id out.
        assertEquals(info("tulip.svg", "[1]"), tulip);
        assertEquals("/files/tulip.svg", tulip.svgUrl);
        assertNotEquals(0, tulip.id);
        assertNotEquals(tulip.id, dao.findBySvgFileName("tree.svg").id);
        assertNull(dao.findBySvgFileName("house.svg"));
        assertNull(dao.findBySvgFileName(null));
    }

    @Test
    public void insertAbortsOnASecondRowForANameOrAMissingColumn() {
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[1]"));
        // A second row for the same name and a null colorPathJson both fail with a constraint
        // error, and neither leaves a row behind.
        assertThrows(SQLiteConstraintException.class, () -> dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[2]")));
        assertThrows(SQLiteConstraintException.class, () -> dao.__insertionAdapterOfUserPaintInfo.insert(info("tree.svg", null)));
        assertEquals("[1]", dao.findBySvgFileName("tulip.svg").colorPathJson);
        assertNull(dao.findBySvgFileName("tree.svg"));
    }

    @Test
    public void updateChangesOnlyTheColouringOfThatName() {
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[1]"));
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tree.svg", "[2]"));
        // Arguments follow the statement's order of json, status, progress and name: one row
        // changes for tulip and none for an unknown name.
        assertEquals(1, run(dao.__preparedStmtOfUpdateColorStatus, "[1,3]", 1, 0.5f, "tulip.svg"));
        assertEquals(0, run(dao.__preparedStmtOfUpdateColorStatus, "[9]", 1, 1f, "house.svg"));
        UserPaintInfo expected = info("tulip.svg", "[1,3]");
        expected.colorStatus = 1;
        expected.colorProgress = 0.5f;
        assertEquals(expected, dao.findBySvgFileName("tulip.svg"));
        assertEquals(info("tree.svg", "[2]"), dao.findBySvgFileName("tree.svg"));
    }

    @Test
    public void deleteRemovesOnlyThatName() {
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[1]"));
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tree.svg", "[2]"));
        assertEquals(1, run(dao.__preparedStmtOfDeleteBySvgFileName, "tulip.svg"));
        // The first delete removes one row, and the repeat finds none.
        assertEquals(0, run(dao.__preparedStmtOfDeleteBySvgFileName, "tulip.svg"));
        assertNull(dao.findBySvgFileName("tulip.svg"));
        assertEquals(info("tree.svg", "[2]"), dao.findBySvgFileName("tree.svg"));
        // The name is free again for a new painting.
        dao.__insertionAdapterOfUserPaintInfo.insert(info("tulip.svg", "[3]"));
        assertEquals("[3]", dao.findBySvgFileName("tulip.svg").colorPathJson);
    }
}
