/*
 * Shows the user's bookshelf from the local database as a four-column grid ending in an extra
 * tile, plus a card for the most recently read book, and checks a server for new chapters.
 * loadBookShelfList rebuilds the list and adapter and then refreshes the card. It runs on data
 * load, on each resume after the first, on a shelf-change event and after a successful update
 * check. checkBookNew marks books whose chapter count grew, and opening such a book calls downList
 * to fetch its new chapters. Long press offers preview or delete, and header buttons open search,
 * history, feedback and a privacy page.
 */
package com.velvaro.woman.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.HistoryActivity;
import com.velvaro.woman.activitys.NewMainActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SearchActivity;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.IndexBookShelfListAdapter;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.fragments.baseInfo.BaseFragment;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.eventBus.OnBookShelfChangeEvent;
import com.velvaro.woman.model.httpModel.BookMuNewHttpModel;
import com.velvaro.woman.model.httpModel.BookNewHttpModel;
import com.velvaro.woman.model.httpModel.FeedBackModel;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.BookNew;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.pojo.np.MuLuModel;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.SelfBookLongClickInterface;
import com.velvaro.woman.util.UtilitySecurity;
import com.velvaro.woman.util.UtilitySecurityListener;
import com.velvaro.woman.util.mHttpClient;
import com.velvaro.woman.utils.EditSharedPreferences;
import com.velvaro.woman.utils.Utility;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.UtilityToasty;
import com.velvaro.woman.utils.dialogFragment.BdDeleteBookShelf;
import com.velvaro.woman.utils.images.UtilityImage;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click, pull-to-refresh, grid child-click, adapter long-click and custom long-press
 * listener. All of these handlers share listBookShelf and adapter, so every position they receive
 * is an index into listBookShelf.
 */
public class NewBookSelfFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, SelfBookLongClickInterface {

    @BindView(R.id.srlIbsList)
    protected SwipeRefreshLayout srlIbsList;
    @BindView(R.id.bsRecyclerView)
    protected RecyclerView bsRecyclerView;


    @BindView(R.id.historyButton)
    protected RelativeLayout historyButton;
    @BindView(R.id.tvScFeedBack)
    protected TextView tvScFeedBack;
    @BindView(R.id.searchButton)
    protected RelativeLayout searchButton;
    /**
     * Replaced by a new instance on every loadBookShelfList call, never updated in place except by
     * deleteBookShelf.
     */
    private IndexBookShelfListAdapter adapter;
    /**
     * Rows from the shelf table followed by one placeholder row with id -1. Positions from the
     * adapter and the delete dialog index this list, so it has to match what the adapter is
     * showing.
     */
    private List<TbBookShelf> listBookShelf;

