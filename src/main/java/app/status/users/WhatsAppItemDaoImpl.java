package app.status.users;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the WhatsAppItem table. updatedOn and hashMap are kept as strings produced by
 * DateConverter and MapConverter.
 */
public final class WhatsAppItemDaoImpl implements WhatsAppItemDao {
    public final b.u.g_2 database;

    public final b.u.c_2<WhatsAppItem> insertAdapter;

    public final b.u.b_2<WhatsAppItem> updateAdapter;

    public WhatsAppItemDaoImpl(b.u.g_2 database) {
        this.database = database;
        this.insertAdapter = new b.u.c_2<WhatsAppItem>(database) {
            public String b() {
                // nullif stores an id of 0 as NULL rather than as 0. The binds below must follow
                // the placeholder order: id, keyword, updatedOn, hashMap.
                return "INSERT OR ABORT INTO `WhatsAppItem` (`id`,`keyword`,`updatedOn`,`hashMap`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void d(b.w.a.f.f_2 statement, WhatsAppItem entity) {
                statement.c.bindLong(1, (long) entity.id);
                if (entity.keyword == null) {
                    statement.c.bindNull(2);
                } else {
                    statement.c.bindString(2, entity.keyword);
                }
                String dateToTimestamp = DateConverter.fromDate(entity.updatedOn);
                if (dateToTimestamp == null) {
                    statement.c.bindNull(3);
                } else {
                    statement.c.bindString(3, dateToTimestamp);
                }
                statement.c.bindString(4, MapConverter.fromMap(entity.hashMap));
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new b.u.b_2<WhatsAppItem>(database) {
            @Override
            public String b() {
                // entity.id fills both SET and WHERE. The update therefore targets the row with
                // that id and leaves the id as it was.
                return "UPDATE OR ABORT `WhatsAppItem` SET `id` = ?,`keyword` = ?,`updatedOn` = ?,`hashMap` = ? WHERE `id` = ?";
            }

            @Override
            public void d(b.w.a.f.f_2 statement, WhatsAppItem entity) {
                statement.c.bindLong(1, (long) entity.id);
                if (entity.keyword == null) {
                    statement.c.bindNull(2);
                } else {
                    statement.c.bindString(2, entity.keyword);
                }
                String dateToTimestamp = DateConverter.fromDate(entity.updatedOn);
                if (dateToTimestamp == null) {
                    statement.c.bindNull(3);
                } else {
                    statement.c.bindString(3, dateToTimestamp);
                }
                statement.c.bindString(4, MapConverter.fromMap(entity.hashMap));
                statement.c.bindLong(5, (long) entity.id);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public List<WhatsAppItem> getAll() {
        // Only rows equal in all four columns are merged by DISTINCT. Ordering is by the stored
        // updatedOn string, in descending order.
        b.u.i query = b.u.i.c("SELECT DISTINCT keyword ,id, updatedOn ,hashMap FROM WhatsAppItem ORDER BY updatedOn DESC", 0);
        this.database.b();
        Cursor _cursor = b.u.m.b_2.c(this.database, query, false, null);
        try {
            // Lookup is by column name, so reordering the SELECT list does not break the reads
            // below.
            int _cursorIndexOfKeyword = b.i.b.f_2.y(_cursor, "keyword");
            int _cursorIndexOfId = b.i.b.f_2.y(_cursor, "id");
            int _cursorIndexOfUpdatedOn = b.i.b.f_2.y(_cursor, "updatedOn");
            int _cursorIndexOfHashMap = b.i.b.f_2.y(_cursor, "hashMap");
            // No rows yields an empty list, not null.
            List<WhatsAppItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WhatsAppItem _item = new WhatsAppItem();
                _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.updatedOn = DateConverter.toDate(_cursor.getString(_cursorIndexOfUpdatedOn));
                _item.hashMap = MapConverter.toMap(_cursor.getString(_cursorIndexOfHashMap));
                _result.add(_item);
            }
            _cursor.close();
            query.g();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            query.g();
            throw th;
        }
    }

    public void updateItem(WhatsAppItem item) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(item);
            this.database.l();
        } finally {
            // This runs whether or not the update throws. database.l() follows only a successful
            // update.
            this.database.g();
        }
    }
}
