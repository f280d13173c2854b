package com.velvaro.woman.adapters;

/**
 * Placeholder until the search is written.
 */
public class SearchBookListAdapter {
}
