/*
 * Room data access for the WhatsAppBusinessItem table. The constructor builds insert and update
 * adapters that turn a BusinessItem into bound SQL parameters. getAll reads every row back through
 * a cursor, and updateItem runs the update adapter inside a transaction. Dates and the map field
 * pass through DateConverter and MapConverter on the way in and out, so the binders and the read
 * loop must agree on how those columns are encoded.
 */
package app.status.users;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BusinessItemDaoImpl implements BusinessItemDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<BusinessItem> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<BusinessItem> updateAdapter;

    public BusinessItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BusinessItem>(database) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new BusinessItem that still has
                // the default id 0 is inserted with a NULL id rather than the literal 0.
                return "INSERT OR ABORT INTO `WhatsAppBusinessItem` (`id`,`keyword`,`updatedOn`,`hashMap`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Parameter order must match the column list in createQuery: 1 id, 2 keyword, 3
            // updatedOn, 4 hashMap.
            public void bind(SupportSQLiteStatement statement, BusinessItem entity) {
                statement.bindLong(1, (long) entity.id);
                if (entity.keyword == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.keyword);
                }
                // updatedOn is stored as the String that DateConverter returns, and a null result
                // is written as SQL NULL.
                String dateToTimestamp = DateConverter.fromDate(entity.updatedOn);
                if (dateToTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateToTimestamp);
                }
                statement.bindString(4, MapConverter.fromMap(entity.hashMap));
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BusinessItem>(database) {
            @Override
            public String createQuery() {
                // Parameters 1 and 5 both carry entity.id, so this overwrites the row whose id
                // equals the item's id. If no row has that id, no row changes.
                return "UPDATE OR ABORT `WhatsAppBusinessItem` SET `id` = ?,`keyword` = ?,`updatedOn` = ?,`hashMap` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BusinessItem entity) {
                statement.bindLong(1, (long) entity.id);
                if (entity.keyword == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.keyword);
                }
                String dateToTimestamp = DateConverter.fromDate(entity.updatedOn);
                if (dateToTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateToTimestamp);
                }
                statement.bindString(4, MapConverter.fromMap(entity.hashMap));
                statement.bindLong(5, (long) entity.id);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public List<BusinessItem> getAll() {
        // DISTINCT compares all four selected columns, and id is one of them, so only rows that
        // are identical in every column collapse. updatedOn is bound as text, so DESC follows
        // SQLite's string comparison of the stored values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT keyword ,id, updatedOn ,hashMap FROM WhatsAppBusinessItem ORDER BY updatedOn DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each column index is looked up once by name. A missing column throws, and the catch
            // block then closes the cursor, releases the query and rethrows.
            int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
            int _cursorIndexOfHashMap = CursorUtil.getColumnIndexOrThrow(_cursor, "hashMap");
            // The cursor's count only presizes the list. An empty table yields an empty list, not
            // null.
            List<BusinessItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BusinessItem _item = new BusinessItem();
                _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.updatedOn = DateConverter.toDate(_cursor.getString(_cursorIndexOfUpdatedOn));
                _item.hashMap = MapConverter.toMap(_cursor.getString(_cursorIndexOfHashMap));
                _result.add(_item);
            }
            // The cursor is closed and the query released on both the normal path and the failing
            // path, before the result is returned.
            _cursor.close();
            query.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            query.release();
            throw th;
        }
    }

    public void updateItem(BusinessItem item) {
        this.database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // update back.
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            // This runs even when the update throws. database.setTransactionSuccessful() is reached only after the update
            // returns.
            this.database.endTransaction();
        }
    }
}
