/*
 * Lists the reading history stored in the local database and lets the user open a book or wipe the
 * list. getLayoutId, initListener and initData override BaseActivity hooks. initData parses the
 * book sources cached as JSON under "bookSource" and loads every TbReadHistory row into
 * HistoryAdapter. Each row takes its cover url prefix from the source whose id matches the
 * record's stype, or else from the cached default "url". The detail button opens
 * PreviewDetailActivity, a tap elsewhere on the row starts reading through UtilityBusiness.toRead,
 * and clearAll deletes all history and leaves the screen.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.images.UtilityImage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 阅读历史
 */
public class HistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    @BindView(R.id.backButton)
    protected LinearLayout backButton;
    @BindView(R.id.clearAll)
    protected TextView clearAll;
    @BindView(R.id.rvCcnList)
    protected RecyclerView rvCcnList;

    protected HistoryAdapter adapter;

    /**
     * Builds the launch intent; the screen needs no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }



    /**
     * The home (up) action closes the screen, and the item is still passed on to the superclass
     * handler afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initListener() {
        // Registers this activity as the click handler for both views, so their taps reach onClick
        // below.
        UtilitySecurityListener.setOnClickListener(this, clearAll, backButton);
    }

    /**
     * Stays null when nothing is cached. In that case every row uses the default url.
     */
    BookSource bookSource;

    @Override
    protected void initData() {
        Gson gson = new Gson();
        String jsonObj = UtilityCache.getContent("bookSource");
        if (!jsonObj.isEmpty()) {
            bookSource = gson.fromJson(jsonObj, BookSource.class);
        }

        rvCcnList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Rows are read once here, in whatever order the DAO returns, and the adapter is built
        // from that list.
        List<TbReadHistory> histories = AppDatabase.getInstance().ReadHistoryDao().getAllList();

        adapter = new HistoryAdapter(histories);
        rvCcnList.setAdapter(adapter);
    }

    class HistoryAdapter extends BaseQuickAdapter<TbReadHistory, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<TbReadHistory> data) {
            super(R.layout.view_adapter_item_history, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TbReadHistory model) {
            helper.setText(R.id.bookTitle, model.title);


            // 按书源类型选取封面地址前缀，找不到时使用默认书源
            String sourceUrl = UtilityCache.getContent("url");
            // The first source whose id equals the record's stype wins. With sources of id 1 and 2
            // and stype 2, the cover becomes the second source's url followed by coverImg.
            if (bookSource != null) {
                for (BookSource.DataDTO dto : bookSource.data) {
                    if (model.stype == dto.id) {
                        sourceUrl = dto.url;
                        break;
                    }
                }
            }

            ImageView coverImage = helper.getView(R.id.rivAdiBsImg);

            UtilityImage.setImage(coverImage, sourceUrl + model.coverImg, R.mipmap.icon_default);

            // Spaces are removed and the full-width colon becomes an ASCII colon plus a space, so
            // "a ：b" becomes "a：b" and then "a: b".
            helper.setText(R.id.author, model.author.replace(" ", "").replace("：", ": "));

            helper.setText(R.id.bookNow, "已读: " + model.readCha);


            // lastReadTime is taken as epoch milliseconds and shown in the device's default time
            // zone.
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date date = new Date();
            date.setTime(model.lastReadTime);
            helper.setText(R.id.time, format.format(date));

            // Both listeners are set again on every bind and replace the ones a recycled holder
            // had, so each lambda captures the model of the row now shown.
            helper.getView(R.id.toDetailButton).setOnClickListener(v -> {
                Intent intent = PreviewDetailActivity.getIntent(mContext, model.bookId, model.coverImg, model.descs, model.author, model.categoryName, model.title, model.zcontent, model.znum, model.stype, "");
                startActivity(intent);
            });

            helper.itemView.setOnClickListener(v -> {
                try {
                    BookBaseInfo bookBase = new BookBaseInfo();
                    bookBase.bookId = model.bookId;
                    bookBase.title = model.title;
                    bookBase.author = model.author;
                    bookBase.coverImg = model.coverImg;
                    bookBase.stype = model.stype;
                    bookBase.descs = model.descs;
                    bookBase.categoryName = model.categoryName;
                    bookBase.zcontent = model.zcontent;

                    // Any exception while building or launching the read is printed and swallowed,
                    // and the list stays as it is.
                    UtilityBusiness.toRead((BaseActivity) mContext, bookBase, "", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter
                                         adapter, @NonNull View view, int position) {

    }


    @Override
    public void onClick(@NonNull View v) {
        // Taps that LibUtility.isFastDoubleClick reports as too quick are dropped before either
        // action runs.
        if (LibUtility.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.clearAll:
                // The delete runs before leaving, and the adapter is not updated because the
                // screen closes right after.
                AppDatabase.getInstance().ReadHistoryDao().clear();
                onBackPressed();
                break;
        }
    }

    private void loadData() {

    }

}
