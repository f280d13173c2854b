package com.velvaro.woman.model.httpModel;

import android.net.Uri;

/**
 * 搜索: the books whose title or author holds keyword.
 */
public class SearchHttpModel extends BaseHttpModel {
    public String keyword;

    @Override
    protected String getPath() {
        return "book/search?keyword=" + Uri.encode(keyword);
    }
}
