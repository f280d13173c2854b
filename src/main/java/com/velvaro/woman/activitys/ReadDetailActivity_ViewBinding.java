/*
 * Fills the view fields of a ReadDetailActivity from a view tree and empties them on unbind, in
 * the ButterKnife Unbinder style. The one-argument constructor searches the activity's decor view,
 * so it needs the content view already set. Each field is looked up by id and checked against its
 * declared type, and a missing or mismatched view throws with the quoted field name in the
 * message. unbind clears the stored target first, so a second call throws instead of running
 * again.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaro.woman.R;
import com.velvaro.woman.widget.DetailOperationView;
import com.velvaro.woman.widget.MyListView;
import com.velvaro.woman.widget.page.PageView;

public class ReadDetailActivity_ViewBinding implements Unbinder {
    private ReadDetailActivity target;

    public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadDetailActivity_ViewBinding(ReadDetailActivity target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.tvWgDpMenuListTitles = Utils.findRequiredViewAsType(source, R.id.tvWgDpMenuListTitles, "field 'tvWgDpMenuListTitles'", TextView.class);
        target.lvWgDpMenuLists = Utils.findRequiredViewAsType(source, R.id.lvWgDpMenuLists, "field 'lvWgDpMenuLists'", MyListView.class);
        target.rlWgDpMenuListOrders = Utils.findRequiredViewAsType(source, R.id.rlWgDpMenuListOrders, "field 'rlWgDpMenuListOrders'", RelativeLayout.class);
        target.ivWgDpMenuListOrders = Utils.findRequiredViewAsType(source, R.id.ivWgDpMenuListOrders, "field 'ivWgDpMenuListOrders'", ImageView.class);
        // findRequiredView does no type check: viewWgDpMenuListCloses is kept as a plain View, so
        // any view class with this id passes.
        target.viewWgDpMenuListCloses = Utils.findRequiredView(source, R.id.viewWgDpMenuListCloses, "field 'viewWgDpMenuListCloses'");
        target.rlWgDpMenuLists = Utils.findRequiredViewAsType(source, R.id.rlWgDpMenuLists, "field 'rlWgDpMenuLists'", RelativeLayout.class);
        target.muluButton = Utils.findRequiredViewAsType(source, R.id.muluButton, "field 'muluButton'", LinearLayout.class);
        // tvDiDownLoad, tvDiUpdateContent, tvDiAddShelf and tvDiPre are bound as ImageView, so the
        // layout views with these ids must be ImageView or a subclass.
        target.tvDiDownLoad = Utils.findRequiredViewAsType(source, R.id.tvDiDownLoad, "field 'tvDiDownLoad'", ImageView.class);
        target.tvDiUpdateContent = Utils.findRequiredViewAsType(source, R.id.tvDiUpdateContent, "field 'tvDiUpdateContent'", ImageView.class);
        target.tvDiAddShelf = Utils.findRequiredViewAsType(source, R.id.tvDiAddShelf, "field 'tvDiAddShelf'", ImageView.class);
        target.tvDiPre = Utils.findRequiredViewAsType(source, R.id.tvDiPre, "field 'tvDiPre'", ImageView.class);
        // PageView and DetailOperationView are project widgets; each cast succeeds only if the
        // layout declares that exact class or a subclass.
        target.pvDiContent = Utils.findRequiredViewAsType(source, R.id.pvDiContent, "field 'pvDiContent'", PageView.class);
        target.rlDiTop = Utils.findRequiredViewAsType(source, R.id.rlDiTop, "field 'rlDiTop'", RelativeLayout.class);
        target.tvDiLeft = Utils.findRequiredViewAsType(source, R.id.tvDiLeft, "field 'tvDiLeft'", TextView.class);
        target.tvWgDpCounts = Utils.findRequiredViewAsType(source, R.id.tvWgDpCounts, "field 'tvWgDpCounts'", TextView.class);
        target.dovDiOperation = Utils.findRequiredViewAsType(source, R.id.dovDiOperation, "field 'dovDiOperation'", DetailOperationView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared so that its views can still
        // be nulled below.
        ReadDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so this list and the constructor's
        // list must stay in step when a view is added or removed.
        target.flContainer = null;
        target.tvWgDpMenuListTitles = null;
        target.lvWgDpMenuLists = null;
        target.rlWgDpMenuListOrders = null;
        target.ivWgDpMenuListOrders = null;
        target.viewWgDpMenuListCloses = null;
        target.rlWgDpMenuLists = null;
        target.muluButton = null;
        target.tvDiDownLoad = null;
        target.tvDiUpdateContent = null;
        target.tvDiAddShelf = null;
        target.tvDiPre = null;
        target.pvDiContent = null;
        target.rlDiTop = null;
        target.tvDiLeft = null;
        target.tvWgDpCounts = null;
        target.dovDiOperation = null;
    }
}
