package com.velvaro.woman.model.httpModel;

/**
 * The newest chapter count of the books bids (ids joined by commas).
 */
public class BookNewHttpModel extends BaseHttpModel {
    public String bids;

    @Override
    protected String getPath() {
        return "book/new?bids=" + bids;
    }
}
