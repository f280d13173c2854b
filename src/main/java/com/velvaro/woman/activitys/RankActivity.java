/*
 * Shows a ranking screen: a menu of seven fixed rank names beside a paged list of books for the
 * selected rank, with back, search and history buttons. initData calls loadData, which reads a
 * cached book-source map and the first page cached under "AllRank" plus id. When nothing is
 * cached, it falls back to the app config's ranks and a network request. loadRank fetches page
 * thisPage of rank id, and loadAdapter replaces or appends the records, decides whether more pages
 * remain and advances thisPage. The fields id, thisPage and isEnd are shared by menu taps,
 * load-more requests and replies. Tapping a list item opens PreviewDetailActivity with that
 * record's fields.
 */
package com.velvaro.woman.activitys;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.SearchBookListAdapter;
import com.velvaro.woman.constant.ConstantInterFace;
import com.velvaro.woman.model.httpModel.Rank1HttpModel;
import com.velvaro.woman.model.standard.AppConfigInfo;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.utils.UtilityAppConfig;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.images.UtilityImage;
import com.velvaro.woman.widget.PubLoadingView;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 排行榜
 */
public class RankActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rankMenuRecyclerView)
    protected RecyclerView rankMenuRecyclerView;

    @BindView(R.id.rankListRecyclerView)
    protected RecyclerView rankListRecyclerView;

    /**
     * 搜索按钮
     */
    @BindView(R.id.searchButton)
    protected RelativeLayout searchButton;
    /**
     * 历史按钮
     */
    @BindView(R.id.historyButton)
    protected RelativeLayout historyButton;
    /**
     * loading view
     */
    private PubLoadingView pubLoadingView = null;
    protected SearchBookListAdapter adapter;


    /**
     * Both adapters are created in loadData; the null check there keeps an existing list adapter
     * and its listeners.
     */
    RankListAdapter rankListAdapter;
    RankMenuAdapter rankMenuAdapter;

    /**
     * Label of the selected menu entry; RankMenuAdapter compares each row's text with it to choose
     * the highlight, so it must equal one of the labels passed in loadData.
     */
    private String rankMenu = "推荐榜";

    /**
     * Rank type sent to the server for each menu position: the row at adapter position p requests
     * ids[p], so this array needs at least as many entries as the menu has labels (seven here).
     */
    int[] ids = new int[]{1, 2, 3, 4, 5, 6, 7};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        UtilitySecurityListener.setOnClickListener(v -> startActivity(SearchActivity.getIntent(this)), searchButton);
        UtilitySecurityListener.setOnClickListener(v -> startActivity(HistoryActivity.getIntent(this)), historyButton);
    }

    @Override
    protected void initData() {
        loadData();
    }


    /**
     * Page number for the next request; it is reset to 1 on a menu tap and advanced in loadAdapter
     * only after a full page.
     */
    private int thisPage = 1;
    /**
     * Set by loadAdapter: true when the list holds fewer than thisPage full pages or the last page
     * had no records.
     */
    private boolean isEnd = false;
    /**
     * Parsed from the cached "bookSource" entry and used to pick a base url for relative cover
     * paths by a record's stype; it stays null when that cache entry is empty.
     */
    BookSource bookSource;
    /**
     * The rank type currently shown; loadData overwrites the initial value with ids[0] before any
     * request is made.
     */
    private int id = 208;

    private void loadData() {
        String data = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        if (!data.isEmpty()) {
            bookSource = gson.fromJson(data, BookSource.class);
        }

        // Starts on the first menu entry, matching the initial rankMenu label, so the highlighted
        // label and the requested rank agree.
        id = ids[0];
        rankMenuAdapter = new RankMenuAdapter(Arrays.asList("推荐榜", "完本榜", "现代言情", "古代情缘", "灵异爱情", "耽美同人", "玄幻奇幻"));
        rankMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankMenuRecyclerView.setAdapter(rankMenuAdapter);

        if (rankListAdapter == null) {
            rankListAdapter = new RankListAdapter(null);
            // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
            // scrolled to its end.
            rankListAdapter.setOnLoadMoreListener(this, rankListRecyclerView);
            rankListRecyclerView.setAdapter(rankListAdapter);
            rankListAdapter.setOnItemChildClickListener(this);
            rankListRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }

        // A cached first page for this rank is shown without any network request; only when
        // nothing is cached does the code fall back to the config ranks and then fetch page 1.
        String oldData = UtilityCache.getContent("AllRank" + id);
        if (UtilitySecurity.isEmpty(oldData)) {
            AppConfigInfo appConfigInfo = UtilityAppConfig.getInstant();
            if (appConfigInfo != null)
                if (appConfigInfo.ranks != null) {
                    // The config ranks fill the list while the request is pending; a successful
                    // first-page reply then replaces them through setNewData.
                    loadAdapter(true, appConfigInfo.ranks);
                }
            loadRank(true);
        } else {
            try {
                BookCityRankModel resultmodels = gson.fromJson(oldData, BookCityRankModel.class);
                if (resultmodels != null) {
                    if (resultmodels.code == 200) {
                        if (resultmodels.data != null) {
                            // Cached text passes the same checks as a live reply (code 200,
                            // non-null data, at least one record) before setResponse parses it
                            // again; a parse error is only printed.
                            if (resultmodels.data.records != null && resultmodels.data.records.size() > 0) {
                                setResponse(oldData, true);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * isLoadHeader true means a first page that replaces the list and is cached; false means a
     * following page that load-more appends.
     */
    private void loadRank(final boolean isLoadHeader) {
        Rank1HttpModel httpjson = new Rank1HttpModel();
        httpjson.setCurrent(thisPage);
        httpjson.setType(id);
        // The rank asked for: its reply is dropped when another menu entry was tapped meanwhile.
        final int rankId = id;

        AsyncHttpClient client = new AsyncHttpClient();
        // A 3000 ms connect timeout; a connection failure ends in onFailure.
        client.setConnectTimeout(3000);
        Log.e("TAG", httpjson.getUrl());
        client.get(httpjson.getUrl(), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseData) {

                String data = new String(responseData);
                // Example: page 1 of rank 1 is requested, then the user taps the entry for rank 3
                // before the reply; id is now 3 while rankId is still 1, so the stale page touches
                // neither the cache nor the list.
                if (data.isEmpty() || rankId != id) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    BookCityRankModel resultmodels = gson.fromJson(data, BookCityRankModel.class);
                    if (resultmodels != null) {
                        if (resultmodels.code == 200) {
                            if (resultmodels.data != null) {
                                // A page without records leaves the list unchanged and ends it.
                                if (resultmodels.data.records != null && resultmodels.data.records.size() > 0) {
                                    // Only first pages are cached, keyed by the rank that was
                                    // requested, which is the key loadData reads on the next
                                    // start.
                                    if (isLoadHeader)
                                        UtilityCache.saveContent("AllRank" + rankId, data);
                                    setResponse(data, isLoadHeader);
                                } else {
                                    rankListAdapter.loadMoreEnd(false);
                                    getLoadingView().hideProgress();
                                }
                                // Returning here skips the failure handling below once a 200 reply
                                // with data has been handled.
                                return;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // An unreadable or non-200 reply: the footer offers to try again.
                rankListAdapter.loadMoreFail();
                getLoadingView().hideProgress();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Ends the load-more state so the footer does not stay loading, and the loading
                // view shown on a menu tap.
                rankListAdapter.loadMoreComplete();
                getLoadingView().hideProgress();
            }
        });
    }

    /**
     * Parses the JSON text again into a fresh model, so cached and live replies go through the
     * same loadAdapter path.
     */
    private void setResponse(String data, boolean isLoadHeader) {
        Gson gson = new Gson();
        loadAdapter(isLoadHeader, gson.fromJson(data, BookCityRankModel.class));

        if (getLoadingView().isShowing())
            getLoadingView().hideProgress();
    }

    /**
     * A null model, data or records list throws inside the try block and ends in loadMoreFail, so
     * the footer offers a retry.
     */
    private void loadAdapter(boolean isLoadHeader, BookCityRankModel rankModel) {
        try {
            if (isLoadHeader) {
                rankListAdapter.setNewData(rankModel.data.records);
            } else {
                rankListAdapter.addData(rankModel.data.records);
            }
            //判断是否还有下一页
            isEnd = !(rankListAdapter.getData().size() >= thisPage *
                    ConstantInterFace.categoriesListPageSize) || UtilitySecurity.isEmpty(rankModel.data.records);
            // The end test uses categoriesListPageSize and the page step uses pageSize. Say both
            // are 20: page 1 with 20 records gives 20 >= 1*20, so isEnd is false and thisPage
            // becomes 2. A later page of 12 gives 32 < 2*20, so isEnd is true and the footer shows
            // that no more pages remain.
            if (rankModel.data.records.size() == ConstantInterFace.pageSize) {
                thisPage++;
            }
            if (isEnd) {
                rankListAdapter.loadMoreEnd(false);
            } else {
                rankListAdapter.loadMoreComplete();
            }

        } catch (Exception ex) {
            rankListAdapter.loadMoreFail();
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position of the clicked child; every child id registered in
        // convert opens the same detail screen.
        BookCityRankModel.DataDTO.RecordsDTO record = rankListAdapter.getData().get(position);

        startActivity(PreviewDetailActivity.
                getIntent(RankActivity.this, record.bookId, record.coverImg, record.descs,
                        record.author, record.categoryName, record.title, record.zcontent,
                        record.znum, record.stype, record.chapterStatus));
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests page thisPage of the current rank; loadAdapter appends the result.
        loadRank(false);
    }

    /**
     * Draws the fixed rank labels: the selected label gets the accent color and a bottom-border
     * background, and the others are gray with no background.
     */
    private class RankMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RankMenuAdapter(List<String> data) {
            super(R.layout.rank_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            TextView rankMenuTitle = holder.getView(R.id.rankMenuTitle);
            rankMenuTitle.setText(s);
            rankMenuTitle.setTextColor(rankMenu.equals(s) ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.gray_6666));
            holder.setBackgroundRes(R.id.rankMenuTitle, rankMenu.equals(s) ? R.drawable.rank_menu_bottom_border : 0);
            // A tap switches rank. It sets the label and id from the row, restarts at page 1,
            // redraws every row so only the new label is highlighted, shows the loading view and
            // requests a first page that replaces the list.
            holder.getView(R.id.rankMenuL).setOnClickListener(v -> {

                rankMenu = s;
                // The position is read when the tap happens, not when the row is drawn, so it
                // indexes ids by the row's current place.
                id = ids[holder.getAdapterPosition()];
                thisPage = 1;
                notifyDataSetChanged();
                if (!getLoadingView().isShowing())
                    getLoadingView().showProgress();
                loadRank(true);
            });
        }
    }


    private class RankListAdapter extends BaseQuickAdapter<BookCityRankModel.DataDTO.RecordsDTO, BaseViewHolder> {

        public RankListAdapter(List<BookCityRankModel.DataDTO.RecordsDTO> data) {
            super(R.layout.rank_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               BookCityRankModel.DataDTO.RecordsDTO item) {
            RoundedImageView rImageView = helper.getView(R.id.rivAdiBsImg);
            // The cached "url" entry is the default base for relative cover paths; a book source
            // whose id equals the record's stype overrides it, and the first match wins.
            String url = UtilityCache.getContent("url");

            if (bookSource != null) {
                for (BookSource.DataDTO it : bookSource.data) {
                    if (item.stype == it.id) {
                        url = it.url;
                        break;
                    }
                }
            }

            // Cover paths that already start with http are used as they are; any other path is
            // appended to the chosen base url.
            UtilityImage.setImage(rImageView, item.coverImg.startsWith("http") ? item.coverImg : url + item.coverImg, R.mipmap.icon_default);
            // Case-insensitive test: a chapterStatus equal to END in any letter case gives the
            // finished label, and any other value gives the serializing label.
            String status = mContext.getString(UtilitySecurity.equals(item.chapterStatus.toLowerCase(), "END".toLowerCase()) ?
                    R.string.info_chapterStatus_end : R.string.info_chapterStatus_serialize);

            UtilitySecurity.setText(helper.getView(R.id.bookTitle),
                    item.title);

            // Drops the "作 者：" label and all spaces from author. At most the first two characters
            // of categoryName are shown.
            helper.setText(R.id.bookUpdate,
                    item.author.replace("作 者：", "").trim().replace(" ", "")
                            + " | " + item.categoryName.substring(0, Math.min(2, item.categoryName.length())));

            helper.setText(R.id.bookNew,
                    item.descs.replace(" ", ""));

            helper.setText(R.id.bookStatus, status);

            // Registers child clicks on the title, cover, description, row and author line;
            // onItemChildClick handles all of them in the same way.
            helper.addOnClickListener(R.id.bookTitle, R.id.rivAdiBsImg, R.id.bookNew, R.id.iteml, R.id.bookUpdate);


        }
    }
}
