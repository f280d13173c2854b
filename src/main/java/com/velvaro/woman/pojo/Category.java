package com.velvaro.woman.pojo;

/**
 * A book of a category channel.
 */
public class Category {

    public static class DataDTO {
        public long bookId;
        public String categoryName;
        public String coverImg;
    }
}
