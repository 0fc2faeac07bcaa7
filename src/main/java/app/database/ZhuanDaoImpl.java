/*
 * Implements ZhuanDao against a RoomDatabase, mapping each ZhuanData field to a column of the same
 * name. Writes go through an insertion adapter and a deletion adapter, with each call wrapped in
 * its own transaction so a batch is all or nothing. Both reads use the same row-mapping loop: they
 * acquire a pooled query, bind any bounds, copy each cursor row into a new ZhuanData, and close
 * the cursor and release the query in finally. The boolean isPositive is stored as the integer 1
 * or 0.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.draromex.education.db.ZhuanData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZhuanDaoImpl implements ZhuanDao {
    private final RoomDatabase __db;

    // Prebuilt insert and delete adapters, created once in the constructor and reused by every
    // write.
    private final EntityInsertionAdapter<ZhuanData> __insertionAdapterOfZhuanData;

    private final EntityDeletionOrUpdateAdapter<ZhuanData> __deletionAdapterOfZhuanData;

    public ZhuanDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZhuanData = new EntityInsertionAdapter<ZhuanData>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so unsaved objects don't claim key 0; OR
                // REPLACE overwrites an existing row with the same key. The six placeholders are
                // bound in column order below.
                return "INSERT OR REPLACE INTO `ZhuanData` (`id`,`startTime`,`endTime`,`tagId`,`isPositive`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ZhuanData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.startTime);
                stmt.bindLong(3, value.endTime);
                stmt.bindLong(4, value.tagId);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp = value.isPositive ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.state);
            }
        };
        this.__deletionAdapterOfZhuanData = new EntityDeletionOrUpdateAdapter<ZhuanData>(__db) {
            @Override
            protected String createQuery() {
                // Only the id is bound; the other fields of the passed object are ignored.
                return "DELETE FROM `ZhuanData` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ZhuanData value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(ZhuanData... data) {
        // If any insert throws, setTransactionSuccessful is never reached and endTransaction rolls
        // back the rows already written in this call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZhuanData.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The list form behaves like the varargs form, with one transaction around the whole list.
    @Override
    public void insert(final List<ZhuanData> dataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZhuanData.insert(dataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ZhuanData... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One delete runs per element inside the same transaction; missing ids remove nothing
            // and raise no error.
            __deletionAdapterOfZhuanData.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<ZhuanData> dataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfZhuanData.handleMultiple(dataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ZhuanData> query() {
        final String _sql = "SELECT * FROM ZhuanData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop; a missing column throws instead
            // of mapping the wrong value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfIsPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPositive");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // An empty table gives an empty list, not null.
            final List<ZhuanData> _result = new ArrayList<ZhuanData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ZhuanData _item;
                _item = new ZhuanData();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.tagId = _cursor.getInt(_cursorIndexOfTagId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPositive);
                // Any nonzero value reads as true, so a stored 2 would also map to true.
                _item.isPositive = _tmp != 0;
                _item.state = _cursor.getInt(_cursorIndexOfState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping throws,
            // which returns the statement to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZhuanData> query(final long startTime, final long endTime) {
        // The first placeholder is the window start and the second is its end: with 100 and 200, a
        // row spanning 120 to 180 is kept, while one starting at 90 is not.
        final String _sql = "SELECT * FROM ZhuanData WHERE ? <= startTime AND endTime <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfIsPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPositive");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // The mapping is the same as in query(); no matching rows gives an empty list.
            final List<ZhuanData> _result = new ArrayList<ZhuanData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ZhuanData _item;
                _item = new ZhuanData();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.tagId = _cursor.getInt(_cursorIndexOfTagId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPositive);
                _item.isPositive = _tmp != 0;
                _item.state = _cursor.getInt(_cursorIndexOfState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed for ZhuanData's columns.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
