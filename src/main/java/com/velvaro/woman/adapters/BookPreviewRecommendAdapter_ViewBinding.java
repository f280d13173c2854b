/*
 * Connects three views of a BookPreviewRecommendAdapter row to the target's fields when
 * constructed, and clears those fields on unbind. Unbinding works once only, because it drops its
 * own reference to the target before clearing the fields.
 */
package com.velvaro.woman.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;

public class BookPreviewRecommendAdapter_ViewBinding implements Unbinder {
  private BookPreviewRecommendAdapter target;

  public BookPreviewRecommendAdapter_ViewBinding(BookPreviewRecommendAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or has another view
    // type, so the layout must hold all three views.
    target.rivAdrCoverImg = Utils.findRequiredViewAsType(source, R.id.rivAdrCoverImg, "field 'rivAdrCoverImg'", RoundedImageView.class);
    target.tvAdrTitle = Utils.findRequiredViewAsType(source, R.id.tvAdrTitle, "field 'tvAdrTitle'", TextView.class);
    target.tvAdrAuthor = Utils.findRequiredViewAsType(source, R.id.tvAdrAuthor, "field 'tvAdrAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    BookPreviewRecommendAdapter target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAdrCoverImg = null;
    target.tvAdrTitle = null;
    target.tvAdrAuthor = null;
  }
}
