package com.velvaro.woman.interfaces;

/**
 * Callbacks of mHttpClient.Request, in the order onStart, onResponse or onErrorResponse, onFinish.
 */
public interface IHttpRequestInterFace {
    void onStart();

    void onResponse(String response);

    void onErrorResponse(String error);

    void onFinish();
}
