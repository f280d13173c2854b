package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * The newest chapter count of each book asked for.
 */
public class BookNew {
    public int code;
    public List<DataDTO> data;

    public static class DataDTO {
        public long bookId;
        public int znum;
        public String zcontent;
    }
}
