/*
 * Feeds a list widget from the books given to setData; replacing the list redraws it. getView
 * reuses a recycled cell or inflates a new one, then fills its cover from the book's type and
 * image, its title and its author.
 */
package com.velvaro.woman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.utils.images.UtilityImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢: the recommended books of a book's page, a cover, title and author each. Each cell is
 * bound into the fields below while getView fills it.
 */
public class BookPreviewRecommendAdapter extends BaseAdapter {
    /**
     * These three fields are shared by every cell: each getView call rebinds them to its own cell
     * before filling it, so their values only matter inside that call.
     */
    protected RoundedImageView rivAdrCoverImg;
    protected TextView tvAdrTitle;
    protected TextView tvAdrAuthor;

    private final Context context;
    private List<BookCityRankModel.DataDTO.RecordsDTO> data = new ArrayList<>();

    public BookPreviewRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BookCityRankModel.DataDTO.RecordsDTO> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BookCityRankModel.DataDTO.RecordsDTO getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its book's id.
        return data.get(position).bookId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused; only a missing one is inflated, attached to nothing.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.view_adapter_item_recommend, parent, false);
        ButterKnife.bind(this, view);
        BookCityRankModel.DataDTO.RecordsDTO item = getItem(position);
        UtilityImage.setImage(rivAdrCoverImg, UtilityImage.coverUrl(item.stype, item.coverImg));
        tvAdrTitle.setText(item.title);
        tvAdrAuthor.setText(item.author);
        return view;
    }
}
