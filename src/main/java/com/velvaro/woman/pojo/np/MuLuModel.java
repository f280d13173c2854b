/*
 * Holds one page of a chapter list: the total and the page's records, each with a chapter id, name
 * and page path. data starts as an empty DataDTO, so a new model has one, but its records list
 * starts null.
 */
package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * A page of a book's chapter list.
 */
public class MuLuModel {
    public int code;
    public DataDTO data = new DataDTO();

    public static class DataDTO {
        public int total;
        public List<RecordsDTO> records;

        public static class RecordsDTO {
            public long id;
            public String zname;
            public String murl;
        }
    }
}
