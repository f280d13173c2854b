/*
 * Assigns the two recycler views and the two header buttons of the given NewRankFragment from its
 * layout, and clears them on unbind. Each lookup throws at bind time if the id is missing or the
 * view has another type. Unbind may run only once; a second call throws.
 */
package com.velvaro.woman.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class NewRankFragment_ViewBinding implements Unbinder {
  private NewRankFragment target;

  @UiThread
  public NewRankFragment_ViewBinding(NewRankFragment target, View source) {
    this.target = target;

    // These ids and types must match both the layout and the fields marked with BindView in
    // NewRankFragment.
    target.rankMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rankMenuRecyclerView, "field 'rankMenuRecyclerView'", RecyclerView.class);
    target.rankListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rankListRecyclerView, "field 'rankListRecyclerView'", RecyclerView.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankMenuRecyclerView = null;
    target.rankListRecyclerView = null;
    target.historyButton = null;
    target.searchButton = null;
  }
}
