package app.status.users;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the WhatsAppBusinessItem table. updatedOn and hashMap are stored as strings
 * made by DateConverter and MapConverter.
 */
public final class BusinessItemDaoImpl implements BusinessItemDao {
    public final b.u.g_2 database;

    public final b.u.c_2<BusinessItem> insertAdapter;

    public final b.u.b_2<BusinessItem> updateAdapter;

    public BusinessItemDaoImpl(b.u.g_2 database) {
        this.database = database;
        this.insertAdapter = new b.u.c_2<BusinessItem>(database) {
            public String b() {
                // nullif turns an id of 0 into NULL, so an item with the default id never inserts
                // a literal 0. The bind order below must match these four placeholders.
                return "INSERT OR ABORT INTO `WhatsAppBusinessItem` (`id`,`keyword`,`updatedOn`,`hashMap`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void d(b.w.a.f.f_2 statement, BusinessItem entity) {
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
        this.updateAdapter = new b.u.b_2<BusinessItem>(database) {
            @Override
            public String b() {
                // The id is bound twice, once for SET and once for WHERE. The row matched is the
                // one with entity.id, and its id stays the same.
                return "UPDATE OR ABORT `WhatsAppBusinessItem` SET `id` = ?,`keyword` = ?,`updatedOn` = ?,`hashMap` = ? WHERE `id` = ?";
            }

            @Override
            public void d(b.w.a.f.f_2 statement, BusinessItem entity) {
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

    public List<BusinessItem> getAll() {
        // DISTINCT covers all four columns, so rows collapse only if they are equal in every
        // column. updatedOn sorts as its stored string, in descending order.
        b.u.i query = b.u.i.c("SELECT DISTINCT keyword ,id, updatedOn ,hashMap FROM WhatsAppBusinessItem ORDER BY updatedOn DESC", 0);
        this.database.b();
        Cursor _cursor = b.u.m.b_2.c(this.database, query, false, null);
        try {
            // Columns are looked up by name, so their order in the SELECT can change safely.
            int _cursorIndexOfKeyword = b.i.b.f_2.y(_cursor, "keyword");
            int _cursorIndexOfId = b.i.b.f_2.y(_cursor, "id");
            int _cursorIndexOfUpdatedOn = b.i.b.f_2.y(_cursor, "updatedOn");
            int _cursorIndexOfHashMap = b.i.b.f_2.y(_cursor, "hashMap");
            // An empty table gives an empty list, never null.
            List<BusinessItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BusinessItem _item = new BusinessItem();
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

    public void updateItem(BusinessItem item) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(item);
            this.database.l();
        } finally {
            // This runs even when the update throws. database.l() is reached only after the update
            // returns.
            this.database.g();
        }
    }
}
