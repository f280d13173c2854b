package com.velvaro.woman.model.httpModel;

/**
 * A book's chapter list, num chapters a page, page current.
 */
public class BookMuHttpModel extends BaseHttpModel {
    public long bookId;
    public int num;
    public int current = 1;

    @Override
    protected String getPath() {
        return "book/menu?bookId=" + bookId + "&num=" + num + "&current=" + current;
    }
}
