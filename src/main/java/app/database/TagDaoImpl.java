/*
 * Implements TagDao over a RoomDatabase with explicit SQL strings. Inserts and deletes run through
 * two prebuilt statement adapters, with one transaction per call, so a batch commits or rolls back
 * as a whole. Reads acquire a pooled query, walk the cursor into new TagData objects, and close
 * the cursor and release the query in finally. Every method shares the database passed to the
 * constructor.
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

import com.draromex.education.db.TagData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDaoImpl implements TagDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TagData> __insertionAdapterOfTagData;

    private final EntityDeletionOrUpdateAdapter<TagData> __deletionAdapterOfTagData;

    // Both adapters are built once here and reused by each write call.
    public TagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTagData = new EntityInsertionAdapter<TagData>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so 0 means no id yet rather than a real key;
                // OR REPLACE overwrites a row that has the same key.
                return "INSERT OR REPLACE INTO `TagData` (`id`,`title`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TagData value) {
                stmt.bindLong(1, value.id);
                // A null title is bound as SQL NULL, which the query methods read back as null.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
            }
        };
        this.__deletionAdapterOfTagData = new EntityDeletionOrUpdateAdapter<TagData>(__db) {
            @Override
            protected String createQuery() {
                // Deletes match on id only; the title plays no part.
                return "DELETE FROM `TagData` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TagData value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(TagData... data) {
        // The check runs first, then the whole batch is wrapped in a transaction: if any row
        // fails, setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTagData.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<TagData> dataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTagData.insert(dataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TagData... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per item; an id with no row just deletes
            // nothing.
            __deletionAdapterOfTagData.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<TagData> dataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTagData.handleMultiple(dataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TagData> query() {
        final String _sql = "SELECT * FROM TagData";
        // Acquires a pooled statement with no arguments; it goes back to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looking up columns by name throws if the table lacks a column, so a schema mismatch
            // fails here instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // The list is sized from the row count; an empty table yields an empty list, never
            // null.
            final List<TagData> _result = new ArrayList<TagData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TagData _item;
                _item = new TagData();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TagData query(final int id) {
        final String _sql = "SELECT * FROM TagData WHERE ? = id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the id to the single placeholder, which the statement was acquired with room for.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final TagData _result;
            // Only the first row is read; with no match the result is null rather than an empty
            // object.
            if(_cursor.moveToFirst()) {
                _result = new TagData();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // TagData needs no type converters, so this list is empty.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
