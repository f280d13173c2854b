package com.velvaro.woman.model.standard;

/**
 * One downloaded chapter, as IDownloadContentListener reports it.
 */
public class DownloadBookContentItemInfo {
}
