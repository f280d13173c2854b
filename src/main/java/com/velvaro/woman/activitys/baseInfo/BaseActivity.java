package com.velvaro.woman.activitys.baseInfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velvaro.woman.interfaces.IDownloadMenuListListener;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityToasty;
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

    /**
     * Fetches the book's whole chapter list behind the loading view, then runs onLoaded; a failure
     * says so.
     */
    protected void loadChapterList(BookBaseInfo book, Runnable onLoaded) {
        getLoadingView().showProgress();
        UtilityBusiness.updateChapterList(this, book.stype, book.bookId, false, 0, new IDownloadMenuListListener() {
            @Override
            public void onDownloadSuccess(int count) {
                getLoadingView().hideProgress();
                onLoaded.run();
            }

            @Override
            public void onDownloadLoadFail(String message) {
                getLoadingView().hideProgress();
                UtilityToasty.success("网络异常");
            }
        });
    }

    public PubLoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = PubLoadingView.attach(this);
        }
        return loadingView;
    }
}
