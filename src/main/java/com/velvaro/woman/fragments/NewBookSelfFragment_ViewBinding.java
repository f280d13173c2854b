/*
 * Assigns thirteen views from an inflated layout to the fields of the given NewBookSelfFragment,
 * and clears them again on unbind. The constructor must run after the layout exists. Unbind may
 * run only once; after it, the fragment holds null in every one of these fields.
 */
package com.velvaro.woman.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;

public class NewBookSelfFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the fields; it is nulled there so that a second unbind can be
   * detected.
   */
  private NewBookSelfFragment target;

  @UiThread
  public NewBookSelfFragment_ViewBinding(NewBookSelfFragment target, View source) {
    this.target = target;

    // Each lookup searches the given root view by id and casts the result to the stated class. A
    // missing view or a view of another type throws at bind time, with the field name in the
    // message, so every id here must stay in the layout.
    target.srlIbsList = Utils.findRequiredViewAsType(source, R.id.srlIbsList, "field 'srlIbsList'", SwipeRefreshLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", RelativeLayout.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.historyButton, "field 'historyButton'", RelativeLayout.class);
    target.bsRecyclerView = Utils.findRequiredViewAsType(source, R.id.bsRecyclerView, "field 'bsRecyclerView'", RecyclerView.class);
    target.findBook = Utils.findRequiredViewAsType(source, R.id.findBook, "field 'findBook'", LinearLayout.class);
    target.tvScFeedBack = Utils.findRequiredViewAsType(source, R.id.tvScFeedBack, "field 'tvScFeedBack'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", TextView.class);
    target.selfHistory = Utils.findRequiredViewAsType(source, R.id.selfHistory, "field 'selfHistory'", LinearLayout.class);
    target.rivAdiBsImg = Utils.findRequiredViewAsType(source, R.id.rivAdiBsImg, "field 'rivAdiBsImg'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bookAuthor = Utils.findRequiredViewAsType(source, R.id.bookAuthor, "field 'bookAuthor'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookSelfFragment target = this.target;
    // Unbinding twice throws, so callers must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view without keeping the old view
    // hierarchy reachable through these fields.
    target.srlIbsList = null;
    target.searchButton = null;
    target.historyButton = null;
    target.bsRecyclerView = null;
    target.findBook = null;
    target.tvScFeedBack = null;
    target.tvVersion = null;
    target.ys = null;
    target.selfHistory = null;
    target.rivAdiBsImg = null;
    target.title = null;
    target.bookAuthor = null;
    target.read = null;
  }
}
