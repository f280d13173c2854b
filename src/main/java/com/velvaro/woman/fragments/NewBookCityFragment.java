/*
 * Builds a book-discovery screen from one JSON response, split into sections by a numeric type.
 * initData first loads the cached book-source list, then renders the cached "findIndex" response
 * if one exists, and otherwise fetches the response. The response is parsed into NewBookCity, and
 * load hands it to one loadRecyN per section. Each loadRecyN takes the first DataList of its type
 * and sets an adapter on the matching RecyclerView. The adapters build each cover URL from the
 * shared bookSource field or the cached "url". Taps open other activities through onClick,
 * startIntent and per-item listeners.
 */
package com.velvaro.woman.fragments;

import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.MoreListActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.RankActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.activitys.TjActivity;
import com.velvaro.woman.fragments.baseInfo.BaseFragment;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.httpModel.CategoryDiscoveryHttpModel;
import com.velvaro.woman.model.httpModel.FeedBackModel;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.pojo.np.NewBookCity;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.util.mHttpClient;
import com.velvaro.woman.utils.Utility;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.UtilityToasty;
import com.velvaro.woman.utils.images.UtilityImage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Swipe-to-refresh reaches onRefresh and a load-more request reaches onLoadMoreRequested. Both end
 * in loadData, which differ only in the isLoadHeader flag.
 */
