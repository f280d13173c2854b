/*
 * Implements ChapterDao's access to the chapter table on a Room database. Two statement adapters
 * write TbBookChapter rows, and each query method acquires a pooled RoomSQLiteQuery, binds its
 * arguments and passes it to __queryList, which maps every cursor row to a TbBookChapter. Each
 * write method runs in one transaction, so a batch commits whole or, when any step throws, rolls
 * back. addChapter and addOneContent wrap the superclass's own logic in the same way. Insert and
 * update both bind through __bind, so the column order of both SQL strings must stay in step with
 * it.
 */
package com.velvaro.woman.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.pojo.np.MyServerContent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl extends ChapterDao {
  // The database that every adapter and query runs against; all transactions below begin and end
  // on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTbBookChapter;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbBookChapter;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) binds NULL in place of an id of 0, so a new entity is not inserted with the key
    // 0; with OR ABORT, a conflicting row fails the statement.
    this.__insertionAdapterOfTbBookChapter = new EntityInsertionAdapter<TbBookChapter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TbBookChapter`(`id`,`chapterId`,`bookId`,`chapterName`,`content`,`murl`,`r2`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookChapter value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfTbBookChapter = new EntityDeletionOrUpdateAdapter<TbBookChapter>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TbBookChapter` SET `id` = ?,`chapterId` = ?,`bookId` = ?,`chapterName` = ?,`content` = ?,`murl` = ?,`r2` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookChapter value) {
        // Parameters 1 to 7 are the SET values from __bind; parameter 8 is the WHERE key, so a row
        // is matched by the entity's id, and an id with no stored row changes nothing.
        __bind(stmt, value);
        stmt.bindLong(8, value.id);
      }
    };
  }

  // Binds the seven columns in the order both SQL strings list them; the three numeric columns are
  // always bound as numbers, and the four text columns go through __bindString.
  private static void __bind(SupportSQLiteStatement stmt, TbBookChapter value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.chapterId);
    stmt.bindLong(3, value.bookId);
    __bindString(stmt, 4, value.chapterName);
    __bindString(stmt, 5, value.content);
    __bindString(stmt, 6, value.murl);
    __bindString(stmt, 7, value.r2);
  }

  // A null string is bound as SQL NULL through bindNull instead of being passed to bindString.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(TbBookChapter... chapters) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbBookChapter.insert(chapters);
      // Reached only when every row was written; if any insert throws, endTransaction rolls back
      // the rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbBookChapter... chapters) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once for each entity; an entity whose id matches no row is
      // passed over without an error.
      __updateAdapterOfTbBookChapter.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addChapter(List<TbBookChapter> chapters) {
    __db.beginTransaction();
    try {
      // Writes the superclass method makes through this database join this outer transaction, so
      // they commit or roll back together.
      super.addChapter(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOneContent(long bookId, MyServerContent.DataDTO content) {
    __db.beginTransaction();
    try {
      super.addOneContent(bookId, content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TbBookChapter getEntity(long bookId, long chapterId) {
    // Without a limit, if several rows share the pair, __queryOne keeps only the first the cursor
    // returns; no match gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? and chapterId = ?", 2);
    _statement.bindLong(1, bookId);
    _statement.bindLong(2, chapterId);
    return __queryOne(_statement);
  }

  @Override
  public List<TbBookChapter> getList(long bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? order by chapterId asc", 1);
    _statement.bindLong(1, bookId);
    return __queryList(_statement);
  }

  @Override
  public TbBookChapter getFirstChapter(long bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? order by chapterId asc limit 1", 1);
    _statement.bindLong(1, bookId);
    return __queryOne(_statement);
  }

  @Override
  public TbBookChapter getLastChapter(long bookId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? order by chapterId desc limit 1", 1);
    _statement.bindLong(1, bookId);
    return __queryOne(_statement);
  }

  @Override
  public List<TbBookChapter> getAfterChapterId(long bookId, long chapterId, int limit) {
    // Pages forward from a chapter, nearest first: for chapterId 10 and limit 3 it returns the
    // next three stored ids above 10, such as 11, 12, 13.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? and chapterId > ? order by chapterId asc limit ?", 3);
    _statement.bindLong(1, bookId);
    _statement.bindLong(2, chapterId);
    _statement.bindLong(3, limit);
    return __queryList(_statement);
  }

  @Override
  public List<TbBookChapter> getBeforeChapterId(long bookId, long chapterId, int limit) {
    // Pages backward in descending order: for chapterId 10 and limit 3 it returns 9, 8, 7, so a
    // caller that wants reading order must reverse the list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? and chapterId < ? order by chapterId desc limit ?", 3);
    _statement.bindLong(1, bookId);
    _statement.bindLong(2, chapterId);
    _statement.bindLong(3, limit);
    return __queryList(_statement);
  }

  // Runs the list query and keeps its first row, or returns null for an empty result.
  private TbBookChapter __queryOne(RoomSQLiteQuery _statement) {
    List<TbBookChapter> _result = __queryList(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<TbBookChapter> __queryList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on the column order
      // of select *; a missing column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapterName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfMurl = _cursor.getColumnIndexOrThrow("murl");
      final int _cursorIndexOfR2 = _cursor.getColumnIndexOrThrow("r2");
      final List<TbBookChapter> _result = new ArrayList<TbBookChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TbBookChapter _item = new TbBookChapter();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.murl = _cursor.getString(_cursorIndexOfMurl);
        _item.r2 = _cursor.getString(_cursorIndexOfR2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to Room's
      // pool; the statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }
}