    @BindView(R.id.rivAdiBsImg)
    protected RoundedImageView rivAdiBsImg;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.bookAuthor)
    protected TextView bookAuthor;
    @BindView(R.id.read)
    protected AppCompatButton read;
    @BindView(R.id.selfHistory)
    protected LinearLayout selfHistory;


    @BindView(R.id.findBook)
    protected LinearLayout findBook;

    @BindView(R.id.ys)
    protected TextView ys;

    @BindView(R.id.tvVersion)
    protected TextView tvVersion;

    /**
     * Registers with EventBus here so that shelf-change events reach onEvent; onDestroy
     * unregisters. The grid places four books per row, which matches the width used for the
     * history cover.
     */
    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        bsRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * The unregister pairs with the register in initLayout; without it the bus would keep
     * delivering events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookshelf;
    }

    /**
     * Any shelf change posted elsewhere rebuilds the whole list and adapter rather than patching
     * one row.
     */
    @Subscribe
    public void onEvent(OnBookShelfChangeEvent event) {
        loadBookShelfList();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh goes to onRefresh. All five header views share onClick, which tells them
        // apart by view id.
        UtilitySecurityListener.setOnRefreshListener(srlIbsList, this);
        UtilitySecurityListener.setOnClickListener(this, searchButton, historyButton, findBook,tvScFeedBack, ys);
    }

    @Override
    protected void initExtra() {
    }

    /**
     * Shows the local shelf at once, then starts the network check, which may reload the shelf a
     * second time when its answer arrives.
     */
    @Override
    protected void initData() {
        loadBookShelfList();


        checkBookNew();
        // The label is the fixed prefix followed by whatever getVersionName returns.
        tvVersion.setText("当前版本: " + getVersionName() );
    }


    /**
     * Fills the last-read card from the first read-history row, or hides the card when there is
     * none. The cover base URL starts as the cached "url" value and is replaced by the url of the
     * cached book source whose id equals the row's stype. A cover path that already starts with
     * http is used as is. Example: stype 3 matching a source with url U and coverImg "/c/1.jpg"
     * gives U + "/c/1.jpg".
     */
    private void showHistory(){
        TbReadHistory first = AppDatabase.getInstance().ReadHistoryDao().getFirst();
        if (first == null){
            selfHistory.setVisibility(View.GONE);
        }else {
            selfHistory.setVisibility(View.VISIBLE);
            String url = UtilityCache.getContent("url");
            String sourceJson = UtilityCache.getContent("bookSource");
            BookSource bookSource = new Gson().fromJson(sourceJson, BookSource.class);
            if (bookSource != null){
                for (BookSource.DataDTO dataDTO : bookSource.data) {
                    if (first.stype == dataDTO.id){
                        url = dataDTO.url;
                        break;
                    }
                }
            }

            String coverUrl = "";
            if (first.coverImg.startsWith("http")){
                coverUrl = first.coverImg;
            }else {
                coverUrl = url + first.coverImg;
            }

            // Width for one of four columns, the same split as the grid; the height is derived
            // from that width by Utility.imageHeight.
            int imageWidth = Utility.imageWidth(getActivity(), 4);
            int imageHeight = Utility.imageHeight(imageWidth);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);//此处可写入对应的宽和高
            rivAdiBsImg.setLayoutParams(params);//给需要缩放的imageview设置布局参数
            rivAdiBsImg.setScaleType(ImageView.ScaleType.FIT_XY);
            UtilityImage.setImage(rivAdiBsImg, coverUrl );

            title.setText(first.title);
            // The description is shown in this author-labelled view with every space removed.
            bookAuthor.setText(first.descs.replace(" ", ""));

            // Builds the reader's book info from the history row captured when the card was
            // filled, not from a fresh query. If the shelf copy of the book is flagged as updated,
            // new chapters are requested and the flag is cleared and saved before the reader
            // opens. The download runs once per update, and the reader does not wait for it.
            read.setOnClickListener(v -> {
                try {
                    BookBaseInfo bookBaseInfo = new BookBaseInfo();
                    bookBaseInfo.bookId = first.bookId;
                    bookBaseInfo.title = first.title;
                    bookBaseInfo.author = first.author;
                    bookBaseInfo.coverImg =  first.coverImg;
                    bookBaseInfo.stype = first.stype;
                    bookBaseInfo.znum = first.znum;
                    bookBaseInfo.descs = first.descs;
                    bookBaseInfo.categoryName = first.categoryName;
                    bookBaseInfo.zcontent = first.zcontent;
                    // Null when the book is not on the shelf; then no chapter fetch happens and
                    // reading starts directly.
                    TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(first.bookId);

                    if (entity != null && entity.hasUpdate){
                        downList(bookBaseInfo.bookId);
                        entity.hasUpdate = false;
                        AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                    }


                    UtilityBusiness.toRead((BaseActivity)getActivity(), bookBaseInfo, "", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }


    /**
     * Creates a new adapter on every call instead of notifying the old one. Any exception is
     * printed and swallowed, leaving the previous list and adapter in place.
     */
    private void loadBookShelfList() {
        try {
            listBookShelf = AppDatabase.getInstance().BookShelfDao().getAllList();

            if (listBookShelf == null)
                listBookShelf = new ArrayList<>();

            // The placeholder goes last, so it is always the final tile; onItemChildClick
            // recognises it by id -1 and switches to tab 1 instead of opening a reader.
            TbBookShelf shelf = new TbBookShelf();
            shelf.id=-1;
            listBookShelf.add(shelf);

            adapter = new IndexBookShelfListAdapter(getActivity(), listBookShelf);
            adapter.setOnItemChildClickListener(this);

            adapter.setSelfBookLongClickInterface(this);
            bsRecyclerView.setAdapter(adapter);

            // Called on every reload, so the last-read card follows shelf and history changes.
            showHistory();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the book saved in preferences as the current read, only when one exists with a
     * positive bookId.
     */
    private void openLastReadBook() {
        BookBaseInfo nowReadBook = EditSharedPreferences.getNowReadBook();
        if (nowReadBook != null && nowReadBook.bookId > 0) {
            UtilityBusiness.toRead((NewMainActivity) getActivity(), nowReadBook, "", null);
        }
    }

    /**
     * Deletes the shelf row by bookId, sets the on-shelf state of that book's read history to
     * false, then removes the entry at position from the in-memory list and redraws. position
     * comes from the long-press dialog, so it must still point at the same entry. Failures are
     * printed and swallowed.
     */
    private void deleteBookShelf(int position) {
        try {
            TbBookShelf tbBookInfo = listBookShelf.get(position);
            long bookId = tbBookInfo.bookId;

            AppDatabase.getInstance().BookShelfDao().deleteByBookId(bookId);

            //把历史的状态也给改下
            AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(bookId, false);


            listBookShelf.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each shelf book flagged as updated, requests chapters using the book id and the id of
     * its last stored chapter, and stores the records returned. When fewer than 10 come back, each
     * chapter's content download is started on its own new thread. Books with no stored chapter
     * are skipped. Failures only write a log line.
     */
    private void checkBookShelfUpdate() {
        List<TbBookShelf> allUpdateList = AppDatabase.getInstance().BookShelfDao().getAllUpdateList();
        if (UtilitySecurity.isEmpty(allUpdateList)) {
            return;
        }
        for (TbBookShelf bookInfo : allUpdateList) {
            TbBookChapter chapter = AppDatabase.getInstance().ChapterDao().getLastChapter(bookInfo.bookId);
            if (chapter != null) {
                BookMuNewHttpModel model = new BookMuNewHttpModel();
                model.bookId = chapter.bookId;
                // Looked up once per book, before the request, and used inside the callback for
                // the book id and stype.
                TbBookShelf shelf = AppDatabase.getInstance().BookShelfDao().getEntity(chapter.bookId);
                model.id = chapter.chapterId;
                AsyncHttpClient client = new AsyncHttpClient();
                // Connect timeout of 3000 ms, so an unreachable server fails quickly into
                // onFailure.
                client.setConnectTimeout(3000);
                Log.e("TAG", model.getUrl());
                client.get(model.getUrl(), new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String s = new String(responseBody);
                        // An empty body ends the handler without storing anything.
                        if (s.isEmpty()) {
                            return;
                        }

                        try {
                            MuLuModel muLuModel = new Gson().fromJson(s, MuLuModel.class);
                            if (muLuModel == null) {
                                muLuModel = new MuLuModel();
                            }
                            if (muLuModel.data.records == null){
                                muLuModel.data.records = new ArrayList<>();
                            }

                            AppDatabase.getInstance().ChapterDao().addChapter(shelf.bookId, muLuModel.data.records);
                            if (muLuModel.data.records.size() < 10){
                                for (MuLuModel.DataDTO.RecordsDTO record : muLuModel.data.records) {
                                    new Thread(() -> {
                                        UtilityBusiness.startDownloadOneContent(shelf.stype, shelf.bookId, record.id, record.murl);
                                    }).start();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Log.e("TAG", error.getMessage());
                    }
                });
            }

        }
    }

    /**
     * Does the same fetch as checkBookShelfUpdate, for one book. The request is built from the
     * book id and the id of its last stored chapter. No request is made when the book has no
     * stored chapter.
     */
    private void downList(long bookId) {

        TbBookChapter chapter = AppDatabase.getInstance().ChapterDao().getLastChapter(bookId);
        if (chapter != null) {
            BookMuNewHttpModel model = new BookMuNewHttpModel();
            model.bookId = chapter.bookId;
            // Fetched before the request so the callback can use its bookId and stype.
            TbBookShelf shelf = AppDatabase.getInstance().BookShelfDao().getEntity(chapter.bookId);
            model.id = chapter.chapterId;
            AsyncHttpClient client = new AsyncHttpClient();
            client.setConnectTimeout(3000);
            Log.e("TAG", model.getUrl());
            client.get(model.getUrl(), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String s = new String(responseBody);
                    if (s.isEmpty()) {
                        return;
                    }

                    try {
                        MuLuModel muLuModel = new Gson().fromJson(s, MuLuModel.class);
                        if (muLuModel == null) {
                            muLuModel = new MuLuModel();
                        }
                        if (muLuModel.data.records == null){
                            muLuModel.data.records = new ArrayList<>();
                        }

                        // The new records are always stored. Their content is downloaded only when
                        // fewer than 10 came back, one asynchronous request per record started from
                        // this main-thread callback: 4 records start 4 requests, 10 or more start none.
                        AppDatabase.getInstance().ChapterDao().addChapter(shelf.bookId, muLuModel.data.records);
                        if (muLuModel.data.records.size() < 10){
                            for (MuLuModel.DataDTO.RecordsDTO record : muLuModel.data.records) {
                                UtilityBusiness.startDownloadOneContent(shelf.stype, shelf.bookId, record.id, record.murl);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.e("TAG", error.getMessage());
                }
            });
        }


    }


    /**
     * The placeholder tile switches the main activity to tab 1. Any other tile copies the row into
     * BookBaseInfo and opens the reader. When the stored shelf row exists, n1 equal to 1 sets
     * allDown and n1 is then reset to 0. If hasUpdate is set, new chapters are requested and the
     * flag is cleared. The row is saved whenever it exists, so the n1 reset persists even without
     * an update.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            int id = listBookShelf.get(position).id;
            if (id == -1){
                ((NewMainActivity)getActivity()).setSelectedItemId(1);
            }else {
                BookBaseInfo bookBaseInfo = new BookBaseInfo();
                bookBaseInfo.bookId = listBookShelf.get(position).bookId;
                bookBaseInfo.title = listBookShelf.get(position).title;
                bookBaseInfo.author = listBookShelf.get(position).author;
                bookBaseInfo.coverImg =  listBookShelf.get(position).coverImg;
                bookBaseInfo.stype = listBookShelf.get(position).stype;
                bookBaseInfo.znum = listBookShelf.get(position).znum;
                bookBaseInfo.descs = listBookShelf.get(position).descs;
                bookBaseInfo.categoryName = listBookShelf.get(position).categoryName;
                bookBaseInfo.zcontent = listBookShelf.get(position).zcontent;



                // Re-read from the database rather than taken from the list, so flags written
                // since the list was built are seen.
                TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(listBookShelf.get(position).bookId);
                if (entity != null){
                    bookBaseInfo.allDown = entity.n1 == 1;
                    entity.n1 = 0;

                    if (entity.hasUpdate){
                        downList(bookBaseInfo.bookId);
                        entity.hasUpdate = false;
                    }
                    AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                }

                UtilityBusiness.toRead((BaseActivity)getActivity(), bookBaseInfo, "", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true to consume the adapter's long click; the delete and preview menu is opened
     * through onLongClick instead.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        return true;
    }

    /**
     * Opens the dialog created for this position. The dialog hands the position back to its
     * callbacks, which index listBookShelf with it to preview or delete. Cancelling does nothing.
     */
    @Override
    public void onLongClick(TbBookShelf bookShelf, int position) {
        BdDeleteBookShelf instance = BdDeleteBookShelf.getInstance(position);
        instance.setListener(new BdDeleteBookShelf.IDeleteBookShelfPop() {
            @Override
            public void toPreviewDetail(int pos) {
                try{
                    // Passes the shelf row's fields to the preview screen; an out-of-range
                    // position is caught and printed.
                    Intent intent = PreviewDetailActivity.getIntent(getActivity(),
                            listBookShelf.get(pos).bookId,
                            listBookShelf.get(pos).coverImg,
                            listBookShelf.get(pos).descs,
                            listBookShelf.get(pos).author,
                            listBookShelf.get(pos).categoryName,
                            listBookShelf.get(pos).title,
                            listBookShelf.get(pos).newCha,
                            listBookShelf.get(pos).znum,
                            listBookShelf.get(pos).stype,
                            listBookShelf.get(pos).chapterStatus);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void toDelete(int pos) {
                deleteBookShelf(pos);
            }

            @Override
            public void toCancel() {

            }

        });
        // Shown on the hosting activity's fragment manager with an empty tag.
        instance.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only runs checkBookNew. The spinner is stopped inside its response
        // callbacks, or at once when the shelf is empty.
        checkBookNew();
    }

    /**
     * Joins every shelf book id into a comma-separated list and sends it in one GET request; for
     * example, ids 12, 40 and 7 give "12,40,7". For each returned book whose chapter count znum
     * exceeds the stored one, the row takes the new count and the latest chapter text, gets a
     * timestamp, has hasUpdate set and n2 set to 1, and is saved. A 200 response with data then
     * reloads the shelf.
     */
    public void checkBookNew(){
        BookNewHttpModel model = new BookNewHttpModel();


        List<TbBookShelf> allList = AppDatabase.getInstance().BookShelfDao().getAllList();

        // With an empty shelf no request is made and the spinner stops.
        if (allList.size() > 0){
            StringBuilder bids = new StringBuilder();
            for (TbBookShelf item : allList) {
                bids.append(item.bookId).append(",");
            }
            // Each id adds its digits plus a comma, so with at least one book the length is above
            // 1 and the trailing comma is removed.
            if (bids.toString().length() > 1){
                //去掉最后一个,
                bids.deleteCharAt(bids.toString().length() - 1);
            }
            model.bids = bids.toString();


            AsyncHttpClient client = new AsyncHttpClient();
            client.setConnectTimeout(3000);
            client.get(model.getUrl(), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String s = new String(responseBody);
                    if (s.isEmpty()) {
                        srlIbsList.setRefreshing( false);
                        return;
                    }

                    try {
                        BookNew bookNew = new Gson().fromJson(s, BookNew.class);
                        if (bookNew.code == 200 && bookNew.data != null){
                            for (BookNew.DataDTO datum : bookNew.data) {

                                TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(datum.bookId);
                                if (entity != null){

                                    // Only a strictly larger count marks an update; an equal or
                                    // smaller count leaves the row untouched.
                                    if (datum.znum > entity.znum){
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
                                        entity.znum = datum.znum;
                                        entity.newCha = datum.zcontent;
                                        // The update time is the current local date and time in
                                        // yyyy-MM-dd HH:mm:ss followed by " 000".
                                        entity.updateTime =   simpleDateFormat.format(new Date()) + " 000";
                                        entity.hasUpdate = true;
                                        entity.n2 = 1;
                                        AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                                    }
                                }
                            }
                            // Runs once after all rows are saved, so the grid shows every update
                            // together.
                            loadBookShelfList();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after a parse failure as well as after success, so the spinner stops
                    // either way.
                    srlIbsList.setRefreshing( false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    srlIbsList.setRefreshing( false);
                }
            });
        } else {
            srlIbsList.setRefreshing( false);
        }
    }

    /**
     * The first resume is skipped, leaving the first load to initData. Every later resume reloads
     * to pick up changes made in other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            loadBookShelfList();
        }
        isFirst = false;
    }

    /**
     * True only until the first onResume has run.
     */
    private boolean isFirst = true;

    /**
     * A click that comes too soon after the previous one is dropped. Search and history set an
     * intent that is started after the switch. Find-book switches the main activity to tab 1,
     * feedback opens an input dialog, and the privacy entry opens a web page through an
     * ACTION_VIEW intent.
     */
    @Override
    public void onClick(View v) {
        if (LibUtility.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.findBook:
                ((NewMainActivity)getActivity()).setSelectedItemId(1);
                break;
            case R.id.tvScFeedBack:
                InputDialog.show((AppCompatActivity)getActivity(),"意见反馈","请输入您的意见，谢谢","提交","算了")
                        .setOnOkButtonClickListener((baseDialog, v1, mess) -> {
                            // Empty feedback text sends nothing. Otherwise the message is posted
                            // as JSON while a wait dialog shows. The dialog is dismissed on error
                            // and in onFinish, and a success toast is shown when a response
                            // arrives.
                            if (!mess.isEmpty()){
                                FeedBackModel model = new FeedBackModel();
                                model.mess = mess;
                                model.setIsPostJson(true);
                                TipDialog waitDialog =
                                        WaitDialog.show((AppCompatActivity)getActivity(),"请稍候...");

                                mHttpClient.Request(getActivity(), model, new IHttpRequestInterFace() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onResponse(String result) {
                                        UtilityToasty.success("感谢反馈");

                                    }

                                    @Override
                                    public void onErrorResponse(String error) {
                                        waitDialog.doDismiss();

                                    }

                                    @Override
                                    public void onFinish() {
                                        waitDialog.doDismiss();

                                    }
                                });

                            }
                            return false;
                        });
                break;
            case R.id.searchButton:
                intent = SearchActivity.getIntent(getActivity());
                break;
            case R.id.historyButton:
                intent = HistoryActivity.getIntent(getActivity());
                break;
            case R.id.ys:
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://policy.example/privacy.html"));
                startActivity(privacyIntent);
                break;
            default:
                intent = null;
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Returns the version name of this app's own package, or null when anything in the lookup
     * throws.
     */
    public String getVersionName() {
        // 获取packagemanager的实例
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(),0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
