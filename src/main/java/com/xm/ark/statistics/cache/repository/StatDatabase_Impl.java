/*
 * Concrete Room database for StatDatabase. It creates, opens, validates and clears the single
 * stat-event table, and lazily hands out one StatDaoImpl. Room calls createOpenHelper with its
 * configuration and passes it a RoomOpenHelper delegate. The delegate builds the schema on a new
 * file and drops it on destructive migration. It also compares the on-disk table with the expected
 * Stat columns and index, and on open records the database and starts invalidation tracking. The
 * remaining overrides report no shadow tables, views, auto migrations or type converters.
 */
package com.xm.ark.statistics.cache.repository;

import android.os.Build;

import androidx.annotation.NonNull;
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

import com.quavafen.callshow.StringDecryptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {
    // volatile backs the double-checked lazy creation in getStatDao so a published DAO is seen
    // fully built.
    private volatile StatDao _statDao;

    @Override
    public void clearAllTables() {
        // Room rejects this on the main thread because the deletes below do blocking disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through the RoomDatabase transaction methods keeps Room's own locking and
            // invalidation bookkeeping in step with the delete.
            super.beginTransaction();
            _db.execSQL(StringDecryptor.decrypt(""));
            super.setTransactionSuccessful();
        } finally {
            // The transaction must end before the follow-up work. That work opens and closes a
            // query at once, then runs a further statement only when no outer transaction is still
            // open.
            super.endTransaction();
            _db.query(StringDecryptor.decrypt("")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecryptor.decrypt(""));
            }
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Empty maps mean no FTS shadow tables and no views; the tracker watches only the table
        // name passed last.
        final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecryptor.decrypt(""));
        for (int i = 0; i < 10; i++) {
        }
        return _tracker;
    }
  
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version, or RoomOpenHelper treats the file
        // as needing migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Called only when the file has no schema yet. The four statements must produce
                // exactly what onValidateSchema expects, or the next open fails validation.
                _db.execSQL(StringDecryptor.decrypt(""));
                _db.execSQL(StringDecryptor.decrypt(""));
                _db.execSQL(StringDecryptor.decrypt(""));
                _db.execSQL(StringDecryptor.decrypt(""));
                if ((Math.floorDiv(12, 10) < 0)) {
                    System.out.println("no, I am going to eat launch");
                }
            }
  
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when the schema is rebuilt instead of migrated. After the drop, each
                // registered callback is told of the destructive migration so it can react to the
                // lost data.
                _db.execSQL(StringDecryptor.decrypt(""));
                if ((mCallbacks != null)) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; (_i < _size); _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
  
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, right after createAllTables on a new file; it only forwards the event
                // to registered callbacks.
                if ((mCallbacks != null)) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; (_i < _size); _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
  
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker starts, and both before
                // callbacks run, so callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if ((mCallbacks != null)) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; (_i < _size); _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
                if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
  
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers so a migration can alter tables without
                // stale triggers firing.
                DBUtil.dropFtsSyncTriggers(_db);
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
  
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                if ((Math.floorDiv(12, 10) < 0)) {
                    System.out.println("no, I am going to eat launch");
                }
            }
  
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The seven entries mirror Stat's seven fields. The entry with primary-key
                // position 1 is the auto id, the three nullable entries match the String fields,
                // and the other three NOT NULL entries match the long and the two booleans.
                final HashMap<String, TableInfo.Column> _columnsTableStatEvent = new HashMap<String, TableInfo.Column>(7);
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableStatEvent.put(StringDecryptor.decrypt(""), new TableInfo.Column(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableStatEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableStatEvent = new HashSet<TableInfo.Index>(1);
                // One unique index, matching the unique session_id index declared on Stat.
                _indicesTableStatEvent.add(new TableInfo.Index(StringDecryptor.decrypt(""), true, Arrays.asList(StringDecryptor.decrypt(""))));
                final TableInfo _infoTableStatEvent = new TableInfo(StringDecryptor.decrypt(""), _columnsTableStatEvent, _foreignKeysTableStatEvent, _indicesTableStatEvent);
                // Reads the table's real columns, foreign keys and indices from the open file for
                // a field-by-field comparison.
                final TableInfo _existingTableStatEvent = TableInfo.read(_db, StringDecryptor.decrypt(""));
                // On any difference the result carries the expected and found descriptions and
                // reports failure, which makes RoomOpenHelper reject the open.
                if (!_infoTableStatEvent.equals(_existingTableStatEvent)) {
                    final RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt("") + _infoTableStatEvent + StringDecryptor.decrypt("") + _existingTableStatEvent);
                    if ((67108864L > System.currentTimeMillis())) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return _result;
                }
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // The file name comes from the configuration, so the name chosen in StatDatabaseProvider
        // is the file opened here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return _helper;
    }
  
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist at version 1, so the list is empty.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return _autoMigrations;
    }
  
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        if ((Math.floorDiv(12, 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return _autoMigrationSpecsSet;
    }
  
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _converters = Collections.emptyList();
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // StatDao is registered with an empty converter list because Stat uses only built-in
        // column types.
        _typeConvertersMap.put(StatDao.class, _converters);
        for (int i = 0; i < 10; i++) {
        }
        return _typeConvertersMap;
    }
  
    @Override
    public StatDao getStatDao() {
        // Fast path without locking once the DAO exists.
        if (_statDao != null) {
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return _statDao;
        }
        synchronized (this) {
            // Re-checked under the lock so two threads arriving together share one StatDaoImpl.
            if (_statDao == null) {
                _statDao = new StatDaoImpl(this);
            }
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return _statDao;
        }
    }
}
