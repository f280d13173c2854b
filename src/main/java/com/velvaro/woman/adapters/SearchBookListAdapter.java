/*
 * Binds one book per row in a BaseQuickAdapter: its cover from type and image, its title, an
 * "author | category" line, its description and a status label chosen from chapterStatus.
 */
package com.velvaro.woman.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaro.woman.R;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.utils.images.UtilityImage;

import java.util.List;

/**
 * 书籍列表: cover, title, author and category, description and status of each book. A tap on the
 * row reaches the OnItemChildClickListener.
 */
public class SearchBookListAdapter extends BaseQuickAdapter<BookCityRankModel.DataDTO.RecordsDTO, BaseViewHolder> {
    public SearchBookListAdapter(List<BookCityRankModel.DataDTO.RecordsDTO> data) {
        super(R.layout.rank_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCityRankModel.DataDTO.RecordsDTO item) {
        UtilityImage.setImage(helper.getView(R.id.rivAdiBsImg), UtilityImage.coverUrl(item.stype, item.coverImg));
        helper.setText(R.id.bookTitle, item.title);
        helper.setText(R.id.bookUpdate, item.author + " | " + item.categoryName);
        helper.setText(R.id.bookNew, item.descs);
        // Only "END", in any letter case, gives the finished label; any other value, null
        // included, shows the serializing label.
        helper.setText(R.id.bookStatus, mContext.getString("END".equalsIgnoreCase(item.chapterStatus) ? R.string.info_chapterStatus_end : R.string.info_chapterStatus_serialize));
        // The whole row is registered as a child view, so its taps go to the item child click
        // listener.
        helper.addOnClickListener(R.id.iteml);
    }
}
