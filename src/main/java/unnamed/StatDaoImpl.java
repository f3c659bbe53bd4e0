/*
 * Maps Stat rows to and from a Room database. An insertion adapter binds seven Stat fields as
 * statement parameters. Two shared prepared statements and two per-call statements built from an
 * id list run updates, and two queries read rows back into Stat objects or a single count. Each
 * SQL text and column name comes from StringDecoder.decode when it is needed, each write runs
 * inside a database transaction, and every method except the constructor times itself and prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
  /**
   * Database that every statement is compiled against; its transactions wrap each write below.
   */
  private final RoomDatabase __db;

  /**
   * Writes Stat entities: createQuery supplies the SQL and bindValues fills parameters 1 to 7, so
   * that SQL must take seven parameters in the order bindValues uses.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Compiled once and reused through acquire and release; only deleteUploaded uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

  /**
   * Same reuse pattern as the field above; only clearUploadFlags uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUploadFlags;

  /**
   * The three statement holders are created here, but Room asks each one for its SQL through
   * createQuery only when that holder is first used.
   */
  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {

        // The elapsed time measured here covers only the two decode calls that produce the SQL.
        final long startTime = System.currentTimeMillis();
        final byte[] stringDecoderData = new byte[] {
                          };
        final String decodedString = StringDecoder.decode(stringDecoderData, new byte[] {
          });
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        // The report text is decoded and printed only when the elapsed milliseconds exceed this
        // fixed constant; otherwise the method just returns the decoded SQL.
        if (elapsedTime > 1711434612032L) {
            final byte[] reportData = new byte[] {
                      };
            final String decodedReport = StringDecoder.decode(reportData, new byte[] {  });
            System.out.println(elapsedTime + decodedReport);
        }
        return decodedString;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Stat entity) {

          final long startTime = System.currentTimeMillis();

          // bind delegates all parameter work to bindValues, so this timing covers the whole
          // binding step.
          bindValues(statement, entity);

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
      }

      public void bindValues(final SupportSQLiteStatement statement, final Stat entity) {

          final long startTime = System.currentTimeMillis();

          // Parameters are 1-based: 1 id, 2 sessionId, 3 eventName, 4 content, 5 statCacheTime, 6
          // uploadEnable, 7 uploadSuccess; getPendingStats reads the same seven fields back by
          // column name.
          statement.bindLong(1, entity.id);
          // A null string field is bound as SQL NULL instead of being passed to bindString; the
          // same check repeats for eventName and content.
          if (entity.sessionId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.sessionId);
          }
          if (entity.eventName == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.eventName);
          }
          if (entity.content == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, entity.content);
          }
          statement.bindLong(5, entity.statCacheTime);
          // Flags are stored as integers: true binds 1 and false binds 0, and getPendingStats
          // turns any nonzero value back into true.
          final int _tmp = entity.uploadEnable ? 1 : 0;
          statement.bindLong(6, _tmp);
          final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
          statement.bindLong(7, _tmp_1);

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
      }
    };
    this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {

          final long startTime = System.currentTimeMillis();
          // The result of this first decode call is discarded; only the second decode supplies the
          // returned SQL.
          StringDecoder.decode(new byte[] {}, new byte[] {});
          final byte[] queryData = new byte[] {};
          final byte[] queryKey = new byte[] {};
          final String query = StringDecoder.decode(queryData, queryKey);
          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
          return query;
      }
    };
    this.__preparedStmtOfClearUploadFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {

          final long startTime = System.currentTimeMillis();
          // As in the other shared statement, this first decode result is discarded and the SQL
          // comes from the next decode.
          StringDecoder.decode(new byte[] {}, new byte[] {});
          final byte[] queryData = new byte[] {};
          final byte[] queryKey = new byte[] {};
          final String query = StringDecoder.decode(queryData, queryKey);
          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
          return query;
      }
    };
  }

  /**
   * Returns an immutable empty list; the timing wrapper around it does not affect the result.
   */
  public static List<Class<?>> emptyClassList() {

      final long startTime = System.currentTimeMillis();
      final List<Class<?>> result = Collections.emptyList();
      final long endTime = System.currentTimeMillis();
      final long elapsedTime = endTime - startTime;
      if (elapsedTime > 1711434612032L) {
          System.out.println(elapsedTime + StringDecoder.decode(
                  new byte[] {}, new byte[] {}));
      }
      return result;
  }

  @Override
  public void clearUploadFlags() {

      final long startTime = System.currentTimeMillis();
      // Room throws here if the calling thread is inside a suspending transaction, before any
      // statement is acquired.
      __db.assertNotSuspendingTransaction();
      // acquire hands back the cached compiled statement when it is free, so the release in the
      // finally block lets the next call reuse it.
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploadFlags.acquire();
      __db.beginTransaction();
      try {
        // The affected-row count returned by executeUpdateDelete is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction commits only if setTransactionSuccessful ran; if executeUpdateDelete
        // threw, the change is rolled back and the exception propagates after the timing check.
        __db.endTransaction();
        __preparedStmtOfClearUploadFlags.release(_stmt);

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public void markUploaded(final List<String> ids) {

      final long startTime = System.currentTimeMillis();
      __db.assertNotSuspendingTransaction();
      // The SQL is built as a decoded prefix, one placeholder per id, then a decoded suffix; three
      // ids, for example, put "?,?,?" between the two fragments.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      // An empty list appends no placeholders, so nothing appears between the two fragments.
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      final String _sql = _stringBuilder.toString();
      // Compiled fresh on every call rather than shared, because the placeholder count depends on
      // ids.size().
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      // Indexes start at 1 and advance once per element, so the n-th id fills the n-th
      // placeholder; a null id binds NULL.
      int _argIndex = 1;
      for (String _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public void markUploading(final List<String> ids) {

      final long startTime = System.currentTimeMillis();
      __db.assertNotSuspendingTransaction();
      // Follows the same placeholder, binding and transaction steps as markUploaded.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      final String _sql = _stringBuilder.toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (String _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public void insertAll(final List<Stat> stats) {

      final long startTime = System.currentTimeMillis();
      // All stats go in under one transaction, so an exception on any element rolls back the whole
      // batch.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __insertionAdapterOfStat.insert(stats);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public void insert(final Stat stat) {

      final long startTime = System.currentTimeMillis();
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // A single insert goes through the same adapter and bindValues mapping as insertAll.
        __insertionAdapterOfStat.insert(stat);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public List<Stat> getPendingStats() {

      final long startTime = System.currentTimeMillis();
      StringDecoder.decode(new byte[] {}, new byte[] {});
      final String _sql = StringDecoder.decode(
              new byte[] {}, new byte[] {});
      // Acquired with zero arguments, so the decoded query is run with no bound parameters.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // Runs the query without copying the cursor and with no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is resolved once by decoded name before the loop;
        // getColumnIndexOrThrow throws if any of the seven columns is missing.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Presized from the row count; a query with no rows returns an empty list, not null.
        final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Stat _item;
          _item = new Stat();
          final int _tmpId;
          // id is read as an int although bindValues writes it with bindLong; statCacheTime is
          // read back as a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.id = _tmpId;
          final String _tmpSessionId;
          // A NULL column becomes a null field, the inverse of the null checks in bindValues.
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          }
          _item.sessionId = _tmpSessionId;
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          _item.eventName = _tmpEventName;
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          _item.content = _tmpContent;
          final long _tmpStatCacheTime;
          _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
          _item.statCacheTime = _tmpStatCacheTime;
          final boolean _tmpUploadEnable;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
          // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
          _tmpUploadEnable = _tmp != 0;
          _item.uploadEnable = _tmpUploadEnable;
          final boolean _tmpUploadSuccess;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
          _tmpUploadSuccess = _tmp_1 != 0;
          _item.uploadSuccess = _tmpUploadSuccess;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the query object released whether the mapping finished or
        // threw.
        _cursor.close();
        _statement.release();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public int countPending() {

      final long startTime = System.currentTimeMillis();
      StringDecoder.decode(new byte[] {}, new byte[] {});
      final String _cleanSql = StringDecoder.decode(new byte[] {}, new byte[] {});
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_cleanSql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // Reads column 0 of the first row; a query that returns no rows gives 0.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }

  @Override
  public void deleteUploaded() {

      final long startTime = System.currentTimeMillis();
      __db.assertNotSuspendingTransaction();
      // Same acquire, transaction and release order as clearUploadFlags, applied to the other
      // shared statement.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteUploaded.release(_stmt);

          final long endTime = System.currentTimeMillis();
          final long elapsedTime = endTime - startTime;
          if (elapsedTime > 1711434612032L) {
              System.out.println(elapsedTime + StringDecoder.decode(
                      new byte[] {}, new byte[] {}));
          }
      }
  }
}
