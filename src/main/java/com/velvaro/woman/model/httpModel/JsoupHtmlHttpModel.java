package com.velvaro.woman.model.httpModel;

import com.google.gson.Gson;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.utils.UtilityCache;

/**
 * A chapter's web page: murl below the base address of the book source of stype, as cached under
 * "bookSource". The address is "" when no source of that stype is cached.
 */
public class JsoupHtmlHttpModel extends BaseHttpModel {
    public String murl;
    private int stype;

    public void setStype(int stype) {
        this.stype = stype;
    }

    @Override
    protected String getPath() {
        return murl;
    }

    @Override
    public String getUrl() {
        BookSource bookSource = new Gson().fromJson(UtilityCache.getContent("bookSource"), BookSource.class);
        if (bookSource != null && bookSource.data != null && murl != null) {
            for (BookSource.DataDTO dataDTO : bookSource.data) {
                if (dataDTO.id == stype) {
                    return dataDTO.url + murl;
                }
            }
        }
        return "";
    }
}
