/*
 * Implements RemindDao over the Room database for the tbRemind table. insert() runs the single
 * RemindInsertionAdapter inside a transaction. getAll() runs a plain SELECT and copies each cursor
 * row into a RemindModel. Both methods first check that the database is not inside a suspending
 * transaction.
 */
package app.plant.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.RemindModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemindDaoImpl implements RemindDao {

    public final RoomDatabase database;

    /**
     * Created once in the constructor and reused by every insert() call.
     */
    public final RemindInsertionAdapter insertionAdapter;

    public RemindDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new RemindInsertionAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final void insert(RemindModel remindModel) {
        database.assertNotSuspendingTransaction();
        // The insert runs between beginTransaction and endTransaction, and
        // setTransactionSuccessful is reached only if the adapter returns normally. If it throws,
        // the transaction is left unmarked, and endTransaction in finally rolls it back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(remindModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        final String sql = "SELECT * FROM tbRemind";
        // The query has no placeholders, hence an argument count of 0. The pooled query object is
        // handed back by release() in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(statement);
        try {
            // Column indices are looked up once, before the loop. A missing column throws here
            // rather than letting the loop read the wrong index.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int plantUrlImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plantUrlImage");
            final int plantNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plantName");
            final int iconRemindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconRemind");
            final int remindAboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remindAbout");
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
            // The list is sized to the row count, so an empty table yields an empty list, never
            // null.
            final ArrayList<RemindModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final RemindModel _item;
                final Integer _tmpId;
                // Each nullable column is tested with isNull before it is read, so a NULL id
                // becomes a null Integer rather than the 0 that getInt would return.
                if (cursor.isNull(idIndex)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getInt(idIndex);
                }
                final String _tmpPlantUrlImage;
                if (cursor.isNull(plantUrlImageIndex)) {
                    _tmpPlantUrlImage = null;
                } else {
                    _tmpPlantUrlImage = cursor.getString(plantUrlImageIndex);
                }
                final String _tmpPlantName;
                if (cursor.isNull(plantNameIndex)) {
                    _tmpPlantName = null;
                } else {
                    _tmpPlantName = cursor.getString(plantNameIndex);
                }
                final String _tmpIconRemind;
                if (cursor.isNull(iconRemindIndex)) {
                    _tmpIconRemind = null;
                } else {
                    _tmpIconRemind = cursor.getString(iconRemindIndex);
                }
                final String _tmpRemindAbout;
                if (cursor.isNull(remindAboutIndex)) {
                    _tmpRemindAbout = null;
                } else {
                    _tmpRemindAbout = cursor.getString(remindAboutIndex);
                }
                final String _tmpTime;
                if (cursor.isNull(timeIndex)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = cursor.getString(timeIndex);
                }
                final String _tmpFrequency;
                if (cursor.isNull(frequencyIndex)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = cursor.getString(frequencyIndex);
                }
                _item = new RemindModel(_tmpId, _tmpPlantUrlImage, _tmpPlantName, _tmpIconRemind, _tmpRemindAbout, _tmpTime, _tmpFrequency);
                result.add(_item);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            cursor.close();
            statement.release();
        }
    }
}
