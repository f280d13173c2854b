/*
 * Carries one book's details between screens. Because the class is Serializable, it can travel in
 * an Intent or Bundle extra, so every field must stay serializable.
 */
package com.velvaro.woman.model.standard;

import java.io.Serializable;

/**
 * The book being opened for reading.
 */
public class BookBaseInfo implements Serializable {
    public long bookId;
    public String title;
    public String author;
    public String coverImg;
    public int stype;
    public int znum;
    public String descs;
    public String categoryName;
    public String zcontent;
    public boolean allDown;  //书已全部下载
}
