/*
 * Builds the random-picks address, book/random, below the configured server.
 */
package com.velvaro.woman.model.httpModel;

/**
 * 今日推荐: random picks.
 */
public class RandomHttpModel extends BaseHttpModel {

    @Override
    protected String getPath() {
        return "book/random";
    }
}
