/*
 * Stores and reads TbReadHistory rows in one SQLite table managed through a RoomDatabase, with 22
 * columns per row. Writes use adapters and shared statements built once in the constructor and
 * reused on every call. insert, update and delete take any number of entities, while clear,
 * deleteByBookId and resetAddBookShelfStat run fixed SQL against the whole table or against one
 * bookId. Each write runs in its own transaction on the same database, so a failure part way
 * undoes the whole call. Reads copy cursor rows into new TbReadHistory objects column by column,
 * and finally blocks close the cursor and release the pooled query even when that copy fails.
 */
package com.velvaro.woman.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.woman.database.tb.TbReadHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadHistoryDao_Impl extends ReadHistoryDao {
  // The database that every adapter and statement below is bound to; every write method begins and
  // ends its transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor; its bind fills all 22 placeholders in the same order as the
  // INSERT column list.
  private final EntityInsertionAdapter __insertionAdapterOfTbReadHistory;

  // Matches rows by id alone, so every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbReadHistory;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbReadHistory;

  // Each shared statement compiles its SQL once. acquire hands it out and release takes it back,
  // so every method below that acquires one releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  private final SharedSQLiteStatement __preparedStmtOfResetAddBookShelfStat;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbReadHistory = new EntityInsertionAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose numeric id was never set
        // does not insert a literal 0 key. OR ABORT makes a constraint conflict fail the statement
        // instead of replacing or ignoring the row.
        return "INSERT OR ABORT INTO `TbReadHistory`(`id`,`bookId`,`title`,`chapterId`,`page`,`stype`,`coverImg`,`readCha`,`author`,`addBookShelf`,`lastReadTime`,`znum`,`n1`,`n2`,`n3`,`n4`,`s1`,`s2`,`s3`,`descs`,`categoryName`,`zcontent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        // Placeholder 1 is the argument to nullif, so the id 0 is the value that gets converted
        // here.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        // bindString is never given null. A null field is stored as SQL NULL instead, and every
        // nullable string below follows the same pattern.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.page);
        stmt.bindLong(6, value.stype);
        if (value.coverImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.coverImg);
        }
        if (value.readCha == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.readCha);
        }
        if (value.author == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.author);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read methods map any nonzero value back to true.
        final int _tmp;
        _tmp = value.addBookShelf ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.lastReadTime);
        stmt.bindLong(12, value.znum);
        stmt.bindLong(13, value.n1);
        stmt.bindLong(14, value.n2);
        stmt.bindLong(15, value.n3);
        stmt.bindLong(16, value.n4);
        if (value.s1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.s1);
        }
        if (value.s2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.s2);
        }
        if (value.s3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.s3);
        }
        if (value.descs == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.descs);
        }
        if (value.categoryName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.categoryName);
        }
        if (value.zcontent == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.zcontent);
        }
      }
    };
    this.__deletionAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbReadHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        // Only the id is bound. A passed entity whose id matches no row deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT here means a constraint failure throws. Because the calling transaction is then
        // never marked successful, every update already made in the same call is rolled back.
        return "UPDATE OR ABORT `TbReadHistory` SET `id` = ?,`bookId` = ?,`title` = ?,`chapterId` = ?,`page` = ?,`stype` = ?,`coverImg` = ?,`readCha` = ?,`author` = ?,`addBookShelf` = ?,`lastReadTime` = ?,`znum` = ?,`n1` = ?,`n2` = ?,`n3` = ?,`n4` = ?,`s1` = ?,`s2` = ?,`s3` = ?,`descs` = ?,`categoryName` = ?,`zcontent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        // Placeholders 1 to 22 match the insert binding, but without nullif, so an id of 0 is
        // written as 0. Placeholder 23 is the WHERE id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.page);
        stmt.bindLong(6, value.stype);
        if (value.coverImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.coverImg);
        }
        if (value.readCha == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.readCha);
        }
        if (value.author == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.author);
        }
        final int _tmp;
        _tmp = value.addBookShelf ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.lastReadTime);
        stmt.bindLong(12, value.znum);
        stmt.bindLong(13, value.n1);
        stmt.bindLong(14, value.n2);
        stmt.bindLong(15, value.n3);
        stmt.bindLong(16, value.n4);
        if (value.s1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.s1);
        }
        if (value.s2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.s2);
        }
        if (value.s3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.s3);
        }
        if (value.descs == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.descs);
        }
        if (value.categoryName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.categoryName);
        }
        if (value.zcontent == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.zcontent);
        }
        // SET id and WHERE id both take value.id, so update never moves a row to a new key. For
        // example, an entity with id 7 rewrites only row 7, and a missing row 7 means nothing
        // changes.
        stmt.bindLong(23, value.id);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "delete from TbReadHistory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this bookId, not just the first one.
        final String _query = "delete from TbReadHistory where bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAddBookShelfStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is the flag first and the bookId second, and resetAddBookShelfStat
        // binds them in that order.
        final String _query = "update TbReadHistory set addBookShelf = ? where bookId = ?";
        return _query;
      }
    };
  }

  // The transaction makes a multi-entity insert all or nothing. If the third of five entities hits
  // a constraint, the exception skips setTransactionSuccessful and endTransaction undoes the first
  // two. An empty array inserts nothing and commits an empty transaction.
  @Override
  public void insert(final TbReadHistory... readhistories) {
    __db.beginTransaction(); try {
      __insertionAdapterOfTbReadHistory.insert(readhistories); __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }

  }

  // handleMultiple binds and runs the DELETE once per entity inside the single transaction, so
  // either all of the matching rows go or none do.
  @Override
  public void delete(final TbReadHistory... readhistories) {
    __db.beginTransaction(); try {
      __deletionAdapterOfTbReadHistory.handleMultiple(readhistories); __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the UPDATE once per entity. An entity whose id has no row is skipped silently, while any
  // thrown failure rolls back the earlier updates in the same call.
  @Override
  public void update(final TbReadHistory... readhistories) {
    __db.beginTransaction(); try {
      __updateAdapterOfTbReadHistory.handleMultiple(readhistories); __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so this call owns it for the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, so the shared statement is handed back even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByBookId(final long bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    __db.beginTransaction();
    try {
      // The statement object is reused across calls, so the bookId must be bound again on every
      // call before executing.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, bookId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  // Sets addBookShelf on every row with this bookId. For example, (42, false) stores 0 in each row
  // for book 42, and a bookId with no rows changes nothing.
  @Override
  public void resetAddBookShelfStat(final long bookId, final boolean addBookShelf) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAddBookShelfStat.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = addBookShelf ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, bookId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAddBookShelfStat.release(_stmt);
    }
  }

  // Returns one row for the bookId, or null when there is none. The query has no ORDER BY, so when
  // several rows share a bookId the SQL does not fix which one comes back.
  @Override
  public TbReadHistory getEntity(final long bookId) {
    final String _sql = "select * from TbReadHistory where bookId = ?";
    // The 1 is the number of bound arguments. The query object comes from a shared pool and goes
    // back to it through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Unlike the write methods, the read runs without an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a listed column, so a missing column fails here instead of
      // reading a wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfReadCha = _cursor.getColumnIndexOrThrow("readCha");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAddBookShelf = _cursor.getColumnIndexOrThrow("addBookShelf");
      final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfExtraCount1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfExtraCount2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfExtraCount3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfExtraCount4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfExtraText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfExtraText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfExtraText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      final TbReadHistory _result;
      // moveToFirst returns false on an empty result, which gives the null case; any rows after
      // the first are never visited.
      if(_cursor.moveToFirst()) {
        _result = new TbReadHistory();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _result.page = _cursor.getInt(_cursorIndexOfPage);
        _result.stype = _cursor.getInt(_cursorIndexOfStype);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.readCha = _cursor.getString(_cursorIndexOfReadCha);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        // Turns the stored 1 or 0 back into a boolean; any nonzero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        _result.addBookShelf = _tmp != 0;
        _result.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.znum = _cursor.getInt(_cursorIndexOfZnum);
        _result.n1 = _cursor.getInt(_cursorIndexOfExtraCount1);
        _result.n2 = _cursor.getInt(_cursorIndexOfExtraCount2);
        _result.n3 = _cursor.getInt(_cursorIndexOfExtraCount3);
        _result.n4 = _cursor.getInt(_cursorIndexOfExtraCount4);
        _result.s1 = _cursor.getString(_cursorIndexOfExtraText1);
        _result.s2 = _cursor.getString(_cursorIndexOfExtraText2);
        _result.s3 = _cursor.getString(_cursorIndexOfExtraText3);
        _result.descs = _cursor.getString(_cursorIndexOfDescs);
        _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.zcontent = _cursor.getString(_cursorIndexOfZcontent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, most recent lastReadTime first. Rows with equal lastReadTime come back in
  // an order the SQL does not fix. An empty table gives an empty list, never null.
  @Override
  public List<TbReadHistory> getAllList() {
    final String _sql = "select * from TbReadHistory order by lastReadTime desc";
    // 0 arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfReadCha = _cursor.getColumnIndexOrThrow("readCha");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAddBookShelf = _cursor.getColumnIndexOrThrow("addBookShelf");
      final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfExtraCount1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfExtraCount2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfExtraCount3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfExtraCount4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfExtraText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfExtraText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfExtraText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      // The list is sized from the row count so it does not grow while filling.
      final List<TbReadHistory> _result = new ArrayList<TbReadHistory>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one, and
      // the call after the last row returns false and ends the loop.
      while(_cursor.moveToNext()) {
        final TbReadHistory _item;
        _item = new TbReadHistory();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.page = _cursor.getInt(_cursorIndexOfPage);
        _item.stype = _cursor.getInt(_cursorIndexOfStype);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.readCha = _cursor.getString(_cursorIndexOfReadCha);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        _item.addBookShelf = _tmp != 0;
        _item.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.znum = _cursor.getInt(_cursorIndexOfZnum);
        _item.n1 = _cursor.getInt(_cursorIndexOfExtraCount1);
        _item.n2 = _cursor.getInt(_cursorIndexOfExtraCount2);
        _item.n3 = _cursor.getInt(_cursorIndexOfExtraCount3);
        _item.n4 = _cursor.getInt(_cursorIndexOfExtraCount4);
        _item.s1 = _cursor.getString(_cursorIndexOfExtraText1);
        _item.s2 = _cursor.getString(_cursorIndexOfExtraText2);
        _item.s3 = _cursor.getString(_cursorIndexOfExtraText3);
        _item.descs = _cursor.getString(_cursorIndexOfDescs);
        _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.zcontent = _cursor.getString(_cursorIndexOfZcontent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column lookup or a
      // getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same ordering as getAllList but with LIMIT 1, so it returns the head of that list, or
  // null when the table is empty. For example, rows with lastReadTime 100 and 250 yield the row
  // with 250.
  @Override
  public TbReadHistory getFirst() {
    final String _sql = "select * from TbReadHistory order by lastReadTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfReadCha = _cursor.getColumnIndexOrThrow("readCha");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAddBookShelf = _cursor.getColumnIndexOrThrow("addBookShelf");
      final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfExtraCount1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfExtraCount2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfExtraCount3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfExtraCount4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfExtraText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfExtraText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfExtraText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      final TbReadHistory _result;
      // When there is no row, the result is null rather than an entity holding default field
      // values.
      if(_cursor.moveToFirst()) {
        _result = new TbReadHistory();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _result.page = _cursor.getInt(_cursorIndexOfPage);
        _result.stype = _cursor.getInt(_cursorIndexOfStype);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.readCha = _cursor.getString(_cursorIndexOfReadCha);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        _result.addBookShelf = _tmp != 0;
        _result.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.znum = _cursor.getInt(_cursorIndexOfZnum);
        _result.n1 = _cursor.getInt(_cursorIndexOfExtraCount1);
        _result.n2 = _cursor.getInt(_cursorIndexOfExtraCount2);
        _result.n3 = _cursor.getInt(_cursorIndexOfExtraCount3);
        _result.n4 = _cursor.getInt(_cursorIndexOfExtraCount4);
        _result.s1 = _cursor.getString(_cursorIndexOfExtraText1);
        _result.s2 = _cursor.getString(_cursorIndexOfExtraText2);
        _result.s3 = _cursor.getString(_cursorIndexOfExtraText3);
        _result.descs = _cursor.getString(_cursorIndexOfDescs);
        _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.zcontent = _cursor.getString(_cursorIndexOfZcontent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when reading
      // fails, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
