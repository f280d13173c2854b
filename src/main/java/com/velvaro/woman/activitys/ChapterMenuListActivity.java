package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;

/**
 * Placeholder until its screen is written.
 */
public class ChapterMenuListActivity extends BaseActivity {
    protected TextView tvBmTitle;
    protected TextView tvCount;
    protected ImageView ivBmOrder;
    protected LinearLayout backButton;
    protected RecyclerView lvBmList;


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
