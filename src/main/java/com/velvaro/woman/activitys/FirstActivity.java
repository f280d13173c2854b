/*
 * Shows a startup screen while it seeds local data and refreshes cached settings, then moves on to
 * SplashActivity. Only while the cache key "F" is empty, it shelves every book from the bundled
 * app config, stores the chapter list of each matching menu in the database and starts downloading
 * the first ten chapters. It then sends two HTTP requests: one caches the book source list and its
 * default url, the other records the current date under "totalDate". A TimeView with an interval
 * of 500 calls timeCycle, which does not check whether either request has answered.
 */
package com.velvaro.woman.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velvaro.woman.R;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.interfaces.IHttpRequestInterFace;
import com.velvaro.woman.model.httpModel.BookSourceHttpModel;
import com.velvaro.woman.model.httpModel.TotalDayHttpModel;
import com.velvaro.woman.model.standard.AppConfigInfo;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.pojo.np.BookSource;
import com.velvaro.woman.pojo.np.CaMuModel;
import com.velvaro.woman.util.LibUtility;
import com.velvaro.woman.util.mHttpClient;
import com.velvaro.woman.utils.UtilityAppConfig;
import com.velvaro.woman.utils.UtilityBusiness;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.widget.TimeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FirstActivity extends AppCompatActivity implements TimeView.ITime {
    private TimeView timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        initData();
    }

    private void initData() {
        timeView = new TimeView();
        timeView.setInterval(500);
        timeView.setListener(FirstActivity.this);
        timeView.start();
        LibUtility.initStatusHeight(this);

        // An empty value means seeding has not finished before. The flag is saved only after every
        // book is processed, so an interrupted first run seeds again on the next launch.
        String flages = UtilityCache.getContent("F");
        if (flages.isEmpty()) {
            AppConfigInfo settingInfo = UtilityAppConfig.getInstant();
            if (settingInfo != null && settingInfo.details != null) {
                for (BookDetail.DataDTO model : settingInfo.details) {
                    UtilityBusiness.addBookShelf(model, "", false);
                    // Menus are matched to books by bookId. A book with no matching menu is
                    // shelved without chapters, and each matching menu builds and inserts its own
                    // chapter list.
                    for (CaMuModel detailsMenu : settingInfo.detailsMenus) {
                        if (detailsMenu.bookId == model.bookId) {
                            List<TbBookChapter> chapterInfos = new ArrayList<>();

                            List<CaMuModel.RecordsDTO> recordsDTOList = detailsMenu.data;
                            // Each record becomes one TbBookChapter in list order. For example, a
                            // menu of 25 records yields 25 rows, and download requests go out for
                            // indices 0 to 9 only.
                            for (int i = 0; i < recordsDTOList.size(); i++) {
                                TbBookChapter chapterInfo = new TbBookChapter();
                                chapterInfo.bookId = model.bookId;
                                chapterInfo.chapterId = recordsDTOList.get(i).id;
                                chapterInfo.chapterName = recordsDTOList.get(i).zname;
                                chapterInfo.murl = recordsDTOList.get(i).murl;
                                chapterInfos.add(chapterInfo);


                                //预先下载前10章内容
                                if (i < 10) {
                                    UtilityBusiness.startDownloadOneContent(model.stype, model.bookId, recordsDTOList.get(i).id, recordsDTOList.get(i).murl);
                                }
                            }

                            //把所有章节保存到数据库
                            AppDatabase.getInstance().ChapterDao().addChapter(chapterInfos);
                        }
                    }
                }
            }
            UtilityCache.saveContent("F", "F");
        }

        // An empty reply is ignored, and the error, start and finish callbacks do nothing, so a
        // failed request leaves any previously cached source and url in place.
        mHttpClient.Request(this, new BookSourceHttpModel(), new IHttpRequestInterFace() {
            @Override
            public void onResponse(String jsonObj) {
                if (jsonObj.isEmpty()) {
                    return;
                }

                BookSource bookSource = new Gson().fromJson(jsonObj, BookSource.class);
                // Caching needs code 200 and a non-empty list; the first source's url is the
                // default base. The raw JSON is kept so HistoryActivity can parse it again.
                if (bookSource != null && bookSource.code == 200 && bookSource.data.size() > 0) {
                    //缓存书源
                    UtilityCache.saveContent("url", bookSource.data.get(0).url);
                    UtilityCache.saveContent("bookSource", jsonObj);
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

        // The date is fixed when the request is sent, as eight digits in yyyyMMdd form, so a reply
        // that arrives after midnight still stores the day of sending.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());

        UtilityCache.getContent("totalDate");

        TotalDayHttpModel totalDayHttpModel = new TotalDayHttpModel();
        totalDayHttpModel.getUrl();
        mHttpClient.Request(this, totalDayHttpModel, new IHttpRequestInterFace() {
            @Override
            public void onResponse(String jsonObj) {
                if (jsonObj.isEmpty()) {
                    return;
                }

                // Success is a plain substring test on the raw reply, so "200" anywhere in the
                // text counts.
                if (jsonObj.contains("200")) {
                    UtilityCache.saveContent("totalDate", date);
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void timeCycle(int cycle) {
        try {
            // Stopping the timer first keeps later ticks from launching SplashActivity again. Any
            // exception is printed and swallowed.
            timeView.stop();
            finish();
            this.startActivity(new Intent(this, SplashActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
