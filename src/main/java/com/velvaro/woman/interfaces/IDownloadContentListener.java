/*
 * Receives the result of a chapter-text download: a success with either a list of downloaded
 * chapters or one server content response, or a failure.
 */
package com.velvaro.woman.interfaces;

import com.velvaro.woman.model.standard.DownloadBookContentItemInfo;
import com.velvaro.woman.pojo.np.MyServerContent;

import java.util.List;

/**
 * Outcome of a chapter-text download.
 */
public interface IDownloadContentListener {
    void onDownloadSuccess(List<DownloadBookContentItemInfo> contents);

    void onDownloadSuccess(MyServerContent content);

    void onDownloadLoadFail();
}
