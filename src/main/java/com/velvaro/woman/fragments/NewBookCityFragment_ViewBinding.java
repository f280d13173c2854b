/*
 * Binds a NewBookCityFragment to its views. The constructor looks up each required view in the
 * given root by resource id and stores it, cast to its expected type, in the matching fragment
 * field. unbind later clears those same fields and the stored target. The two must run in that
 * order, and unbind only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.velvaro.woman.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class NewBookCityFragment_ViewBinding implements Unbinder {
  private NewBookCityFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of another class fails here
   * instead of leaving a null field. The quoted text names the field in that error.
   */
  public NewBookCityFragment_ViewBinding(NewBookCityFragment target, View source) {
    this.target = target;

    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
    target.tvScFeedBack = Utils.findRequiredViewAsType(source, R.id.tvScFeedBack, "field 'tvScFeedBack'", TextView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
    target.more1 = Utils.findRequiredViewAsType(source, R.id.more1, "field 'more1'", TextView.class);
    target.more2 = Utils.findRequiredViewAsType(source, R.id.more2, "field 'more2'", TextView.class);
    target.more3 = Utils.findRequiredViewAsType(source, R.id.more3, "field 'more3'", TextView.class);
    target.more4 = Utils.findRequiredViewAsType(source, R.id.more4, "field 'more4'", TextView.class);
    target.more5 = Utils.findRequiredViewAsType(source, R.id.more5, "field 'more5'", TextView.class);
    target.more6 = Utils.findRequiredViewAsType(source, R.id.more6, "field 'more6'", TextView.class);
    target.more8 = Utils.findRequiredViewAsType(source, R.id.more8, "field 'more8'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the views can still be
    // cleared while the binding is marked as spent.
    NewBookCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyButton = null;
    target.tvScFeedBack = null;
    target.searchButton = null;
    target.more1 = null;
    target.more2 = null;
    target.more3 = null;
    target.more4 = null;
    target.more5 = null;
    target.more6 = null;
    target.more8 = null;
  }
}
