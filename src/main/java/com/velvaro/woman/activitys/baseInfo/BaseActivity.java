package com.velvaro.woman.activitys.baseInfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velvaro.woman.widget.PubLoadingView;

/**
 * Base of the screens: sets the layout of getLayoutId, binds its views, then runs initExtra,
 * initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private PubLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initExtra();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Reads what the screen was started with.
     */
    protected void initExtra() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public PubLoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = PubLoadingView.attach(this);
        }
        return loadingView;
    }
}
