package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;

/**
 * Placeholder until its screen is written.
 */
public class ChapterSelectDownloadListActivity extends BaseActivity {
    protected TextView tvSdTitle;
    protected ListView lvSdList;


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
