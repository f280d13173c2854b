/*
 * Binds the ten view fields of NewMainActivity to views looked up by id under a root view, and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Typed lookups also check the view's class. The two underline views are fetched untyped because
 * their fields are declared as plain View. A missing id throws while the binding is built. unbind
 * clears its own target first, so a second call throws.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Needs the activity's content view to be set already, or the required lookups below find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", LinearLayout.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", LinearLayout.class);
    target.menu1_t = Utils.findRequiredViewAsType(source, R.id.menu1_t, "field 'menu1_t'", TextView.class);
    // This is an untyped lookup because the field is a View and the activity only changes its
    // background colour.
    target.menu1_v = Utils.findRequiredView(source, R.id.menu1_v, "field 'menu1_v'");
    target.menu2_t = Utils.findRequiredViewAsType(source, R.id.menu2_t, "field 'menu2_t'", TextView.class);
    target.menu2_v = Utils.findRequiredView(source, R.id.menu2_v, "field 'menu2_v'");
    target.search_b = Utils.findRequiredViewAsType(source, R.id.search_b, "field 'search_b'", LinearLayout.class);
    target.history_b = Utils.findRequiredViewAsType(source, R.id.history_b, "field 'history_b'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // The target was nulled by an earlier unbind, so calling unbind twice is an error here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all ten fields leaves the activity with no references to the bound views.
    target.menu1 = null;
    target.menu2 = null;
    target.menu1_t = null;
    target.menu1_v = null;
    target.menu2_t = null;
    target.menu2_v = null;
    target.search_b = null;
    target.history_b = null;
    target.viewpager = null;
    target.flContainer = null;
  }
}
