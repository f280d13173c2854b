package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * The chapter menu of one preset book in the app config.
 */
public class CaMuModel {
    public long bookId;
    public List<RecordsDTO> data;

    public static class RecordsDTO {
        public long id;
        public String zname;
        public String murl;
    }
}
