package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;

/**
 * Placeholder until its screen is written.
 */
public class SearchActivity extends BaseActivity {
    protected LinearLayout backButton;
    protected EditText etScContent;
    protected TextView tvScSearch;
    protected RecyclerView rvScHisList;
    protected RecyclerView rvScHoList;
    protected RecyclerView rvScHotList;
    protected RecyclerView rvScSearchList;
    protected TextView tvScFeedBack;
    protected LinearLayout historyL;
    protected LinearLayout hisL;
    protected LinearLayout historyS;
    protected RelativeLayout clearSearchHistory;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
