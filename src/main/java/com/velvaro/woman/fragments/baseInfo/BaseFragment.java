/*
 * Subclasses supply only a layout id and override the hooks they need. The hooks run after the
 * view is inflated and its fields are bound, and one loading view is created on first request and
 * then reused.
 */
package com.velvaro.woman.fragments.baseInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.velvaro.woman.widget.PubLoadingView;

/**
 * Base of the tabs and hosted lists: inflates getLayoutId into viewContent, binds its views, then
 * runs initLayout, initExtra, initListener and initData in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected View viewContent;
    private PubLoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewContent = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before any hook runs, so every hook can use the bound fields.
        ButterKnife.bind(this, viewContent);
        return viewContent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
        initExtra();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initLayout() {
    }

    protected void initExtra() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Attaches the loading view to the host activity on first use and returns the same one
     * afterwards; requireActivity throws when the fragment is not attached.
     */
    public PubLoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = PubLoadingView.attach(requireActivity());
        }
        return loadingView;
    }
}
