package com.velvaro.woman.model.httpModel;

/**
 * The chapters of a book after chapter id.
 */
public class BookMuNewHttpModel extends BaseHttpModel {
    public long bookId;
    public long id;

    @Override
    protected String getPath() {
        return "book/menu/new?bookId=" + bookId + "&id=" + id;
    }
}
