/*
 * Plain record for one stored chapter: its chapter and book ids, name, text, a URL string and a
 * spare field.
 */
package com.velvaro.woman.database.tb;

public class TbBookChapter {
    public int id;
    public long chapterId;
    public long bookId;
    public String chapterName; //章节名称
    public String content;   //章节内容
    public String murl;
    public String r2;   //备用


}
