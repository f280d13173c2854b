package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import com.velvaro.woman.pojo.np.BookDetail;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.widget.WrapHeightGridView;

/**
 * Placeholder until its screen is written.
 */
public class PreviewDetailActivity extends BaseActivity {
    protected RelativeLayout rlDpContent;
    protected TextView allOpen;
    protected LinearLayout backButton;
    protected LinearLayout llDpTop;
    protected LinearLayout llDpBack;
    protected ScrollView svDpContent;
    protected ImageView ivDpBgBlur;
    protected RoundedImageView rivDpCoverImg;
    protected TextView tvDpTitle;
    protected TextView tvDpAuthor;
    protected TextView tvDpCategory;
    protected TextView tvDpDesc;
    protected TextView tvDpChapterName;
    protected TextView tvDpIsEnd;
    protected TextView tvDpMenuTotal;
    protected LinearLayout llDpMenu;
    protected LinearLayout llDpRecommend;
    protected WrapHeightGridView wgvDpRecommend;
    protected TextView tvDpRecommendMore;
    protected LinearLayout llDpReplace;
    protected TextView tvDpReplace;
    protected ImageView ilDpReplace;
    protected LinearLayout llDpDownload;
    protected TextView tvDpRead;
    protected LinearLayout llDpAddBookShelf;
    protected ImageView ivDpAddBookShelf;
    protected TextView tvDpAddBookShelf;
    protected TextView lltvDpRead;

    public static Intent getIntent(Context context, long bookId, String coverImg, String descs, String author, String categoryName, String title, String zcontent, int znum, int stype, String chapterStatus) {
        return new Intent(context, PreviewDetailActivity.class);
    }

    public static Intent getIntent(Context context, BookDetail.DataDTO book) {
        return getIntent(context, book.bookId, book.coverImg, book.descs, book.author, book.categoryName, book.title, book.zcontent, book.znum, book.stype, book.chapterStatus);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
