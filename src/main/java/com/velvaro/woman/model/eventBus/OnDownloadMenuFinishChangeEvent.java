package com.velvaro.woman.model.eventBus;

/**
 * Posted when a chapter's text of the book is stored.
 */
public class OnDownloadMenuFinishChangeEvent {
    public long bookId;
}
