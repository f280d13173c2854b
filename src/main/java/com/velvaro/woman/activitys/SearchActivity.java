/*
 * Runs the search screen: a typed or tapped keyword is trimmed, moved to the front of a JSON list
 * of past keywords kept in UtilityCache, and sent to the server, and the books it returns replace
 * the history and hot lists on screen. initData sets up the four lists, shows the stored history
 * and fetches the hot books and hot words once. initListener routes the search button, the
 * keyboard's search key and taps on keywords into search, and taps on books to
 * PreviewDetailActivity. Requests share the Response callback, which hides the loading spinner
 * when they end.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.SearchBookListAdapter;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.httpModel.FeedBackModel;
import com.velvaro.woman.model.httpModel.HotSearchHttpModel;
import com.velvaro.woman.model.httpModel.SearchHttpModel;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.HotSearch;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.util.mHttpClient;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.UtilityToasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: a keyword search on the server, the search history and the hot lists.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cache key of the history, stored as a JSON array of strings and read back by getHistory.
     */
    private static final String cache_searchHistory = "searchHistory";

    @BindView(R.id.backButton)
    protected LinearLayout backButton;
    @BindView(R.id.etScContent)
    protected EditText etScContent;
    @BindView(R.id.tvScSearch)
    protected TextView tvScSearch;
    @BindView(R.id.rvScHisList)
    protected RecyclerView rvScHisList;
    @BindView(R.id.rvScHoList)
    protected RecyclerView rvScHoList;
    @BindView(R.id.rvScHotList)
    protected RecyclerView rvScHotList;
    @BindView(R.id.rvScSearchList)
    protected RecyclerView rvScSearchList;
    @BindView(R.id.tvScFeedBack)
    protected TextView tvScFeedBack;
    @BindView(R.id.historyL)
    protected LinearLayout historyL;
    @BindView(R.id.hisL)
    protected LinearLayout hisL;
    @BindView(R.id.historyS)
    protected LinearLayout historyS;
    @BindView(R.id.clearSearchHistory)
    protected RelativeLayout clearSearchHistory;

    /**
     * Search results and hot books use the same row adapter, so one click handler can open a book
     * from either list.
     */
    private final SearchBookListAdapter searchAdapter = new SearchBookListAdapter(null);
    private final SearchBookListAdapter hotBookAdapter = new SearchBookListAdapter(null);
    /**
     * History words and hot words share WordAdapter, so one handler can search either kind of
     * word.
     */
    private final WordAdapter historyAdapter = new WordAdapter();
    private final WordAdapter hotWordAdapter = new WordAdapter();

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListener() {
        // Clicks on these four views go to onClick.
        UtilitySecurityListener.setOnClickListener(this, backButton, tvScSearch, clearSearchHistory, tvScFeedBack);
        etScContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search key starts a search; returning true consumes it, and
            // other actions are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etScContent.getText().toString());
                return true;
            }
            return false;
        });
        // an emptied input shows the history and the hot lists again in place of the results
        etScContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    historyL.setVisibility(View.VISIBLE);
                    rvScSearchList.setVisibility(View.GONE);
                }
            }
        });
        // The cast holds because both adapters it is attached to hold RecordsDTO items.
        BaseQuickAdapter.OnItemChildClickListener openBook = (adapter, view, position) -> {
            BookCityRankModel.DataDTO.RecordsDTO book = (BookCityRankModel.DataDTO.RecordsDTO) adapter.getData().get(position);
            startActivity(PreviewDetailActivity.getIntent(this, book));
        };
        searchAdapter.setOnItemChildClickListener(openBook);
        hotBookAdapter.setOnItemChildClickListener(openBook);
        BaseQuickAdapter.OnItemChildClickListener searchWord = (adapter, view, position) -> {
            String word = (String) adapter.getData().get(position);
            // The text is set before searching, so the field shows the tapped word; it is never
            // empty here, so the watcher above changes nothing.
            etScContent.setText(word);
            search(word);
        };
        historyAdapter.setOnItemChildClickListener(searchWord);
        hotWordAdapter.setOnItemChildClickListener(searchWord);
    }

    @Override
    protected void initData() {
        rvScSearchList.setLayoutManager(new LinearLayoutManager(this));
        rvScSearchList.setAdapter(searchAdapter);
        rvScHoList.setLayoutManager(new LinearLayoutManager(this));
        rvScHoList.setAdapter(hotBookAdapter);
        // Keywords are laid out three to a row, while the book lists use one column.
        rvScHisList.setLayoutManager(new GridLayoutManager(this, 3));
        rvScHisList.setAdapter(historyAdapter);
        rvScHotList.setLayoutManager(new GridLayoutManager(this, 3));
        rvScHotList.setAdapter(hotWordAdapter);
        // History comes from the local cache, so it is shown before the hot-search reply arrives.
        showHistory();
        mHttpClient.Request(this, new HotSearchHttpModel(), new Response() {
            @Override
            public void onResponse(String response) {
                HotSearch hotSearch = new Gson().fromJson(response, HotSearch.class);
                // A reply that does not parse into data leaves the hot lists empty.
                if (hotSearch != null && hotSearch.data != null) {
                    hotBookAdapter.setNewData(hotSearch.data.records);
                    hotWordAdapter.setNewData(hotSearch.data.words);
                }
            }
        });
    }

    /**
     * The keywords searched, newest first.
     */
    private List<String> getHistory() {
        List<String> history = new Gson().fromJson(UtilityCache.getContent(cache_searchHistory), new TypeToken<List<String>>() {
        }.getType());
        // With nothing stored, the parse gives null and an empty list is returned, so callers can
        // add to it without a null check.
        return history == null ? new ArrayList<>() : history;
    }

    private void showHistory() {
        List<String> history = getHistory();
        historyAdapter.setNewData(history);
        // Both history blocks are hidden while there are no keywords, for example right after
        // clearing.
        UtilitySecurity.resetVisibility(hisL, !history.isEmpty());
        UtilitySecurity.resetVisibility(historyS, !history.isEmpty());
    }

    private void search(String input) {
        String keyword = input.trim();
        // Input of only spaces counts as empty: a toast is shown and neither the history nor the
        // server is touched.
        if (keyword.isEmpty()) {
            UtilityToasty.success(R.string.search_empty);
            return;
        }
        List<String> history = getHistory();
        // Removing first keeps each keyword once: with [a, b, c] stored, searching b saves [b, a,
        // c]; a new word d gives [d, a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // The whole list is written back before the request, so a keyword is kept even when the
        // search fails.
        UtilityCache.saveContent(cache_searchHistory, new Gson().toJson(history));
        showHistory();

        SearchHttpModel model = new SearchHttpModel();
        model.keyword = keyword;
        // The spinner shown here is hidden by Response.onFinish when the request ends.
        getLoadingView().showProgress();
        mHttpClient.Request(this, model, new Response() {
            @Override
            public void onResponse(String response) {
                BookCityRankModel result = new Gson().fromJson(response, BookCityRankModel.class);
                // A missing body or data block is treated the same as an empty result.
                List<BookCityRankModel.DataDTO.RecordsDTO> books = result == null || result.data == null ? null : result.data.records;
                if (UtilitySecurity.isEmpty(books)) {
                    UtilityToasty.success(R.string.search_none);
                }
                // The result list is shown and the history hidden even when nothing was found,
                // after the toast.
                searchAdapter.setNewData(books);
                historyL.setVisibility(View.GONE);
                rvScSearchList.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so one double tap cannot
        // start two searches or two dialogs.
        if (LibUtility.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.tvScSearch:
                search(etScContent.getText().toString());
                break;
            case R.id.clearSearchHistory:
                // Overwrites the stored list; showHistory then re-reads it and, finding no
                // keywords, hides the history blocks.
                UtilityCache.saveContent(cache_searchHistory, "");
                showHistory();
                break;
            case R.id.tvScFeedBack:
                InputDialog.show(this, "意见反馈", "请输入您的意见，谢谢", "提交", "算了")
                        .setOnOkButtonClickListener((baseDialog, view, mess) -> {
                            // Blank feedback sends nothing.
                            if (!mess.isEmpty()) {
                                FeedBackModel model = new FeedBackModel();
                                model.mess = mess;
                                model.setIsPostJson(true);
                                // This request shows its own wait dialog instead of the screen's
                                // spinner.
                                TipDialog waitDialog = WaitDialog.show(this, "请稍候...");
                                mHttpClient.Request(this, model, new Response() {
                                    @Override
                                    public void onResponse(String response) {
                                        UtilityToasty.success("感谢反馈");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Overriding onFinish here replaces Response's spinner
                                        // handling, so only the wait dialog is closed.
                                        waitDialog.doDismiss();
                                    }
                                });
                            }
                            return false;
                        });
                break;
        }
    }

    /**
     * Hides the spinner when a request ends; a failure says so.
     */
    private abstract class Response implements IHttpRequestInterFace {
        @Override
        public void onStart() {
        }

        @Override
        public void onErrorResponse(String error) {
            // Every failed request on this screen, search, hot lists or feedback, ends in the same
            // toast.
            UtilityToasty.success("网络异常");
        }

        @Override
        public void onFinish() {
            // Runs after success or failure, so the spinner opened by search is always closed.
            getLoadingView().hideProgress();
        }
    }

    /**
     * A keyword cell; a tap reaches the OnItemChildClickListener.
     */
    private static class WordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        WordAdapter() {
            // Starts with no words; the screen supplies them with setNewData.
            super(R.layout.rank_menu, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.rankMenuTitle, item);
            // Registering the cell as a child view is what makes a tap reach
            // setOnItemChildClickListener rather than an item click listener.
            helper.addOnClickListener(R.id.rankMenuL);
        }
    }
}
