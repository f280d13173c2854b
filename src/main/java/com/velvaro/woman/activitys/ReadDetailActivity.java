package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.widget.DetailOperationView;
import com.velvaro.woman.widget.MyListView;
import com.velvaro.woman.widget.page.PageView;

/**
 * Placeholder until its screen is written.
 */
public class ReadDetailActivity extends BaseActivity {
    protected FrameLayout flContainer;
    protected TextView tvWgDpMenuListTitles;
    protected MyListView lvWgDpMenuLists;
    protected RelativeLayout rlWgDpMenuListOrders;
    protected ImageView ivWgDpMenuListOrders;
    protected View viewWgDpMenuListCloses;
    protected RelativeLayout rlWgDpMenuLists;
    protected LinearLayout muluButton;
    protected ImageView tvDiDownLoad;
    protected ImageView tvDiUpdateContent;
    protected ImageView tvDiAddShelf;
    protected ImageView tvDiPre;
    protected PageView pvDiContent;
    protected RelativeLayout rlDiTop;
    protected TextView tvDiLeft;
    protected TextView tvWgDpCounts;
    protected DetailOperationView dovDiOperation;

    public static Intent getIntent(Context context, BookBaseInfo bookBaseInfo, long chapterId, BookDetail bookDetail, boolean allDown) {
        return new Intent(context, ReadDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
