package com.velvaro.woman.database.tb;

/**
 * Defaults matter for new rows: stype and znum start at 1, chapterStatus at SERIALIZE, n1 to n4 at
 * 0; addTime is a long while updateTime is text.
 */
public class TbBookShelf {
    public int id;
    public long bookId;    //书或文章id
    public String title;  //书名或文章名
    public String descs; //描述
    public String author; //作者
    public String categoryName; //小说的分类
    public String newCha;  //最新章节
    public String coverImg; //封面图片
    public String updateTime; //更新时间
    public String zcontent; //文章内容(专栏时用)
    public int stype = 1;
    public String readChap;  //阅读到那一章了
    public long addTime;
    public boolean hasUpdate;  //书架上是否有更新
    public boolean hasRead;  //更新内容是否有阅读过
    public String chapterStatus = "SERIALIZE"; //状态(SERIALIZE:连载中 FULLBOOK：完本)
    public int znum = 1;
    public String s1;  //备用
    public String s2;   //备用
    public String s3;  //备用
    public int n1 = 0;  //备用
    public int n2 = 0;  //备用
    public int n3 = 0;   //备用
    public int n4 = 0;  //备用
}
