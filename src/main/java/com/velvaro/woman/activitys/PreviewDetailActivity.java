/*
 * Shows a book's detail page from the fields carried in its intent. It also asks the server for
 * the chapter total and for a page of recommendations. Shelf membership is read from the local
 * database each time it is shown or toggled. Taps branch by view id in onClick: they expand the
 * description, toggle the shelf, start reading, open the chapter list or the download screen, or
 * page the recommendations. The screens it opens get a BookBaseInfo copied from the book.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.BookPreviewRecommendAdapter;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.eventBus.OnBookShelfChangeEvent;
import com.velvaro.woman.model.httpModel.BookMuHttpModel;
import com.velvaro.woman.model.httpModel.RecommendHttpModel;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.pojo.np.MuLuModel;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.util.mHttpClient;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.images.UtilityImage;
import com.velvaro.woman.widget.WrapHeightGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * 书籍详情: the book's facts, its shelf state, reading, the chapter list, download and the
 * recommendations beside it.
 */
public class PreviewDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent key for the serializable BookDetail.DataDTO.
     */
    private static final String extra_book = "book";

    @BindView(R.id.container)
    protected RelativeLayout rlDpContent;
    @BindView(R.id.allOpen)
    protected TextView allOpen;
    @BindView(R.id.backButton)
    protected LinearLayout backButton;
    @BindView(R.id.llDpTop)
    protected LinearLayout llDpTop;
    @BindView(R.id.llDpBack)
    protected LinearLayout llDpBack;
    @BindView(R.id.svDpContent)
    protected ScrollView svDpContent;
    @BindView(R.id.ivDpBgBlur)
    protected ImageView ivDpBgBlur;
    @BindView(R.id.rivDpCoverImg)
    protected RoundedImageView rivDpCoverImg;
    @BindView(R.id.tvDpTitle)
    protected TextView tvDpTitle;
    @BindView(R.id.tvDpAuthor)
    protected TextView tvDpAuthor;
    @BindView(R.id.tvDpCategory)
    protected TextView tvDpCategory;
    @BindView(R.id.tvDpDesc)
    protected TextView tvDpDesc;
    @BindView(R.id.tvDpChapterName)
    protected TextView tvDpChapterName;
    @BindView(R.id.tvDpIsEnd)
    protected TextView tvDpIsEnd;
    @BindView(R.id.tvDpMenuTotal)
    protected TextView tvDpMenuTotal;
    @BindView(R.id.llDpMenu)
    protected LinearLayout llDpMenu;
    @BindView(R.id.llDpRecommend)
    protected LinearLayout llDpRecommend;
    @BindView(R.id.wgvDpRecommend)
    protected WrapHeightGridView wgvDpRecommend;
    @BindView(R.id.tvDpRecommendMore)
    protected TextView tvDpRecommendMore;
    @BindView(R.id.llDpReplace)
    protected LinearLayout llDpReplace;
    @BindView(R.id.tvDpReplace)
    protected TextView tvDpReplace;
    @BindView(R.id.ilDpReplace)
    protected ImageView ilDpReplace;
    @BindView(R.id.llDpDownload)
    protected LinearLayout llDpDownload;
    @BindView(R.id.tvDpRead)
    protected TextView tvDpRead;
    @BindView(R.id.llDpAddBookShelf)
    protected LinearLayout llDpAddBookShelf;
    @BindView(R.id.ivDpAddBookShelf)
    protected ImageView ivDpAddBookShelf;
    @BindView(R.id.tvDpAddBookShelf)
    protected TextView tvDpAddBookShelf;
    @BindView(R.id.lltvDpRead)
    protected TextView lltvDpRead;

    /**
     * Only the ten fields that getIntent copies are filled in; the other fields are left at their
     * defaults.
     */
    private BookDetail.DataDTO book;
    private BookPreviewRecommendAdapter recommendAdapter;
    /**
     * Raised by each "replace" tap and never reset here, so successive taps ask for pages 2, 3 and
     * so on.
     */
    private int recommendPage = 1;

    public static Intent getIntent(Context context, long bookId, String coverImg, String descs, String author, String categoryName, String title, String zcontent, int znum, int stype, String chapterStatus) {
        // Builds a new object holding just these ten fields, so whatever else the caller's book
        // held does not reach this screen.
        BookDetail.DataDTO book = new BookDetail.DataDTO();
        book.bookId = bookId;
        book.coverImg = coverImg;
        book.descs = descs;
        book.author = author;
        book.categoryName = categoryName;
        book.title = title;
        book.zcontent = zcontent;
        book.znum = znum;
        book.stype = stype;
        book.chapterStatus = chapterStatus;
        return new Intent(context, PreviewDetailActivity.class).putExtra(extra_book, book);
    }

    public static Intent getIntent(Context context, BookDetail.DataDTO book) {
        // Convenience overload that passes the same ten fields from an existing DataDTO.
        return getIntent(context, book.bookId, book.coverImg, book.descs, book.author, book.categoryName, book.title, book.zcontent, book.znum, book.stype, book.chapterStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_detail;
    }

    @Override
    protected void initExtra() {
        book = (BookDetail.DataDTO) getIntent().getSerializableExtra(extra_book);
    }

    @Override
    protected void initListener() {
        // onClick handles each of these ids. The read action and the back action each have two
        // views mapped to them.
        UtilitySecurityListener.setOnClickListener(this, backButton, llDpBack, allOpen, llDpMenu, llDpDownload, llDpAddBookShelf,
                tvDpRead, lltvDpRead, llDpReplace, tvDpRecommendMore);
        wgvDpRecommend.setOnItemClickListener((parent, view, position, id) ->
                startActivity(getIntent(this, recommendAdapter.getItem(position))));
    }

    @Override
    protected void initData() {
        // The same cover URL feeds both the sharp cover and the blurred background.
        String cover = UtilityImage.coverUrl(book.stype, book.coverImg);
        UtilityImage.setImage(rivDpCoverImg, cover);
        UtilityImage.setImage(ivDpBgBlur, cover);
        tvDpTitle.setText(book.title);
        tvDpAuthor.setText(book.author);
        tvDpCategory.setText(book.categoryName);
        tvDpDesc.setText(book.descs);
        tvDpChapterName.setText(book.zcontent);
        // Only "END", in any letter case, shows as finished. Null, empty or any other status shows
        // as serializing; for example, the reader passes "" and so gets serializing.
        tvDpIsEnd.setText("END".equalsIgnoreCase(book.chapterStatus) ? R.string.info_chapterStatus_end : R.string.info_chapterStatus_serialize);
        // Reads the database now, so a book already on the shelf shows the remove label on first
        // display.
        showBookShelf();
        recommendAdapter = new BookPreviewRecommendAdapter(this);
        wgvDpRecommend.setAdapter(recommendAdapter);
        loadRecommend();

        // one chapter is enough to learn the count
        BookMuHttpModel menu = new BookMuHttpModel();
        menu.bookId = book.bookId;
        menu.num = 1;
        mHttpClient.Request(this, menu, new Response() {
            @Override
            public void onResponse(String response) {
                MuLuModel muLuModel = new Gson().fromJson(response, MuLuModel.class);
                if (muLuModel != null && muLuModel.data != null) {
                    // The total comes from the server's reply, not from counting stored chapters.
                    tvDpMenuTotal.setText(getString(R.string.chapter_count, muLuModel.data.total));
                }
            }
        });
    }

    private void loadRecommend() {
        RecommendHttpModel model = new RecommendHttpModel();
        model.bookId = book.bookId;
        model.current = recommendPage;
        mHttpClient.Request(this, model, new Response() {
            @Override
            public void onResponse(String response) {
                BookCityRankModel result = new Gson().fromJson(response, BookCityRankModel.class);
                if (result != null && result.data != null) {
                    // Each page replaces the grid rather than adding to it. A reply without data
                    // keeps what is shown.
                    recommendAdapter.setData(result.data.records);
                }
            }
        });
    }

    private boolean isInBookShelf() {
        // The shelf is the local table; a row for this bookId means the book is on the shelf.
        return AppDatabase.getInstance().BookShelfDao().getEntity(book.bookId) != null;
    }

    private void showBookShelf() {
        boolean inShelf = isInBookShelf();
        // Icon and label always follow the database, so calling this after a change keeps them in
        // step.
        ivDpAddBookShelf.setImageResource(inShelf ? R.mipmap.icon_shelf_in : R.mipmap.icon_shelf_add);
        tvDpAddBookShelf.setText(inShelf ? R.string.remove_shelf : R.string.add_shelf);
    }

    private BookBaseInfo getBookBaseInfo() {
        // Copies nine fields; chapterStatus is not carried to the reader, chapter-list or download
        // screens.
        BookBaseInfo info = new BookBaseInfo();
        info.bookId = book.bookId;
        info.title = book.title;
        info.author = book.author;
        info.coverImg = book.coverImg;
        info.stype = book.stype;
        info.znum = book.znum;
        info.descs = book.descs;
        info.categoryName = book.categoryName;
        info.zcontent = book.zcontent;
        return info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
            case R.id.llDpBack:
                finish();
                break;
            case R.id.allOpen:
                // Expanding is one-way: the description loses its line limit and the expand button
                // is hidden for good.
                tvDpDesc.setMaxLines(Integer.MAX_VALUE);
                allOpen.setVisibility(View.GONE);
                break;
            case R.id.llDpAddBookShelf:
                // Toggles on the stored state, not on the label, so the tap acts on what the
                // database holds.
                if (isInBookShelf()) {
                    UtilityBusiness.removeBookShelf(book.bookId);
                } else {
                    UtilityBusiness.addBookShelf(book, "", false);
                }
                // Other screens learn of the change through the event. The icon is refreshed from
                // the database afterwards.
                EventBus.getDefault().post(new OnBookShelfChangeEvent());
                showBookShelf();
                break;
            case R.id.tvDpRead:
            case R.id.lltvDpRead:
                UtilityBusiness.toRead(this, getBookBaseInfo(), "", null);
                break;
            case R.id.llDpMenu:
                startActivity(ChapterMenuListActivity.getIntent(this, getBookBaseInfo()));
                break;
            case R.id.llDpDownload:
                startActivity(ChapterSelectDownloadListActivity.getIntent(this, getBookBaseInfo()));
                break;
            case R.id.llDpReplace:
                recommendPage++;
                // Requests the next recommendation page for the same book; loadRecommend reads
                // recommendPage when it builds the request.
                loadRecommend();
                break;
            case R.id.tvDpRecommendMore:
                startActivity(new Intent(this, TjActivity.class));
                break;
        }
    }

    /**
     * Requests whose start, failure and end need nothing here.
     */
    private abstract static class Response implements IHttpRequestInterFace {
        @Override
        public void onStart() {
        }

        @Override
        public void onErrorResponse(String error) {
        }

        @Override
        public void onFinish() {
        }
    }
}
