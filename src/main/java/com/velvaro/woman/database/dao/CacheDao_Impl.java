/*
 * Room-backed implementation of CacheDao. The constructor builds one statement adapter each for
 * insert, delete and update. Each write method runs its adapter inside a transaction that is
 * marked successful only if the adapter returns normally. addOrUpdate runs the inherited
 * lookup-then-write logic inside one transaction. getEntity maps the first row matching cType into
 * a new TbCache.
 */
package com.velvaro.woman.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvaro.woman.database.tb.TbCache;

@SuppressWarnings("unchecked")
public final class CacheDao_Impl extends CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbCache;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbCache = new EntityInsertionAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in id. A TbCache whose id is still 0 therefore
        // gets NULL for id, while id 5 is written as 5. OR ABORT makes a constraint conflict abort
        // the statement and throw.
        return "INSERT OR ABORT INTO `TbCache`(`id`,`cType`,`cContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        // Bind positions follow the column order in the query: 1 id, 2 cType, 3 cContent. Null
        // strings are bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
      }
    };
    this.__deletionAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        // Deletion matches on id alone; cType and cContent of the passed object are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TbCache` SET `id` = ?,`cType` = ?,`cContent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
        // The WHERE id is bound to the same value as the new id, so the row keeps its id. An
        // object whose id matches no row updates nothing.
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void insert(TbCache... cache) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbCache.insert(cache);
      // If the adapter throws, this line is skipped and endTransaction rolls the writes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TbCache... cache) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbCache.handleMultiple(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbCache... cache) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTbCache.handleMultiple(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdate(TbCache tbCache) {
    __db.beginTransaction();
    try {
      // The lookup and the insert or update both run inside this transaction. The inner insert and
      // update transactions join this one.
      super.addOrUpdate(tbCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TbCache getEntity(String cType) {
    final String _sql = "select * from TbCache where cType = ?";
    // The pooled query is sized for one argument and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cType binds NULL, and cType = NULL never matches in SQL, so the method then returns
    // null.
    if (cType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCType = _cursor.getColumnIndexOrThrow("cType");
      final int _cursorIndexOfCContent = _cursor.getColumnIndexOrThrow("cContent");
      final TbCache _result;
      // Only the first matching row is mapped; any further rows with the same cType are ignored,
      // and an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new TbCache();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.cType = _cursor.getString(_cursorIndexOfCType);
        _result.cContent = _cursor.getString(_cursorIndexOfCContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the return and the
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }
}
