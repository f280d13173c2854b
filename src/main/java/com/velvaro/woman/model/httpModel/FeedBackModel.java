package com.velvaro.woman.model.httpModel;

/**
 * 意见反馈, sent as a JSON POST of mess.
 */
public class FeedBackModel extends BaseHttpModel {
    public String mess;

    @Override
    protected String getPath() {
        return "feedback";
    }
}
