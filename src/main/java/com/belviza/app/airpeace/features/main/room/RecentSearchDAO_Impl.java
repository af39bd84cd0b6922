/*
 * Implements RecentSearchDAO on a RoomDatabase. It binds RecentSearch objects to SQL parameters
 * and turns cursor rows back into objects. The constructor prepares three reusable statements:
 * insert-or-replace, delete by id and delete-all. Each write wraps its statement in a transaction
 * that commits only if setTransactionSuccessful is reached. The list query is returned as
 * LiveData, which runs again whenever recent_search_table is invalidated. The count query runs
 * synchronously on the caller's thread. The passengers column is stored as text, converted through
 * PassengerTypeConverters in both directions.
 */
package com.belviza.app.airpeace.features.main.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belviza.app.airpeace.utils.converter.PassengerTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchDAO_Impl implements RecentSearchDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentSearchDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns a new key for a fresh search.
        // A nonzero id that clashes with an existing row makes REPLACE overwrite that row.
        return "INSERT OR REPLACE INTO `recent_search_table` (`id`,`departure`,`arrival`,`flight_type`,`adult`,`child`,`infant`,`passengers`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Parameter indexes 1 to 9 follow the column list in createQuery, so a new column has to
        // be added in both places together.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, because bindString rejects null.
        if (value.getDeparture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeparture());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArrival());
        }
        if (value.getFlightType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFlightType());
        }
        stmt.bindLong(5, value.getAdult());
        stmt.bindLong(6, value.getChild());
        stmt.bindLong(7, value.getInfant());
        final String _tmp;
        // The passenger list is flattened into one text column, and a null result from the
        // converter is stored as NULL.
        _tmp = PassengerTypeConverters.passengerListToString(value.getPassengers());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // A missing timestamp is stored as NULL. SQLite sorts NULL below every value, so in the
        // descending list query such rows come last.
        if (value.getCreated_at() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreated_at());
        }
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recent_search_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Only the id is bound, so the other fields of the object passed in have no effect on
        // which row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecentSearch recentSearch) {
    // A Room check that rejects a call made from inside a suspending transaction, which this
    // blocking code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentSearch recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is ignored here. An id with no matching
      // row deletes nothing.
      __deletionAdapterOfRecentSearch.handle(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally. That way later
    // calls can reuse it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecentSearch>> getAllRecentSearch() {
    final String _sql = "SELECT * from recent_search_table ORDER BY created_at DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag marks the query as not run inside a transaction. While the LiveData is
    // observed, the Callable runs again on a background executor after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_search_table"}, false, new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_type");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChild = CursorUtil.getColumnIndexOrThrow(_cursor, "child");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "passengers");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // The list is sized from the cursor's row count, which the LIMIT keeps at four or fewer.
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearch _item;
            _item = new RecentSearch();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpDeparture;
            if (_cursor.isNull(_cursorIndexOfDeparture)) {
              _tmpDeparture = null;
            } else {
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
            }
            _item.setDeparture(_tmpDeparture);
            final String _tmpArrival;
            if (_cursor.isNull(_cursorIndexOfArrival)) {
              _tmpArrival = null;
            } else {
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
            }
            _item.setArrival(_tmpArrival);
            final String _tmpFlightType;
            if (_cursor.isNull(_cursorIndexOfFlightType)) {
              _tmpFlightType = null;
            } else {
              _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
            }
            _item.setFlightType(_tmpFlightType);
            _item.setAdult(_cursor.getInt(_cursorIndexOfAdult));
            _item.setChild(_cursor.getInt(_cursorIndexOfChild));
            _item.setInfant(_cursor.getInt(_cursorIndexOfInfant));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPassengers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPassengers);
            }
            _item.setPassengers(PassengerTypeConverters.stringToPassengerList(_tmp));
            final Long _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              // created_at is read into a boxed Long, so a NULL stays null instead of becoming 0.
              _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every run for as long as the LiveData lives, so it is
        // released only when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Integer getRecentSearchCount() {
    final String _sql = "SELECT COUNT(id) FROM recent_search_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT always returns exactly one row, so the first branch runs in practice. An empty table
      // gives 0, not null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released even if reading fails.
      _statement.release();
    }
  }

  /**
   * Reports no type converters that the database must supply as instances. PassengerTypeConverters
   * is called through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
