package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * A page of a ranking or of a section's list.
 */
public class BookCityRankModel {
    public int code;
    public DataDTO data;

    public static class DataDTO {
        public List<RecordsDTO> records;

        public static class RecordsDTO extends BookDetail.DataDTO {
        }
    }
}
