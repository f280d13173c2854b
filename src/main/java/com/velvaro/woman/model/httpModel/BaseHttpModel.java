package com.velvaro.woman.model.httpModel;

/**
 * What the server requests share: the server's base address, the request's path and query, GET or
 * JSON POST, and the timeout. The base address is the "book.server" setting.
 */
public abstract class BaseHttpModel {
    public static final String SERVER_SETTING = "book.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8900/";

    private transient boolean isPostJson = false;
    private transient int timeOut = 10000;

    public static String getServer() {
        return System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
    }

    /**
     * The request's path and query below the server's base address.
     */
    protected abstract String getPath();

    public String getUrl() {
        return getServer() + getPath();
    }

    public boolean isPostJson() {
        return isPostJson;
    }

    public void setIsPostJson(boolean isPostJson) {
        this.isPostJson = isPostJson;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
