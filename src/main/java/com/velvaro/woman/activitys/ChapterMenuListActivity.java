/*
 * Lists one book's chapters as stored in the local database and opens the reader for the tapped
 * one. The list is rebuilt from the database on first display, again when loadChapterList calls
 * back, and whenever the order button flips isReverse. The adapter always holds the rows in the
 * order shown, so a tapped position maps straight to its record.
 */
package com.velvaro.woman.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.adapters.BookMenuListAdapter;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.pojo.np.MuLuModel;
import com.velvaro.woman.utils.UtilityBusiness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 目录: the book's chapters; a tap reads one.
 */
public class ChapterMenuListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Intent key under which getIntent stores the serializable book and initExtra reads it back.
     */
    private static final String extra_book = "book";

    @BindView(R.id.tvBmTitle)
    protected TextView tvBmTitle;
    @BindView(R.id.tvCount)
    protected TextView tvCount;
    @BindView(R.id.ivBmOrder)
    protected ImageView ivBmOrder;
    @BindView(R.id.backButton)
    protected LinearLayout backButton;
    @BindView(R.id.lvBmList)
    protected RecyclerView lvBmList;

    private BookBaseInfo book;
    private final BookMenuListAdapter adapter = new BookMenuListAdapter(null);
    /**
     * False shows the chapters in the order the DAO returns them; true shows them reversed.
     */
    private boolean isReverse = false;

    public static Intent getIntent(Context context, BookBaseInfo book) {
        return new Intent(context, ChapterMenuListActivity.class).putExtra(extra_book, book);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_menu_list;
    }

    @Override
    protected void initExtra() {
        book = (BookBaseInfo) getIntent().getSerializableExtra(extra_book);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(v -> finish());
        // Each tap flips the order, turns the arrow 180 degrees as a marker of the reversed state,
        // and rebuilds the list from the database.
        ivBmOrder.setOnClickListener(v -> {
            isReverse = !isReverse;
            ivBmOrder.setRotation(isReverse ? 180 : 0);
            loadMenu();
        });
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        tvBmTitle.setText(book.title);
        lvBmList.setLayoutManager(new LinearLayoutManager(this));
        lvBmList.setAdapter(adapter);
        loadMenu();
        // The stored chapters are shown at once; loadMenu is passed as the callback so the list is
        // built again when loadChapterList reports back.
        loadChapterList(book, this::loadMenu);
    }

    /**
     * Shows the stored chapters in the chosen order with their count.
     */
    private void loadMenu() {
        List<MuLuModel.DataDTO.RecordsDTO> records = new ArrayList<>();
        // Copies only the id, name and murl of each stored chapter into the adapter's row type; no
        // other chapter field reaches the list.
        for (TbBookChapter chapter : AppDatabase.getInstance().ChapterDao().getList(book.bookId)) {
            MuLuModel.DataDTO.RecordsDTO record = new MuLuModel.DataDTO.RecordsDTO();
            record.id = chapter.chapterId;
            record.zname = chapter.chapterName;
            record.murl = chapter.murl;
            records.add(record);
        }
        // Reversing after the rows are built keeps one database query for both orders. For stored
        // chapters 1, 2, 3 the list shows 3, 2, 1.
        if (isReverse) {
            Collections.reverse(records);
        }
        adapter.setNewData(records);
        // The count is the number of rows shown, so an empty table shows a count of 0 and an empty
        // list.
        tvCount.setText(getString(R.string.chapter_count, records.size()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field, so the field is named through this.
        // Position indexes the list as shown, reversed or not.
        MuLuModel.DataDTO.RecordsDTO record = this.adapter.getData().get(position);
        UtilityBusiness.toRead(this, book, record.id, record.murl, null);
    }
}
