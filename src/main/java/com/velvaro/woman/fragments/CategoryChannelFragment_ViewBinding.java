/*
 * Finds the fragment's five bound views by id in the inflated layout and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.velvaro.woman.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class CategoryChannelFragment_ViewBinding implements Unbinder {
  private CategoryChannelFragment target;

  /**
   * Each view is required: a missing id or a view of the wrong type fails here, with the field
   * name in the message, instead of leaving a null field.
   */
  public CategoryChannelFragment_ViewBinding(CategoryChannelFragment target, View source) {
    this.target = target;

    target.rvFccList = Utils.findRequiredViewAsType(source, R.id.rvFccList, "field 'rvFccList'", RecyclerView.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
    target.srlBsList = Utils.findRequiredViewAsType(source, R.id.srlBsList, "field 'srlBsList'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryChannelFragment target = this.target;
    // Unbinding works only once, because target is cleared right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views, so the fragment must
    // not use them after unbind.
    target.rvFccList = null;
    target.historyButton = null;
    target.searchButton = null;
    target.srlBsList = null;
    target.recy = null;
  }
}
