package com.velvaro.woman.model.httpModel;

/**
 * 书源: the base address of each book source.
 */
public class BookSourceHttpModel extends BaseHttpModel {

    @Override
    protected String getPath() {
        return "book/source";
    }
}
