/*
 * Stores and reads bookshelf entries in the TbBookShelf table of a Room database. Each entry maps
 * field by field to a TbBookShelf object. Writes go through adapters and shared statements that
 * the constructor builds once. Every write runs inside a transaction on the shared __db, which
 * commits only if no exception escapes. Reads acquire a RoomSQLiteQuery, map each cursor row into
 * a new TbBookShelf, and close the cursor and release the query in finally. Booleans are stored as
 * 0/1 integers, and string fields may be null in both directions.
 */
package com.velvaro.woman.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.woman.database.tb.TbBookShelf;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are assigned once in the constructor and never reassigned, so every method works with
 * the same database and reusable statements.
 */
public final class BookShelfDao_Impl extends BookShelfDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole entities using INSERT OR ABORT, so a conflicting row throws and the surrounding
   * transaction in insert rolls back the whole batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTbBookShelf;

  /**
   * Deletes by primary key id only.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbBookShelf;

  /**
   * Overwrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbBookShelf;

  /**
   * Deletes by bookId rather than by id, so it can remove rows without a loaded entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Sets hasUpdate and addTime for all rows with a given bookId, leaving other columns untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasUpdate;

  public BookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indices 1 to 24 must stay in the same order;
    // adding a column means changing both.
    this.__insertionAdapterOfTbBookShelf = new EntityInsertionAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. For example, a
        // new TbBookShelf with id 0 gets a fresh id, while one with id 5 is inserted as 5.
        return "INSERT OR ABORT INTO `TbBookShelf`(`id`,`bookId`,`title`,`coverImg`,`author`,`newCha`,`chapterStatus`,`hasRead`,`readChap`,`updateTime`,`hasUpdate`,`addTime`,`stype`,`znum`,`n1`,`n2`,`n3`,`n4`,`s1`,`s2`,`s3`,`descs`,`categoryName`,`zcontent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        // The int id and the other numeric fields are bound as long by widening, so no value is
        // lost.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        // Each nullable string is checked first, because bindString on Android rejects null; a
        // null field is stored as SQL NULL instead.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.author);
        }
        if (value.newCha == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.newCha);
        }
        if (value.chapterStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.chapterStatus);
        }
        final int _tmp;
        // true is stored as 1 and false as 0. The read methods treat any nonzero value as true.
        _tmp = value.hasRead ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.readChap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.readChap);
        }
        if (value.updateTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.updateTime);
        }
        final int _tmp_1;
        _tmp_1 = value.hasUpdate ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // addTime is the sort key for getAllList, and updateHasUpdate can overwrite it.
        stmt.bindLong(12, value.addTime);
        stmt.bindLong(13, value.stype);
        stmt.bindLong(14, value.znum);
        stmt.bindLong(15, value.n1);
        stmt.bindLong(16, value.n2);
        stmt.bindLong(17, value.n3);
        stmt.bindLong(18, value.n4);
        if (value.s1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.s1);
        }
        if (value.s2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.s2);
        }
        if (value.s3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.s3);
        }
        if (value.descs == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.descs);
        }
        if (value.categoryName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.categoryName);
        }
        if (value.zcontent == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.zcontent);
        }
      }
    };
    // Only id is bound, so an entity whose other fields are stale or empty still deletes the row
    // with its id.
    this.__deletionAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbBookShelf` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Binds the same 24 columns as the insertion adapter, plus the id again for the WHERE clause.
    this.__updateAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, but the WHERE clause binds the same value, so the key does not
        // change.
        return "UPDATE OR ABORT `TbBookShelf` SET `id` = ?,`bookId` = ?,`title` = ?,`coverImg` = ?,`author` = ?,`newCha` = ?,`chapterStatus` = ?,`hasRead` = ?,`readChap` = ?,`updateTime` = ?,`hasUpdate` = ?,`addTime` = ?,`stype` = ?,`znum` = ?,`n1` = ?,`n2` = ?,`n3` = ?,`n4` = ?,`s1` = ?,`s2` = ?,`s3` = ?,`descs` = ?,`categoryName` = ?,`zcontent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        // Indices 1 to 24 mirror the insertion binding exactly; keep the two in step when columns
        // change.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.author);
        }
        if (value.newCha == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.newCha);
        }
        if (value.chapterStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.chapterStatus);
        }
        final int _tmp;
        _tmp = value.hasRead ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.readChap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.readChap);
        }
        if (value.updateTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.updateTime);
        }
        final int _tmp_1;
        _tmp_1 = value.hasUpdate ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.addTime);
        stmt.bindLong(13, value.stype);
        stmt.bindLong(14, value.znum);
        stmt.bindLong(15, value.n1);
        stmt.bindLong(16, value.n2);
        stmt.bindLong(17, value.n3);
        stmt.bindLong(18, value.n4);
        if (value.s1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.s1);
        }
        if (value.s2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.s2);
        }
        if (value.s3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.s3);
        }
        if (value.descs == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.descs);
        }
        if (value.categoryName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.categoryName);
        }
        if (value.zcontent == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.zcontent);
        }
        // Index 25 fills the WHERE id. An entity with no matching row updates nothing and raises
        // no error.
        stmt.bindLong(25, value.id);
      }
    };
    // A shared statement is handed out by acquire and must be returned with release; the two
    // shared-statement methods below do this in finally.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this bookId, which may be more than one, unlike delete(entity),
        // which matches a single id.
        final String _query = "delete from TbBookShelf where bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is hasUpdate, addTime, bookId, and updateHasUpdate binds indices 1, 2
        // and 3 in that order.
        final String _query = "update TbBookShelf set hasUpdate = ? , addTime = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TbBookShelf... TbBookShelfs) {
    // One transaction covers the whole varargs batch, so either all rows are inserted or, if any
    // insert throws, none are.
    __db.beginTransaction();
    try {
      // Generated ids are not returned, and the passed entities keep whatever id they had.
      __insertionAdapterOfTbBookShelf.insert(TbBookShelfs);
      // Reached only if no exception was thrown; endTransaction without this call rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TbBookShelf... TbBookShelfs) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each entity in the array.
      __deletionAdapterOfTbBookShelf.handleMultiple(TbBookShelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbBookShelf... TbBookShelfs) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTbBookShelf.handleMultiple(TbBookShelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBookId(long bookId) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, bookId);
      // The affected-row count is discarded, so deleting an unknown bookId is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateHasUpdate(long bookId, boolean hasUpdate, long addTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The boolean is converted to 0/1 to match how the entity binding stores hasUpdate, so
      // getAllUpdateList's hasUpdate = 1 filter finds rows flagged here.
      _tmp = hasUpdate ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, addTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, bookId);
      // The count of changed rows is ignored, like in deleteByBookId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both run whether or not the
      // update succeeded.
      __db.endTransaction();
      __preparedStmtOfUpdateHasUpdate.release(_stmt);
    }
  }

  @Override
  public List<TbBookShelf> getAllList() {
    // Newest addTime first. The read runs outside any transaction.
    final String _sql = "select * from TbBookShelf order by addTime desc";
    // The query takes no arguments, hence 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a schema mismatch fails at once
      // instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfNewCha = _cursor.getColumnIndexOrThrow("newCha");
      final int _cursorIndexOfChapterStatus = _cursor.getColumnIndexOrThrow("chapterStatus");
      final int _cursorIndexOfHasRead = _cursor.getColumnIndexOrThrow("hasRead");
      final int _cursorIndexOfReadChap = _cursor.getColumnIndexOrThrow("readChap");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfHasUpdate = _cursor.getColumnIndexOrThrow("hasUpdate");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfN1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfN2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfN3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfN4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfS1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfS2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfS3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<TbBookShelf> _result = new ArrayList<TbBookShelf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TbBookShelf _item;
        _item = new TbBookShelf();
        // id is read as an int even though it is bound as a long, so ids above the int range would
        // not read back intact.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        // A NULL column comes back from the SQLite cursor as null, so null string fields survive
        // the round trip.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.newCha = _cursor.getString(_cursorIndexOfNewCha);
        _item.chapterStatus = _cursor.getString(_cursorIndexOfChapterStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        // Any nonzero stored value maps to true.
        _item.hasRead = _tmp != 0;
        _item.readChap = _cursor.getString(_cursorIndexOfReadChap);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate);
        _item.hasUpdate = _tmp_1 != 0;
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.stype = _cursor.getInt(_cursorIndexOfStype);
        _item.znum = _cursor.getInt(_cursorIndexOfZnum);
        _item.n1 = _cursor.getInt(_cursorIndexOfN1);
        _item.n2 = _cursor.getInt(_cursorIndexOfN2);
        _item.n3 = _cursor.getInt(_cursorIndexOfN3);
        _item.n4 = _cursor.getInt(_cursorIndexOfN4);
        _item.s1 = _cursor.getString(_cursorIndexOfS1);
        _item.s2 = _cursor.getString(_cursorIndexOfS2);
        _item.s3 = _cursor.getString(_cursorIndexOfS3);
        _item.descs = _cursor.getString(_cursorIndexOfDescs);
        _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.zcontent = _cursor.getString(_cursorIndexOfZcontent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so neither leaks on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TbBookShelf> getAllUpdateList() {
    // Only rows with hasUpdate stored as 1 and chapterStatus exactly 'SERIALIZE' match. A row with
    // hasUpdate true but chapterStatus NULL is excluded, because NULL = 'SERIALIZE' is never true.
    final String _sql = "select * from TbBookShelf where hasUpdate = 1 and chapterStatus = 'SERIALIZE'";
    // A fixed query string with no bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same column lookup as getAllList; the two mappings must change together with the entity.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfNewCha = _cursor.getColumnIndexOrThrow("newCha");
      final int _cursorIndexOfChapterStatus = _cursor.getColumnIndexOrThrow("chapterStatus");
      final int _cursorIndexOfHasRead = _cursor.getColumnIndexOrThrow("hasRead");
      final int _cursorIndexOfReadChap = _cursor.getColumnIndexOrThrow("readChap");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfHasUpdate = _cursor.getColumnIndexOrThrow("hasUpdate");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfN1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfN2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfN3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfN4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfS1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfS2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfS3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      // There is no ORDER BY, so the order of the returned list is left to the database.
      final List<TbBookShelf> _result = new ArrayList<TbBookShelf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TbBookShelf _item;
        _item = new TbBookShelf();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.newCha = _cursor.getString(_cursorIndexOfNewCha);
        _item.chapterStatus = _cursor.getString(_cursorIndexOfChapterStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        _item.hasRead = _tmp != 0;
        _item.readChap = _cursor.getString(_cursorIndexOfReadChap);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate);
        // Rows here all have hasUpdate 1, so this is always true for results of this query.
        _item.hasUpdate = _tmp_1 != 0;
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.stype = _cursor.getInt(_cursorIndexOfStype);
        _item.znum = _cursor.getInt(_cursorIndexOfZnum);
        _item.n1 = _cursor.getInt(_cursorIndexOfN1);
        _item.n2 = _cursor.getInt(_cursorIndexOfN2);
        _item.n3 = _cursor.getInt(_cursorIndexOfN3);
        _item.n4 = _cursor.getInt(_cursorIndexOfN4);
        _item.s1 = _cursor.getString(_cursorIndexOfS1);
        _item.s2 = _cursor.getString(_cursorIndexOfS2);
        _item.s3 = _cursor.getString(_cursorIndexOfS3);
        _item.descs = _cursor.getString(_cursorIndexOfDescs);
        _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.zcontent = _cursor.getString(_cursorIndexOfZcontent);
        _result.add(_item);
      }
      // Returns an empty list rather than null when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbBookShelf getEntity(long bookId) {
    // If several rows share the bookId, only the first row the cursor yields is mapped; the rest
    // are ignored.
    final String _sql = "select * from TbBookShelf where bookId = ?";
    // One bind slot for bookId, filled at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfNewCha = _cursor.getColumnIndexOrThrow("newCha");
      final int _cursorIndexOfChapterStatus = _cursor.getColumnIndexOrThrow("chapterStatus");
      final int _cursorIndexOfHasRead = _cursor.getColumnIndexOrThrow("hasRead");
      final int _cursorIndexOfReadChap = _cursor.getColumnIndexOrThrow("readChap");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfHasUpdate = _cursor.getColumnIndexOrThrow("hasUpdate");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
      final int _cursorIndexOfStype = _cursor.getColumnIndexOrThrow("stype");
      final int _cursorIndexOfZnum = _cursor.getColumnIndexOrThrow("znum");
      final int _cursorIndexOfN1 = _cursor.getColumnIndexOrThrow("n1");
      final int _cursorIndexOfN2 = _cursor.getColumnIndexOrThrow("n2");
      final int _cursorIndexOfN3 = _cursor.getColumnIndexOrThrow("n3");
      final int _cursorIndexOfN4 = _cursor.getColumnIndexOrThrow("n4");
      final int _cursorIndexOfS1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfS2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfS3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfDescs = _cursor.getColumnIndexOrThrow("descs");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfZcontent = _cursor.getColumnIndexOrThrow("zcontent");
      final TbBookShelf _result;
      // moveToFirst returns false on an empty result, which makes this method return null, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new TbBookShelf();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        _result.newCha = _cursor.getString(_cursorIndexOfNewCha);
        _result.chapterStatus = _cursor.getString(_cursorIndexOfChapterStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        _result.hasRead = _tmp != 0;
        _result.readChap = _cursor.getString(_cursorIndexOfReadChap);
        _result.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate);
        // Same 0/1 to boolean conversion as in the list queries.
        _result.hasUpdate = _tmp_1 != 0;
        _result.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _result.stype = _cursor.getInt(_cursorIndexOfStype);
        _result.znum = _cursor.getInt(_cursorIndexOfZnum);
        _result.n1 = _cursor.getInt(_cursorIndexOfN1);
        _result.n2 = _cursor.getInt(_cursorIndexOfN2);
        _result.n3 = _cursor.getInt(_cursorIndexOfN3);
        _result.n4 = _cursor.getInt(_cursorIndexOfN4);
        _result.s1 = _cursor.getString(_cursorIndexOfS1);
        _result.s2 = _cursor.getString(_cursorIndexOfS2);
        _result.s3 = _cursor.getString(_cursorIndexOfS3);
        _result.descs = _cursor.getString(_cursorIndexOfDescs);
        _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.zcontent = _cursor.getString(_cursorIndexOfZcontent);
      } else {
        _result = null;
      }
      // Either the mapped first row or null.
      return _result;
    } finally {
      // Runs on both the found and not-found paths, so the cursor is closed and the query released
      // before the result reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }
}
