package com.velvaro.woman.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain field holder with no logic; id is an int, separate from the long chapterId.
 */
@Entity
public class TbBookChapter {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long chapterId;
    public long bookId;
    public String chapterName; //章节名称
    public String content;   //章节内容
    public String murl;
    public String r2;   //备用


}
