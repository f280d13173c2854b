package com.velvaro.woman.constant;

/**
 * Constants of the list pages.
 */
public interface ConstantInterFace {
    /**
     * Books the server sends in one page.
     */
    int pageSize = 10;
    /**
     * Books a full page of a category or rank list holds.
     */
    int categoriesListPageSize = 10;
}
