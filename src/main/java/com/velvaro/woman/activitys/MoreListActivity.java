package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.SearchBookListAdapter;
import com.velvaro.woman.constant.ConstantInterFace;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.httpModel.Rank1HttpModel;
import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.util.mHttpClient;

import java.util.List;

/**
 * 更多: one section's books by its type, a page at a time, filtered by status (all, serializing,
 * finished).
 */
public class MoreListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shows one section's books by type in pages, filtered by status. onRefresh resets to page 1
     * and replaces the list, while the adapter's load-more hook appends the following pages. Each
     * request records the filter it was made for, and thisPage advances only after a full page
     * arrives. The three filter labels index STATUS and are recoloured to mark the selected one.
     */
    private static final String extra_title = "title";
    private static final String extra_type = "type";
    /**
     * Indexed by filter, which the three labels set to 0, 1 or 2. Index 0 sends an empty status.
     */
    private static final String[] STATUS = {"", "SERIALIZE", "END"};

    @BindView(R.id.llCcfiFilter)
    protected LinearLayout llCcfiFilter;
    @BindView(R.id.tvCcfiName1)
    protected TextView tvCcfiName1;
    @BindView(R.id.tvCcfiName2)
    protected TextView tvCcfiName2;
    @BindView(R.id.tvCcfiName3)
    protected TextView tvCcfiName3;
    @BindView(R.id.srlCcnList)
    protected SwipeRefreshLayout srlCcnList;
    @BindView(R.id.rvCcnList)
    protected RecyclerView rvCcnList;
    @BindView(R.id.backButton)
    protected LinearLayout backButton;
    @BindView(R.id.categoryTitle)
    protected TextView categoryTitle;

    private final SearchBookListAdapter adapter = new SearchBookListAdapter(null);
    private int type;
    /**
     * Index into STATUS and into the three filter labels; 0 is selected at start.
     */
    private int filter = 0;
    /**
     * The page the next request asks for. It is reset to 1 by onRefresh and raised only after a
     * full page arrives.
     */
    private int thisPage = 1;

    public static Intent getIntent(Context context, String title, int type) {
        return new Intent(context, MoreListActivity.class).putExtra(extra_title, title).putExtra(extra_type, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_list;
    }

    @Override
    protected void initExtra() {
        categoryTitle.setText(getIntent().getStringExtra(extra_title));
        // Falls back to type 1 when the intent carries no type.
        type = getIntent().getIntExtra(extra_type, 1);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(v -> finish());
        srlCcnList.setOnRefreshListener(this);
        TextView[] filters = {tvCcfiName1, tvCcfiName2, tvCcfiName3};
        for (int i = 0; i < filters.length; i++) {
            // A per-iteration copy, because the lambda needs a value that does not change while i
            // does.
            int index = i;
            filters[i].setOnClickListener(v -> {
                filter = index;
                onRefresh();
            });
        }
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                startActivity(PreviewDetailActivity.getIntent(this, this.adapter.getData().get(position))));
        // Load-more requests reuse thisPage as it stands, which by then points at the page after
        // the last full one.
        adapter.setOnLoadMoreListener(() -> load(false), rvCcnList);
    }

    @Override
    protected void initData() {
        rvCcnList.setLayoutManager(new LinearLayoutManager(this));
        rvCcnList.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        TextView[] filters = {tvCcfiName1, tvCcfiName2, tvCcfiName3};
        for (int i = 0; i < filters.length; i++) {
            // The selected label takes the accent colour and the other two take gray.
            filters[i].setTextColor(getResources().getColor(i == filter ? R.color.colorAccent : R.color.gray_6666));
        }
        thisPage = 1;
        load(true);
    }

    private void load(boolean isLoadHeader) {
        Rank1HttpModel model = new Rank1HttpModel();
        model.setType(type);
        model.setCurrent(thisPage);
        model.setStatus(STATUS[filter]);
        // Captured here so the answer can be compared with the filter as it stands when the
        // response arrives.
        int wantedFilter = filter;
        mHttpClient.Request(this, model, new IHttpRequestInterFace() {
            @Override
            public void onStart() {
                // The swipe spinner is shown only for a refresh, not for load-more.
                srlCcnList.setRefreshing(isLoadHeader);
            }

            @Override
            public void onResponse(String response) {
                BookCityRankModel result = new Gson().fromJson(response, BookCityRankModel.class);
                // an answer for a filter left since is dropped
                if (result == null || result.data == null || wantedFilter != filter) {
                    return;
                }
                List<BookCityRankModel.DataDTO.RecordsDTO> records = result.data.records;
                // A refresh replaces the list; load-more appends to it.
                if (isLoadHeader) {
                    adapter.setNewData(records);
                } else {
                    adapter.addData(records);
                }
                // A short page means the end of the list, so load-more stops and thisPage stays.
                // For example, with a page size of 10, a reply of 7 ends paging, while a reply of
                // 10 moves thisPage from 1 to 2.
                if (records.size() < ConstantInterFace.pageSize) {
                    adapter.loadMoreEnd(false);
                } else {
                    thisPage++;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed page leaves thisPage unchanged, so retrying asks for the same page.
                adapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Runs whether the request succeeded or failed, so the spinner never stays on.
                srlCcnList.setRefreshing(false);
            }
        });
    }
}
