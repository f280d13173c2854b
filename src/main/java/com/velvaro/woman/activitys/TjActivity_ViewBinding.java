/*
 * Butter Knife binding for TjActivity: it finds the five annotated views by id under a root view
 * and writes them into the activity's fields, and unbind clears them again.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class TjActivity_ViewBinding implements Unbinder {
  private TjActivity target;

  public TjActivity_ViewBinding(TjActivity target) {
    // The one-argument form searches the whole window, so ids anywhere in the layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public TjActivity_ViewBinding(TjActivity target, View source) {
    this.target = target;

    // Throws when an id is absent or its view has another type; the description string names the
    // field in that error.
    target.rvFccList = Utils.findRequiredViewAsType(source, R.id.rvFccList, "field 'rvFccList'", RecyclerView.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
    target.srlBsList = Utils.findRequiredViewAsType(source, R.id.srlBsList, "field 'srlBsList'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjActivity target = this.target;
    // A second unbind throws instead of silently nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFccList = null;
    target.historyButton = null;
    target.searchButton = null;
    target.srlBsList = null;
    target.recy = null;
  }
}
