/*
 * Connects the views of a PreviewDetailActivity to its fields and later disconnects them,
 * following the ButterKnife Unbinder contract. The two-argument constructor looks up each id under
 * the given source view, casts it to the field's declared type and stores it in the activity
 * field. The one-argument form uses the activity window's decor view as that source, so it must
 * run after the content view is set. unbind() nulls the same fields and drops its own reference to
 * the activity, so each binding can be released once.
 */
package com.velvaro.woman.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.widget.WrapHeightGridView;

public class PreviewDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private PreviewDetailActivity target;

    public PreviewDetailActivity_ViewBinding(PreviewDetailActivity target) {
        // Searches the whole window hierarchy; if the layout has not been inflated yet, the
        // required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewDetailActivity_ViewBinding(PreviewDetailActivity target, View source) {
        this.target = target;

        // Every lookup here is required: a missing id, or a view of another class, makes the call
        // throw with the quoted field description in its message. The field rlDpContent is bound
        // to the id container, not to an id of its own name.
        target.rlDpContent = Utils.findRequiredViewAsType(source, R.id.container, "field 'rlDpContent'", RelativeLayout.class);
        target.allOpen= Utils.findRequiredViewAsType(source, R.id.allOpen, "field 'allOpen'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source,
                R.id.backButton, "field 'backButton'", LinearLayout.class);
        target.llDpTop = Utils.findRequiredViewAsType(source, R.id.llDpTop, "field 'llDpTop'", LinearLayout.class);
        target.llDpBack = Utils.findRequiredViewAsType(source, R.id.llDpBack, "field 'llDpBack'", LinearLayout.class);
        target.svDpContent = Utils.findRequiredViewAsType(source, R.id.svDpContent, "field 'svDpContent'", ScrollView.class);
        target.ivDpBgBlur = Utils.findRequiredViewAsType(source, R.id.ivDpBgBlur, "field 'ivDpBgBlur'", ImageView.class);
        // The cast succeeds only if the layout declares this view as a RoundedImageView or a
        // subclass.
        target.rivDpCoverImg = Utils.findRequiredViewAsType(source, R.id.rivDpCoverImg, "field 'rivDpCoverImg'", RoundedImageView.class);
        target.tvDpTitle = Utils.findRequiredViewAsType(source, R.id.tvDpTitle, "field 'tvDpTitle'", TextView.class);
        target.tvDpAuthor = Utils.findRequiredViewAsType(source, R.id.tvDpAuthor, "field 'tvDpAuthor'", TextView.class);
        target.tvDpCategory = Utils.findRequiredViewAsType(source, R.id.tvDpCategory, "field 'tvDpCategory'", TextView.class);
        target.tvDpDesc = Utils.findRequiredViewAsType(source, R.id.tvDpDesc, "field 'tvDpDesc'", TextView.class);
        target.tvDpChapterName = Utils.findRequiredViewAsType(source, R.id.tvDpChapterName, "field 'tvDpChapterName'", TextView.class);
        target.tvDpIsEnd = Utils.findRequiredViewAsType(source, R.id.tvDpIsEnd, "field 'tvDpIsEnd'", TextView.class);
        target.tvDpMenuTotal = Utils.findRequiredViewAsType(source, R.id.tvDpMenuTotal, "field 'tvDpMenuTotal'", TextView.class);
        target.llDpMenu = Utils.findRequiredViewAsType(source, R.id.llDpMenu, "field 'llDpMenu'", LinearLayout.class);
        target.llDpRecommend = Utils.findRequiredViewAsType(source, R.id.llDpRecommend, "field 'llDpRecommend'", LinearLayout.class);
        // The view with this id must be the project's WrapHeightGridView, or the typed lookup
        // fails.
        target.wgvDpRecommend = Utils.findRequiredViewAsType(source, R.id.wgvDpRecommend, "field 'wgvDpRecommend'", WrapHeightGridView.class);
        target.tvDpRecommendMore = Utils.findRequiredViewAsType(source, R.id.tvDpRecommendMore, "field 'tvDpRecommendMore'", TextView.class);
        target.llDpReplace = Utils.findRequiredViewAsType(source, R.id.llDpReplace, "field 'llDpReplace'", LinearLayout.class);
        target.tvDpReplace = Utils.findRequiredViewAsType(source, R.id.tvDpReplace, "field 'tvDpReplace'", TextView.class);
        target.ilDpReplace = Utils.findRequiredViewAsType(source, R.id.ilDpReplace, "field 'ilDpReplace'", ImageView.class);
        target.llDpDownload = Utils.findRequiredViewAsType(source, R.id.llDpDownload, "field 'llDpDownload'", LinearLayout.class);
        target.tvDpRead = Utils.findRequiredViewAsType(source, R.id.tvDpRead, "field 'tvDpRead'", TextView.class);

        // The add-to-shelf container, icon and label are bound as three separate required views.
        target.llDpAddBookShelf = Utils.findRequiredViewAsType(source, R.id.llDpAddBookShelf, "field 'llDpAddBookShelf'", LinearLayout.class);
        target.ivDpAddBookShelf = Utils.findRequiredViewAsType(source, R.id.ivDpAddBookShelf, "field 'ivDpAddBookShelf'", ImageView.class);
        target.tvDpAddBookShelf = Utils.findRequiredViewAsType(source, R.id.tvDpAddBookShelf, "field 'tvDpAddBookShelf'", TextView.class);

        // lltvDpRead is bound as a TextView, so the layout view with this id must be a TextView or
        // a subclass.
        target.lltvDpRead = Utils.findRequiredViewAsType(source, R.id.lltvDpRead, "field 'lltvDpRead'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared so that its views can still
        // be nulled below.
        PreviewDetailActivity target = this.target;
        // A repeated call finds the field already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer holds the
        // view tree; this list and the constructor's list must stay in step when a view is added
        // or removed.
        target.rlDpContent = null;
        target.allOpen=null;
        target.backButton = null;
        target.llDpTop = null;
        target.llDpBack = null;
        target.svDpContent = null;
        target.ivDpBgBlur = null;
        target.rivDpCoverImg = null;
        target.tvDpTitle = null;
        target.tvDpAuthor = null;
        target.tvDpCategory = null;
        target.tvDpDesc = null;
        target.tvDpChapterName = null;
        target.tvDpIsEnd = null;
        target.tvDpMenuTotal = null;
        target.llDpMenu = null;
        target.llDpRecommend = null;
        target.wgvDpRecommend = null;
        target.tvDpRecommendMore = null;
        target.llDpReplace = null;
        target.tvDpReplace = null;
        target.ilDpReplace = null;
        target.llDpDownload = null;
        target.tvDpRead = null;
        target.llDpAddBookShelf = null;
        target.ivDpAddBookShelf = null;
        target.tvDpAddBookShelf = null;
        target.lltvDpRead=null;
    }
}
