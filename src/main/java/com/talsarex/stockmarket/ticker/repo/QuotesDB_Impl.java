/*
 * Sets up and manages the SQLite database behind QuotesDB through Room. The open helper's callback
 * creates three tables (quotes keyed by symbol, holdings and per-symbol properties), checks on
 * each open that the on-disk schema matches the expected columns, and passes lifecycle events on
 * to any registered RoomDatabase callbacks. The invalidation tracker watches the same three tables
 * so observers learn of writes. clearAllTables empties all three in one transaction. quoteDao
 * lazily builds a single QuoteDao_Impl that shares this database instance across threads.
 */
package com.talsarex.stockmarket.ticker.repo;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuotesDB_Impl extends QuotesDB {
  // Volatile so that the unlocked read in quoteDao sees either null or a fully constructed DAO,
  // never a half-built one, when another thread has just assigned it.
  private volatile QuoteDao _quoteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 passed to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file and decides whether to call createAllTables, run migrations or
    // drop and recreate. It calls the delegate methods below at those points.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // symbol is the primary key, so the table holds at most one row per symbol. The NOT NULL
        // and nullable columns here must agree exactly with the TableInfo.Column entries in
        // onValidateSchema, or every later open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuoteRow` (`symbol` TEXT NOT NULL, `name` TEXT NOT NULL, `last_trade_price` REAL NOT NULL, `change_percent` REAL NOT NULL, `change` REAL NOT NULL, `exchange` TEXT NOT NULL, `currency` TEXT NOT NULL, `is_post_market` INTEGER NOT NULL, `annual_dividend_rate` REAL NOT NULL, `annual_dividend_yield` REAL NOT NULL, `dayHigh` REAL, `dayLow` REAL, `previousClose` REAL NOT NULL, `open` REAL, `regularMarketVolume` REAL, `peRatio` REAL, `fiftyTwoWeekLowChange` REAL, `fiftyTwoWeekLowChangePercent` REAL, `fiftyTwoWeekHighChange` REAL, `fiftyTwoWeekHighChangePercent` REAL, `fiftyTwoWeekLow` REAL, `fiftyTwoWeekHigh` REAL, `dividendDate` REAL, `earningsDate` REAL, `marketCap` REAL, `isTradeable` INTEGER, `isTriggerable` INTEGER, `marketState` TEXT, PRIMARY KEY(`symbol`))");
        // quote_symbol matches QuoteRow.symbol only by value. There is no FOREIGN KEY or unique
        // constraint, so a symbol can have several holdings, and deleting a quote leaves its
        // holdings in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HoldingRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quote_symbol` TEXT NOT NULL, `shares` REAL NOT NULL, `price` REAL NOT NULL)");
        // Like HoldingRow, properties link to a quote only through the text in
        // properties_quote_symbol, with no constraint on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PropertiesRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `properties_quote_symbol` TEXT NOT NULL, `notes` TEXT NOT NULL, `alert_above` REAL NOT NULL, `alert_below` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity string in room_master_table. On open, RoomOpenHelper
        // compares it with the identity string given to its constructor. If the table definitions
        // change without both literals changing together, the database will not open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9411595d733a02f3a0d29b7aba56959')");
      }

      // Called when the database is rebuilt instead of migrated. It drops the three data tables
      // and then tells each registered callback about the destructive migration. room_master_table
      // is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `QuoteRow`");
        db.execSQL("DROP TABLE IF EXISTS `HoldingRow`");
        db.execSQL("DROP TABLE IF EXISTS `PropertiesRow`");
        // Reads mCallbacks once into a local, so the null check and the loop work on the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when a new database file is created, after createAllTables, so callbacks see the
      // empty tables already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open database and starts the invalidation tracker before user callbacks run.
        // Any callback that queries or writes through this database then finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations change tables, so the triggers
        // cannot fire against a half-migrated schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each table, this builds the expected TableInfo, reads the real one from the file with
      // TableInfo.read and compares the two. The first mismatch returns a failure naming both. For
      // example, a file whose QuoteRow lacks marketState fails here with the expected and found
      // column lists in the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsQuoteRow = new HashMap<String, TableInfo.Column>(28);
        // The arguments are name, type affinity, whether it is NOT NULL, its position in the
        // primary key (1 for the first key column, 0 for none) and a default value (none here).
        _columnsQuoteRow.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("last_trade_price", new TableInfo.Column("last_trade_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("change_percent", new TableInfo.Column("change_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("change", new TableInfo.Column("change", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("exchange", new TableInfo.Column("exchange", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("is_post_market", new TableInfo.Column("is_post_market", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("annual_dividend_rate", new TableInfo.Column("annual_dividend_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("annual_dividend_yield", new TableInfo.Column("annual_dividend_yield", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for dayHigh and the columns after it that lack NOT NULL, matching their
        // nullable definitions in createAllTables.
        _columnsQuoteRow.put("dayHigh", new TableInfo.Column("dayHigh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("dayLow", new TableInfo.Column("dayLow", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("previousClose", new TableInfo.Column("previousClose", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("open", new TableInfo.Column("open", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("regularMarketVolume", new TableInfo.Column("regularMarketVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("peRatio", new TableInfo.Column("peRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekLowChange", new TableInfo.Column("fiftyTwoWeekLowChange", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekLowChangePercent", new TableInfo.Column("fiftyTwoWeekLowChangePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekHighChange", new TableInfo.Column("fiftyTwoWeekHighChange", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekHighChangePercent", new TableInfo.Column("fiftyTwoWeekHighChangePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekLow", new TableInfo.Column("fiftyTwoWeekLow", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("fiftyTwoWeekHigh", new TableInfo.Column("fiftyTwoWeekHigh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("dividendDate", new TableInfo.Column("dividendDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("earningsDate", new TableInfo.Column("earningsDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("marketCap", new TableInfo.Column("marketCap", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("isTradeable", new TableInfo.Column("isTradeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("isTriggerable", new TableInfo.Column("isTriggerable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteRow.put("marketState", new TableInfo.Column("marketState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean QuoteRow is expected to have no foreign keys or indices. Adding
        // either to the file would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuoteRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuoteRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuoteRow = new TableInfo("QuoteRow", _columnsQuoteRow, _foreignKeysQuoteRow, _indicesQuoteRow);
        final TableInfo _existingQuoteRow = TableInfo.read(db, "QuoteRow");
        if (!_infoQuoteRow.equals(_existingQuoteRow)) {
          return new RoomOpenHelper.ValidationResult(false, "QuoteRow(com.talsarex.stockmarket.ticker.repo.data.QuoteRow).\n"
                  + " Expected:\n" + _infoQuoteRow + "\n"
                  + " Found:\n" + _existingQuoteRow);
        }
        final HashMap<String, TableInfo.Column> _columnsHoldingRow = new HashMap<String, TableInfo.Column>(4);
        // notNull is false because the CREATE statement declares id as INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL.
        _columnsHoldingRow.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoldingRow.put("quote_symbol", new TableInfo.Column("quote_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoldingRow.put("shares", new TableInfo.Column("shares", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoldingRow.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoldingRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoldingRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoldingRow = new TableInfo("HoldingRow", _columnsHoldingRow, _foreignKeysHoldingRow, _indicesHoldingRow);
        final TableInfo _existingHoldingRow = TableInfo.read(db, "HoldingRow");
        if (!_infoHoldingRow.equals(_existingHoldingRow)) {
          return new RoomOpenHelper.ValidationResult(false, "HoldingRow(com.talsarex.stockmarket.ticker.repo.data.HoldingRow).\n"
                  + " Expected:\n" + _infoHoldingRow + "\n"
                  + " Found:\n" + _existingHoldingRow);
        }
        final HashMap<String, TableInfo.Column> _columnsPropertiesRow = new HashMap<String, TableInfo.Column>(5);
        _columnsPropertiesRow.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertiesRow.put("properties_quote_symbol", new TableInfo.Column("properties_quote_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertiesRow.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertiesRow.put("alert_above", new TableInfo.Column("alert_above", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertiesRow.put("alert_below", new TableInfo.Column("alert_below", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertiesRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertiesRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertiesRow = new TableInfo("PropertiesRow", _columnsPropertiesRow, _foreignKeysPropertiesRow, _indicesPropertiesRow);
        final TableInfo _existingPropertiesRow = TableInfo.read(db, "PropertiesRow");
        if (!_infoPropertiesRow.equals(_existingPropertiesRow)) {
          return new RoomOpenHelper.ValidationResult(false, "PropertiesRow(com.talsarex.stockmarket.ticker.repo.data.PropertiesRow).\n"
                  + " Expected:\n" + _infoPropertiesRow + "\n"
                  + " Found:\n" + _existingPropertiesRow);
        }
        // Reached only after all three tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9411595d733a02f3a0d29b7aba56959", "b266137073b80d5532042f33580d02d8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the DatabaseConfiguration chooses the SQLite implementation. This class
    // only supplies the name and the callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views. Only the
    // three named tables are tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuoteRow","HoldingRow","PropertiesRow");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, so the tables are cleared together or not at
      // all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QuoteRow`");
      _db.execSQL("DELETE FROM `HoldingRow`");
      _db.execSQL("DELETE FROM `PropertiesRow`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves write-ahead log pages into the main file
      // so that VACUUM can reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call is nested in an outer transaction,
      // the space is left unreclaimed instead of the call failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the type converters its implementation reports. Room uses this map to
    // check that the converters have been supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuoteDao.class, QuoteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because no auto migrations are declared, so any version step has to be
    // covered by migrations added when the database is built.
    return new ArrayList<Migration>();
  }

  @Override
  public QuoteDao quoteDao() {
    // Fast path without a lock once the DAO exists.
    if (_quoteDao != null) {
      return _quoteDao;
    } else {
      // Checks again under the lock so that two threads arriving at once create only one
      // QuoteDao_Impl.
      synchronized(this) {
        if(_quoteDao == null) {
          _quoteDao = new QuoteDao_Impl(this);
        }
        return _quoteDao;
      }
    }
  }
}
