package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * The book sources: the base address (url) of each stype.
 */
public class BookSource {
    public int code;
    public List<DataDTO> data;

    public static class DataDTO {
        public int id;
        public String url;
    }
}
