/*
 * Builds and checks the SQLite database behind AppDatabase, with two tables of identical shape at
 * schema version 2. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens
 * and validates the tables, then passes it to the configured helper factory. onOpen stores the
 * database and starts the invalidation tracker before the registered callbacks see it.
 * clearAllTables empties both tables in one transaction and then compacts the file. Each DAO
 * getter creates its DAO at most once, using double-checked locking on a volatile field.
 */
package era.com.statusdownloader.deletedMessage;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
  // volatile lets getWhatsAppItemDao read this field without the lock and still see a fully built
  // DAO that another thread published.
  public volatile WhatsAppItemDao _whatsAppItemDao;

  public volatile BusinessItemDao _whatsAppBusinessItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 plus the two identity strings passed after the delegate let RoomOpenHelper
    // compare the stored schema with this one; the first string is the same one written into
    // room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an auto-incrementing integer key, and the other three columns are nullable TEXT;
        // the business table below uses the same four columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WhatsAppItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updatedOn` TEXT, `hashMap` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WhatsAppBusinessItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updatedOn` TEXT, `hashMap` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE with a fixed primary key keeps room_master_table at one row, overwriting the
        // stored identity string instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd66bdb4e5cb235e84243cb0de5e80e64')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `WhatsAppItem`");
        _db.execSQL("DROP TABLE IF EXISTS `WhatsAppBusinessItem`");
        // Each entry of mCallbacks must be non-null; a null entry throws NullPointerException here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and internalInitInvalidationTracker(_db) runs before any entry of mCallbacks receives the database.
        AppDatabase_Impl.this.mDatabase = _db;
        // The tracker is set up from the open database here, so change notifications for both
        // tables work before any callback or DAO query runs.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks get onOpen in list order, after the database reference above is stored.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after any migration steps; onPreMigrate above does nothing, so no work happens
        // before a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag, primary-key position and default; only id
        // is not null and is primary-key column 1, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsWhatsAppItem = new HashMap<String, TableInfo.Column>(4);
        _columnsWhatsAppItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWhatsAppItem.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        _columnsWhatsAppItem.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", false, 0, null, 1));
        _columnsWhatsAppItem.put("hashMap", new TableInfo.Column("hashMap", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhatsAppItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhatsAppItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhatsAppItem = new TableInfo("WhatsAppItem", _columnsWhatsAppItem, _foreignKeysWhatsAppItem, _indicesWhatsAppItem);
        // TableInfo.read gets the table as it exists on disk, and equals compares columns, foreign
        // keys and indices with the expected shape built above.
        final TableInfo _existingWhatsAppItem = TableInfo.read(_db, "WhatsAppItem");
        if (! _infoWhatsAppItem.equals(_existingWhatsAppItem)) {
          // The first table that differs fails validation at once, with the expected and found
          // descriptions in the message, so the business table is not checked in that case.
          return new RoomOpenHelper.ValidationResult(false, "WhatsAppItem(era.com.statusdownloader.deletedMessage.WhatsAppItem).\n"
                  + " Expected:\n" + _infoWhatsAppItem + "\n"
                  + " Found:\n" + _existingWhatsAppItem);
        }
        final HashMap<String, TableInfo.Column> _columnsWhatsAppBusinessItem = new HashMap<String, TableInfo.Column>(4);
        _columnsWhatsAppBusinessItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWhatsAppBusinessItem.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        _columnsWhatsAppBusinessItem.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", false, 0, null, 1));
        _columnsWhatsAppBusinessItem.put("hashMap", new TableInfo.Column("hashMap", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhatsAppBusinessItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhatsAppBusinessItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhatsAppBusinessItem = new TableInfo("WhatsAppBusinessItem", _columnsWhatsAppBusinessItem, _foreignKeysWhatsAppBusinessItem, _indicesWhatsAppBusinessItem);
        final TableInfo _existingWhatsAppBusinessItem = TableInfo.read(_db, "WhatsAppBusinessItem");
        if (! _infoWhatsAppBusinessItem.equals(_existingWhatsAppBusinessItem)) {
          return new RoomOpenHelper.ValidationResult(false, "WhatsAppBusinessItem(era.com.statusdownloader.deletedMessage.WhatsAppBusinessItem).\n"
                  + " Expected:\n" + _infoWhatsAppBusinessItem + "\n"
                  + " Found:\n" + _existingWhatsAppBusinessItem);
        }
        // Validation passes only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d66bdb4e5cb235e84243cb0de5e80e64", "dd18855511070dd50bb1f06dc68b7e15");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context is rejected before any helper is built; a null name is passed through
    // unchanged to the builder.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper comes from whatever factory the configuration holds, with the RoomOpenHelper
    // above as its callback.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking disk work, so calling this on the main thread fails this check.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if the second throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the first as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WhatsAppItem`");
      _db.execSQL("DELETE FROM `WhatsAppBusinessItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the WAL checkpoint and VACUUM are attempted even when a delete
      // threw; the checkpoint moves WAL pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction
        // is still open on this connection.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Neither table has shadow tables or views, so both maps are empty and the tracker watches
    // just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WhatsAppItem","WhatsAppBusinessItem");
  }

  @Override
  public WhatsAppItemDao getWhatsAppItemDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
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
