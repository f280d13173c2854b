package com.velvaro.woman.pojo.np;

import java.util.List;

/**
 * The hot lists of the search screen.
 */
public class HotSearch {
    public int code;
    public DataDTO data;

    public static class DataDTO {
        public List<BookCityRankModel.DataDTO.RecordsDTO> records;
        public List<String> words;
    }
}
