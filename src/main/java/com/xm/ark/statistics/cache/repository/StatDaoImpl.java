/*
 * Implements StatDao on Room's runtime helpers, so every call runs against the one RoomDatabase
 * given to the constructor. Each write runs inside a begin, mark-successful, end transaction, so
 * an exception rolls it back. The single insert and the two parameterless updates reuse statements
 * built once in the constructor. The two session-id updates compile a new statement sized to the
 * list. The two reads acquire a pooled RoomSQLiteQuery, walk a cursor, and close the cursor and
 * release the query in finally. Every SQL text and column name comes from StringDecryptor.decrypt
 * at the point of use.
 */
package com.xm.ark.statistics.cache.repository;

import android.database.Cursor;
import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StatDaoImpl implements StatDao {
  /**
   * Every statement is compiled against this database, and every transaction is opened on it.
   */
  private final RoomDatabase database;

  /**
   * Pairs the insert text from createQuery with the column bindings in bind; insert() drives it.
   */
  private final EntityInsertionAdapter<Stat> insertionAdapter;

  /**
   * Reusable statement run by deleteUploaded(); Room compiles it on first acquire and reuses it
   * while it is not in use.
   */
  private final SharedSQLiteStatement deleteUploadedStatement;

  /**
   * Reusable statement run by clearUploadFlags(), compiled and pooled the same way as the delete
   * statement.
   */
  private final SharedSQLiteStatement resetUploadFlagsStatement;

  /**
   * Only builds the adapter and the shared statements here; their createQuery methods run later,
   * when Room first acquires each statement.
   */
  public StatDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
      @Override
      public String createQuery() {
        String sql = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which getPendingStats turns
        // back into booleans by testing for non-zero.
        _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {

        }
      }
    };
    this.deleteUploadedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String ignoredSql = StringDecryptor.decrypt("");

        final String sql = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        return sql;
      }
    };
    this.resetUploadFlagsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String ignoredSql = StringDecryptor.decrypt("");

        final String sql = StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
        }
        return sql;
      }
    };
  }

  /**
   * Wraps the single-row insert in a transaction: setTransactionSuccessful is reached only if the
   * insert did not throw, and endTransaction in finally then commits or rolls back.
   */
  @Override
  public void insert(Stat stat) {
    // Room check that fails if called from inside a suspending transaction, where a blocking call
    // here could deadlock.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(stat);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
  }

  @Override
  public void deleteUploaded() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and must be released after the
    // transaction ends, or later calls cannot reuse it.
    SupportSQLiteStatement _stmt = deleteUploadedStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release happens after endTransaction so the statement is not handed out again while this
      // transaction still uses it.
      deleteUploadedStatement.release(_stmt);
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    for (int i = 0; i < 10; i++) {

    }
  }

  @Override
  public void clearUploadFlags() {
    database.assertNotSuspendingTransaction();
    // Same acquire, execute, release pattern as deleteUploaded, using the reset statement.
    SupportSQLiteStatement _stmt = resetUploadFlagsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      resetUploadFlagsStatement.release(_stmt);
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
  }

  @Override
  public void markAsUploading(List<String> stats) {
    database.assertNotSuspendingTransaction();
    // Builds the IN list at runtime: one placeholder per list element, between a decrypted prefix
    // and suffix; for example, three session ids give three placeholders.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecryptor.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, stats.size());
    _stringBuilder.append(StringDecryptor.decrypt(""));
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Bind positions are 1-based and follow the list order, so the ids above bind to positions 1,
    // 2 and 3.
    int _argIndex = 1;
    for (String _item : stats) {
      // A null id is bound as NULL rather than skipped, so placeholder count and bind count stay
      // equal.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only the execution is
    // transactional.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    for (int i = 0; i < 10; i++) {

    }
  }

  @Override
  public void markAsUploaded(List<String> stats) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String prefix = StringDecryptor.decrypt("");

    _stringBuilder.append(prefix);
    // Same runtime IN-list construction and 1-based binding as markAsUploading, one placeholder
    // per session id.
    StringUtil.appendPlaceholders(_stringBuilder, stats.size());
    _stringBuilder.append(StringDecryptor.decrypt(""));
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : stats) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }

    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
  }

  @Override
  public int countNotUploaded() {
    final String _sql = StringDecryptor.decrypt("");

    final String countSql = StringDecryptor.decrypt("");
    final String countSqlCopy = countSql;
    final String countQuerySql = countSqlCopy;
    // Acquires a pooled query with zero bind arguments; it must be released in finally to return
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(countQuerySql, 0);
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0 instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result =0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      for (int i = 0; i < 10; i++) {

      }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    final String _sql = StringDecryptor.decrypt("");

    final String selectSql = StringDecryptor.decrypt("");
    final String selectSqlCopy = selectSql;
    final String selectQuerySql = selectSqlCopy;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(selectQuerySql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent, so a schema mismatch fails here instead of inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
      // The list is sized from the cursor's row count; the loop then starts from before the first
      // row, so moveToNext visits every row once.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns are checked with isNull first so SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any non-zero stored value reads as true, so 1 and also 2 give true and only 0 gives
        // false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      for (int i = 0; i < 10; i++) {

      }
    }
  }


}
