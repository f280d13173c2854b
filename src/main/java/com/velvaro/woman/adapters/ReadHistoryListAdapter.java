/*
 * Lists reading-history entries with cover, title, author, last read time and shelf state, and
 * lets an entry be added to the bookshelf from its row. The add button updates the history record
 * and the shelf table, marks the item in memory and redraws the list, so the row switches to the
 * in-shelf label.
 */
package com.velvaro.woman.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaro.woman.R;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilityTime;
import com.velvaro.woman.utils.images.UtilityImage;

import java.util.List;

public class ReadHistoryListAdapter extends BaseQuickAdapter<TbReadHistory, BaseViewHolder> {
    public ReadHistoryListAdapter(List<TbReadHistory> data) {
        super(R.layout.view_adapter_readhistory_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TbReadHistory item) {
        // The divider shows on every row except the first: hidden at position 0, shown from
        // position 1 on.
        UtilitySecurity.resetVisibility(helper.getView(R.id.viewLineRhi), helper.getAdapterPosition() > 0);
        UtilityImage.setImage(helper.getView(R.id.rivRhiCoverImg), item.coverImg, R.mipmap.icon_default);
        helper.setText(R.id.tvRhiTitle, item.title);
        helper.setText(R.id.tvRhiAuthor, item.author);
        helper.setText(R.id.tvRhiLastTime, UtilityTime.sdf_14.format(item.lastReadTime));
        // The two labels are set as opposites, so exactly one of add and in-shelf is visible.
        helper.setVisible(R.id.tvRhiAddShelf, !item.addBookShelf);
        helper.setVisible(R.id.tvRhiInShelf, item.addBookShelf);
        helper.getView(R.id.tvRhiAddShelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history flag is set first. Then a shelf record copied from this entry's
                // fields is added or updated, so both tables show the book as shelved.
                AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(item.bookId, true);
                TbBookShelf tbBookShelf = new TbBookShelf();
                tbBookShelf.bookId = item.bookId;
                tbBookShelf.coverImg = item.coverImg;
                tbBookShelf.title = item.title;
                tbBookShelf.author = item.author;
                tbBookShelf.addTime = System.currentTimeMillis();
                tbBookShelf.stype = item.stype;
                AppDatabase.getInstance().BookShelfDao().addOrUpdate(tbBookShelf);
                // Setting the flag on the in-memory item avoids a reload; notifyDataSetChanged
                // then rebinds every row and swaps this row's labels.
                item.addBookShelf = true;
                notifyDataSetChanged();
            }
        });
        // The add button is left out here because it has its own click listener above rather than
        // the adapter's child-click callback.
        helper.addOnClickListener(R.id.llRhiContent, R.id.rivRhiCoverImg, R.id.tvRhiTitle, R.id.tvRhiAuthor, R.id.tvRhiLastTime, R.id.tvRhiInShelf);
    }
}
