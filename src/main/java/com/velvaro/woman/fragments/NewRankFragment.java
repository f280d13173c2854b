/*
 * Shows book rankings: a menu of seven ranking types and a paged list of books for the selected
 * type, loaded over HTTP. loadData restores the cached book sources and the cached first page of
 * the first type, or shows ranks from the app config and requests the page. Menu taps and
 * load-more both call loadRank, whose reply goes through setResponse to loadAdapter. The selected
 * type id, the page number and the selected label are fields shared by the menu adapter, the
 * request callback and the list adapter. Tapping a book opens its preview, and two header buttons
 * open history and search.
 */
package com.velvaro.woman.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.adapters.SearchBookListAdapter;
import com.velvaro.woman.constant.ConstantInterFace;
import com.velvaro.woman.fragments.baseInfo.BaseFragment;
import com.velvaro.woman.model.httpModel.Rank1HttpModel;
import com.velvaro.woman.model.standard.AppConfigInfo;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.utils.UtilityAppConfig;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.images.UtilityImage;
import com.velvaro.woman.widget.PubLoadingView;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class NewRankFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.historyButton)
    protected RelativeLayout historyButton;
    @BindView(R.id.searchButton)
    protected RelativeLayout searchButton;
    @BindView(R.id.rankMenuRecyclerView)
    protected RecyclerView rankMenuRecyclerView;
    @BindView(R.id.rankListRecyclerView)
    protected RecyclerView rankListRecyclerView;
    private PubLoadingView pubLoadingView = null;

    /**
     * Label of the selected menu entry; the menu adapter highlights the entry whose text equals
     * it, so it must match one of the labels given in loadData.
     */
    private String rankMenu = "推荐榜";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }
    /**
     * Type ids by menu position: entry i requests ids[i], so the order and length must match the
     * seven menu labels.
     */
    int[] ids = new int[]{1, 2, 3, 4, 5, 6, 7};
    /**
     * 1-based page number sent with the next request; it is reset to 1 on a menu tap and advanced
     * only by a full page.
     */
    private int thisPage = 1;
    private boolean isEnd = false;
    /**
     * Overwritten with ids[0] by loadData before any request is made.
     */
    private int id = 208;

    @Override
    protected void initLayout() {
        rankMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initListener() {
        UtilitySecurityListener.setOnClickListener(this, historyButton, searchButton);
    }

    @Override
    protected void initData() {
        loadData();
    }
    RankMenuAdapter rankMenuAdapter;
    RankListAdapter rankListAdapter;

    private void loadData() {
        // Table of book sources that RankListAdapter uses to build cover URLs; it stays null when
        // nothing is cached.
        String bookSourceStr = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        if (!bookSourceStr.isEmpty()) {
            bookSource = gson.fromJson(bookSourceStr, BookSource.class);
        }

        id = ids[0];
        rankMenuAdapter = new RankMenuAdapter(Arrays.asList("推荐榜", "完本榜", "现代言情", "古代情缘", "灵异爱情", "耽美同人", "玄幻奇幻"));
        rankMenuRecyclerView.setAdapter(rankMenuAdapter);
        // The list adapter, its layout manager and its load-more and child-click listeners are set
        // up only once, even if loadData runs again.
        if(rankListAdapter == null){
            rankListAdapter = new RankListAdapter(null);
            rankListAdapter.setOnLoadMoreListener(this, rankListRecyclerView);
            rankListRecyclerView.setAdapter(rankListAdapter);
            rankListAdapter.setOnItemChildClickListener(this);
            rankListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }
        // The cache key is "AllRank" plus the type id, e.g. "AllRank1" for the first menu entry.
        String content = UtilityCache.getContent("AllRank" + id);
        // With no cache, the config ranks are shown at once as first-page data, and a successful
        // network reply then replaces them.
        if (UtilitySecurity.isEmpty(content)) {
            AppConfigInfo appConfigInfo = UtilityAppConfig.getInstant();
            if (appConfigInfo != null && appConfigInfo.ranks != null) {
                loadAdapter(true, appConfigInfo.ranks);
            }
            loadRank(true);
        } else {
            // With a cached page, no request is made; a cached page that lacks code 200 or records
            // leaves the list empty.
            try {
                BookCityRankModel bookRankModel = gson.fromJson(content, BookCityRankModel.class);
                if (bookRankModel != null && bookRankModel.code == 200 && bookRankModel.data != null && bookRankModel.data.records != null && bookRankModel.data.records.size() > 0) {
                    setResponse(content, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadRank(boolean isLoadHeader) {
        // The model builds the request URL from the page number and the type id.
        Rank1HttpModel httpModel = new Rank1HttpModel();
        httpModel.setCurrent(thisPage);
        httpModel.setType(id);
        // The type asked for: its reply is dropped when another menu entry was tapped meanwhile.
        final int rankId = id;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // A connection not made within 3000 ms ends as a failure.
        httpClient.setConnectTimeout(3000);
        Log.e("TAG", httpModel.getUrl());
        httpClient.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String data = new String(responseBody);
                // An empty body, or a reply for a type that is no longer selected, is ignored
                // without touching the list or the loading view.
                if (data.isEmpty() || rankId != id) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    BookCityRankModel bookCityData = gson.fromJson(data, BookCityRankModel.class);
                    // Only a code-200 response with at least one record is applied; one without
                    // records ends the list, anything else lets load-more be tried again.
                    if (bookCityData != null && bookCityData.code == 200 && bookCityData.data != null) {
                        if (bookCityData.data.records != null && bookCityData.data.records.size() > 0) {
                            if (isLoadHeader) {
                                // Only first-page loads are cached, keyed by the type they were
                                // asked for.
                                UtilityCache.saveContent("AllRank" + rankId, data);
                            }
                            setResponse(data, isLoadHeader);
                        } else {
                            rankListAdapter.loadMoreEnd(false);
                            getLoadingView().hideProgress();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on a non-200 code, on null data, or when parsing throws.
                rankListAdapter.loadMoreFail();
                getLoadingView().hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Stops the load-more spinner and the progress shown on a menu tap; the list keeps
                // its current items.
                rankListAdapter.loadMoreComplete();
                getLoadingView().hideProgress();
            }
        });
    }

    /**
     * Parses the JSON into the model again and hands it to loadAdapter; the progress view is
     * hidden only if it is showing.
     */
    private void setResponse(String data, boolean isLoadHeader) {
        Gson gson = new Gson();
        BookCityRankModel bookInfoModel = gson.fromJson(data, BookCityRankModel.class);
        loadAdapter(isLoadHeader, bookInfoModel);
        if (getLoadingView().isShowing()) {
            getLoadingView().hideProgress();
        }
    }

    protected SearchBookListAdapter adapter;
    BookSource bookSource;

    /**
     * Header loads replace the list and later pages are appended. Any exception, such as one from
     * a model with null data or records, marks load-more as failed instead.
     */
    private void loadAdapter(boolean isLoadHeader, BookCityRankModel bookDataInfo) {
        try {
            if (isLoadHeader) {
                rankListAdapter.setNewData(bookDataInfo.data.records);
            } else {
                rankListAdapter.addData(bookDataInfo.data.records);
            }
            // Ends the list when it holds fewer items than thisPage pages of
            // categoriesListPageSize, e.g. fewer than 2 × categoriesListPageSize items on page 2,
            // or when the page had no records. The check uses thisPage before it is advanced
            // below.
            isEnd = rankListAdapter.getData().size() < (thisPage * ConstantInterFace.categoriesListPageSize) || UtilitySecurity.isEmpty(bookDataInfo.data.records);
            // Only a page of exactly pageSize records moves thisPage on, so after a shorter page
            // the next load-more asks for the same page number.
            if (bookDataInfo.data.records.size() == ConstantInterFace.pageSize) {
                thisPage++;
            }
            if (isEnd) {
                rankListAdapter.loadMoreEnd(false);
            } else {
                rankListAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            rankListAdapter.loadMoreFail();
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Returns early when LibUtility.isFastDoubleClick reports true, so that tap opens no
        // screen.
        if (LibUtility.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.historyButton:
                intent = HistoryActivity.getIntent(getActivity());
                break;
            case R.id.searchButton:
                intent = SearchActivity.getIntent(getActivity());
                break;
        }
        // Views other than the two buttons leave intent null and open nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The position indexes the list adapter's data, which is the adapter these child clicks
        // are registered on; each of the five child views registered in RankListAdapter opens the
        // same preview with the record's fields.
        BookCityRankModel.DataDTO.RecordsDTO value = rankListAdapter.getData().get(position);
        Intent intent = PreviewDetailActivity.getIntent(getActivity(), value.bookId, value.coverImg, value.descs, value.author, value.categoryName, value.title, value.zcontent, value.znum, value.stype, value.chapterStatus);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests thisPage as loadAdapter left it; the reply is appended to the list.
        loadRank(false);
    }

    /**
     * Draws the seven menu labels; a click on any row switches the selected type and reloads from
     * page 1.
     */
    private class RankMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public RankMenuAdapter(@Nullable List<String> data) {
            super(R.layout.rank_menu, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String value) {
            TextView rankMenuTitle = holder.getView(R.id.rankMenuTitle);
            rankMenuTitle.setText(value);
            // The selected label gets the accent colour and a bottom-border background; the others
            // get gray text and no background, since resource 0 clears it.
            rankMenuTitle.setTextColor(rankMenu.equals(value) ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.gray_6666));
            holder.setBackgroundRes(R.id.rankMenuTitle, rankMenu.equals(value) ? R.drawable.rank_menu_bottom_border : 0);
            View rankMenuL = holder.getView(R.id.rankMenuL);
            rankMenuL.setOnClickListener(v -> {
                rankMenu = value;
                // The id comes from the row's current adapter position, so the menu order must
                // follow the order of ids.
                id = ids[holder.getAdapterPosition()];
                thisPage = 1;
                // Redraws every row so the highlight moves to the tapped entry.
                notifyDataSetChanged();
                if (!getLoadingView().isShowing()) {
                    getLoadingView().showProgress();
                }
                // Always fetches from the network; a menu tap never reads the cached first page.
                loadRank(true);
            });

        }
    }

    private class RankListAdapter extends BaseQuickAdapter<BookCityRankModel.DataDTO.RecordsDTO, BaseViewHolder> {
        public RankListAdapter(@Nullable List<BookCityRankModel.DataDTO.RecordsDTO> data) {
            super(R.layout.rank_list_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, BookCityRankModel.DataDTO.RecordsDTO bookResult) {
            // The cover base URL defaults to the cached "url" entry and is replaced by the url of
            // the first book source whose id equals the record's stype.
            RoundedImageView imageView = holder.getView(R.id.rivAdiBsImg);
            String baseCoverUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                for (BookSource.DataDTO s : bookSource.data) {
                    if (bookResult.stype == s.id) {
                        baseCoverUrl = s.url;
                        break;
                    }
                }
            }
            // A cover path that already starts with http is used as it is; any other path is
            // appended to the base URL, with the default icon as placeholder.
            UtilityImage.setImage(imageView, bookResult.coverImg.startsWith("http") ? bookResult.coverImg : baseCoverUrl + bookResult.coverImg, R.mipmap.icon_default);
            // The status shows as ended only when chapterStatus equals END ignoring case; any
            // other value shows as serializing.
            String bookStatus = mContext.getString(UtilitySecurity.equals(bookResult.chapterStatus.toLowerCase(), "END".toLowerCase()) ? R.string.info_chapterStatus_end : R.string.info_chapterStatus_serialize);
            UtilitySecurity.setText(holder.getView(R.id.bookTitle), bookResult.title);
            // Strips the "作 者：" label and all spaces from the author, and shows at most the first
            // two characters of the category name.
            holder.setText(R.id.bookUpdate, bookResult.author.replace("作 者：", "").trim().replace(" ","") + " | " + bookResult.categoryName.substring(0, Math.min(2, bookResult.categoryName.length())));
            holder.setText(R.id.bookNew, bookResult.descs.replace(" ", ""));
            holder.setText(R.id.bookStatus, bookStatus);
            // Clicks on these five child views go to the fragment's onItemChildClick.
            holder.addOnClickListener(R.id.bookTitle, R.id.rivAdiBsImg, R.id.bookNew, R.id.iteml, R.id.bookUpdate);
        }
    }
}
