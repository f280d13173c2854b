package com.velvaro.woman.model.httpModel;

/**
 * 猜你喜欢: batch current of the books recommended beside book bookId.
 */
public class RecommendHttpModel extends BaseHttpModel {
    public long bookId;
    public int current = 1;

    @Override
    protected String getPath() {
        return "book/recommend?bookId=" + bookId + "&current=" + current;
    }
}
