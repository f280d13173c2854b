package com.velvaro.woman.interfaces;

/**
 * Told once a chapter of a sequential download is handled, so the next one can start.
 */
public interface DownContentListener {
    void next();
}
