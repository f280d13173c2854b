/*
 * Binds each table-of-contents record to a row from view_adapter_item_bookmenu, showing its zname
 * and sending taps to the adapter's child-click listener.
 */
package com.velvaro.woman.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvaro.woman.R;
import com.velvaro.woman.pojo.np.MuLuModel;

import java.util.List;

/**
 * 书籍目录列表
 */

public class BookMenuListAdapter extends BaseQuickAdapter<MuLuModel.DataDTO.RecordsDTO, BaseViewHolder> {

    public BookMenuListAdapter(List<MuLuModel.DataDTO.RecordsDTO> data) {
        super(R.layout.view_adapter_item_bookmenu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MuLuModel.DataDTO.RecordsDTO item) {
        helper.setText(R.id.tvAibmName, item.zname);
        // Both the name text and the whole row are registered, so a tap on either reaches the same
        // child-click callback, which tells them apart by view id.
        helper.addOnClickListener(R.id.tvAibmName,R.id.itemb);
    }
}
