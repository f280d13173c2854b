/*
 * Declares the Room queries for the reading-history table, keyed by bookId, and Room generates
 * their bodies. The full list and getFirst order by lastReadTime descending, so getFirst is the
 * most recently read book, or null when the table is empty.
 */
package com.velvaro.woman.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velvaro.woman.database.tb.TbReadHistory;

import java.util.List;

@Dao
public abstract class ReadHistoryDao {

    @Insert
    public abstract void insert(TbReadHistory... readhistories);

    @Delete
    public abstract void delete(TbReadHistory... readhistories);

    @Update
    public abstract void update(TbReadHistory... readhistories);

    @Query("delete from TbReadHistory")
    public abstract void clear();

    @Query("delete from TbReadHistory where bookId = :bookId")
    public abstract void deleteByBookId(long bookId);

    @Query("update TbReadHistory set addBookShelf = :addBookShelf where bookId = :bookId")
    public abstract void resetAddBookShelfStat(long bookId, boolean addBookShelf);

    /**
     * Gives null when the book has no history row.
     */
    @Query("select * from TbReadHistory where bookId = :bookId")
    public abstract TbReadHistory getEntity(long bookId);

    @Query("select * from TbReadHistory order by lastReadTime desc")
    public abstract List<TbReadHistory> getAllList();

    @Query("select * from TbReadHistory order by lastReadTime desc limit 1")
    public abstract TbReadHistory getFirst();
}
