package com.velvaro.woman.util;

import com.velvaro.woman.database.tb.TbBookShelf;

/**
 * Long press on a book of the shelf grid.
 */
public interface SelfBookLongClickInterface {
    void onLongClick(TbBookShelf bookShelf, int position);
}
