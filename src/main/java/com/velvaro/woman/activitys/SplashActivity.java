package com.velvaro.woman.activitys;

import android.content.Intent;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.widget.TimeView;

/**
 * Splash screen: shows the app's name and the privacy policy link for a moment, then opens
 * NewMainActivity. The timer waits while the privacy policy is open.
 */
public class SplashActivity extends BaseActivity implements TimeView.ITime {
    private final TimeView timeView = new TimeView();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {
        timeView.setInterval(1000);
        timeView.setListener(this);
        findViewById(R.id.ys).setOnClickListener(v -> startActivity(new Intent(this, YsActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeView.stop();
    }

    @Override
    public void timeCycle(int cycle) {
        timeView.stop();
        startActivity(new Intent(this, NewMainActivity.class));
        finish();
    }
}
