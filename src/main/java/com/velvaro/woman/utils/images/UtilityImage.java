package com.velvaro.woman.utils.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velvaro.woman.R;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the placeholder, then the picture fetched from its address.
 */
public class UtilityImage {
    public static void setImage(ImageView imageView, String url) {
        setImage(imageView, url, R.mipmap.icon_default);
    }

    public static void setImage(ImageView imageView, String url, int placeholder) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(placeholder);
        // A recycled view may be given another address before this one answers: the tag keeps the
        // newest, and only its picture is shown.
        imageView.setTag(R.id.image, url);
        if (url == null || !url.startsWith("http")) {
            return;
        }
        new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody == null || !url.equals(imageView.getTag(R.id.image))) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
