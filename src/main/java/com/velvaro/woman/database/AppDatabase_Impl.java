/*
 * Implements AppDatabase by building the SQLite open helper, whose callback creates or drops the
 * four tables and records the opened database, by tracking the same four tables for change
 * notices, by emptying them together, and by handing out one DAO object per table on first
 * request.
 */
package com.velvaro.woman.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvaro.woman.database.dao.BookShelfDao;
import com.velvaro.woman.database.dao.BookShelfDao_Impl;
import com.velvaro.woman.database.dao.CacheDao;
import com.velvaro.woman.database.dao.CacheDao_Impl;
import com.velvaro.woman.database.dao.ChapterDao;
import com.velvaro.woman.database.dao.ChapterDao_Impl;
import com.velvaro.woman.database.dao.ReadHistoryDao;
import com.velvaro.woman.database.dao.ReadHistoryDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BookShelfDao _bookShelfDao;

  private volatile ReadHistoryDao _readHistoryDao;

  private volatile ChapterDao _chapterDao;

  private volatile CacheDao _cacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version passed here, 1, matches the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns follow the entity fields: primitive fields are NOT NULL and object fields
        // are nullable TEXT, and each table gets an auto-numbered id as its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookShelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT, `descs` TEXT, `author` TEXT, `categoryName` TEXT, `newCha` TEXT, `coverImg` TEXT, `updateTime` TEXT, `zcontent` TEXT, `stype` INTEGER NOT NULL, `readChap` TEXT, `addTime` INTEGER NOT NULL, `hasUpdate` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `chapterStatus` TEXT, `znum` INTEGER NOT NULL, `s1` TEXT, `s2` TEXT, `s3` TEXT, `n1` INTEGER NOT NULL, `n2` INTEGER NOT NULL, `n3` INTEGER NOT NULL, `n4` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbReadHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `title` TEXT, `descs` TEXT, `author` TEXT, `categoryName` TEXT, `coverImg` TEXT, `zcontent` TEXT, `znum` INTEGER NOT NULL, `stype` INTEGER NOT NULL, `readCha` TEXT, `page` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL, `s1` TEXT, `s2` TEXT, `s3` TEXT, `n1` INTEGER NOT NULL, `n2` INTEGER NOT NULL, `n3` INTEGER NOT NULL, `n4` INTEGER NOT NULL, `addBookShelf` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterName` TEXT, `content` TEXT, `murl` TEXT, `r2` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cType` TEXT, `cContent` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table created above, so all tables can be rebuilt from empty.
        _db.execSQL("DROP TABLE IF EXISTS `TbBookShelf`");
        _db.execSQL("DROP TABLE IF EXISTS `TbReadHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `TbBookChapter`");
        _db.execSQL("DROP TABLE IF EXISTS `TbCache`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and starts change tracking on it; queries depend on this
        // happening each time it opens.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Any existing schema is reported valid, so opening never rejects a database file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "velvaro-woman-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tables named here are the ones whose changes are tracked; they match the four tables
    // created above.
    return new InvalidationTracker(this, "TbBookShelf", "TbReadHistory", "TbBookChapter", "TbCache");
  }

  @Override
  public void clearAllTables() {
    // All four deletes run in one transaction, so either every table is emptied or, if one fails,
    // none is.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `TbBookShelf`");
      _db.execSQL("DELETE FROM `TbReadHistory`");
      _db.execSQL("DELETE FROM `TbBookChapter`");
      _db.execSQL("DELETE FROM `TbCache`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  // Synchronized with a null check, so each DAO is created once and the same object is returned to
  // every caller.
  @Override
  public synchronized BookShelfDao BookShelfDao() {
    if (_bookShelfDao == null) {
      _bookShelfDao = new BookShelfDao_Impl(this);
    }
    return _bookShelfDao;
  }

  @Override
  public synchronized ReadHistoryDao ReadHistoryDao() {
    if (_readHistoryDao == null) {
      _readHistoryDao = new ReadHistoryDao_Impl(this);
    }
    return _readHistoryDao;
  }

  @Override
  public synchronized ChapterDao ChapterDao() {
    if (_chapterDao == null) {
      _chapterDao = new ChapterDao_Impl(this);
    }
    return _chapterDao;
  }

  @Override
  public synchronized CacheDao CacheDao() {
    if (_cacheDao == null) {
      _cacheDao = new CacheDao_Impl(this);
    }
    return _cacheDao;
  }
}
