/*
 * Room data access for the WhatsAppItem table. The constructor prepares insert and update adapters
 * that bind a WhatsAppItem's fields as SQL parameters. getAll maps every row back into objects,
 * newest updatedOn first, and updateItem applies the update adapter inside a transaction.
 * DateConverter and MapConverter encode updatedOn and hashMap on writes and decode them on reads,
 * so both directions must use the same text form.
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

public final class WhatsAppItemDaoImpl implements WhatsAppItemDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<WhatsAppItem> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<WhatsAppItem> updateAdapter;

    public WhatsAppItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WhatsAppItem>(database) {
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for the id, so an item whose id was never
                // set is inserted with a NULL id.
                return "INSERT OR ABORT INTO `WhatsAppItem` (`id`,`keyword`,`updatedOn`,`hashMap`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Binding positions follow the column list in createQuery: 1 id, 2 keyword, 3
            // updatedOn, 4 hashMap.
            public void bind(SupportSQLiteStatement statement, WhatsAppItem entity) {
                statement.bindLong(1, (long) entity.id);
                if (entity.keyword == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.keyword);
                }
                // A null String from DateConverter becomes SQL NULL in the updatedOn column.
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
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WhatsAppItem>(database) {
            @Override
            public String createQuery() {
                // entity.id fills both the SET id slot and the WHERE slot, so the matching row is
                // overwritten with the same key. An id with no stored row changes nothing.
                return "UPDATE OR ABORT `WhatsAppItem` SET `id` = ?,`keyword` = ?,`updatedOn` = ?,`hashMap` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WhatsAppItem entity) {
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

    public List<WhatsAppItem> getAll() {
        // id is among the DISTINCT columns, so only rows equal in every selected column merge.
        // updatedOn is stored as text, so DESC orders by string comparison of those values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT keyword ,id, updatedOn ,hashMap FROM WhatsAppItem ORDER BY updatedOn DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once. An unknown column throws, and the catch
            // block closes the cursor, releases the query and rethrows.
            int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
            int _cursorIndexOfHashMap = CursorUtil.getColumnIndexOrThrow(_cursor, "hashMap");
            // Presized from the cursor count. No rows gives an empty list, never null.
            List<WhatsAppItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WhatsAppItem _item = new WhatsAppItem();
                _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.updatedOn = DateConverter.toDate(_cursor.getString(_cursorIndexOfUpdatedOn));
                _item.hashMap = MapConverter.toMap(_cursor.getString(_cursorIndexOfHashMap));
                _result.add(_item);
            }
            // The cursor and the query are released on both the success and the exception path.
            _cursor.close();
            query.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            query.release();
            throw th;
        }
    }

    public void updateItem(WhatsAppItem item) {
        this.database.assertNotSuspendingTransaction();
        // A throw from handle skips setTransactionSuccessful, so endTransaction discards the
        // update.
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            // This runs whether or not the update throws. database.setTransactionSuccessful() follows only a successful
            // update.
            this.database.endTransaction();
        }
    }
}
