package com.velvaro.woman.pojo.np;

/**
 * A chapter's text. Code 1 means the server holds the chapter only as a web page.
 */
public class MyServerContent {
    public int code;
    public DataDTO data;

    public static class DataDTO {
        public long id;
        public String zname;
        public String contents;
    }
}
