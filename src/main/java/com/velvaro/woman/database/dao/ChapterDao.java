/*
 * Stores each book's chapter list and the text of downloaded chapters, and serves chapters in
 * chapterId order for reading forwards and backwards. Server records are turned into rows first;
 * addChapter only inserts chapters not yet held, and addOneContent fills in or adds a single
 * chapter's text.
 */
package com.velvaro.woman.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.pojo.np.MuLuModel;
import com.velvaro.woman.pojo.np.MyServerContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's chapters, in the order of their chapterId.
 */
@Dao
public abstract class ChapterDao {

    @Insert
    public abstract void insert(TbBookChapter... chapters);

    @Update
    public abstract void update(TbBookChapter... chapters);

    @Query("select * from TbBookChapter where bookId = :bookId and chapterId = :chapterId")
    public abstract TbBookChapter getEntity(long bookId, long chapterId);

    @Query("select * from TbBookChapter where bookId = :bookId order by chapterId asc")
    public abstract List<TbBookChapter> getList(long bookId);

    @Query("select * from TbBookChapter where bookId = :bookId order by chapterId asc limit 1")
    public abstract TbBookChapter getFirstChapter(long bookId);

    @Query("select * from TbBookChapter where bookId = :bookId order by chapterId desc limit 1")
    public abstract TbBookChapter getLastChapter(long bookId);

    /**
     * Next chapters in ascending order: with ids 1 to 10 stored, chapterId 4 and limit 3 give 5,
     * 6, 7.
     */
    @Query("select * from TbBookChapter where bookId = :bookId and chapterId > :chapterId order by chapterId asc limit :limit")
    public abstract List<TbBookChapter> getAfterChapterId(long bookId, long chapterId, int limit);

    /**
     * Earlier chapters, nearest first: with the same ids, chapterId 4 and limit 3 give 3, 2, 1 in
     * that order.
     */
    @Query("select * from TbBookChapter where bookId = :bookId and chapterId < :chapterId order by chapterId desc limit :limit")
    public abstract List<TbBookChapter> getBeforeChapterId(long bookId, long chapterId, int limit);

    /**
     * Stores the chapters not stored yet; a chapter already held keeps its row and its content.
     */
    @Transaction
    public void addChapter(List<TbBookChapter> chapters) {
        // Each lookup and insert runs in one transaction, so a list is stored whole or not at all,
        // and a duplicate keeps the row already stored.
        for (TbBookChapter chapter : chapters) {
            if (getEntity(chapter.bookId, chapter.chapterId) == null) {
                insert(chapter);
            }
        }
    }

    /**
     * Only the id, name and murl of each server record are kept; content stays unset until the
     * chapter is downloaded.
     */
    public void addChapter(long bookId, List<MuLuModel.DataDTO.RecordsDTO> records) {
        List<TbBookChapter> chapters = new ArrayList<>();
        for (MuLuModel.DataDTO.RecordsDTO record : records) {
            TbBookChapter chapter = new TbBookChapter();
            chapter.bookId = bookId;
            chapter.chapterId = record.id;
            chapter.chapterName = record.zname;
            chapter.murl = record.murl;
            chapters.add(chapter);
        }
        addChapter(chapters);
    }

    /**
     * Stores a downloaded chapter's text, adding the chapter when its row is not stored yet.
     */
    @Transaction
    public void addOneContent(long bookId, MyServerContent.DataDTO content) {
        // A chapter is found by book and chapter id together; when found, only its content is
        // replaced and its name and murl stay as stored.
        TbBookChapter chapter = getEntity(bookId, content.id);
        if (chapter == null) {
            chapter = new TbBookChapter();
            chapter.bookId = bookId;
            chapter.chapterId = content.id;
            chapter.chapterName = content.zname;
            chapter.content = content.contents;
            insert(chapter);
        } else {
            chapter.content = content.contents;
            update(chapter);
        }
    }
}
