/*
 * Shows category channels as cells with a name and a cover image, and reports taps to an optional
 * listener set through setListener. Each bind either blanks the cell for an item with no category
 * name or fills it and attaches a new click handler. Because the handler is replaced or removed on
 * every bind, a recycled cell does not keep an earlier item's handler.
 */
package com.velvaro.woman.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaro.woman.R;
import com.velvaro.woman.pojo.Category;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.utils.images.UtilityImage;

import java.util.List;

/**
 * 分类频道
 */

public class CategoryChannelListAdapter extends BaseQuickAdapter<Category.DataDTO, BaseViewHolder> {
    /**
     * Stays null until setListener is called; taps are ignored while it is null.
     */
    private ICategoryChannelListAdapterListener listener;
    public void setListener(ICategoryChannelListAdapterListener listener) {
        this.listener = listener;
    }
    public CategoryChannelListAdapter(List<Category.DataDTO> data) {
        super(R.layout.view_adapter_categorychannel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category.DataDTO item) {
        // An item with an empty category name gets an empty cell that takes no taps, also in a
        // recycled row.
        if(UtilitySecurity.isEmpty(item.categoryName)) {
            helper.setText(R.id.tvAcciName1, "");
            helper.getView(R.id.llAcci1).setOnClickListener(null);
            UtilityImage.setImage(helper.getView(R.id.ciivAcciImg1), null, R.mipmap.icon_default);
            return;
        }
        try{
            helper.setText(R.id.tvAcciName1, item.categoryName);
            // The position is read when the tap happens, so it matches the row's current place
            // even if items have moved since binding.
            helper.getView(R.id.llAcci1).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(listener != null){
                        if(!UtilitySecurity.isEmpty(item.bookId + ""))
                            listener.onCategoryChannelListAdapterClick(item,helper.getAdapterPosition());
                    }
                }
            });
            // R.mipmap.icon_default is the placeholder image, used while the cover loads or when
            // it cannot be shown.
            UtilityImage.setImage(helper.getView(R.id.ciivAcciImg1), item.coverImg, R.mipmap.icon_default);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Implemented by the screen that hosts the list; it receives the tapped item and its adapter
     * position.
     */
    public interface ICategoryChannelListAdapterListener{
       void onCategoryChannelListAdapterClick(Category.DataDTO item,int position);
    }
}
