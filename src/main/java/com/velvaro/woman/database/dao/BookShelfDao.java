/*
 * Reads and writes the bookshelf rows. addOrUpdate keys books by bookId rather than the row id: it
 * looks the book up, then inserts it or overwrites its existing row.
 */
package com.velvaro.woman.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velvaro.woman.database.tb.TbBookShelf;

import java.util.List;

@Dao
public abstract class BookShelfDao {

    @Insert
    public abstract void insert(TbBookShelf... TbBookShelfs);

    @Delete
    public abstract void delete(TbBookShelf... TbBookShelfs);

    @Update
    public abstract void update(TbBookShelf... TbBookShelfs);

    @Query("delete from TbBookShelf where bookId = :bookId")
    public abstract void deleteByBookId(long bookId);

    /**
     * Setting addTime as well moves the book in getAllList, which orders by addTime newest first.
     */
    @Query("update TbBookShelf set hasUpdate = :hasUpdate , addTime = :addTime where bookId = :bookId")
    public abstract void updateHasUpdate(long bookId, boolean hasUpdate, long addTime);

    @Query("select * from TbBookShelf order by addTime desc")
    public abstract List<TbBookShelf> getAllList();

    /**
     * Only serializing books flagged with an update; finished books are left out.
     */
    @Query("select * from TbBookShelf where hasUpdate = 1 and chapterStatus = 'SERIALIZE'")
    public abstract List<TbBookShelf> getAllUpdateList();

    @Query("select * from TbBookShelf where bookId = :bookId")
    public abstract TbBookShelf getEntity(long bookId);

    /**
     * Inserts a book not yet on the shelf, else rewrites the row already held for its bookId.
     */
    public void addOrUpdate(TbBookShelf tbBookShelf) {
        // A null book is ignored.
        if (null == tbBookShelf)
            return;
        TbBookShelf temp = getEntity(tbBookShelf.bookId);
        if (null == temp) {
            insert(tbBookShelf);
        } else {
            // Copying the stored row id makes update match that row by primary key, so the shelf
            // keeps one row per bookId.
            tbBookShelf.id = temp.id;
            update(tbBookShelf);
        }
    }
}
