/*
 * Shows a four-column grid of recommended books. It first tries a response cached under
 * "RandomINDEX" and fetches from the RandomHttpModel URL only when that cache is empty;
 * pull-to-refresh always fetches. A non-empty network response is cached, parsed with Gson into
 * RandomModel and shown through a new HotRecommendAdapter. The book-source list parsed in initData
 * is read by the adapter at bind time to pick each cover's base URL. Tapping a cell opens
 * PreviewDetailActivity, and the header buttons go back, to search or to history.
 */
package com.velvaro.woman.activitys;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.CategoryChannelListAdapter;
import com.velvaro.woman.model.httpModel.RandomHttpModel;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.utils.Utility;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.UtilityToasty;
import com.velvaro.woman.utils.images.UtilityImage;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class TjActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvFccList)
    protected RecyclerView rvFccList;

    @BindView(R.id.historyButton)
    protected RelativeLayout historyButton;
    @BindView(R.id.searchButton)
    protected RelativeLayout searchButton;
    @BindView(R.id.srlBsList)
    protected SwipeRefreshLayout srlBsList;
    @BindView(R.id.recy)
    protected RecyclerView recy;
    BookSource bookSource;

    protected CategoryChannelListAdapter adapter;

    @Override
    protected void initListener() {
        // Four columns; load passes the same count 4 to HotRecommendAdapter, which sizes each
        // cover from it.
        recy.setLayoutManager(new GridLayoutManager(this, 4));
        //下拉刷新
        UtilitySecurityListener.setOnRefreshListener(srlBsList, this);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        UtilitySecurityListener.setOnClickListener(v -> startActivity(SearchActivity.getIntent(this)), searchButton);
        UtilitySecurityListener.setOnClickListener(v -> startActivity(HistoryActivity.getIntent(this)), historyButton);
    }

    @Override
    protected void initData() {
        // Parsed before the first render so bound cells can resolve per-source cover URLs; when
        // nothing is cached bookSource stays null and every cover uses the cached "url" base.
        String bs = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        if (!bs.isEmpty()) {
            bookSource = gson.fromJson(bs, BookSource.class);
        }
        String content = UtilityCache.getContent("RandomINDEX");
        // A cached response is shown with no network call at all; only a pull-to-refresh replaces
        // it later.
        if (!UtilitySecurity.isEmpty(content)) {
            setResponse(content, true);
        } else {
            loadData(false);
        }

    }

    private void setResponse(String rsp, boolean isCache) {
        load(new Gson().fromJson(rsp, RandomModel.class), isCache);
    }

    private void load(RandomModel response, boolean isCache) {
        // A fresh adapter is built on every call, so a refresh replaces the whole grid rather than
        // appending to it.
        HotRecommendAdapter hotRecommendAdapter = new HotRecommendAdapter(response.data, 4);
        recy.setAdapter(hotRecommendAdapter);
    }

    private void loadData(boolean isLocal) {
        RandomHttpModel mHttpModel = new RandomHttpModel();
        AsyncHttpClient client = new AsyncHttpClient();
        // Connect timeout in milliseconds (3 seconds).
        client.setConnectTimeout(3000);
        client.get(mHttpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Stops the spinner on success and on failure alike, whether the request came from
                // a pull or from initData.
                srlBsList.setRefreshing(false);
                String rsp = new String(responseBody);
                // An empty body leaves both the cache and the grid as they were.
                if (rsp.isEmpty()) {
                    return;
                }
                // Saved before parsing so the next launch starts from this response without a
                // request.
                UtilityCache.saveContent("RandomINDEX", rsp);
                setResponse(rsp, false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srlBsList.setRefreshing(false);
                // On failure the grid keeps whatever it already showed.
                UtilityToasty.success("网络异常");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always goes to the network, bypassing the cached response.
        loadData(true);
    }


    @Override
    protected void initExtra() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categorychannel_item;
    }


    class HotRecommendAdapter extends BaseQuickAdapter<RandomModel.DataDTO, BaseViewHolder> {
        /**
         * Computed once per adapter from the column count, so every cell gets the same cover size.
         */
        int imageWidth = 0;
        int imageHeight = 0;

        public HotRecommendAdapter(List<RandomModel.DataDTO> data, int count) {
            super(R.layout.item_image_title_author2, data);
            imageWidth = Utility.imageWidth(TjActivity.this, count);
            imageHeight = Utility.imageHeight(imageWidth);
        }

        @Override
        protected void convert(BaseViewHolder holder, RandomModel.DataDTO book) {
            RoundedImageView imageview = holder.getView(R.id.image);
            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView textview = holder.getView(R.id.title);
            // base url of the book's source, falling back to the cached default
            String url = UtilityCache.getContent("url");
            // First matching source wins: a book with stype 3 and a source with id 3 takes that
            // source's url; with no match the cached default stays.
            if (bookSource != null) {
                for (BookSource.DataDTO datum : bookSource.data) {
                    if (book.stype == datum.id) {
                        url = datum.url;
                        break;
                    }
                }
            }
            String coverUrl = url;
            // Absolute cover addresses are used as they are; relative paths are appended to the
            // base, so base "/img/" with cover "c.jpg" gives "/img/c.jpg".
            if (book.coverImg.startsWith("http")) {
                coverUrl = book.coverImg;
            } else {
                coverUrl += book.coverImg;
            }
            // Set on every bind because holders are recycled between items.
            imageview.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            UtilityImage.setImage(imageview, coverUrl, R.mipmap.icon_default);
            // The title is as wide as the cover and as tall as its text.
            textview.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            textview.setText(book.title);
            // Any exception while building or starting the intent is printed and swallowed, so one
            // bad item cannot close the screen; the raw coverImg is passed, not the resolved
            // coverUrl.
            holder.itemView.setOnClickListener(view -> {
                try {
                    Intent intent = PreviewDetailActivity.getIntent(TjActivity.this, book.bookId, book.coverImg, book.descs, book.author, book.categoryName, book.title, book.zcontent, book.znum, book.stype, book.chapterStatus);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Gson target for the recommendation response; field names mirror the JSON keys, and only data
     * is read in this class.
     */
    class RandomModel {

        public String mess;
        public int code;
        public Object other;
        public String time;
        public List<DataDTO> data;

        public class DataDTO {

            public String author;
            public Object stypeMess;
            public long bookId;
            public String ctime;
            public String ctype;
            public int jtype;
            public Object records;
            public int ptype;
            public Object rtype;
            public int znum;
            public String coverImg;
            public String descs;
            public Object chapters;
            public String title;
            public String zcontent;
            public String bauthor;
            public String categoryName;
            public String word;
            public String chapterStatus;
            public int stype;

        }
    }
}
