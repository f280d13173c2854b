/*
 * Gives the app one shared Room database holding the shelf, reading history, chapter and cache
 * tables, created on first use and then reused, with one DAO getter per table.
 */
package com.velvaro.woman.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvaro.woman.MyApplication;
import com.velvaro.woman.database.dao.BookShelfDao;
import com.velvaro.woman.database.dao.CacheDao;
import com.velvaro.woman.database.dao.ChapterDao;
import com.velvaro.woman.database.dao.ReadHistoryDao;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbCache;
import com.velvaro.woman.database.tb.TbReadHistory;

/**
 * The app's single database. The screens query it on the main thread, so main-thread queries are
 * allowed.
 */
@Database(entities = {TbBookShelf.class, TbReadHistory.class, TbBookChapter.class, TbCache.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so that a thread seeing a non-null instance also sees it fully built, as the double
    // check in getInstance requires.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the database outlives any single screen;
                    // the file is woman.db.
                    instance = Room.databaseBuilder(MyApplication.getContext(), AppDatabase.class, "woman.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BookShelfDao BookShelfDao();

    public abstract ReadHistoryDao ReadHistoryDao();

    public abstract ChapterDao ChapterDao();

    public abstract CacheDao CacheDao();
}
