/*
 * Runs one asynchronous HTTP request per call, built from a BaseHttpModel, and reports its
 * progress through IHttpRequestInterFace. Each call makes a fresh client with the model's timeout.
 * The model then chooses between a GET of its address and a POST whose JSON body is the whole
 * model serialized by Gson. The response handler turns the library's byte callbacks into strings
 * before passing them on.
 */
package com.velvaro.woman.util;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.httpModel.BaseHttpModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.nio.charset.StandardCharsets;

/**
 * Sends a request model to the server: a GET of its address, or a JSON POST of its fields where
 * the model says so. The listener hears onStart, then onResponse or onErrorResponse, then onFinish.
 */
public class mHttpClient {

    public static void Request(Context context, BaseHttpModel model, IHttpRequestInterFace listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(model.getTimeOut());
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Bodies are decoded as UTF-8; a missing body becomes an empty string.
                listener.onResponse(responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the error's message is passed on. With no throwable it is an empty string,
                // and when the throwable carries no message it is the text null.
                listener.onErrorResponse(error == null ? "" : String.valueOf(error.getMessage()));
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        if (model.isPostJson()) {
            StringEntity entity = new StringEntity(new Gson().toJson(model), "UTF-8");
            client.post(context, model.getUrl(), entity, "application/json", handler);
        } else {
            client.get(context, model.getUrl(), handler);
        }
    }
}
