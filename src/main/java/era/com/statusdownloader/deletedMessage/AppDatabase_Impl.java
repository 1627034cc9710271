package era.com.statusdownloader.deletedMessage;

import android.content.Context;

import b.u.f_2;
import b.u.h;

import app.status.users.BusinessItemDao;
import app.status.users.BusinessItemDaoImpl;
import app.status.users.WhatsAppItemDao;
import app.status.users.WhatsAppItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile WhatsAppItemDao _whatsAppItemDao;

  public volatile BusinessItemDao _whatsAppBusinessItemDao;

  @Override
  public b.w.a.c_2 f(b.u.a_2 configuration) {
    final h _openCallback = new h(configuration, new h.a_2(2) {
      // Creates both item tables with identical columns, plus row 42 of room_master_table; IF NOT
      // EXISTS lets this run again without error.
      @Override
      public void a(b.w.a.b_2 _db) {
        ((b.w.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS `WhatsAppItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updatedOn` TEXT, `hashMap` TEXT)");
        ((b.w.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS `WhatsAppBusinessItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updatedOn` TEXT, `hashMap` TEXT)");
        ((b.w.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.w.a.f.a_2) _db).c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd66bdb4e5cb235e84243cb0de5e80e64')");
      }

      // Drops only the two item tables; room_master_table stays.
      @Override
      public void b(b.w.a.b_2 _db) {
        ((b.w.a.f.a_2) _db).c.execSQL("DROP TABLE IF EXISTS `WhatsAppItem`");
        ((b.w.a.f.a_2) _db).c.execSQL("DROP TABLE IF EXISTS `WhatsAppBusinessItem`");
        // Each entry of g must be non-null; a null entry throws NullPointerException here.
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(b.w.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(b.w.a.b_2 _db) {
        // The field a is set and i(_db) runs before any entry of g receives the database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(b.w.a.b_2 _db) {
      }

      @Override
      public void f(b.w.a.b_2 _db) {
        b.u.m.b_2.a(_db);
      }

      // Compares the expected layout of each table with what the database reports. The first
      // mismatch returns false with both descriptions, so WhatsAppBusinessItem is checked only
      // after WhatsAppItem matches.
      @Override
      public h.b_2 g(b.w.a.b_2 _db) {
        final HashMap<String, b.u.m.c_2.a_2> _columnsWhatsAppItem = new HashMap<String, b.u.m.c_2.a_2>(4);
        // Only id gets true and 1, matching the CREATE statement where id alone is NOT NULL and
        // the primary key; these entries and that SQL must change together.
        _columnsWhatsAppItem.put("id", new b.u.m.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWhatsAppItem.put("keyword", new b.u.m.c_2.a_2("keyword", "TEXT", false, 0, null, 1));
        _columnsWhatsAppItem.put("updatedOn", new b.u.m.c_2.a_2("updatedOn", "TEXT", false, 0, null, 1));
        _columnsWhatsAppItem.put("hashMap", new b.u.m.c_2.a_2("hashMap", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected; the CREATE SQL declares none, and equals would
        // fail if the two differed.
        final HashSet<b.u.m.c_2.b_2> _foreignKeysWhatsAppItem = new HashSet<b.u.m.c_2.b_2>(0);
        final HashSet<b.u.m.c_2.d_2> _indicesWhatsAppItem = new HashSet<b.u.m.c_2.d_2>(0);
        final b.u.m.c_2 _infoWhatsAppItem = new b.u.m.c_2("WhatsAppItem", _columnsWhatsAppItem, _foreignKeysWhatsAppItem, _indicesWhatsAppItem);
        final b.u.m.c_2 _existingWhatsAppItem = b.u.m.c_2.a(_db, "WhatsAppItem");
        if (! _infoWhatsAppItem.equals(_existingWhatsAppItem)) {
          return new h.b_2(false, "WhatsAppItem(era.com.statusdownloader.deletedMessage.WhatsAppItem).\n"
                  + " Expected:\n" + _infoWhatsAppItem + "\n"
                  + " Found:\n" + _existingWhatsAppItem);
        }
        // Same four columns as WhatsAppItem; the two tables are kept identical.
        final HashMap<String, b.u.m.c_2.a_2> _columnsWhatsAppBusinessItem = new HashMap<String, b.u.m.c_2.a_2>(4);
        _columnsWhatsAppBusinessItem.put("id", new b.u.m.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWhatsAppBusinessItem.put("keyword", new b.u.m.c_2.a_2("keyword", "TEXT", false, 0, null, 1));
        _columnsWhatsAppBusinessItem.put("updatedOn", new b.u.m.c_2.a_2("updatedOn", "TEXT", false, 0, null, 1));
        _columnsWhatsAppBusinessItem.put("hashMap", new b.u.m.c_2.a_2("hashMap", "TEXT", false, 0, null, 1));
        final HashSet<b.u.m.c_2.b_2> _foreignKeysWhatsAppBusinessItem = new HashSet<b.u.m.c_2.b_2>(0);
        final HashSet<b.u.m.c_2.d_2> _indicesWhatsAppBusinessItem = new HashSet<b.u.m.c_2.d_2>(0);
        final b.u.m.c_2 _infoWhatsAppBusinessItem = new b.u.m.c_2("WhatsAppBusinessItem", _columnsWhatsAppBusinessItem, _foreignKeysWhatsAppBusinessItem, _indicesWhatsAppBusinessItem);
        final b.u.m.c_2 _existingWhatsAppBusinessItem = b.u.m.c_2.a(_db, "WhatsAppBusinessItem");
        if (! _infoWhatsAppBusinessItem.equals(_existingWhatsAppBusinessItem)) {
          return new h.b_2(false, "WhatsAppBusinessItem(era.com.statusdownloader.deletedMessage.WhatsAppBusinessItem).\n"
                  + " Expected:\n" + _infoWhatsAppBusinessItem + "\n"
                  + " Found:\n" + _existingWhatsAppBusinessItem);
        }
        return new h.b_2(true, null);
      }
    }, "d66bdb4e5cb235e84243cb0de5e80e64", "dd18855511070dd50bb1f06dc68b7e15");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is built; a null name is passed through
    // unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new b.w.a.f.c_2(_context, _name, _openCallback);
  }

  @Override
  public f_2 e() {
    // No shadow tables or views; only the two item tables are listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "WhatsAppItem","WhatsAppBusinessItem");
  }

  // Double-checked locking: the volatile field and the recheck inside synchronized mean at most
  // one WhatsAppItemDaoImpl is created, even with concurrent callers.
  @Override
  public WhatsAppItemDao getWhatsAppItemDao() {
    if (_whatsAppItemDao != null) {
      return _whatsAppItemDao;
    } else {
      synchronized(this) {
        if(_whatsAppItemDao == null) {
          _whatsAppItemDao = new WhatsAppItemDaoImpl(this);
        }
        return _whatsAppItemDao;
      }
    }
  }

  // Same double-checked locking as getWhatsAppItemDao, for BusinessItemDaoImpl.
  @Override
  public BusinessItemDao getWhatsAppBusinessItemDao() {
    if (_whatsAppBusinessItemDao != null) {
      return _whatsAppBusinessItemDao;
    } else {
      synchronized(this) {
        if(_whatsAppBusinessItemDao == null) {
          _whatsAppBusinessItemDao = new BusinessItemDaoImpl(this);
        }
        return _whatsAppBusinessItemDao;
      }
    }
  }
}
