/*
 * Binds the view fields of MoreListActivity to views looked up by id under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root, so it only works once the activity's content view is in place. Every lookup is
 * required, so a missing id or a view of the wrong class fails while the binding is being built.
 * Each binding object can be unbound only once.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;

  public MoreListActivity_ViewBinding(MoreListActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public MoreListActivity_ViewBinding(MoreListActivity target, View source) {
    // The target is kept so that unbind can reach the same activity's fields later.
    this.target = target;

    // The string is the field description that the lookup uses in its error message when the id is
    // absent or has another view class.
    target.llCcfiFilter = Utils.findRequiredViewAsType(source, R.id.llCcfiFilter, "field 'llCcfiFilter'", LinearLayout.class);
    target.tvCcfiName1 = Utils.findRequiredViewAsType(source, R.id.tvCcfiName1, "field 'tvCcfiName1'", TextView.class);
    target.tvCcfiName2 = Utils.findRequiredViewAsType(source, R.id.tvCcfiName2, "field 'tvCcfiName2'", TextView.class);
    target.tvCcfiName3 = Utils.findRequiredViewAsType(source, R.id.tvCcfiName3, "field 'tvCcfiName3'", TextView.class);
    target.srlCcnList = Utils.findRequiredViewAsType(source, R.id.srlCcnList, "field 'srlCcnList'", SwipeRefreshLayout.class);
    target.rvCcnList = Utils.findRequiredViewAsType(source, R.id.rvCcnList, "field 'rvCcnList'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreListActivity target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.llCcfiFilter = null;
    target.tvCcfiName1 = null;
    target.tvCcfiName2 = null;
    target.tvCcfiName3 = null;
    target.srlCcnList = null;
    target.rvCcnList = null;
    target.backButton = null;
    target.categoryTitle = null;
  }
}
