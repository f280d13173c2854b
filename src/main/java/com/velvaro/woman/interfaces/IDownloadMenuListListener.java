package com.velvaro.woman.interfaces;

/**
 * Outcome of a chapter-list download: the number of chapters received, or the failure.
 */
public interface IDownloadMenuListListener {
    void onDownloadSuccess(int count);

    void onDownloadLoadFail(String message);
}
