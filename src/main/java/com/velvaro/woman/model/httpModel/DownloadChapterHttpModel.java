package com.velvaro.woman.model.httpModel;

/**
 * The text of chapter id of book bid.
 */
public class DownloadChapterHttpModel extends BaseHttpModel {
    public long bid;
    public long id;

    @Override
    protected String getPath() {
        return "book/content?bid=" + bid + "&id=" + id;
    }
}
