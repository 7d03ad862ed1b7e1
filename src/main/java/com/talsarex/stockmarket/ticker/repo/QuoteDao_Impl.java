/*
 * Implements QuoteDao on Room: it writes quote, holding and properties rows through prepared
 * insert, delete and shared statements, and reads quotes back with their holdings and properties.
 * Each public method is a suspend call that runs its work inside a database transaction and
 * resumes the Kotlin continuation with the result. Reads make two passes over one cursor. The
 * first pass collects each quote symbol into two keyed maps, fetchHoldingRows and
 * fetchPropertiesRows fill those maps with one IN query each, and the second pass builds
 * QuoteWithHoldings objects from the quote columns plus the map entries. The composite writes run
 * the interface's default bodies inside withTransaction, so whatever those bodies do happens in
 * one transaction.
 */
package com.talsarex.stockmarket.ticker.repo;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talsarex.stockmarket.ticker.repo.data.HoldingRow;
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow;
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow;
import com.talsarex.stockmarket.ticker.repo.data.QuoteWithHoldings;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuoteDao_Impl implements QuoteDao {
  // Every adapter, shared statement and query in this class runs against this one database. The
  // transaction calls in each method also go through it, so work started by a delegating method
  // and the DAO calls it makes share a single connection.
  private final RoomDatabase db;

  // Writes a QuoteRow with INSERT OR REPLACE, so storing a quote that conflicts with an existing
  // row replaces that row instead of failing. upsertQuote and upsertQuotes use it.
  private final EntityInsertionAdapter<QuoteRow> insertionAdapterOfQuoteRow;

  // Writes a HoldingRow with INSERT OR ABORT: a key conflict throws, and the transaction around
  // the call rolls back. insertHolding and insertHoldings use it.
  private final EntityInsertionAdapter<HoldingRow> insertionAdapterOfHoldingRow;

  // Writes a PropertiesRow with INSERT OR REPLACE; only insertProperties uses it.
  private final EntityInsertionAdapter<PropertiesRow> insertionAdapterOfPropertiesRow;

  // Deletes one HoldingRow matched by its id alone. All other fields of the row passed to handle
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<HoldingRow> deletionAdapterOfHoldingRow;

  // Shared DELETE on QuoteRow by symbol. Each use pairs acquire with release so the statement can
  // be handed out again to the next call.
  private final SharedSQLiteStatement preparedStmtOfDeleteQuoteById;

  // Shared DELETE of all HoldingRow rows for one quote_symbol, paired acquire and release like the
  // other shared statements.
  private final SharedSQLiteStatement preparedStmtOfDeleteHoldingsByQuoteId;

  // Shared DELETE of the PropertiesRow rows whose properties_quote_symbol matches, used by
  // deletePropertiesByQuoteId.
  private final SharedSQLiteStatement preparedStmtOfDeletePropertiesByQuoteId;

  // Only builds the adapters and statement holders. Each one pairs its SQL text with a bind method
  // whose parameter indexes must follow that text's column order, so a column added to a table
  // needs both edited together.
  public QuoteDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfQuoteRow = new EntityInsertionAdapter<QuoteRow>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 28 in bind below. Inserting a column in
        // the middle means shifting every later index and adding one more placeholder to the
        // VALUES list.
        return "INSERT OR REPLACE INTO `QuoteRow` (`symbol`,`name`,`last_trade_price`,`change_percent`,`change`,`exchange`,`currency`,`is_post_market`,`annual_dividend_rate`,`annual_dividend_yield`,`dayHigh`,`dayLow`,`previousClose`,`open`,`regularMarketVolume`,`peRatio`,`fiftyTwoWeekLowChange`,`fiftyTwoWeekLowChangePercent`,`fiftyTwoWeekHighChange`,`fiftyTwoWeekHighChangePercent`,`fiftyTwoWeekLow`,`fiftyTwoWeekHigh`,`dividendDate`,`earningsDate`,`marketCap`,`isTradeable`,`isTriggerable`,`marketState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final QuoteRow entity) {
        // Nullable text fields bind SQL NULL explicitly, so a null symbol or name is stored as
        // NULL instead of being passed to bindString.
        if (entity.getSymbol() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSymbol());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Non-null numeric fields are bound directly as doubles with no null branch. The read
        // methods take them back with getFloat.
        statement.bindDouble(3, entity.getLastTradePrice());
        statement.bindDouble(4, entity.getChangeInPercent());
        statement.bindDouble(5, entity.getChange());
        if (entity.getStockExchange() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStockExchange());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        // The non-null boolean is stored as an integer: true binds 1 and false binds 0. The
        // readers treat any non-zero value as true.
        final int _tmp = entity.isPostMarket() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindDouble(9, entity.getAnnualDividendRate());
        statement.bindDouble(10, entity.getAnnualDividendYield());
        // Nullable numbers follow the same NULL-or-value pattern as the text fields. A null
        // dayHigh is stored as NULL and is read back as a null Float rather than 0.
        if (entity.getDayHigh() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getDayHigh());
        }
        if (entity.getDayLow() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getDayLow());
        }
        // previousClose has no null branch and is always bound as a number, unlike its neighbours
        // dayHigh, dayLow and open.
        statement.bindDouble(13, entity.getPreviousClose());
        if (entity.getOpen() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getOpen());
        }
        if (entity.getRegularMarketVolume() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRegularMarketVolume());
        }
        if (entity.getPeRatio() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getPeRatio());
        }
        if (entity.getFiftyTwoWeekLowChange() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getFiftyTwoWeekLowChange());
        }
        if (entity.getFiftyTwoWeekLowChangePercent() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getFiftyTwoWeekLowChangePercent());
        }
        if (entity.getFiftyTwoWeekHighChange() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getFiftyTwoWeekHighChange());
        }
        if (entity.getFiftyTwoWeekHighChangePercent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getFiftyTwoWeekHighChangePercent());
        }
        if (entity.getFiftyTwoWeekLow() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getFiftyTwoWeekLow());
        }
        if (entity.getFiftyTwoWeekHigh() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getFiftyTwoWeekHigh());
        }
        // dividendDate and earningsDate are stored as plain numbers with the same nullable
        // handling as the price fields.
        if (entity.getDividendDate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getDividendDate());
        }
        if (entity.getEarningsDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getEarningsDate());
        }
        if (entity.getMarketCap() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getMarketCap());
        }
        // Three-state flag: null binds NULL, true binds 1 and false binds 0. Keeping NULL separate
        // lets the readers restore null apart from false.
        final Integer _tmp_1;
        if (entity.isTradeable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTradeable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_1);
        }
        // Same three-state encoding for isTriggerable at index 27, so stored NULL, 0 and 1 map
        // back to null, false and true.
        final Integer _tmp_2;
        if (entity.isTriggerable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isTriggerable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_2);
        }
        // marketState is the last column, index 28. It must stay last unless the column list above
        // changes with it.
        if (entity.getMarketState() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMarketState());
        }
      }
    };
    this.insertionAdapterOfHoldingRow = new EntityInsertionAdapter<HoldingRow>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means inserting a holding with an id that is already stored fails with an
        // exception instead of overwriting the earlier row.
        return "INSERT OR ABORT INTO `HoldingRow` (`id`,`quote_symbol`,`shares`,`price`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HoldingRow entity) {
        // A null id binds NULL. insertAndReturnId then reports the rowid SQLite used for the new
        // row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getQuoteSymbol() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuoteSymbol());
        }
        // shares and price are always bound as numbers; the row type gives them no null case.
        statement.bindDouble(3, entity.getShares());
        statement.bindDouble(4, entity.getPrice());
      }
    };
    this.insertionAdapterOfPropertiesRow = new EntityInsertionAdapter<PropertiesRow>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE here means a properties row that conflicts with an existing one overwrites it,
        // which is what lets insertProperties act as a store-or-update.
        return "INSERT OR REPLACE INTO `PropertiesRow` (`id`,`properties_quote_symbol`,`notes`,`alert_above`,`alert_below`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final PropertiesRow entity) {
        // The id follows the same null-to-NULL rule as HoldingRow ids, and the symbol and notes
        // text do too.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getQuoteSymbol() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuoteSymbol());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
        // Alert thresholds are always bound as numbers, with no null branch.
        statement.bindDouble(4, entity.getAlertAbove());
        statement.bindDouble(5, entity.getAlertBelow());
      }
    };
    this.deletionAdapterOfHoldingRow = new EntityDeletionOrUpdateAdapter<HoldingRow>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only. A row whose id is null binds NULL, and because id = NULL is never
        // true in SQL, nothing is deleted.
        return "DELETE FROM `HoldingRow` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HoldingRow entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Parameterized on symbol only. deleteQuoteById binds the value just before running the
    // statement inside its transaction.
    this.preparedStmtOfDeleteQuoteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuoteRow WHERE symbol = ?";
        return _query;
      }
    };
    // Removes every holding under one quote symbol in a single statement, however many rows that
    // is.
    this.preparedStmtOfDeleteHoldingsByQuoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HoldingRow WHERE quote_symbol = ?";
        return _query;
      }
    };
    // Keyed on properties_quote_symbol, the same column fetchPropertiesRows uses to attach
    // properties to quotes.
    this.preparedStmtOfDeletePropertiesByQuoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PropertiesRow WHERE properties_quote_symbol = ?";
        return _query;
      }
    };
  }

  // Appends to the list stored under each symbol key every HoldingRow whose quote_symbol equals
  // that key. The caller must put an empty list under each key first, because rows are added to
  // existing lists and a row whose symbol has no list is dropped. Example: for keys AAA and BBB
  // the query ends in IN (?,?), AAA is bound at 1 and BBB at 2, and each AAA holding goes into the
  // AAA list.
  private void fetchHoldingRows(final ArrayMap<String, ArrayList<HoldingRow>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no query runs and the map is left exactly as the caller built it.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The callback reruns this method on each chunk map, so each chunk builds and runs its own
      // IN query.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        fetchHoldingRows(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key. With three keys, appendPlaceholders writes ?,?,?
    // and _argCount becomes 3.
    _stringBuilder.append("SELECT `id`,`quote_symbol`,`shares`,`price` FROM `HoldingRow` WHERE `quote_symbol` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the count of fixed parameters before the IN list; this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL parameters are 1-based, so binding starts at 1 and follows the key set's iteration
    // order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Uses the same database as the callers. When reached from the read methods, it runs inside
    // their open transaction, so holdings match the quotes just read.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The key column is found by name. If it is missing, the method returns with every list
      // untouched, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quote_symbol");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes match the order of the SELECT list built above; changing that list
      // means changing them too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfQuoteSymbol = 1;
      final int _cursorIndexOfShares = 2;
      final int _cursorIndexOfPrice = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a NULL quote_symbol are skipped. A NULL could not equal any bound key, and the
        // map has no list for it.
        if (_tmpKey != null) {
          final ArrayList<HoldingRow> _tmpRelation = _map.get(_tmpKey);
          // A row whose symbol has no list in _map is dropped rather than given a new list.
          if (_tmpRelation != null) {
            final HoldingRow _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpQuoteSymbol;
            if (_cursor.isNull(_cursorIndexOfQuoteSymbol)) {
              _tmpQuoteSymbol = null;
            } else {
              _tmpQuoteSymbol = _cursor.getString(_cursorIndexOfQuoteSymbol);
            }
            final float _tmpShares;
            // shares and price are read with getFloat and no null check, matching the plain float
            // fields HoldingRow takes.
            _tmpShares = _cursor.getFloat(_cursorIndexOfShares);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item_1 = new HoldingRow(_tmpId,_tmpQuoteSymbol,_tmpShares,_tmpPrice);
            // Rows are appended, not replaced, so several holdings can share one symbol: two AAA
            // rows leave two entries in the AAA list, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the null placeholder under each symbol key with the PropertiesRow whose
  // properties_quote_symbol matches it. Keys with no matching row keep null, and the result then
  // has no properties. When several rows share a symbol, each put overwrites the one before it, so
  // the row read last wins.
  private void fetchPropertiesRows(
      final ArrayMap<String, PropertiesRow> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, and every placeholder stays null.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // This passes false where fetchHoldingRows passes true. Here each result is stored with put
      // instead of being appended to a list the map already holds.
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        fetchPropertiesRows(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN clause is built the same way as for holdings: one placeholder and one bound key per
    // map entry, numbered from 1.
    _stringBuilder.append("SELECT `id`,`properties_quote_symbol`,`notes`,`alert_above`,`alert_below` FROM `PropertiesRow` WHERE `properties_quote_symbol` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs on the same database, inside the caller's transaction when reached from the read
    // methods.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns early and every key keeps its null value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "properties_quote_symbol");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the SELECT list order: id, symbol, notes, alert_above, alert_below.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfQuoteSymbol = 1;
      final int _cursorIndexOfNotes = 2;
      final int _cursorIndexOfAlertAbove = 3;
      final int _cursorIndexOfAlertBelow = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is used instead of get because every value is null until filled, and get
          // alone could not tell a requested key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final PropertiesRow _tmpPropertiesRow;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpQuoteSymbol;
            if (_cursor.isNull(_cursorIndexOfQuoteSymbol)) {
              _tmpQuoteSymbol = null;
            } else {
              _tmpQuoteSymbol = _cursor.getString(_cursorIndexOfQuoteSymbol);
            }
            final String _tmpNotes;
            // A NULL notes column becomes a null String; the alert columns below have no such
            // branch.
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final float _tmpAlertAbove;
            _tmpAlertAbove = _cursor.getFloat(_cursorIndexOfAlertAbove);
            final float _tmpAlertBelow;
            _tmpAlertBelow = _cursor.getFloat(_cursorIndexOfAlertBelow);
            _tmpPropertiesRow = new PropertiesRow(_tmpId,_tmpQuoteSymbol,_tmpNotes,_tmpAlertAbove,_tmpAlertBelow);
            // put overwrites: with two rows for AAA, the second one read replaces the first under
            // that key.
            _map.put(_tmpKey, _tmpPropertiesRow);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns no classes. Every column maps directly to a string, a number or an integer-coded
  // boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteHolding(final HoldingRow holding,
      final Continuation<? super Unit> $completion) {
    // Deletes the stored holding with the passed row's id and resumes with Unit. A row with a null
    // id deletes nothing.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This transaction pattern repeats in every write below. setTransactionSuccessful is
        // reached only when the write returns, so an exception skips it and endTransaction in the
        // finally rolls the change back.
        db.beginTransaction();
        try {
          deletionAdapterOfHoldingRow.handle(holding);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHoldingsByQuoteId(final String symbol,
      final Continuation<? super Unit> $completion) {
    // Removes every holding whose quote_symbol equals symbol. A null symbol binds NULL and matches
    // no rows.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. It is released in the
        // outer finally after the transaction ends, so it goes back for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteHoldingsByQuoteId.acquire();
        int _argIndex = 1;
        if (symbol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, symbol);
        }
        try {
          db.beginTransaction();
          try {
            // The number of deleted rows is not used, so deleting under a symbol that has no
            // holdings completes normally.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteHoldingsByQuoteId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePropertiesByQuoteId(final String symbol,
      final Continuation<? super Unit> $completion) {
    // Removes the properties row or rows stored under symbol. A null symbol matches nothing, for
    // the same reason as the holdings delete.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeletePropertiesByQuoteId.acquire();
        int _argIndex = 1;
        if (symbol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, symbol);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Released after endTransaction, whether the delete succeeded or threw, so the next
          // caller can acquire the statement.
          preparedStmtOfDeletePropertiesByQuoteId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteQuoteAndHoldings(final String symbol,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default deleteQuoteAndHoldings body, with this instance as receiver,
    // inside withTransaction. Any DAO calls that body makes therefore commit or roll back
    // together.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> QuoteDao.DefaultImpls.deleteQuoteAndHoldings(QuoteDao_Impl.this, symbol, __cont), $completion);
  }

  @Override
  public Object deleteQuoteById(final String symbol,
      final Continuation<? super Unit> $completion) {
    // The DELETE names only QuoteRow; removing holdings and properties under the symbol uses the
    // other delete methods. A null symbol matches no row.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteQuoteById.acquire();
        int _argIndex = 1;
        if (symbol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, symbol);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteQuoteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getQuoteWithHoldings(final String symbol,
      final Continuation<? super QuoteWithHoldings> $completion) {
    // Binds the symbol on the caller's thread before the callable runs, and resumes with null when
    // no QuoteRow has that symbol. Otherwise it resumes with that quote, all its holdings and its
    // properties row, or null properties when none is stored.
    final String _sql = "SELECT * FROM QuoteRow where symbol = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<QuoteWithHoldings>() {
      @Override
      public QuoteWithHoldings call() throws Exception {
        // One transaction covers the quote query and both relation queries, so the holdings and
        // properties describe the same database state as the quote row read here.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            // Indexes are looked up by name and throw if a column is missing, because SELECT *
            // gives no fixed column order.
            final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "last_trade_price");
            final int _cursorIndexOfChangeInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "change_percent");
            final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
            final int _cursorIndexOfStockExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfIsPostMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_post_market");
            final int _cursorIndexOfAnnualDividendRate = CursorUtil.getColumnIndexOrThrow(_cursor, "annual_dividend_rate");
            final int _cursorIndexOfAnnualDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "annual_dividend_yield");
            final int _cursorIndexOfDayHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "dayHigh");
            final int _cursorIndexOfDayLow = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLow");
            final int _cursorIndexOfPreviousClose = CursorUtil.getColumnIndexOrThrow(_cursor, "previousClose");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfRegularMarketVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketVolume");
            final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
            final int _cursorIndexOfFiftyTwoWeekLowChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLowChange");
            final int _cursorIndexOfFiftyTwoWeekLowChangePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLowChangePercent");
            final int _cursorIndexOfFiftyTwoWeekHighChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHighChange");
            final int _cursorIndexOfFiftyTwoWeekHighChangePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHighChangePercent");
            final int _cursorIndexOfFiftyTwoWeekLow = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLow");
            final int _cursorIndexOfFiftyTwoWeekHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHigh");
            final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
            final int _cursorIndexOfEarningsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "earningsDate");
            final int _cursorIndexOfMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCap");
            final int _cursorIndexOfIsTradeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTradeable");
            final int _cursorIndexOfIsTriggerable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTriggerable");
            final int _cursorIndexOfMarketState = CursorUtil.getColumnIndexOrThrow(_cursor, "marketState");
            // Both maps are keyed by symbol. The holdings map starts with an empty list per symbol
            // and the properties map with null, and the two fetch methods then fill them.
            final ArrayMap<String, ArrayList<HoldingRow>> _collectionHoldings = new ArrayMap<String, ArrayList<HoldingRow>>();
            final ArrayMap<String, PropertiesRow> _collectionProperties = new ArrayMap<String, PropertiesRow>();
            // The first pass only collects keys; no QuoteRow is built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfSymbol);
              }
              if (_tmpKey != null) {
                // The containsKey guard keeps an existing list, so a repeated symbol does not
                // replace the list already stored for it.
                if (!_collectionHoldings.containsKey(_tmpKey)) {
                  _collectionHoldings.put(_tmpKey, new ArrayList<HoldingRow>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSymbol);
              }
              if (_tmpKey_1 != null) {
                // Stores a null placeholder so fetchPropertiesRows knows to look up this symbol;
                // duplicates just store null again.
                _collectionProperties.put(_tmpKey_1, null);
              }
            }
            // Rewinds the cursor after the key pass so reading can start over from the first row.
            _cursor.moveToPosition(-1);
            // Relations are fetched after all keys are known and before any result is built, so
            // each QuoteWithHoldings receives complete holdings and properties.
            fetchHoldingRows(_collectionHoldings);
            fetchPropertiesRows(_collectionProperties);
            final QuoteWithHoldings _result;
            // Only the first row becomes a result. Further rows, if any, still added keys above
            // but are otherwise ignored. An empty cursor yields null.
            if (_cursor.moveToFirst()) {
              final QuoteRow _tmpQuote;
              final String _tmpSymbol;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final float _tmpLastTradePrice;
              // Non-null numeric columns are read with getFloat without an isNull check.
              _tmpLastTradePrice = _cursor.getFloat(_cursorIndexOfLastTradePrice);
              final float _tmpChangeInPercent;
              _tmpChangeInPercent = _cursor.getFloat(_cursorIndexOfChangeInPercent);
              final float _tmpChange;
              _tmpChange = _cursor.getFloat(_cursorIndexOfChange);
              final String _tmpStockExchange;
              if (_cursor.isNull(_cursorIndexOfStockExchange)) {
                _tmpStockExchange = null;
              } else {
                _tmpStockExchange = _cursor.getString(_cursorIndexOfStockExchange);
              }
              final String _tmpCurrency;
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              }
              final boolean _tmpIsPostMarket;
              final int _tmp;
              // Stored as 1 or 0; any non-zero integer reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsPostMarket);
              _tmpIsPostMarket = _tmp != 0;
              final float _tmpAnnualDividendRate;
              _tmpAnnualDividendRate = _cursor.getFloat(_cursorIndexOfAnnualDividendRate);
              final float _tmpAnnualDividendYield;
              _tmpAnnualDividendYield = _cursor.getFloat(_cursorIndexOfAnnualDividendYield);
              // Nullable columns are checked with isNull first, so a stored NULL becomes a null
              // Float instead of a number.
              final Float _tmpDayHigh;
              if (_cursor.isNull(_cursorIndexOfDayHigh)) {
                _tmpDayHigh = null;
              } else {
                _tmpDayHigh = _cursor.getFloat(_cursorIndexOfDayHigh);
              }
              final Float _tmpDayLow;
              if (_cursor.isNull(_cursorIndexOfDayLow)) {
                _tmpDayLow = null;
              } else {
                _tmpDayLow = _cursor.getFloat(_cursorIndexOfDayLow);
              }
              final float _tmpPreviousClose;
              _tmpPreviousClose = _cursor.getFloat(_cursorIndexOfPreviousClose);
              final Float _tmpOpen;
              if (_cursor.isNull(_cursorIndexOfOpen)) {
                _tmpOpen = null;
              } else {
                _tmpOpen = _cursor.getFloat(_cursorIndexOfOpen);
              }
              final Float _tmpRegularMarketVolume;
              if (_cursor.isNull(_cursorIndexOfRegularMarketVolume)) {
                _tmpRegularMarketVolume = null;
              } else {
                _tmpRegularMarketVolume = _cursor.getFloat(_cursorIndexOfRegularMarketVolume);
              }
              final Float _tmpPeRatio;
              if (_cursor.isNull(_cursorIndexOfPeRatio)) {
                _tmpPeRatio = null;
              } else {
                _tmpPeRatio = _cursor.getFloat(_cursorIndexOfPeRatio);
              }
              final Float _tmpFiftyTwoWeekLowChange;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLowChange)) {
                _tmpFiftyTwoWeekLowChange = null;
              } else {
                _tmpFiftyTwoWeekLowChange = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLowChange);
              }
              final Float _tmpFiftyTwoWeekLowChangePercent;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLowChangePercent)) {
                _tmpFiftyTwoWeekLowChangePercent = null;
              } else {
                _tmpFiftyTwoWeekLowChangePercent = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLowChangePercent);
              }
              final Float _tmpFiftyTwoWeekHighChange;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHighChange)) {
                _tmpFiftyTwoWeekHighChange = null;
              } else {
                _tmpFiftyTwoWeekHighChange = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHighChange);
              }
              final Float _tmpFiftyTwoWeekHighChangePercent;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHighChangePercent)) {
                _tmpFiftyTwoWeekHighChangePercent = null;
              } else {
                _tmpFiftyTwoWeekHighChangePercent = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHighChangePercent);
              }
              final Float _tmpFiftyTwoWeekLow;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLow)) {
                _tmpFiftyTwoWeekLow = null;
              } else {
                _tmpFiftyTwoWeekLow = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLow);
              }
              final Float _tmpFiftyTwoWeekHigh;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHigh)) {
                _tmpFiftyTwoWeekHigh = null;
              } else {
                _tmpFiftyTwoWeekHigh = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHigh);
              }
              final Float _tmpDividendDate;
              if (_cursor.isNull(_cursorIndexOfDividendDate)) {
                _tmpDividendDate = null;
              } else {
                _tmpDividendDate = _cursor.getFloat(_cursorIndexOfDividendDate);
              }
              final Float _tmpEarningsDate;
              if (_cursor.isNull(_cursorIndexOfEarningsDate)) {
                _tmpEarningsDate = null;
              } else {
                _tmpEarningsDate = _cursor.getFloat(_cursorIndexOfEarningsDate);
              }
              final Float _tmpMarketCap;
              if (_cursor.isNull(_cursorIndexOfMarketCap)) {
                _tmpMarketCap = null;
              } else {
                _tmpMarketCap = _cursor.getFloat(_cursorIndexOfMarketCap);
              }
              // Two-step decode of the three-state flag: NULL gives null, 0 gives false, and any
              // other integer gives true.
              final Boolean _tmpIsTradeable;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsTradeable)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTradeable);
              }
              if (_tmp_1 == null) {
                _tmpIsTradeable = null;
              } else {
                _tmpIsTradeable = _tmp_1 != 0;
              }
              final Boolean _tmpIsTriggerable;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsTriggerable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTriggerable);
              }
              if (_tmp_2 == null) {
                _tmpIsTriggerable = null;
              } else {
                _tmpIsTriggerable = _tmp_2 != 0;
              }
              final String _tmpMarketState;
              if (_cursor.isNull(_cursorIndexOfMarketState)) {
                _tmpMarketState = null;
              } else {
                _tmpMarketState = _cursor.getString(_cursorIndexOfMarketState);
              }
              // Arguments must follow the QuoteRow constructor's order exactly. The locals are
              // listed in the same order as the insert columns.
              _tmpQuote = new QuoteRow(_tmpSymbol,_tmpName,_tmpLastTradePrice,_tmpChangeInPercent,_tmpChange,_tmpStockExchange,_tmpCurrency,_tmpIsPostMarket,_tmpAnnualDividendRate,_tmpAnnualDividendYield,_tmpDayHigh,_tmpDayLow,_tmpPreviousClose,_tmpOpen,_tmpRegularMarketVolume,_tmpPeRatio,_tmpFiftyTwoWeekLowChange,_tmpFiftyTwoWeekLowChangePercent,_tmpFiftyTwoWeekHighChange,_tmpFiftyTwoWeekHighChangePercent,_tmpFiftyTwoWeekLow,_tmpFiftyTwoWeekHigh,_tmpDividendDate,_tmpEarningsDate,_tmpMarketCap,_tmpIsTradeable,_tmpIsTriggerable,_tmpMarketState);
              final ArrayList<HoldingRow> _tmpHoldingsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfSymbol);
              }
              // A non-null symbol always finds a list, because the key pass created one for it. A
              // null symbol gets a fresh empty list instead.
              if (_tmpKey_2 != null) {
                _tmpHoldingsCollection = _collectionHoldings.get(_tmpKey_2);
              } else {
                _tmpHoldingsCollection = new ArrayList<HoldingRow>();
              }
              final PropertiesRow _tmpPropertiesCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfSymbol);
              }
              // Properties may still be null here when no PropertiesRow matched the symbol.
              if (_tmpKey_3 != null) {
                _tmpPropertiesCollection = _collectionProperties.get(_tmpKey_3);
              } else {
                _tmpPropertiesCollection = null;
              }
              _result = new QuoteWithHoldings(_tmpQuote,_tmpHoldingsCollection,_tmpPropertiesCollection);
            } else {
              _result = null;
            }
            // Reached only after the result is built. An exception anywhere above leaves the
            // transaction unmarked when it ends.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released even on failure. The statement was
            // acquired outside the callable, so it is released here rather than where it was
            // bound.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getQuotesWithHoldings(final Continuation<? super List<QuoteWithHoldings>> $completion) {
    // Same two-pass load as getQuoteWithHoldings, but over every QuoteRow, giving one
    // QuoteWithHoldings per row. With no ORDER BY, the list follows whatever order SQLite returns
    // rows in. An empty table gives an empty list, and both fetch methods return at once on their
    // empty key sets.
    final String _sql = "SELECT * FROM QuoteRow";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<QuoteWithHoldings>>() {
      @Override
      public List<QuoteWithHoldings> call() throws Exception {
        // One transaction spans the quote scan and the two relation queries, so every item sees
        // the same database state.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "last_trade_price");
            final int _cursorIndexOfChangeInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "change_percent");
            final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
            final int _cursorIndexOfStockExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfIsPostMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_post_market");
            final int _cursorIndexOfAnnualDividendRate = CursorUtil.getColumnIndexOrThrow(_cursor, "annual_dividend_rate");
            final int _cursorIndexOfAnnualDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "annual_dividend_yield");
            final int _cursorIndexOfDayHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "dayHigh");
            final int _cursorIndexOfDayLow = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLow");
            final int _cursorIndexOfPreviousClose = CursorUtil.getColumnIndexOrThrow(_cursor, "previousClose");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfRegularMarketVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketVolume");
            final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "peRatio");
            final int _cursorIndexOfFiftyTwoWeekLowChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLowChange");
            final int _cursorIndexOfFiftyTwoWeekLowChangePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLowChangePercent");
            final int _cursorIndexOfFiftyTwoWeekHighChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHighChange");
            final int _cursorIndexOfFiftyTwoWeekHighChangePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHighChangePercent");
            final int _cursorIndexOfFiftyTwoWeekLow = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLow");
            final int _cursorIndexOfFiftyTwoWeekHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHigh");
            final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
            final int _cursorIndexOfEarningsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "earningsDate");
            final int _cursorIndexOfMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCap");
            final int _cursorIndexOfIsTradeable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTradeable");
            final int _cursorIndexOfIsTriggerable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTriggerable");
            final int _cursorIndexOfMarketState = CursorUtil.getColumnIndexOrThrow(_cursor, "marketState");
            // As in the single-quote read, the holdings map starts each symbol with an empty list
            // and the properties map starts each with null.
            final ArrayMap<String, ArrayList<HoldingRow>> _collectionHoldings = new ArrayMap<String, ArrayList<HoldingRow>>();
            final ArrayMap<String, PropertiesRow> _collectionProperties = new ArrayMap<String, PropertiesRow>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfSymbol);
              }
              if (_tmpKey != null) {
                if (!_collectionHoldings.containsKey(_tmpKey)) {
                  _collectionHoldings.put(_tmpKey, new ArrayList<HoldingRow>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSymbol);
              }
              if (_tmpKey_1 != null) {
                _collectionProperties.put(_tmpKey_1, null);
              }
            }
            // The reading loop below uses moveToNext, so the cursor must be back before the first
            // row or the first quote would be skipped.
            _cursor.moveToPosition(-1);
            fetchHoldingRows(_collectionHoldings);
            fetchPropertiesRows(_collectionProperties);
            // Sized to the row count, since each row adds exactly one item.
            final List<QuoteWithHoldings> _result = new ArrayList<QuoteWithHoldings>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QuoteWithHoldings _item;
              final QuoteRow _tmpQuote;
              final String _tmpSymbol;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final float _tmpLastTradePrice;
              _tmpLastTradePrice = _cursor.getFloat(_cursorIndexOfLastTradePrice);
              final float _tmpChangeInPercent;
              _tmpChangeInPercent = _cursor.getFloat(_cursorIndexOfChangeInPercent);
              final float _tmpChange;
              _tmpChange = _cursor.getFloat(_cursorIndexOfChange);
              final String _tmpStockExchange;
              if (_cursor.isNull(_cursorIndexOfStockExchange)) {
                _tmpStockExchange = null;
              } else {
                _tmpStockExchange = _cursor.getString(_cursorIndexOfStockExchange);
              }
              final String _tmpCurrency;
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              }
              final boolean _tmpIsPostMarket;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsPostMarket);
              _tmpIsPostMarket = _tmp != 0;
              final float _tmpAnnualDividendRate;
              _tmpAnnualDividendRate = _cursor.getFloat(_cursorIndexOfAnnualDividendRate);
              final float _tmpAnnualDividendYield;
              _tmpAnnualDividendYield = _cursor.getFloat(_cursorIndexOfAnnualDividendYield);
              final Float _tmpDayHigh;
              if (_cursor.isNull(_cursorIndexOfDayHigh)) {
                _tmpDayHigh = null;
              } else {
                _tmpDayHigh = _cursor.getFloat(_cursorIndexOfDayHigh);
              }
              final Float _tmpDayLow;
              if (_cursor.isNull(_cursorIndexOfDayLow)) {
                _tmpDayLow = null;
              } else {
                _tmpDayLow = _cursor.getFloat(_cursorIndexOfDayLow);
              }
              final float _tmpPreviousClose;
              _tmpPreviousClose = _cursor.getFloat(_cursorIndexOfPreviousClose);
              final Float _tmpOpen;
              if (_cursor.isNull(_cursorIndexOfOpen)) {
                _tmpOpen = null;
              } else {
                _tmpOpen = _cursor.getFloat(_cursorIndexOfOpen);
              }
              final Float _tmpRegularMarketVolume;
              if (_cursor.isNull(_cursorIndexOfRegularMarketVolume)) {
                _tmpRegularMarketVolume = null;
              } else {
                _tmpRegularMarketVolume = _cursor.getFloat(_cursorIndexOfRegularMarketVolume);
              }
              final Float _tmpPeRatio;
              if (_cursor.isNull(_cursorIndexOfPeRatio)) {
                _tmpPeRatio = null;
              } else {
                _tmpPeRatio = _cursor.getFloat(_cursorIndexOfPeRatio);
              }
              final Float _tmpFiftyTwoWeekLowChange;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLowChange)) {
                _tmpFiftyTwoWeekLowChange = null;
              } else {
                _tmpFiftyTwoWeekLowChange = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLowChange);
              }
              final Float _tmpFiftyTwoWeekLowChangePercent;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLowChangePercent)) {
                _tmpFiftyTwoWeekLowChangePercent = null;
              } else {
                _tmpFiftyTwoWeekLowChangePercent = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLowChangePercent);
              }
              final Float _tmpFiftyTwoWeekHighChange;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHighChange)) {
                _tmpFiftyTwoWeekHighChange = null;
              } else {
                _tmpFiftyTwoWeekHighChange = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHighChange);
              }
              final Float _tmpFiftyTwoWeekHighChangePercent;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHighChangePercent)) {
                _tmpFiftyTwoWeekHighChangePercent = null;
              } else {
                _tmpFiftyTwoWeekHighChangePercent = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHighChangePercent);
              }
              final Float _tmpFiftyTwoWeekLow;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLow)) {
                _tmpFiftyTwoWeekLow = null;
              } else {
                _tmpFiftyTwoWeekLow = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekLow);
              }
              final Float _tmpFiftyTwoWeekHigh;
              if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHigh)) {
                _tmpFiftyTwoWeekHigh = null;
              } else {
                _tmpFiftyTwoWeekHigh = _cursor.getFloat(_cursorIndexOfFiftyTwoWeekHigh);
              }
              final Float _tmpDividendDate;
              if (_cursor.isNull(_cursorIndexOfDividendDate)) {
                _tmpDividendDate = null;
              } else {
                _tmpDividendDate = _cursor.getFloat(_cursorIndexOfDividendDate);
              }
              final Float _tmpEarningsDate;
              if (_cursor.isNull(_cursorIndexOfEarningsDate)) {
                _tmpEarningsDate = null;
              } else {
                _tmpEarningsDate = _cursor.getFloat(_cursorIndexOfEarningsDate);
              }
              final Float _tmpMarketCap;
              if (_cursor.isNull(_cursorIndexOfMarketCap)) {
                _tmpMarketCap = null;
              } else {
                _tmpMarketCap = _cursor.getFloat(_cursorIndexOfMarketCap);
              }
              final Boolean _tmpIsTradeable;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsTradeable)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTradeable);
              }
              if (_tmp_1 == null) {
                _tmpIsTradeable = null;
              } else {
                _tmpIsTradeable = _tmp_1 != 0;
              }
              final Boolean _tmpIsTriggerable;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsTriggerable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTriggerable);
              }
              if (_tmp_2 == null) {
                _tmpIsTriggerable = null;
              } else {
                _tmpIsTriggerable = _tmp_2 != 0;
              }
              final String _tmpMarketState;
              if (_cursor.isNull(_cursorIndexOfMarketState)) {
                _tmpMarketState = null;
              } else {
                _tmpMarketState = _cursor.getString(_cursorIndexOfMarketState);
              }
              // The locals again follow QuoteRow's constructor order, which is the same as the
              // insert column order.
              _tmpQuote = new QuoteRow(_tmpSymbol,_tmpName,_tmpLastTradePrice,_tmpChangeInPercent,_tmpChange,_tmpStockExchange,_tmpCurrency,_tmpIsPostMarket,_tmpAnnualDividendRate,_tmpAnnualDividendYield,_tmpDayHigh,_tmpDayLow,_tmpPreviousClose,_tmpOpen,_tmpRegularMarketVolume,_tmpPeRatio,_tmpFiftyTwoWeekLowChange,_tmpFiftyTwoWeekLowChangePercent,_tmpFiftyTwoWeekHighChange,_tmpFiftyTwoWeekHighChangePercent,_tmpFiftyTwoWeekLow,_tmpFiftyTwoWeekHigh,_tmpDividendDate,_tmpEarningsDate,_tmpMarketCap,_tmpIsTradeable,_tmpIsTriggerable,_tmpMarketState);
              final ArrayList<HoldingRow> _tmpHoldingsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfSymbol);
              }
              // Every non-null symbol has a list from the key pass, empty if it has no holdings.
              // Quotes sharing a symbol would receive the same list object.
              if (_tmpKey_2 != null) {
                _tmpHoldingsCollection = _collectionHoldings.get(_tmpKey_2);
              } else {
                _tmpHoldingsCollection = new ArrayList<HoldingRow>();
              }
              final PropertiesRow _tmpPropertiesCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfSymbol);
              }
              // A symbol with no PropertiesRow gets null properties, as in the single-quote read.
              if (_tmpKey_3 != null) {
                _tmpPropertiesCollection = _collectionProperties.get(_tmpKey_3);
              } else {
                _tmpPropertiesCollection = null;
              }
              _item = new QuoteWithHoldings(_tmpQuote,_tmpHoldingsCollection,_tmpPropertiesCollection);
              _result.add(_item);
            }
            // Marked successful only after every row has been turned into an item.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHolding(final HoldingRow holding,
      final Continuation<? super Long> $completion) {
    // Inserts one holding and resumes with the rowid SQLite assigned. A conflicting id aborts the
    // insert, and the exception reaches the caller after rollback.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOfHoldingRow.insertAndReturnId(holding);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHoldings(final List<HoldingRow> holdings,
      final Continuation<long[]> $completion) {
    // Inserts the holdings in list order and resumes with their rowids in the same order; three
    // holdings give a three-element array. All inserts share one transaction, so if the second
    // aborts on a duplicate id, the first is rolled back too.
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          final long[] _result = insertionAdapterOfHoldingRow.insertAndReturnIdsArray(holdings);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProperties(final PropertiesRow properties,
      final Continuation<Unit> $completion) {
    // Inserts or replaces one PropertiesRow and resumes with Unit; no rowid is returned.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPropertiesRow.insert(properties);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertHoldings(final String symbol, final List<HoldingRow> holdings,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default upsertHoldings body for symbol and holdings inside
    // withTransaction, so any DAO calls it makes commit or roll back as one unit.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> QuoteDao.DefaultImpls.upsertHoldings(QuoteDao_Impl.this, symbol, holdings, __cont), $completion);
  }

  @Override
  public Object upsertProperties(final PropertiesRow properties,
      final Continuation<? super Unit> $completion) {
    // Runs the default upsertProperties body inside withTransaction with this instance as
    // receiver.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> QuoteDao.DefaultImpls.upsertProperties(QuoteDao_Impl.this, properties, __cont), $completion);
  }

  @Override
  public Object upsertQuote(final QuoteRow quote, final Continuation<Long> $completion) {
    // Stores the quote with INSERT OR REPLACE and resumes with the rowid of the stored row. A
    // quote that conflicts with an existing row replaces it rather than failing.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOfQuoteRow.insertAndReturnId(quote);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertQuoteAndHolding(final QuoteRow quote, final List<HoldingRow> holdings,
      final Continuation<? super Unit> $completion) {
    // Runs the default upsertQuoteAndHolding body inside one withTransaction, so its quote and
    // holding writes cannot be left half done.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> QuoteDao.DefaultImpls.upsertQuoteAndHolding(QuoteDao_Impl.this, quote, holdings, __cont), $completion);
  }

  @Override
  public Object upsertQuotes(final List<QuoteRow> quotes, final Continuation<long[]> $completion) {
    // Inserts or replaces each quote in list order inside one transaction and returns one rowid
    // per quote, in the same order as the list.
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          final long[] _result = insertionAdapterOfQuoteRow.insertAndReturnIdsArray(quotes);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }
}
