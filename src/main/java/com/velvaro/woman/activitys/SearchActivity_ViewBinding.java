/*
 * Binds the views of a search screen onto fields of a SearchActivity and later clears them. A
 * constructor looks up each view by id under a root view and assigns it to the matching field.
 * unbind() nulls those fields and the stored target, so it can run only once per binding.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root, so lookups cover the whole layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // fail, naming the field in its message.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
    target.etScContent = Utils.findRequiredViewAsType(source, R.id.etScContent, "field 'etScContent'", EditText.class);
    target.tvScSearch = Utils.findRequiredViewAsType(source, R.id.tvScSearch, "field 'tvScSearch'", TextView.class);
    target.rvScHisList = Utils.findRequiredViewAsType(source, R.id.rvScHisList, "field 'rvScHisList'", RecyclerView.class);
    target.rvScHoList = Utils.findRequiredViewAsType(source, R.id.rvScHoList, "field 'rvScHoList'", RecyclerView.class);
    target.rvScHotList = Utils.findRequiredViewAsType(source, R.id.rvScHotList, "field 'rvScHotList'", RecyclerView.class);
    target.rvScSearchList = Utils.findRequiredViewAsType(source, R.id.rvScSearchList, "field 'rvScSearchList'", RecyclerView.class);
    target.tvScFeedBack = Utils.findRequiredViewAsType(source, R.id.tvScFeedBack, "field 'tvScFeedBack'", TextView.class);
    target.historyL = Utils.findRequiredViewAsType(source, R.id.historyL, "field 'historyL'", LinearLayout.class);
    target.hisL = Utils.findRequiredViewAsType(source, R.id.hisL, "field 'hisL'", LinearLayout.class);
    target.historyS = Utils.findRequiredViewAsType(source, R.id.historyS, "field 'historyS'", LinearLayout.class);
    target.clearSearchHistory = Utils.findRequiredViewAsType(source, R.id.clearSearchHistory, "field 'clearSearchHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    SearchActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.etScContent = null;
    target.tvScSearch = null;
    target.rvScHisList = null;
    target.rvScHoList = null;
    target.rvScHotList = null;
    target.rvScSearchList = null;
    target.tvScFeedBack = null;
    target.historyL = null;
    target.hisL = null;
    target.historyS = null;
    target.clearSearchHistory = null;
  }
}
