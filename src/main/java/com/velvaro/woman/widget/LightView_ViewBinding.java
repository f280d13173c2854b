/*
 * Finds the two RoundedImageView fields and the ImageView field of a LightView by resource id and
 * sets them back to null on unbind. As with the other binding, a missing id fails in the
 * constructor and a second unbind throws.
 */
package com.velvaro.woman.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;

public class LightView_ViewBinding implements Unbinder {
  private LightView target;

  public LightView_ViewBinding(LightView target) {
    this(target, target);
  }

  public LightView_ViewBinding(LightView target, View source) {
    this.target = target;

    // The layout must declare this id as a RoundedImageView from the roundedimageview library, or
    // the type check fails.
    target.riWgInside = Utils.findRequiredViewAsType(source, R.id.riWgInside, "field 'riWgInside'", RoundedImageView.class);
    target.ivWgCenter = Utils.findRequiredViewAsType(source, R.id.ivWgCenter, "field 'ivWgCenter'", ImageView.class);
    target.riWgOutside = Utils.findRequiredViewAsType(source, R.id.riWgOutside, "field 'riWgOutside'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    LightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated call hits the null check above and throws.
    this.target = null;

    target.riWgInside = null;
    target.ivWgCenter = null;
    target.riWgOutside = null;
  }
}
