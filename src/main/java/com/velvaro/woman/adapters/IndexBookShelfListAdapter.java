/*
 * Fills a bookshelf grid where each TbBookShelf item is either an add tile (id -1) or a book tile
 * with a title, an update badge and a cover. The tile size is computed once in the constructor.
 * The book-source list is loaded from the cache only when setSelfBookLongClickInterface runs, and
 * convert uses it to choose each cover's base URL by source type. Taps go to the adapter's
 * child-click listener and long presses go to the registered interface. getDistanceTimes is a
 * separate helper that turns a timestamp into how long ago it was.
 */
package com.velvaro.woman.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.woman.R;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.util.SelfBookLongClickInterface;
import com.velvaro.woman.utils.Utility;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.utils.images.UtilityImage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class IndexBookShelfListAdapter extends BaseQuickAdapter<TbBookShelf, BaseViewHolder> {

    /**
     * convert calls this without a null check, so it must be set before anyone long-presses a book
     * tile.
     */
    SelfBookLongClickInterface selfBookLongClickInterface;
    /**
     * Cover size in pixels, computed once from Utility.imageWidthPad(context, 4, 16) and
     * Utility.imageHeight, then applied to every tile.
     */
    int imageWidth, imageHeight;

    public IndexBookShelfListAdapter(Context context, List<TbBookShelf> data) {
        super(R.layout.gridview_adapter_item_bookshelf, data);

        imageWidth = Utility.imageWidthPad(context, 4, 16);
        imageHeight = Utility.imageHeight(imageWidth);
    }

    public void setSelfBookLongClickInterface(SelfBookLongClickInterface selfBookLongClickInterface) {
        this.selfBookLongClickInterface = selfBookLongClickInterface;
        // The source list is loaded here, not in the constructor. If this setter is never called,
        // or the cached JSON is empty, bookSource stays null and every cover uses the cached "url"
        // prefix.
        String sourceJson = UtilityCache.getContent("bookSource");
        Gson gson = new Gson();
        if (!sourceJson.isEmpty()) {
            bookSource = gson.fromJson(sourceJson, BookSource.class);
        }
    }

    /**
     * Parsed book sources, each mapping a source id to a URL prefix; null when not loaded.
     */
    BookSource bookSource;

    @Override
    protected void convert(BaseViewHolder helper, TbBookShelf item) {
        RelativeLayout vlAiBookshelfAdd = helper.getView(R.id.add);
        RelativeLayout vlAiBookshelfBook = helper.getView(R.id.book);
        helper.setText(R.id.bookTitle, item.title);
        helper.setVisible(R.id.ivAdiBsUpdate, item.hasUpdate);
        RoundedImageView rivAiBookshelfBooKCoverImg = helper.getView(R.id.rivAdiBsImg);

        // Layout params are set again on every bind because tiles are recycled. The add tile also
        // gets a bottom margin of Utility.dip2px(10).
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        ll.setMargins(0, 0, 0, Utility.dip2px(10));
        vlAiBookshelfAdd.setLayoutParams(ll);
        rivAiBookshelfBooKCoverImg.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        // id -1 marks the add placeholder: only its add area takes taps, and the book area is
        // hidden.
        if (item.id == -1) {
            helper.addOnClickListener(R.id.add);
            vlAiBookshelfAdd.setVisibility(View.VISIBLE);
            vlAiBookshelfBook.setVisibility(View.GONE);
        } else {
            vlAiBookshelfAdd.setVisibility(View.GONE);
            vlAiBookshelfBook.setVisibility(View.VISIBLE);
            // 按书源取封面地址前缀，找不到时用默认地址
            String baseUrl = UtilityCache.getContent("url");
            if (bookSource != null) {
                // The first source whose id equals item.stype wins; for example, stype 3 against
                // sources with ids 1 and 3 takes the url of source 3.
                for (BookSource.DataDTO data : bookSource.data) {
                    if (item.stype == data.id) {
                        baseUrl = data.url;
                        break;
                    }
                }
            }
            String coverImg = baseUrl + item.coverImg;
            // A cover path that already starts with "http" is used as it is. Any other path is
            // appended to the chosen prefix.
            if (item.coverImg.startsWith("http")) {
                coverImg = item.coverImg;
            }
            rivAiBookshelfBooKCoverImg.setScaleType(ImageView.ScaleType.FIT_XY);
            UtilityImage.setImage(rivAiBookshelfBooKCoverImg, coverImg);

            // The tile and its cover both consume the long press by returning true, so it does not
            // also fire as a click. The position is read at the moment of the press.
            helper.getView(R.id.bookSelfView).setOnLongClickListener(view -> {
                selfBookLongClickInterface.onLongClick(item, helper.getAdapterPosition());
                return true;
            });
            helper.getView(R.id.rivAdiBsImg).setOnLongClickListener(view -> {
                selfBookLongClickInterface.onLongClick(item, helper.getAdapterPosition());
                return true;
            });
            helper.addOnClickListener(R.id.bookSelfView, R.id.bookTitle, R.id.rivAdiBsImg, R.id.ivAdiBsUpdate, R.id.bookAuthor);
        }
    }

    /**
     * Returns how far time is from now in the largest whole unit, such as "1天前" for 26 hours.
     * Under one minute, or input that cannot be parsed, gives "". Only the first 19 characters are
     * read, with 'T' replaced by a space.
     */
    public String getDistanceTimes(String time) {
        // A new SimpleDateFormat is made on each call and uses the device's default time zone, so
        // the text is read as local time.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            Date one;
            Date two;
            time = time.replace("T", " ");
            // A string shorter than 19 characters makes substring throw; the catch leaves all
            // units at zero, so the result is "".
            time = time.substring(0, 19);
            one = df.parse(time);
            two = new Date(System.currentTimeMillis());

            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            // The absolute gap is used, so a time in the future is also reported as some amount
            // "前".
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit is what remains after the larger units are taken from the total
            // milliseconds; for example, 90 minutes gives day 0, hour 1, min 30.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Units are checked from largest to smallest and only the first nonzero one is returned,
        // so 1 day 5 hours shows as "1天前".
        if (day > 0) {
            return Math.abs(day) + "天前";
        }
        if (hour > 0) {
            return Math.abs(hour) + "小时前";
        }
        if (min > 0) {
            return Math.abs(min) + "分钟前";
        }
        return "";
    }
}
