package com.velvaro.woman.model.httpModel;

/**
 * 书城: the sections of the book city.
 */
public class CategoryDiscoveryHttpModel extends BaseHttpModel {

    @Override
    protected String getPath() {
        return "book/city";
    }
}
