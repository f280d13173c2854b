/*
 * Plain record pairing a cache type string with its stored string content.
 */
package com.velvaro.woman.database.tb;

public class TbCache {
    public int id;
    public String cType;
    public String cContent;
}
