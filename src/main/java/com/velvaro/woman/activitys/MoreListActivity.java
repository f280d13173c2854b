package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;

/**
 * Placeholder until its screen is written.
 */
public class MoreListActivity extends BaseActivity {
    protected LinearLayout llCcfiFilter;
    protected TextView tvCcfiName1;
    protected TextView tvCcfiName2;
    protected TextView tvCcfiName3;
    protected SwipeRefreshLayout srlCcnList;
    protected RecyclerView rvCcnList;
    protected LinearLayout backButton;
    protected TextView categoryTitle;

    public static Intent getIntent(Context context, String title, int type) {
        return new Intent(context, MoreListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
