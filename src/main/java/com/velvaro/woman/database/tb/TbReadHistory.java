package com.velvaro.woman.database.tb;

/**
 * Unlike TbBookShelf, stype here defaults to 0, not 1, while znum still starts at 1.
 */
public class TbReadHistory {
    public int id;
    public long bookId; //书或文章id
    public long chapterId;
    public String title;  //书名或文章名
    public String descs; //描述
    public String author;
    public String categoryName; //小说的分类
    public String coverImg;
    public String zcontent; //专栏文章内容
    public int znum = 1;
    public int stype;
    public String readCha;  //阅读到哪一章了
    public int page;   //第几页
    public long lastReadTime;  //上次阅读时间
    public String s1;   //备用
    public String s2;   //备用
    public String s3;  //备用
    public int n1 = 0;  //备用
    public int n2 = 0;  //备用
    public int n3 = 0;  //备用
    public int n4 = 0;  //备用
    public boolean addBookShelf;  //是否添加到书架
}
