package com.velvaro.woman.utils.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.velvaro.woman.R;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.utils.UtilityCache;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the placeholder, then the picture fetched from its address.
 */
public class UtilityImage {

    /**
     * A cover's address: coverImg below the base address of the cached book source of stype (the
     * cached "url" when there is none), or coverImg itself when it is a full address.
     */
    public static String coverUrl(int stype, String coverImg) {
        if (coverImg == null || coverImg.startsWith("http")) {
            return coverImg;
        }
        String url = UtilityCache.getContent("url");
        BookSource bookSource = new Gson().fromJson(UtilityCache.getContent("bookSource"), BookSource.class);
        if (bookSource != null) {
            for (BookSource.DataDTO dataDTO : bookSource.data) {
                if (stype == dataDTO.id) {
                    url = dataDTO.url;
                    break;
                }
            }
        }
        return url + coverImg;
    }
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
