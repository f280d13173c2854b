package com.velvaro.woman.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Holds one text value per cType string; both fields stay null until assigned.
 */
@Entity
public class TbCache {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String cType;
    public String cContent;
}
