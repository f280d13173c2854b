/*
 * Finds the views a DetailOperationView needs by resource id, stores each one in the matching
 * field of that view, and sets those fields back to null on unbind. One binding object serves one
 * target. The short constructor searches the target's own children, and the two-argument
 * constructor searches any root view given to it. All lookups happen in the constructor, so a
 * missing or mistyped id fails at once, before the target uses any field. unbind forgets the
 * target before clearing its fields, so a second call throws instead of running again.
 */
package com.velvaro.woman.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;

public class DetailOperationView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are being filled. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private DetailOperationView target;

  /**
   * Passes the target as the search root as well, so every id below must be found inside the
   * DetailOperationView's own inflated hierarchy.
   */
  public DetailOperationView_ViewBinding(DetailOperationView target) {
    this(target, target);
  }

  /**
   * Each lookup searches source for the id and checks the view against the given class. The quoted
   * string names the field in the exception raised when the id is absent or the type differs. If a
   * layout change drops or retypes one of these ids, binding fails here rather than later with a
   * null field. Lookups run in the order written, so the first missing id stops the constructor
   * and leaves earlier fields assigned and later ones untouched.
   */
  public DetailOperationView_ViewBinding(DetailOperationView target, View source) {
    this.target = target;

    // The target's fields are assigned directly, so they must be visible to this class from the
    // same package and must not be private.
    target.fontNumber = Utils.findRequiredViewAsType(source, R.id.fontNumber, "field 'fontNumber'", TextView.class);
    target.muluButton = Utils.findRequiredViewAsType(source, R.id.muluButton, "field 'muluButton'", TextView.class);
    target.font1 = Utils.findRequiredViewAsType(source, R.id.font1, "field 'font1'", LinearLayout.class);
    target.font2 = Utils.findRequiredViewAsType(source, R.id.font2, "field 'font2'", LinearLayout.class);
    target.font3 = Utils.findRequiredViewAsType(source, R.id.font3, "field 'font3'", LinearLayout.class);
    target.font4 = Utils.findRequiredViewAsType(source, R.id.font4, "field 'font4'", LinearLayout.class);
    target.font1_t2 = Utils.findRequiredViewAsType(source, R.id.font1_t2, "field 'font1_t2'", TextView.class);
    target.font1_t3 = Utils.findRequiredViewAsType(source, R.id.font1_t3, "field 'font1_t3'", TextView.class);
    target.font1_t4 = Utils.findRequiredViewAsType(source, R.id.font1_t4, "field 'font1_t4'", TextView.class);
    target.font_i1 = Utils.findRequiredViewAsType(source, R.id.font_i1, "field 'font_i1'", ImageView.class);
    target.font_i2 = Utils.findRequiredViewAsType(source, R.id.font_i2, "field 'font_i2'", ImageView.class);
    target.font_i3 = Utils.findRequiredViewAsType(source, R.id.font_i3, "field 'font_i3'", ImageView.class);
    target.font_i4 = Utils.findRequiredViewAsType(source, R.id.font_i4, "field 'font_i4'", ImageView.class);
    target.tvWgDpCount = Utils.findRequiredViewAsType(source, R.id.tvWgDpCount, "field 'tvWgDpCount'", TextView.class);
    target.closeFont = Utils.findRequiredViewAsType(source, R.id.closeFont, "field 'closeFont'", LinearLayout.class);
    target.checkFont = Utils.findRequiredViewAsType(source, R.id.checkFont, "field 'checkFont'", RelativeLayout.class);
    target.checkFontTv = Utils.findRequiredViewAsType(source, R.id.checkFontTv, "field 'checkFontTv'", TextView.class);
    target.rlWgDpMenuList = Utils.findRequiredViewAsType(source, R.id.rlWgDpMenuList, "field 'rlWgDpMenuList'", RelativeLayout.class);
    // This one uses findRequiredView without a type, so the field takes whatever View subclass the
    // layout declares for this id. Only its presence is checked.
    target.viewWgDpMenuListClose = Utils.findRequiredView(source, R.id.viewWgDpMenuListClose, "field 'viewWgDpMenuListClose'");
    target.llWgDpMenuListData = Utils.findRequiredViewAsType(source, R.id.llWgDpMenuListData, "field 'llWgDpMenuListData'", LinearLayout.class);
    target.lastFont = Utils.findRequiredViewAsType(source, R.id.lastFont, "field 'lastFont'", LinearLayout.class);
    target.nextFont = Utils.findRequiredViewAsType(source, R.id.nextFont, "field 'nextFont'", LinearLayout.class);
    target.tvWgDpMenuListTitle = Utils.findRequiredViewAsType(source, R.id.tvWgDpMenuListTitle, "field 'tvWgDpMenuListTitle'", TextView.class);
    target.rlWgDpMenuListOrder = Utils.findRequiredViewAsType(source, R.id.rlWgDpMenuListOrder, "field 'rlWgDpMenuListOrder'", RelativeLayout.class);
    target.ivWgDpMenuListOrder = Utils.findRequiredViewAsType(source, R.id.ivWgDpMenuListOrder, "field 'ivWgDpMenuListOrder'", ImageView.class);
    // MyListView is a view class from this package. The layout must declare this id with that
    // class, or a subclass of it, for the type check to pass.
    target.lvWgDpMenuList = Utils.findRequiredViewAsType(source, R.id.lvWgDpMenuList, "field 'lvWgDpMenuList'", MyListView.class);
    target.llWgDpMenu = Utils.findRequiredViewAsType(source, R.id.llWgDpMenu, "field 'llWgDpMenu'", LinearLayout.class);
    target.llWgDpDown = Utils.findRequiredViewAsType(source, R.id.llWgDpDown, "field 'llWgDpDown'", LinearLayout.class);
    target.ivWgDpMenu = Utils.findRequiredViewAsType(source, R.id.ivWgDpMenu, "field 'ivWgDpMenu'", ImageView.class);
    target.ivWgDpDown = Utils.findRequiredViewAsType(source, R.id.ivWgDpDown, "field 'ivWgDpDown'", ImageView.class);
    target.llWgDpProcessContent = Utils.findRequiredViewAsType(source, R.id.llWgDpProcessContent, "field 'llWgDpProcessContent'", LinearLayout.class);
    target.tvWgDpProcessTitle = Utils.findRequiredViewAsType(source, R.id.tvWgDpProcessTitle, "field 'tvWgDpProcessTitle'", TextView.class);
    // The three SeekBars (process, light, front) are found the same way as the other views. No
    // listeners are attached here, so any handling of their changes has to be set up elsewhere.
    target.skWgDpProcess = Utils.findRequiredViewAsType(source, R.id.skWgDpProcess, "field 'skWgDpProcess'", SeekBar.class);
    target.llWgDpProcess = Utils.findRequiredViewAsType(source, R.id.llWgDpProcess, "field 'llWgDpProcess'", LinearLayout.class);
    target.ivWgDpProcess = Utils.findRequiredViewAsType(source, R.id.ivWgDpProcess, "field 'ivWgDpProcess'", ImageView.class);
    target.llWgDpOperation = Utils.findRequiredViewAsType(source, R.id.llWgDpOperation, "field 'llWgDpOperation'", LinearLayout.class);
    target.llWgDpLightContent = Utils.findRequiredViewAsType(source, R.id.llWgDpLightContent, "field 'llWgDpLightContent'", LinearLayout.class);
    target.skWgDpLight = Utils.findRequiredViewAsType(source, R.id.skWgDpLight, "field 'skWgDpLight'", SeekBar.class);
    // The five light fields are LightView instances. Each LightView has its own binding in this
    // package, so these lookups only check that the layout declares this class for the id.
    target.lvWgDpLight1 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight1, "field 'lvWgDpLight1'", LightView.class);
    target.lvWgDpLight2 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight2, "field 'lvWgDpLight2'", LightView.class);
    target.lvWgDpLight3 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight3, "field 'lvWgDpLight3'", LightView.class);
    target.lvWgDpLight4 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight4, "field 'lvWgDpLight4'", LightView.class);
    target.lvWgDpLight5 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight5, "field 'lvWgDpLight5'", LightView.class);
    target.llWgDpLight = Utils.findRequiredViewAsType(source, R.id.llWgDpLight, "field 'llWgDpLight'", LinearLayout.class);
    target.ivWgDpLight = Utils.findRequiredViewAsType(source, R.id.ivWgDpLight, "field 'ivWgDpLight'", ImageView.class);
    target.lastChar = Utils.findRequiredViewAsType(source, R.id.lastChar, "field 'lastChar'", TextView.class);
    target.nextChar = Utils.findRequiredViewAsType(source, R.id.nextChar, "field 'nextChar'", TextView.class);
    target.fontView = Utils.findRequiredViewAsType(source, R.id.fontView, "field 'fontView'", LinearLayout.class);
    target.llWgDpFrontContent = Utils.findRequiredViewAsType(source, R.id.llWgDpFrontContent, "field 'llWgDpFrontContent'", LinearLayout.class);
    target.skWgDpFront = Utils.findRequiredViewAsType(source, R.id.skWgDpFront, "field 'skWgDpFront'", SeekBar.class);
    target.tvWgDpAnim1 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim1, "field 'tvWgDpAnim1'", TextView.class);
    target.tvWgDpAnim2 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim2, "field 'tvWgDpAnim2'", TextView.class);
    target.tvWgDpAnim3 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim3, "field 'tvWgDpAnim3'", TextView.class);
    target.tvWgDpAnim4 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim4, "field 'tvWgDpAnim4'", TextView.class);
    target.llWgDpFront = Utils.findRequiredViewAsType(source, R.id.llWgDpFront, "field 'llWgDpFront'", LinearLayout.class);
    // This is the last lookup. After it returns, every field set in this constructor holds a
    // non-null view of the declared type.
    target.ivWgDpFront = Utils.findRequiredViewAsType(source, R.id.ivWgDpFront, "field 'ivWgDpFront'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the lines below can still reach the
    // target after this binding has let it go.
    DetailOperationView target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice throws rather than
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views, so those views can
    // be garbage-collected while the target object itself stays alive. Any later code in
    // DetailOperationView that reads these fields without a null check would fail after this
    // point.
    target.fontNumber = null;
    target.muluButton = null;
    target.font1 = null;
    target.font2 = null;
    target.font3 = null;
    target.font4 = null;
    target.font1_t2 = null;
    target.font1_t3 = null;
    target.font1_t4 = null;
    target.font_i1 = null;
    target.font_i2 = null;
    target.font_i3 = null;
    target.font_i4 = null;
    target.tvWgDpCount = null;
    target.closeFont = null;
    target.checkFont = null;
    target.checkFontTv = null;
    target.rlWgDpMenuList = null;
    target.viewWgDpMenuListClose = null;
    target.llWgDpMenuListData = null;
    target.lastFont = null;
    target.nextFont = null;
    target.tvWgDpMenuListTitle = null;
    target.rlWgDpMenuListOrder = null;
    target.ivWgDpMenuListOrder = null;
    target.lvWgDpMenuList = null;
    target.llWgDpMenu = null;
    target.llWgDpDown = null;
    target.ivWgDpMenu = null;
    target.ivWgDpDown = null;
    target.llWgDpProcessContent = null;
    target.tvWgDpProcessTitle = null;
    target.skWgDpProcess = null;
    target.llWgDpProcess = null;
    target.ivWgDpProcess = null;
    target.llWgDpOperation = null;
    target.llWgDpLightContent = null;
    target.skWgDpLight = null;
    target.lvWgDpLight1 = null;
    target.lvWgDpLight2 = null;
    target.lvWgDpLight3 = null;
    target.lvWgDpLight4 = null;
    target.lvWgDpLight5 = null;
    target.llWgDpLight = null;
    target.ivWgDpLight = null;
    target.lastChar = null;
    target.nextChar = null;
    target.fontView = null;
    target.llWgDpFrontContent = null;
    target.skWgDpFront = null;
    target.tvWgDpAnim1 = null;
    target.tvWgDpAnim2 = null;
    target.tvWgDpAnim3 = null;
    target.tvWgDpAnim4 = null;
    target.llWgDpFront = null;
    // Clearing is not undone by anything in this class. To use the fields again, a new binding
    // object must be constructed for the target.
    target.ivWgDpFront = null;
  }
}