public class NewBookCityFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These views are found with findViewById in initLayout rather than bound by annotation, so
     * initLayout must run before initData, loadData or initListener touch them.
     */
    protected RelativeLayout rlBiSearch;
    protected RecyclerView rvBsList;
    protected SwipeRefreshLayout srlBsList;
    /**
     * Bound through the ButterKnife annotation; initTypes sends its clicks to onClick, which maps
     * it to HistoryActivity.
     */
    @BindView(R.id.historyButton)
    protected RelativeLayout historyButton;
    @BindView(R.id.searchButton)
    protected RelativeLayout searchButton;


    private LinearLayout bigL;
    /**
     * Each more link opens MoreListActivity with a section number equal to the DataList type shown
     * in that section; for example, more8 passes 8, the type loadRecy8 reads.
     */
    @BindView(R.id.more1)
    protected TextView more1;
    @BindView(R.id.more2)
    protected TextView more2;
    @BindView(R.id.more8)
    protected TextView more8;
    @BindView(R.id.more3)
    protected TextView more3;
    @BindView(R.id.more4)
    protected TextView more4;
    @BindView(R.id.more5)
    protected TextView more5;
    @BindView(R.id.more6)
    protected TextView more6;

    /**
     * One list per section, where the number is the DataList type it shows. recy1 to recy4 use
     * four-column grids and recy5, recy6 and recy8 use vertical lists.
     */
    protected RecyclerView recy1;
    protected RecyclerView recy2;
    protected RecyclerView recy3;
    protected RecyclerView recy4;
    protected RecyclerView recy5;
    protected RecyclerView recy6;
    protected RecyclerView recy8;

    protected LinearLayout llBst1;
    protected LinearLayout llBst2;
    protected LinearLayout llBst3;
    protected LinearLayout llBst4;
    /**
     * A tap opens the feedback input dialog handled in onClick.
     */
    @BindView(R.id.tvScFeedBack)
    protected TextView tvScFeedBack;


    @Override
    protected void initLayout() {
        // The fields zbImage, zbTitle, zbDesc and zbAuthor, declared further down, are also filled
        // here.
        rlBiSearch = viewContent.findViewById(R.id.rlBiSearch);
        srlBsList = viewContent.findViewById(R.id.srlBsList);
        rvBsList = viewContent.findViewById(R.id.rvBsList);
        recy1 = viewContent.findViewById(R.id.recy1);
        recy2 = viewContent.findViewById(R.id.recy2);
        recy3 = viewContent.findViewById(R.id.recy3);
        recy4 = viewContent.findViewById(R.id.recy4);
        recy5 = viewContent.findViewById(R.id.recy5);
        recy6 = viewContent.findViewById(R.id.recy6);
        recy8 = viewContent.findViewById(R.id.recy8);
        zbImage = viewContent.findViewById(R.id.zbImage);
        zbTitle = viewContent.findViewById(R.id.zbTitle);
        bigL = viewContent.findViewById(R.id.bigL);
        zbDesc = viewContent.findViewById(R.id.zbDesc);
        zbAuthor = viewContent.findViewById(R.id.zbAuthor);
        // With four spans, recy1's four cards fill one row and the eight cards of recy3 or recy4
        // fill two rows.
        recy1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy3.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy5.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy6.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy8.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected void initExtra() {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked, so the search menu icon would not appear.
        setHasOptionsMenu(true);
    }

    private int thisPage = 1;
    private boolean isEnd = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_icon_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here. The result of super is returned even after the
        // search activity has been started.
        if (item.getItemId() == R.id.searchReader) {
            Intent intent = SearchActivity.getIntent(getActivity());
            getActivity().startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        // The feedback click and the refresh gesture are registered through the
        // UtilitySecurityListener helpers, not the views' own setters.
        UtilitySecurityListener.setOnClickListener(this, tvScFeedBack);
        UtilitySecurityListener.setOnRefreshListener(srlBsList, this);
        // The top, today and search ids only launch an activity with no extras, so each goes
        // through startIntent instead of onClick.
        startIntent(R.id.top, RankActivity.class);
        startIntent(R.id.today, TjActivity.class);
        startIntent(R.id.search, SearchActivity.class);
    }

    /**
     * The view with this id must exist in viewContent, or setOnClickListener is called on null.
     * getActivity is read when the tap happens, not when the listener is registered.
     */
    private void startIntent(int res, Class cls) {
        viewContent.findViewById(res)
                .setOnClickListener((view) -> {
                    getActivity().startActivity(new Intent(getActivity(),cls));
                });
    }

    @Override
    protected void initData() {
        // getContent is expected to return a non-null string, and an empty one means nothing is
        // cached. When the cache is empty, bookSource stays null and the adapters fall back to the
        // cached "url" base.
        String bookSourceInfo = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        if (!bookSourceInfo.isEmpty()) {
            bookSource = gson.fromJson(bookSourceInfo, BookSource.class);
        }
        initTypes();

        // A cached response is rendered with isLoadHeader true. A first launch with no cache calls
        // loadData(false), which shows no spinner and does not save the response, so the cache is
        // written only by a pull-to-refresh.
        String findIndex = UtilityCache.getContent("findIndex");
        if (!UtilitySecurity.isEmpty(findIndex)) {
            setResponse(findIndex, true);
        } else {
            loadData(false);
        }
    }


    /**
     * The lambdas call the fragment's startActivity. The title string and number passed to each
     * more link go to MoreListActivity unchanged.
     */
    private void initTypes() {
        more1.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"主编推荐",1));
        });
        more8.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"最近更新",8));
        });
        more2.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"完本精品",2));
        });
        more3.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"现代言情",3));
        });
        more4.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"古代情缘",4));
        });
        more5.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"灵异爱情",5));
        });
        more6.setOnClickListener(view -> {
            startActivity(MoreListActivity.getIntent(getActivity(),"耽美同人",6));
        });


        // History and search clicks reach onClick directly, while the remaining views go through
        // UtilitySecurityListener.
        historyButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        UtilitySecurityListener.setOnClickListener(this, llBst1, llBst2);
        UtilitySecurityListener.setOnClickListener(this, llBst3, llBst4, rlBiSearch);
    }

    /**
     * A CategoryDiscoveryHttpModel request is sent through mHttpClient. isLoadHeader decides
     * whether the spinner starts and whether a good response is cached.
     */
    private void loadData(final boolean isLoadHeader) {

        CategoryDiscoveryHttpModel discoveryHttpModel = new CategoryDiscoveryHttpModel();
        IHttpRequestInterFace iHttpRequestInterFace = new IHttpRequestInterFace() {
            @Override
            public void onStart() {
                // Only a refresh turns the spinner on. onErrorResponse and onFinish turn it off in
                // both modes.
                if (isLoadHeader) {
                    srlBsList.setRefreshing(true);
                }
            }

            @Override
            public void onResponse(String response) {
                // An empty body keeps the sections as they are, does not touch the cache, and
                // stops the spinner at once.
                if (response.isEmpty()) {
                    srlBsList.setRefreshing(false);
                    return;
                }
                // Parsing comes before caching, so a response that makes setResponse throw is not
                // saved under "findIndex". Only the parse and loadRecy1 run inside this try,
                // because the other sections are filled later by posted messages outside it.
                try {
                    setResponse(response, isLoadHeader);
                    if (isLoadHeader) {
                        UtilityCache.saveContent("findIndex", response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                srlBsList.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                srlBsList.setRefreshing(false);
            }
        };
        mHttpClient.Request(getActivity(), discoveryHttpModel, iHttpRequestInterFace);
    }


    private TextView rank1;
    private TextView rank2;
    private TextView rank3;

    private RoundedImageView zbImage;
    private TextView zbTitle;
    private TextView zbDesc;
    private TextView zbAuthor;

    /**
     * The loop breaks at the first DataList with type 1, so later lists of the same type are
     * ignored. Fewer than four items leaves recy1 with its earlier adapter. For six items, the
     * first four are shown in one grid row.
     */
    private void loadRecy1(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 1) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() < 4) return;
        list = list.stream().limit(4).collect(Collectors.toList());
        HotRecommendAdapter hotRecommendAdapter = new HotRecommendAdapter(list, 4);
        recy1.setAdapter(hotRecommendAdapter);
    }


    /**
     * The size check runs before the first item is removed. With exactly eight items, seven remain
     * and seven are shown. With ten, nine remain and items two to nine are shown.
     */
    private void loadRecy2(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 2) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() < 8) return;
        list.remove(0);
        list = list.stream().limit(8).collect(Collectors.toList());
        HotRecommendAdapter hotRecommendAdapter = new HotRecommendAdapter(list, 4);
        recy2.setAdapter(hotRecommendAdapter);
    }

    /**
     * Type 3 needs at least eight items and shows the first eight as two grid rows. With fewer,
     * recy3 keeps whatever it showed before.
     */
    private void loadRecy3(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 3) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() < 8) return;
        list = list.stream().limit(8).collect(Collectors.toList());
        HotRecommendAdapter hotRecommendAdapter = new HotRecommendAdapter(list, 4);
        recy3.setAdapter(hotRecommendAdapter);
    }

    /**
     * Same rule as loadRecy3, applied to type 4 and recy4.
     */
    private void loadRecy4(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 4) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() < 8) return;
        list = list.stream().limit(8).collect(Collectors.toList());
        HotRecommendAdapter hotRecommendAdapter = new HotRecommendAdapter(list, 4);
        recy4.setAdapter(hotRecommendAdapter);
    }

    /**
     * The list sections take every item of their type with no minimum beyond one. An empty or
     * missing type-5 list leaves recy5 unchanged.
     */
    private void loadRecy5(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 5) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() == 0) return;
        NewRecommendAdapter newRecommendAdapter = new NewRecommendAdapter(list);
        recy5.setAdapter(newRecommendAdapter);
    }

    /**
     * Same as loadRecy5, for type 6 and recy6.
     */
    private void loadRecy6(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 6) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() == 0) return;
        NewRecommendAdapter newRecommendAdapter = new NewRecommendAdapter(list);
        recy6.setAdapter(newRecommendAdapter);
    }

    /**
     * Same as loadRecy5, for type 8 and recy8.
     */
    private void loadRecy8(NewBookCity newBookCity) {
        List<NewBookCity.DataList.Data> list = new ArrayList<>();
        for (NewBookCity.DataList dataList : newBookCity.data) {
            if (dataList.type == 8) {
                list.addAll(dataList.data);
                break;
            }
        }
        if (list.size() == 0) return;
        NewRecommendAdapter newRecommendAdapter = new NewRecommendAdapter(list);
        recy8.setAdapter(newRecommendAdapter);
    }

    private void loadRank(int type, int page) {
    }

    /**
     * This stays null until initData finds a cached "bookSource". Every adapter bind reads it to
     * map an item's stype to a base URL.
     */
    BookSource bookSource;


    /**
     * Only recy1 is filled at once. recy2 follows after 200 ms, and recy3/recy4 and
     * recy5/recy6/recy8 after 500 ms, each in its own posted message on the calling thread's
     * looper. The delayed lambdas hold newBookCity until they run.
     */
    private void load(NewBookCity newBookCity, boolean isLoadHeader) {
        loadRecy1(newBookCity);
        // new Handler() with no arguments binds to the current thread's Looper, and throws if the
        // thread has none. load therefore has to be called from a thread with a Looper, such as
        // the main thread.
        new Handler().postDelayed(() -> loadRecy2(newBookCity), 200);
        {
            new Handler().postDelayed(() -> {
                loadRecy3(newBookCity);
                loadRecy4(newBookCity);
            }, 500);
        }
        // This has the same 500 ms delay as the recy3/recy4 post but is queued after it, so recy3
        // and recy4 are filled before recy5, recy6 and recy8.
        new Handler().postDelayed(() -> {
            loadRecy5(newBookCity);
            loadRecy6(newBookCity);
            loadRecy8(newBookCity);
        }, 500);
    }

    /**
     * Any exception from fromJson goes to the caller. loadData's callback catches it, while the
     * cached path in initData has no catch around it.
     */
    private void setResponse(String data, boolean isLoadHeader) {
        NewBookCity newBookCity = new Gson().fromJson(data, NewBookCity.class);
        load(newBookCity, isLoadHeader);
    }

    /**
     * The intent is built from the activity's base context but started through the fragment.
     */
    private void toSearch() {
        Intent i = SearchActivity.getIntent(getActivity().getBaseContext());
        startActivity(i);
    }

    /**
     * This sends the same request as the first load, with no page number. It shows no spinner and
     * caches nothing.
     */
    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // A pull gesture shows the spinner and, on a non-empty response, re-renders and replaces
        // the cached "findIndex".
        loadData(true);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped for every id handled below, including the feedback
        // dialog.
        if (LibUtility.isFastDoubleClick()) {
            return;
        }
        // rlBiSearch and tvScFeedBack leave intent null, because toSearch starts its own activity
        // and feedback opens a dialog. Only a non-null intent is started after the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.historyButton:
                intent = HistoryActivity.getIntent(getActivity());
                break;
            case R.id.rlBiSearch:
                toSearch();
                break;
            case R.id.searchButton:
                intent = SearchActivity.getIntent(getActivity());
                break;
            case R.id.tvScFeedBack:
                // The four strings are the dialog title, the input hint, the confirm label and the
                // cancel label. The confirm callback receives the typed text as mess.
                InputDialog.show(
                        (AppCompatActivity) getActivity(),
                        "意见反馈",
                        "请输入您的意见，谢谢",
                        "提交",
                        "算了"
                ).setOnOkButtonClickListener((baseDialog, v, mess) -> {
                    // Empty text sends nothing. The listener returns false whether or not a
                    // request was sent.
                    if (!mess.isEmpty()) {
                        FeedBackModel feedBackModel = new FeedBackModel();
                        feedBackModel.mess = mess;
                        // The feedback goes as a JSON body whose only field set here is mess.
                        feedBackModel.setIsPostJson(true);
                        // The wait dialog is shown before the request starts and is dismissed in
                        // onErrorResponse and onFinish. A success shows only a toast.
                        TipDialog dialog = WaitDialog.show((AppCompatActivity) getActivity(), "请稍候...");
                        IHttpRequestInterFace iHttpRequestInterFace = new IHttpRequestInterFace() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResponse(String response) {
                                UtilityToasty.success("感谢反馈");
                            }

                            @Override
                            public void onErrorResponse(String error) {
                                dialog.doDismiss();
                            }

                            @Override
                            public void onFinish() {
                                dialog.doDismiss();
                            }
                        };
                        mHttpClient.Request(getActivity(), feedBackModel, iHttpRequestInterFace);
                    }
                    return false;
                });
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_book_city;
    }

    /**
     * count is the number of grid columns. Width and height are computed once per adapter from
     * that count, and every caller passes 4 to match the GridLayoutManager spans.
     */
    class HotRecommendAdapter extends BaseQuickAdapter<NewBookCity.DataList.Data, BaseViewHolder> {

        int imageWidth = 0;
        int imageHeight = 0;

        public HotRecommendAdapter(List<NewBookCity.DataList.Data> data, int count) {
            super(R.layout.item_image_title_author2, data);
            imageWidth = Utility.imageWidth(getActivity(), count);
            imageHeight = Utility.imageHeight(imageWidth);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBookCity.DataList.Data item) {
            RoundedImageView image = helper.getView(R.id.image);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView title = helper.getView(R.id.title);
            // The base URL starts as the cached "url". If bookSource is loaded, the first entry
            // whose id equals the item's stype replaces it.
            String baseUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                for (BookSource.DataDTO dataDTO : bookSource.data) {
                    if (item.stype == dataDTO.id) {
                        baseUrl = dataDTO.url;
                        break;
                    }
                }
            }
            // Covers that start with "http", which also covers "https", are used as given. Any
            // other value is treated as a relative path and appended to the base, so base B and
            // path /c/1.jpg give B/c/1.jpg.
            String urlImage = item.coverImg.startsWith("http") ? item.coverImg : baseUrl + item.coverImg;

            // Image and title are sized per cell, so the title matches the image width and wraps in
            // height.
            image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            UtilityImage.setImage(image,urlImage,R.mipmap.icon_default);
            title.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            title.setText(item.title);
            // The detail screen receives the raw coverImg, not the resolved urlImage. An exception
            // while building or starting the intent is printed and the tap does nothing.
            helper.itemView.setOnClickListener(view -> {
                try {
                    Intent intent = PreviewDetailActivity.getIntent(getActivity(), item.bookId, item.coverImg
                            , item.descs, item.author, item.categoryName, item.title, item.zcontent, item.znum, item.stype, item.chapterStatus);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * A list row with cover, title, description, author and category. Unlike HotRecommendAdapter,
     * it sets no explicit image size.
     */
    class NewRecommendAdapter extends BaseQuickAdapter<NewBookCity.DataList.Data, BaseViewHolder> {
        public NewRecommendAdapter(List<NewBookCity.DataList.Data> data) {
            super(R.layout.new_book_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBookCity.DataList.Data item) {
            RoundedImageView image = helper.getView(R.id.image);
            String baseUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                for (BookSource.DataDTO dataDTO : bookSource.data) {
                    if (item.stype == dataDTO.id) {
                        baseUrl = dataDTO.url;
                        break;
                    }
                }
            }
            String urlImage = item.coverImg.startsWith("http") ? item.coverImg : baseUrl + item.coverImg;


            UtilityImage.setImage(image,urlImage,R.mipmap.icon_default);
            TextView title = helper.getView(R.id.title);
            title.setText(item.title);
            TextView desc = helper.getView(R.id.desc);
            // Surrounding whitespace is trimmed and every ASCII space is removed, so "  A B "
            // becomes "AB".
            desc.setText(item.descs.trim().replace(" ", ""));
            TextView author = helper.getView(R.id.author);
            // The label prefix is removed first, then trim and space removal follow, so the label
            // followed by " X Y" becomes "XY".
            author.setText(item.author.replace("作 者：", "").trim().replace(" ", ""));
            TextView cate = helper.getView(R.id.cate);
            // Shows at most the first two characters of the category.
            cate.setText(item.categoryName.substring(0, Math.min(2, item.categoryName.length())));

            helper.itemView.setOnClickListener(view -> {
                try {
                    Intent intent = PreviewDetailActivity.getIntent(getActivity(), item.bookId, item.coverImg
                            , item.descs, item.author, item.categoryName, item.title, item.zcontent, item.znum, item.stype, item.chapterStatus);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * The same row layout is used for rank records. The description is shown as received and the
     * category view is left as it is.
     */
    class RankRecommendAdapter extends BaseQuickAdapter<BookCityRankModel.DataDTO.RecordsDTO, BaseViewHolder> {
        public RankRecommendAdapter(List<BookCityRankModel.DataDTO.RecordsDTO> data) {
            super(R.layout.new_book_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookCityRankModel.DataDTO.RecordsDTO item) {
            RoundedImageView image = helper.getView(R.id.image);
            String baseUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                for (BookSource.DataDTO dataDTO : bookSource.data) {
                    if (item.stype == dataDTO.id) {
                        baseUrl = dataDTO.url;
                        break;
                    }
                }
            }
            String urlImage = item.coverImg.startsWith("http") ? item.coverImg : baseUrl + item.coverImg;


            UtilityImage.setImage(image,urlImage,R.mipmap.icon_default);
            TextView title = helper.getView(R.id.title);
            title.setText(item.title);
            TextView desc = helper.getView(R.id.desc);
            desc.setText(item.descs);
            TextView author = helper.getView(R.id.author);
            // The author is cleaned the same way as in NewRecommendAdapter, removing the label
            // prefix and then all spaces.
            author.setText(item.author.replace("作 者：", "").trim().replace(" ", ""));

            // As in the other adapters, the unresolved coverImg is passed on, and any exception
            // while opening the detail screen is printed and swallowed.
            helper.itemView.setOnClickListener(view -> {
                try {
                    Intent intent = PreviewDetailActivity.getIntent(getActivity(), item.bookId, item.coverImg
                            , item.descs, item.author, item.categoryName, item.title, item.zcontent, item.znum, item.stype, item.chapterStatus);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }
}
