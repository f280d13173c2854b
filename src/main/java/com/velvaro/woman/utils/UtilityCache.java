package com.velvaro.woman.utils;

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbCache;

/**
 * Text values kept by key in the database (TbCache through CacheDao).
 */
public class UtilityCache {

    /**
     * The value saved under key, or "" when none was saved.
     */
    public static String getContent(String key) {
        TbCache tbCache = AppDatabase.getInstance().CacheDao().getEntity(key);
        return tbCache == null || tbCache.cContent == null ? "" : tbCache.cContent;
    }

    public static void saveContent(String key, String content) {
        TbCache tbCache = new TbCache();
        tbCache.cType = key;
        tbCache.cContent = content;
        AppDatabase.getInstance().CacheDao().addOrUpdate(tbCache);
    }
}
