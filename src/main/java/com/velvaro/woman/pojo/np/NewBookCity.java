package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * The book city's sections, each a type with its books.
 */
public class NewBookCity {
    public int code;
    public List<DataList> data;

    public static class DataList {
        public int type;
        public List<Data> data;

        public static class Data extends BookDetail.DataDTO {
        }
    }
}
