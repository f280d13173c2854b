/*
 * Holds one server response for a book: a code plus the book's fields in DataDTO. Both classes are
 * Serializable, so a detail can be passed in an extra, and the ranking and book-city records
 * extend DataDTO to reuse these fields.
 */
package com.velvaro.woman.pojo.np;

import java.io.Serializable;

/**
 * A book as the server describes it.
 */
public class BookDetail implements Serializable {
    public int code;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public long bookId;
        public String title;
        public String descs;
        public String author;
        public String coverImg;
        public String categoryName;
        public String zcontent;   //最新章节
        public String chapterStatus;  //状态(SERIALIZE:连载中 END：完本)
        public String ctime;
        public int stype;
        public int znum;   //章节数
    }
}
