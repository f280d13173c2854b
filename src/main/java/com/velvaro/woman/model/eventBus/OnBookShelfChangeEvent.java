package com.velvaro.woman.model.eventBus;

/**
 * Posted when the shelf changes, so the bookshelf reloads.
 */
public class OnBookShelfChangeEvent {
}
