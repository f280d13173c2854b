/*
 * Shows a four-column grid of recommended books, with search and history buttons, a search menu
 * item and pull-to-refresh. initData first parses a cached book-source list, then shows the cached
 * "RandomINDEX" response if there is one; otherwise loadData fetches it over HTTP, caches it and
 * renders it. setResponse parses the JSON into RandomModel, and load puts a new
 * HotRecommendAdapter on recy. Each cell resolves its cover URL against a base URL chosen by
 * matching the item's stype to a book-source id, or falls back to the cached "url" value. Tapping
 * a cell opens the book's preview screen.
 */
package com.velvaro.woman.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.adapters.CategoryChannelListAdapter;
import com.velvaro.woman.fragments.baseInfo.BaseFragment;
import com.velvaro.woman.model.httpModel.RandomHttpModel;
import com.velvaro.woman.model.standard.CategoryMenuItem;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.utils.Utility;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.UtilityToasty;
import com.velvaro.woman.utils.images.UtilityImage;
import com.velvaro.woman.widget.PubLoadingView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CategoryChannelFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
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

    protected CategoryChannelListAdapter adapter;

    /**
     * Bundle keys under which getFragment stores its arguments.
     */
    private static final String extra_list_CategoryChannel = "CategoryChanne";
    private static final String extra_int_channelId = "channelId";
    private List<CategoryMenuItem> lisData;
    private PubLoadingView pubLoadingView = null;



    /**
     * Builds the fragment with its arguments set. The channel id is always stored, but the list is
     * put in the bundle only when UtilitySecurity.isEmpty says it has content, so for an empty
     * list the key is simply absent.
     */
    public static CategoryChannelFragment getFragment(int channelId, ArrayList<CategoryMenuItem> lisData) {
        CategoryChannelFragment fragment = new CategoryChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(extra_int_channelId, channelId);
        if (!UtilitySecurity.isEmpty(lisData)) {
            bundle.putSerializable(extra_list_CategoryChannel, lisData);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initLayout() {
        // Four columns, the same count passed to HotRecommendAdapter, so the computed cell width
        // matches the grid.
        recy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    protected void initExtra() {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment at
        // all.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_icon_menu, menu);//设置菜单文件，res —> menu
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; every item still goes on to the superclass.
        if (item.getItemId() == R.id.searchReader) {
            Intent intent = SearchActivity.getIntent(getActivity());
            getActivity().startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        // This fragment handles clicks on both buttons and is the swipe layout's refresh listener.
        UtilitySecurityListener.setOnClickListener(this, historyButton, searchButton);
        UtilitySecurityListener.setOnRefreshListener(srlBsList, this);
    }

    /**
     * Parsed once in initData from the "bookSource" cache and left null when that cache is empty;
     * read by HotRecommendAdapter.convert to pick cover base URLs.
     */
    BookSource bookSource;

    @Override
    protected void initData() {

        String cache = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        // Parse only when something is cached; otherwise bookSource stays null and every cover
        // uses the cached "url" base.
        if (!cache.isEmpty()) {
            this.bookSource = gson.fromJson(cache, BookSource.class);
        }

        // A cached response is shown without any network call; the network is used here only when
        // nothing is cached, and afterwards through pull-to-refresh.
        String responseStr = UtilityCache.getContent("RandomINDEX");
        if (!UtilitySecurity.isEmpty(responseStr)) {
            setResponse(responseStr, true);
        } else {
            this.loadData(false);
        }

    }

    /**
     * Turns a JSON string into a RandomModel and hands it to load; isCache marks whether the
     * string came from the cache or from the network.
     */
    private void setResponse(String responseString, boolean isCache) {
        Gson gson = new Gson();
        RandomModel model = gson.fromJson(responseString, RandomModel.class);
        this.load(model, isCache);
    }

    private void load(RandomModel model, boolean isCache) {

        // A new adapter is built on every call, so each response replaces the whole grid instead
        // of adding to it.
        HotRecommendAdapter adapter = new HotRecommendAdapter(model.data, 4);
        recy.setAdapter(adapter);
    }

    /**
     * Fetches the recommendation list from RandomHttpModel's URL with a 3000 ms connect timeout;
     * the handler runs later, after the request completes.
     */
    private void loadData(boolean isShowToast) {
        RandomHttpModel httpModel = new RandomHttpModel();
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(3000);


        client.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The spinner is stopped in both callbacks, so a pull-to-refresh indicator clears
                // whether the request succeeds or fails.
                srlBsList.setRefreshing(false);
                String responseString = new String(response);
                // An empty body is ignored: nothing is cached and the grid keeps what it already
                // shows.
                if (responseString.isEmpty()) {
                    return;
                }
                // Cached before rendering, so the next initData can show this response without a
                // request.
                UtilityCache.saveContent("RandomINDEX", responseString);
                setResponse(responseString, false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                srlBsList.setRefreshing(false);
                // On failure the grid is left as it was and a toast reports a network error.
                UtilityToasty.success("网络异常");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Two separate id checks: the search button opens SearchActivity and the history button
        // opens HistoryActivity.
        if (view.getId() == R.id.searchButton) {
            Intent intent = SearchActivity.getIntent(getActivity());
            startActivity(intent);
        }
        if (view.getId() == R.id.historyButton) {
            Intent intent = HistoryActivity.getIntent(getActivity());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always goes to the network instead of the cached response.
        this.loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categorychannel_item;
    }

    /**
     * Gson target for the recommendation response; fields are filled by matching JSON names, and
     * only data is used to build the grid.
     */
    class RandomModel{

        public int code;
        public String time;
        public String mess;
        public Object other;
        public List<DataDTO> data;

        public class DataDTO {

            public long bookId;
            public String title;
            public String descs;
            public String author;
            public String coverImg;
            public String ctime;
            public String ctype;
            public int stype;
            public Object stypeMess;
            public Object chapters;
            public int jtype;
            public int ptype;
            public String zcontent;
            public Object records;
            public Object rtype;
            public String categoryName;
            public String word;
            public int znum;
            public String chapterStatus;
            public String bauthor;
        }
    }

    /**
     * Binds each DataDTO into an item_image_title_author2 cell, sizing the cover and title to one
     * column's width.
     */
    class HotRecommendAdapter extends BaseQuickAdapter<RandomModel.DataDTO, BaseViewHolder> {

        int imageWidth = 0;
        int imageHeight = 0;

        public HotRecommendAdapter(List<RandomModel.DataDTO> data, int numColumns) {
            super(R.layout.item_image_title_author2, data);
            // Width comes from the activity and the column count, and height is derived from that
            // width; both are computed once, so every cell shares the same size.
            this.imageWidth = Utility.imageWidth(getActivity(), numColumns);
            this.imageHeight = Utility.imageHeight(imageWidth);
        }

        @Override
        protected void convert(BaseViewHolder helper, RandomModel.DataDTO item) {

            RoundedImageView imageViewCover = helper.getView(R.id.image);
            imageViewCover.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView textViewTitle = helper.getView(R.id.title);

            // Default base is the cached "url"; the first bookSource entry whose id equals
            // item.stype replaces it. For example, stype 2 with entries of id 1 and 2 takes entry
            // 2's url, and with no match the cached value stays. This lookup runs for every bound
            // cell.
            String baseUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                for (BookSource.DataDTO dto : bookSource.data) {
                    if (item.stype == dto.id) { //这个stype来选择
                        baseUrl = dto.url;
                        break;
                    }
                }
            }
            // Absolute addresses starting with "http" are used as they are; anything else is
            // appended to the base, so "/img/a.jpg" becomes baseUrl + "/img/a.jpg".
            String cover = item.coverImg.startsWith("http")
                    ? item.coverImg : baseUrl + item.coverImg;
            // Fixed width and height pin the cover to the computed cell size, and FIT_XY above
            // stretches the image to fill it.
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    imageWidth, imageHeight);
            imageViewCover.setLayoutParams(imageLayoutParams);

            UtilityImage.setImage(imageViewCover, cover, R.mipmap.icon_default);

            // The title is as wide as the cover so long names wrap within the column, and its
            // height grows to fit.
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                    imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewTitle.setLayoutParams(titleLayoutParams);
            textViewTitle.setText(item.title);

            // Opens the preview with the item's own fields, passing the raw coverImg rather than
            // the resolved URL; any exception is caught and printed, so a failed launch does not
            // crash the list.
            helper.itemView.setOnClickListener(v -> {
                try {
                    Intent intent = PreviewDetailActivity.getIntent(getActivity(), item.bookId, item.coverImg, item.descs, item.author, item.categoryName, item.title, item.zcontent, item.znum, item.stype, item.chapterStatus);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }
}
