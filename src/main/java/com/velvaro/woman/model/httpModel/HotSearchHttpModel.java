package com.velvaro.woman.model.httpModel;

/**
 * 热门: the most read books and the hot words.
 */
public class HotSearchHttpModel extends BaseHttpModel {

    @Override
    protected String getPath() {
        return "book/hot";
    }
}
