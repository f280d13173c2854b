/*
 * Builds total/day below the configured server, with the base class's GET and 10-second timeout
 * defaults.
 */
package com.velvaro.woman.model.httpModel;

/**
 * The daily request.
 */
public class TotalDayHttpModel extends BaseHttpModel {

    @Override
    protected String getPath() {
        return "total/day";
    }
}
