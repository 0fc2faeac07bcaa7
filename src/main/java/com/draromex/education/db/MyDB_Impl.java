/*
 * Concrete MyDB: it builds the open helper that creates, validates and migrates the TagData and
 * ZhuanData tables, and hands out one lazily created DAO of each kind bound to this database. When
 * a connection opens, RoomOpenHelper calls the delegate below. onOpen stores the connection and
 * starts the invalidation tracker, which watches both tables so observers learn of writes.
 * clearAllTables empties both tables in one transaction, then checkpoints and vacuums the file.
 * getRequiredTypeConverters tells the base class which converters each DAO needs.
 */
package com.draromex.education.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.TagDao;
import app.database.TagDaoImpl;
import app.database.ZhuanDao;
import app.database.ZhuanDaoImpl;

@SuppressWarnings("unchecked")
public final class MyDB_Impl extends MyDB {
  /**
   * Volatile so the unlocked first read in tagDao sees an instance fully built under the lock.
   */
  private volatile TagDao _tagDao;

  private volatile ZhuanDao _zhuanDao;

  @Override
  public TagDao tagDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null test inside the lock keeps two threads that both missed the fast path from building two
    // TagDaoImpl instances.
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public ZhuanDao zhuanDao() {
    // Same double-checked pattern as tagDao, so at most one ZhuanDaoImpl exists per database
    // instance.
    if (_zhuanDao != null) {
      return _zhuanDao;
    } else {
      synchronized(this) {
        if(_zhuanDao == null) {
          _zhuanDao = new ZhuanDaoImpl(this);
        }
        return _zhuanDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either statement throws, neither table is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TagData`");
      _db.execSQL("DELETE FROM `ZhuanData`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete fails; otherwise the connection would stay inside
      // an open transaction.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks it; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TagData","ZhuanData");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version; the two strings passed after the
    // delegate are the identity hash and the legacy hash checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Ints, longs and the boolean isPositive are stored as INTEGER NOT NULL; title is nullable
        // TEXT, and ZhuanData's @Ignore title gets no column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZhuanData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `isPositive` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the fixed row with id 42, so a later open can compare it
        // with the hash given to RoomOpenHelper and detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c71427d6165069df43a3c5d37780641')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: both tables are dropped, then each registered callback
        // gets onDestructiveMigration; mCallbacks is null when none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `TagData`");
        _db.execSQL("DROP TABLE IF EXISTS `ZhuanData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The live connection is stored and the tracker initialised before user callbacks run, so
        // those callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; it drops only FTS sync triggers, and createAllTables
        // makes none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what the file holds;
        // TagData is checked first, and the first mismatch returns a failure whose message prints
        // both the expected and the found schema.
        final HashMap<String, TableInfo.Column> _columnsTagData = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, not-null, primary-key position (1 is the first key column, 0
        // means not a key), default value and origin.
        _columnsTagData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // title is nullable and outside the key, matching the CREATE TABLE above; changing only
        // one side makes validation fail on open.
        _columnsTagData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagData = new TableInfo("TagData", _columnsTagData, _foreignKeysTagData, _indicesTagData);
        final TableInfo _existingTagData = TableInfo.read(_db, "TagData");
        if (! _infoTagData.equals(_existingTagData)) {
          return new RoomOpenHelper.ValidationResult(false, "TagData(com.draromex.education.db.TagData).\n"
                  + " Expected:\n" + _infoTagData + "\n"
                  + " Found:\n" + _existingTagData);
        }
        final HashMap<String, TableInfo.Column> _columnsZhuanData = new HashMap<String, TableInfo.Column>(6);
        _columnsZhuanData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuanData.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuanData.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuanData.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuanData.put("isPositive", new TableInfo.Column("isPositive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuanData.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZhuanData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZhuanData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZhuanData = new TableInfo("ZhuanData", _columnsZhuanData, _foreignKeysZhuanData, _indicesZhuanData);
        final TableInfo _existingZhuanData = TableInfo.read(_db, "ZhuanData");
        if (! _infoZhuanData.equals(_existingZhuanData)) {
          return new RoomOpenHelper.ValidationResult(false, "ZhuanData(com.draromex.education.db.ZhuanData).\n"
                  + " Expected:\n" + _infoZhuanData + "\n"
                  + " Found:\n" + _existingZhuanData);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c71427d6165069df43a3c5d37780641", "f371e575d81c1c74bb837c4edaa62c2d");
    // The helper reuses the context and file name from Room's configuration; the callback drives
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so a factory set on the Room builder
    // is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so this list and the required spec set are both empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares; the base class
    // matches these against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TagDao.class, TagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ZhuanDao.class, ZhuanDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
