/*
 * Stores and reads TbCache rows keyed by their cType string. exists treats a row as present only
 * when its content is non-empty. addOrUpdate looks up the row for the incoming cType and inserts
 * it if there is none. Otherwise it reuses the stored id and updates, so each cType keeps one row.
 */
package com.velvaro.woman.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.velvaro.woman.database.tb.TbCache;
import com.velvaro.woman.util.UtilitySecurity;

@Dao
public abstract class CacheDao {

    /**
     * Returns false both when no row matches cType and when the matched row's cContent counts as
     * empty to UtilitySecurity.isEmpty.
     */
    public boolean exists(String cType) {
        TbCache tbCache = getEntity(cType);
        return (null != tbCache && !UtilitySecurity.isEmpty(tbCache.cContent));
    }

    @Query("select * from TbCache where cType = :cType")
    public abstract TbCache getEntity(String cType);

    @Insert
    public abstract void insert(TbCache... cache);

    @Delete
    public abstract void delete(TbCache... cache);

    @Update
    public abstract void update(TbCache... cache);

    @Transaction
    public void addOrUpdate(TbCache tbCache) {
        if (null == tbCache)
            return;
        try {
            TbCache temp = getEntity(tbCache.cType);
            if (null == temp)
                insert(tbCache);
            else {
                // The update matches rows by id, so the caller's id (for example 0 on a new
                // object) is replaced with the stored row's id; otherwise the update would touch
                // no row.
                tbCache.id = temp.id;
                update(tbCache);
            }
        } catch (Exception ex) {
            // Failures are printed and swallowed, so the caller gets no signal that nothing was
            // saved.
            ex.printStackTrace();
        }
    }

}
