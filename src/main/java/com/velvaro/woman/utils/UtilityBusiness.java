/*
 * Fetches a book's chapter list and chapter text over HTTP, stores both through the chapter DAO,
 * and opens the reader and keeps shelf rows in step. Chapter lists come from BookMuHttpModel URLs
 * as JSON parsed into MuLuModel. Chapter text is first asked of the DownloadChapterHttpModel
 * server; when that yields nothing usable, the murl page is scraped with Jsoup through
 * JsoupHtmlHttpModel. Every request is an asynchronous AsyncHttpClient call, so results come back
 * through callbacks: listener interfaces, DownContentListener.next for chained downloads, and an
 * EventBus OnDownloadMenuFinishChangeEvent after the listener-style downloads store content.
 * toRead and toReadDetail build on these to make sure a chapter row and its text exist before
 * ReadDetailActivity starts; the class holds no fields, and all shared state lives in AppDatabase.
 */
package com.velvaro.woman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velvaro.woman.R;
import com.velvaro.woman.activitys.ReadDetailActivity;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbBookChapter;
import com.velvaro.woman.database.tb.TbBookShelf;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.interfaces.DownContentListener;
import com.velvaro.woman.interfaces.IDownloadContentListener;
import com.velvaro.woman.interfaces.IDownloadMenuListListener;
import com.velvaro.woman.model.eventBus.OnDownloadMenuFinishChangeEvent;
import com.velvaro.woman.model.httpModel.BookMuHttpModel;
import com.velvaro.woman.model.httpModel.DownloadChapterHttpModel;
import com.velvaro.woman.model.httpModel.JsoupHtmlHttpModel;
import com.velvaro.woman.model.standard.BookBaseInfo;
import com.velvaro.woman.model.standard.DownloadBookContentItemInfo;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.pojo.np.MuLuModel;
import com.velvaro.woman.pojo.np.MyServerContent;
import com.velvaro.woman.util.UtilitySecurity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * def global utility
 */
public class UtilityBusiness {


    /**
     * Fetches one page of a book's chapter list and stores it with addChapter. A null context
     * returns at once without any listener call, so a caller that showed a progress view gets no
     * callback here to hide it.
     */
    public static void updateChapterList(Context context, int stype, long bookId, boolean allDown, int startIndex, IDownloadMenuListListener listener) {
        if (context == null) {
            return;
        }
        BookMuHttpModel httpModel = new BookMuHttpModel();
        httpModel.bookId = bookId;
        // A positive startIndex is sent as num; zero or a negative value sends 99999 instead. For
        // example, toRead with a chapterId passes 0, so its request carries num 99999, while the
        // toRead that falls back to the first chapter passes 100, which becomes num 100.
        if (startIndex > 0) {
            httpModel.num = startIndex;
        } else {
            httpModel.num = 99999;
        }
        AppDatabase.getInstance().ChapterDao().getLastChapter(bookId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Five-second timeout for this request; the two overloads below set none and keep the
        // library default.
        httpClient.setTimeout(5000);
        // The handler runs after this method has returned, so the listener is the only way a
        // caller learns the outcome.
        httpClient.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset. An empty body counts as a
                // failure, and the listener receives that empty string as its message.
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                    return;
                }
                Gson gson = new Gson();
                MuLuModel muLuModel = gson.fromJson(json, MuLuModel.class);
                if (muLuModel == null) {
                    muLuModel = new MuLuModel();
                }
                List<MuLuModel.DataDTO.RecordsDTO> records = muLuModel.data.records;
                // Null records become an empty list, so addChapter still runs and the listener
                // then hears a count of 0.
                if (records == null) {
                    records = new ArrayList<>();
                }
                try {
                    // The list is stored before any prefetch starts. An exception thrown here or
                    // in the loop skips onDownloadSuccess and reports the raw JSON through
                    // onDownloadLoadFail instead.
                    AppDatabase.getInstance().ChapterDao().addChapter(bookId, records);
                    // Prefetch runs only when startIndex was positive and more than three records
                    // came back. The loop walks backwards but acts only on indices below 5, so it
                    // starts downloads for the first five records in reverse order: 10 records
                    // request indices 4, 3, 2, 1, 0, and 4 records request 3 down to 0. Each
                    // download is fire-and-forget and does not hold back the listener.
                    if (startIndex > 0 && records.size() > 3) {
                        for (int i = records.size() - 1; i >= 0; i--) {
                            if (i < 5) {
                                startDownloadOneContent(stype, bookId, records.get(i).id, records.get(i).murl);
                            }
                        }
                    }
                    if (listener != null) {
                        // The count is the size of this page alone; downMenu compares it with its
                        // page size to decide whether to fetch another page.
                        listener.onDownloadSuccess(records.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (listener != null) {
                    // On a network failure the message is the throwable's message, not a body.
                    listener.onDownloadLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as the overload above, except that num is startIndex exactly as given, so 0 stays
     * 0, and curent is sent as the current page. A positive startIndex still triggers the
     * first-five prefetch. As a result, each page that downMenu fetches with startIndex 2000 also
     * starts content downloads for that page's first five records.
     */
    public static void updateChapterList(Context context, int stype, long bookId, int curent, int startIndex, IDownloadMenuListListener listener) {
        BookMuHttpModel httpModel = new BookMuHttpModel();
        httpModel.bookId = bookId;
        httpModel.num = startIndex;
        httpModel.current = curent;
        AppDatabase.getInstance().ChapterDao().getLastChapter(bookId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                    return;
                }
                Gson gson = new Gson();
                MuLuModel muLuModel = gson.fromJson(json, MuLuModel.class);
                if (muLuModel == null) {
                    muLuModel = new MuLuModel();
                }
                List<MuLuModel.DataDTO.RecordsDTO> records = muLuModel.data.records;
                if (records == null) {
                    records = new ArrayList<>();
                }
                try {
                    AppDatabase.getInstance().ChapterDao().addChapter(bookId, records);
                    if (startIndex > 0 && records.size() > 3) {
                        for (int i = records.size() - 1; i >= 0; i--) {
                            if (i < 5) {
                                startDownloadOneContent(stype, bookId, records.get(i).id, records.get(i).murl);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onDownloadSuccess(records.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (listener != null) {
                    listener.onDownloadLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * Plainest overload: it only stores the page and reports its size. It does no prefetch, needs
     * no context or stype, and sets no timeout.
     */
    public static void updateChapterList(long bookId, int curent, int startIndex, IDownloadMenuListListener listener) {
        BookMuHttpModel httpModel = new BookMuHttpModel();
        httpModel.bookId = bookId;
        httpModel.num = startIndex;
        httpModel.current = curent;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                    return;
                }
                Gson gson = new Gson();
                MuLuModel muLuModel = gson.fromJson(json, MuLuModel.class);
                if (muLuModel == null) {
                    muLuModel = new MuLuModel();
                }
                List<MuLuModel.DataDTO.RecordsDTO> records = muLuModel.data.records;
                if (records == null) {
                    records = new ArrayList<>();
                }
                try {
                    AppDatabase.getInstance().ChapterDao().addChapter(bookId, records);
                    if (listener != null) {
                        listener.onDownloadSuccess(records.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onDownloadLoadFail(json);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (listener != null) {
                    listener.onDownloadLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * Shorthand for startDownloadContent with isReadFirst set to true.
     */
    public static void downloadContent(BaseActivity context, int stype, long bookId, List<Long> chapterId, boolean isRead, IDownloadContentListener listener) {
        startDownloadContent(context, stype, bookId, chapterId, isRead, true, listener);
    }

    /**
     * Starts downloading the content of each given chapter.
     */
    public static void startDownloadContent(BaseActivity context, int stype, long bookId, List<Long> chapterId, boolean isRead, boolean isReadFirst, IDownloadContentListener listener) {
        // Each id is expected to have a stored chapter row, because its murl is read from that
        // row. One four-argument startDownloadOneContent request is started per id. The requests
        // run in parallel and report nothing back, so results show up only as stored content.
        for (Long id : chapterId) {
            TbBookChapter tbBookChapter = AppDatabase.getInstance().ChapterDao().getEntity(bookId, id);
            startDownloadOneContent(stype, bookId, id, tbBookChapter.murl);
        }
    }


    /**
     * Downloads one chapter from the server and falls back to scraping murl when the server has
     * none. showErrorToast decides whether a network error shows a toast.
     */
    public static void startDownloadOneContentListener(BaseActivity context, int stype, long bId, long id, String murl, boolean isRead, boolean showErrorToast, IDownloadContentListener listener) {
        DownloadChapterHttpModel httpModel = new DownloadChapterHttpModel();
        httpModel.bid = bId;
        httpModel.id = id;
        httpModel.setTimeOut(3000);
        // A one-element array is used because an anonymous class can capture only effectively
        // final locals. The handler sets the slot once onSuccess has parsed a body and picked a
        // branch.
        final boolean[] isLoadIn = {false};
        AsyncHttpClient client = new AsyncHttpClient();
        // Five-second client timeout for this request.
        client.setTimeout(5000);
        client.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                // An empty body fails directly, without trying the HTML fallback.
                if (json.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail();
                    }
                    return;
                }
                Gson gson = new Gson();
                MyServerContent serverContent = gson.fromJson(json, MyServerContent.class);
                // Both a null parse and code 1 pass the chapter to startDownloadHtmlOneContent,
                // which then owns the listener callback. Any other code takes the store branch
                // below.
                if (serverContent == null) {
                    isLoadIn[0] = true;
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                } else if (serverContent.code == 1) {
                    isLoadIn[0] = true;
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                } else {
                    try {
                        isLoadIn[0] = true;
                        // The content is stored before the listener and the event fire, so both
                        // see it in the database. Only a positive id gets onDownloadSuccess; with
                        // id 0 the content is still stored and the event is still posted, but the
                        // listener hears nothing.
                        AppDatabase.getInstance().ChapterDao().addOneContent(bId, serverContent.data);
                        if (id > 0 && listener != null) {
                            listener.onDownloadSuccess(serverContent);
                        }
                        OnDownloadMenuFinishChangeEvent chapterChangeEvent = new OnDownloadMenuFinishChangeEvent();
                        chapterChangeEvent.bookId = bId;
                        EventBus.getDefault().post(chapterChangeEvent);
                    } catch (Exception e) {
                        // A reply without usable data, such as an unknown chapter's code -2.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onDownloadLoadFail();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (showErrorToast) {
                    // The toast is shown first, before either the fallback or the failure call.
                    UtilityToasty.success("网络异常");
                }
                // The HTML fallback's own outcome is what the listener hears, so it gets one
                // callback for the chapter.
                if (!isLoadIn[0]) {
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                } else if (listener != null) {
                    listener.onDownloadLoadFail();
                }
            }
        });
    }

    /**
     * This works like startDownloadOneContentListener, minus the toast. A network error goes
     * straight to the HTML fallback, whose own outcome is what the listener hears.
     */
    public static void startDownloadOneContent(BaseActivity context, int stype, long bId, long id, String murl, IDownloadContentListener listener) {
        DownloadChapterHttpModel httpModel = new DownloadChapterHttpModel();
        httpModel.bid = bId;
        httpModel.id = id;
        httpModel.setTimeOut(3000);
        // Plays the same role as isLoadIn in startDownloadOneContentListener: it records that
        // onSuccess already picked a branch.
        final boolean[] isLoadIn = {false};
        AsyncHttpClient client = new AsyncHttpClient();
        // No client timeout is set here, so the library default applies.
        client.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail();
                    }
                    return;
                }
                Gson gson = new Gson();
                MyServerContent serverContent = gson.fromJson(json, MyServerContent.class);
                if (serverContent == null) {
                    isLoadIn[0] = true;
                    // On this path the HTML fallback sends the listener its callback.
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                } else if (serverContent.code == 1) {
                    isLoadIn[0] = true;
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                } else {
                    try {
                        isLoadIn[0] = true;
                        AppDatabase.getInstance().ChapterDao().addOneContent(bId, serverContent.data);
                        if (id > 0 && listener != null) {
                            listener.onDownloadSuccess(serverContent);
                        }
                        OnDownloadMenuFinishChangeEvent chapterChangeEvent = new OnDownloadMenuFinishChangeEvent();
                        chapterChangeEvent.bookId = bId;
                        EventBus.getDefault().post(chapterChangeEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onDownloadLoadFail();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // If onSuccess already picked a branch, a later failure is dropped without any
                // listener call.
                if (!isLoadIn[0]) {
                    startDownloadHtmlOneContent(context, stype, bId, id, murl, listener);
                }
            }
        });
    }

    /**
     * Scrapes one chapter page. An empty URL from JsoupHtmlHttpModel, with no source cached for
     * stype, is a failure at once.
     */
    public static void startDownloadHtmlOneContent(BaseActivity context, int stype, long bId, long id, String murl, IDownloadContentListener listener) {
        JsoupHtmlHttpModel model = new JsoupHtmlHttpModel();
        // Both stype and murl must be set before getUrl is read. getUrl is read twice: once for
        // the emptiness check and once for the request.
        model.setStype(stype);
        model.murl = murl;
        if (model.getUrl().isEmpty()) {
            if (listener != null) {
                listener.onDownloadLoadFail();
            }
            return;
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(model.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String html = new String(responseBody);
                // An empty page fails the chapter; there is no further fallback after the scrape.
                if (html.isEmpty()) {
                    if (listener != null) {
                        listener.onDownloadLoadFail();
                    }
                    return;
                }
                try {
                    Document document = Jsoup.parse(html);
                    // The title comes from the h1 inside a div whose class attribute equals
                    // exactly "bookname". The [class=...] selector compares the whole attribute
                    // value, so a div that lists extra classes does not match.
                    Elements chapName = document.select("div[class=bookname]").select("h1");
                    //正文内容
                    //标签p 要去掉
                    document.select("p").remove();
                    Elements contentDiv = document.select("div[id=content]");
                    MyServerContent.DataDTO dataDTO = new MyServerContent.DataDTO();
                    dataDTO.id = (int) id;
                    dataDTO.zname = chapName.text();
                    dataDTO.contents = contentDiv.text();
                    // Here storage and the event come before the listener, the reverse of the
                    // server path. The listener gets an empty MyServerContent, so the scraped text
                    // reaches callers only through the stored row.
                    AppDatabase.getInstance().ChapterDao().addOneContent(bId, dataDTO);
                    OnDownloadMenuFinishChangeEvent chapterChangeEvent = new OnDownloadMenuFinishChangeEvent();
                    chapterChangeEvent.bookId = bId;
                    EventBus.getDefault().post(chapterChangeEvent);
                    if (id > 0 && listener != null) {
                        listener.onDownloadSuccess(new MyServerContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onDownloadLoadFail();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // An HTTP failure ends the chain with a single failure callback.
                if (listener != null) {
                    listener.onDownloadLoadFail();
                }
            }
        });
    }

    /**
     * Fire-and-forget scrape used by the four-argument startDownloadOneContent. It parses the page
     * the same way as startDownloadHtmlOneContent but posts no event, and every outcome ends
     * silently apart from log lines and stack traces.
     */
    public static void startDownloadHtmlContent(int stype, long bId, long id, String murl) {
        JsoupHtmlHttpModel model = new JsoupHtmlHttpModel();
        model.setStype(stype);
        model.murl = murl;
        if (model.getUrl().isEmpty()) {
            return;
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(model.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String html = new String(responseBody);
                Log.e("TAG", "startDownloadHtmlContent " + "s");
                if (html.isEmpty()) {
                    return;
                }
                try {
                    Document document = Jsoup.parse(html);
                    Elements chapName = document.select("div[class=bookname]").select("h1");
                    //正文内容
                    //标签p 要去掉
                    document.select("p").remove();
                    Elements contentDiv = document.select("div[id=content]");
                    MyServerContent.DataDTO dataDTO = new MyServerContent.DataDTO();
                    dataDTO.id = id;
                    dataDTO.zname = chapName.text();
                    dataDTO.contents = contentDiv.text();
                    // A parse or insert exception is only printed, so the caller cannot tell that
                    // the chapter was not stored.
                    AppDatabase.getInstance().ChapterDao().addOneContent(bId, dataDTO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("TAG", "startDownloadHtmlContent e " + murl);
            }
        });
    }

    /**
     * Chained scrape: downContentListener.next runs after every HTTP outcome (empty body, parse or
     * insert failure, success, network failure), so a caller can move on to its next chapter. An
     * empty URL returns before any request and without calling next.
     */
    public static void startDownloadHtmlContentL(int stype, long bId, long id, String murl, DownContentListener downContentListener) {
        JsoupHtmlHttpModel model = new JsoupHtmlHttpModel();
        model.setStype(stype);
        model.murl = murl;
        if (model.getUrl().isEmpty()) {
            return;
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(model.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String html = new String(responseBody);
                Log.e("TAG", "startDownloadHtmlContent " + "s");
                if (html.isEmpty()) {
                    if (downContentListener != null) {
                        downContentListener.next();
                    }
                    return;
                }
                try {
                    Document document = Jsoup.parse(html);
                    Elements chapName = document.select("div[class=bookname]").select("h1");
                    //正文内容
                    //标签p 要去掉
                    document.select("p").remove();
                    Elements contentDiv = document.select("div[id=content]");
                    MyServerContent.DataDTO dataDTO = new MyServerContent.DataDTO();
                    dataDTO.id = id;
                    dataDTO.zname = chapName.text();
                    dataDTO.contents = contentDiv.text();
                    AppDatabase.getInstance().ChapterDao().addOneContent(bId, dataDTO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // next runs after the try/catch, so a failed parse or insert still advances the
                // chain.
                if (downContentListener != null) {
                    downContentListener.next();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("TAG", "startDownloadHtmlContent e" + error.getMessage() + " " + statusCode);
                if (downContentListener != null) {
                    downContentListener.next();
                }
            }
        });
    }

    /**
     * Server-first fetch with no listener. An empty body, code 1, code -2 and a network failure
     * all fall back to startDownloadHtmlContent; any other code is stored as served. Unlike the
     * listener variants, code -2 goes to the scrape here.
     */
    public static void startDownloadOneContent(int stype, long bId, long id, String murl) {
        DownloadChapterHttpModel httpModel = new DownloadChapterHttpModel();
        httpModel.bid = bId;
        httpModel.id = id;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    startDownloadHtmlContent(stype, bId, id, murl);
                    return;
                }
                Gson gson = new Gson();
                MyServerContent serverContent = gson.fromJson(json, MyServerContent.class);
                if (serverContent.code == 1 || serverContent.code == -2) {
                    startDownloadHtmlContent(stype, bId, id, murl);
                } else {
                    try {
                        AppDatabase.getInstance().ChapterDao().addOneContent(bId, serverContent.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                startDownloadHtmlContent(stype, bId, id, murl);
            }
        });
    }

    /**
     * Chained form of the method above. Each fallback hands the next call over to
     * startDownloadHtmlContentL instead of calling it here.
     */
    public static void startDownloadOneContentL(int stype, long bId, long id, String murl, DownContentListener downContentListener) {
        DownloadChapterHttpModel httpModel = new DownloadChapterHttpModel();
        httpModel.bid = bId;
        httpModel.id = id;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(httpModel.getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                if (json.isEmpty()) {
                    startDownloadHtmlContentL(stype, bId, id, murl, downContentListener);
                    return;
                }
                Gson gson = new Gson();
                MyServerContent serverContent = gson.fromJson(json, MyServerContent.class);
                if (serverContent.code == 1 || serverContent.code == -2) {
                    startDownloadHtmlContentL(stype, bId, id, murl, downContentListener);
                } else {
                    try {
                        AppDatabase.getInstance().ChapterDao().addOneContent(bId, serverContent.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // next runs after the insert attempt, whether or not the row was stored.
                    downContentListener.next();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                startDownloadHtmlContentL(stype, bId, id, murl, downContentListener);
            }
        });
    }

    /**
     * Collects ids of chapters around the given one whose content is still empty, for prefetching.
     * Each neighbour query gets limit 1, or 2 when the chapter is the first or last stored one.
     * The result lists rows from the after query, then rows from the before query, then the
     * chapter itself.
     */
    public static List<Long> getAutoDownLoadChapterId(TbBookChapter chapter) {
        List<Long> ids = new ArrayList<>();
        TbBookChapter first = AppDatabase.getInstance().ChapterDao().getFirstChapter(chapter.bookId);
        int limit = 1;
        // Example: at the book's first stored chapter, the after query asks for 2 rows instead of
        // 1, while the before query keeps 1 unless that chapter is also the last one.
        if (first != null && first.chapterId == chapter.chapterId) {
            limit = 2;
        }
        List<TbBookChapter> afterChapterId = AppDatabase.getInstance().ChapterDao().getAfterChapterId(chapter.bookId, chapter.chapterId, limit);
        if (!UtilitySecurity.isEmpty(afterChapterId)) {
            for (int i = 0; i < afterChapterId.size(); i++) {
                if (UtilitySecurity.isEmpty(afterChapterId.get(i).content)) {
                    ids.add(afterChapterId.get(i).chapterId);
                }
            }
        }


        // The limit is reset here, so the before query does not inherit the 2 chosen for the after
        // query.
        TbBookChapter last = AppDatabase.getInstance().ChapterDao().getLastChapter(chapter.bookId);
        limit = 1;
        if (last != null && last.chapterId == chapter.chapterId) {
            limit = 2;
        }

        List<TbBookChapter> leftBeforeChapterId = AppDatabase.getInstance().ChapterDao().getBeforeChapterId(chapter.bookId, chapter.chapterId, limit);
        if (!UtilitySecurity.isEmpty(leftBeforeChapterId)) {
            for (int i = 0; i < leftBeforeChapterId.size(); i++) {
                if (UtilitySecurity.isEmpty(leftBeforeChapterId.get(i).content)) {
                    ids.add(leftBeforeChapterId.get(i).chapterId);
                }
            }
        }
        // The chapter itself goes last. For a first chapter with empty content and two empty
        // successors, the result starts with next1 and next2, then any empty rows from the before
        // query, and ends with the chapter's own id.
        if (UtilitySecurity.isEmpty(chapter.content)) {
            ids.add(chapter.chapterId);
        }
        return ids;
    }

    /**
     * Fire-and-forget list refresh. curent is passed as the startIndex of the first overload, with
     * a listener that ignores both outcomes. So curent 0 requests num 99999, and a positive curent
     * also prefetches up to five chapters.
     */
    public static void toDownloadMenuList(Context context, int stype, long bookId, int curent) {
        updateChapterList(context, stype, bookId, false, curent, new IDownloadMenuListListener() {
            @Override
            public void onDownloadSuccess(int count) {
            }

            @Override
            public void onDownloadLoadFail(String message) {

            }
        });
    }

    /**
     * Pass-through to the plain paged overload, which does no prefetch.
     */
    public static void toDownloadMenuList(long bookId, int curent, int startIndex, IDownloadMenuListListener listener) {
        updateChapterList(bookId, curent, startIndex, listener);
    }

    /**
     * Pass-through to the paged overload with prefetch; downMenu uses it.
     */
    public static void toDownloadMenuList(Context context, int stype, long bookId, int curent, int startIndex, IDownloadMenuListListener listener) {
        updateChapterList(context, stype, bookId, curent, startIndex, listener);
    }


    /**
     * Opens a specific chapter. A null context or null book info returns silently.
     */
    public static void toRead(BaseActivity context, BookBaseInfo bookBaseInfo, long chapterId, String murl, BookDetail bookDetail) {
        if (context == null) {
            return;
        }
        if (bookBaseInfo == null) {
            return;
        }
        TbBookChapter tbBookChapter = AppDatabase.getInstance().ChapterDao().getEntity(bookBaseInfo.bookId, chapterId);
        // If the row is missing, the whole list is fetched (startIndex 0, so num 99999 and no
        // prefetch) and then opened. toReadDetail shows an unknown-chapter toast if the row is
        // still missing after that.
        if (tbBookChapter != null) {
            toReadDetail(context, bookBaseInfo, chapterId, murl, bookDetail);
        } else {
            // The progress view is hidden in both callbacks, so it never stays up after a response
            // arrives.
            context.getLoadingView().showProgress();
            updateChapterList(context, bookBaseInfo.stype, bookBaseInfo.bookId, false, 0, new IDownloadMenuListListener() {
                @Override
                public void onDownloadSuccess(int count) {
                    context.getLoadingView().hideProgress();
                    toReadDetail(context, bookBaseInfo, chapterId, murl, bookDetail);
                }

                @Override
                public void onDownloadLoadFail(String message) {
                    context.getLoadingView().hideProgress();
                    UtilityToasty.success("网络异常");
                }
            });
        }
    }

    /**
     * Opens the chapter the reader last used, or else the book's first chapter.
     */
    public static void toRead(BaseActivity context, BookBaseInfo bookBaseInfo, String murl, BookDetail bookDetail) {
        if (context == null) {
            return;
        }
        if (bookBaseInfo == null) {
            return;
        }
        // Returns while the loading view is showing, so a second tap during a pending fetch does
        // not start another one.
        if (context.getLoadingView().isShowing()) {
            return;
        }

        TbReadHistory entity = AppDatabase.getInstance().ReadHistoryDao().getEntity(bookBaseInfo.bookId);
        if (entity != null && entity.chapterId > 0) {
            // A chapter whose row is not stored is opened after the chapter list is fetched.
            TbBookChapter tbBookChapter = AppDatabase.getInstance().ChapterDao().getEntity(bookBaseInfo.bookId, entity.chapterId);
            toRead(context, bookBaseInfo, entity.chapterId, tbBookChapter == null ? murl : tbBookChapter.murl, bookDetail);
        } else {
            // Without history, the first stored chapter is opened directly when one exists.
            TbBookChapter firstChapter = AppDatabase.getInstance().ChapterDao().getFirstChapter(bookBaseInfo.bookId);
            if (firstChapter != null && firstChapter.chapterId > 0) {
                toReadDetail(context, bookBaseInfo, firstChapter.chapterId, firstChapter.murl, bookDetail);
            } else {
                context.getLoadingView().showProgress();
                // startIndex 100 sends num 100 and also prefetches the content of the first five
                // records received.
                updateChapterList(context, bookBaseInfo.stype, bookBaseInfo.bookId, false, 100, new IDownloadMenuListListener() {
                    @Override
                    public void onDownloadSuccess(int count) {
                        context.getLoadingView().hideProgress();
                        TbBookChapter firstChapter = AppDatabase.getInstance().ChapterDao().getFirstChapter(bookBaseInfo.bookId);
                        if (firstChapter != null && firstChapter.chapterId > 0) {
                            toReadDetail(context, bookBaseInfo, firstChapter.chapterId, firstChapter.murl, bookDetail);
                        }
                        // downMenu runs after any successful list fetch, even when no first
                        // chapter was found, and loads the remaining list from page 1 onwards.
                        downMenu(context, 1, bookBaseInfo);
                    }

                    @Override
                    public void onDownloadLoadFail(String message) {
                        context.getLoadingView().hideProgress();
                        UtilityToasty.success("网络异常");
                    }
                });
            }
        }
    }

    /**
     * Pages through the chapter list 2000 rows at a time, calling itself with curent + 1 while a
     * page comes back full. If pages 1 and 2 each return 2000 records and page 3 returns 500, the
     * calls stop after page 3. A failure stops the paging silently.
     */
    private static void downMenu(BaseActivity context, int curent, BookBaseInfo bookBaseInfo) {
        toDownloadMenuList(context, bookBaseInfo.stype, bookBaseInfo.bookId, curent, 2000, new IDownloadMenuListListener() {
            @Override
            public void onDownloadSuccess(int count) {
                if (count >= 2000) {
                    downMenu(context, curent + 1, bookBaseInfo);
                }
            }

            @Override
            public void onDownloadLoadFail(String message) {

            }
        });
    }

    public static void toReadDetail(BaseActivity context, BookBaseInfo bookBaseInfo, long chapterId, String murl, BookDetail bookDetail) {
        // Without a stored row there is no chapterName or chapterId to hand the reader, so the
        // method toasts and returns.
        TbBookChapter tbBookChapter = AppDatabase.getInstance().ChapterDao().getEntity(bookBaseInfo.bookId, chapterId);
        if (tbBookChapter == null) {
            UtilityToasty.success(R.string.Utility_unknown);
            return;
        }

        // Stored text path: the shelf row, if any, is marked read, has hasUpdate cleared and takes
        // this chapter's name; the history flag is then set to true before the reader starts.
        if (!UtilitySecurity.isEmpty(tbBookChapter.content)) {
            TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(bookBaseInfo.bookId);
            if (entity != null) {
                entity.hasRead = true;
                entity.hasUpdate = false;
                entity.readChap = tbBookChapter.chapterName;
                AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(entity.bookId, true);
            }
            Intent intent = ReadDetailActivity.getIntent(context, bookBaseInfo, tbBookChapter.chapterId, bookDetail, bookBaseInfo.allDown);
            context.startActivity(intent);
        } else {
            // Hidden again in whichever callback the download ends with.
            context.getLoadingView().showProgress();
            // With showErrorToast false, a network error shows no toast here; the reader opens on
            // the download's one callback, onDownloadLoadFail included.
            startDownloadOneContentListener(context, bookBaseInfo.stype, bookBaseInfo.bookId, chapterId, murl, true, false, new IDownloadContentListener() {
                // All three callbacks do the same thing: hide progress, mark the shelf row read
                // with this chapter's name, and open the reader. Unlike the stored-text path, they
                // leave hasUpdate and the history flag untouched. The list overload is never
                // called by startDownloadOneContentListener or its HTML fallback.
                @Override
                public void onDownloadSuccess(List<DownloadBookContentItemInfo> contents) {
                    context.getLoadingView().hideProgress();
                    TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(bookBaseInfo.bookId);
                    if (entity != null) {
                        entity.hasRead = true;
                        entity.readChap = tbBookChapter.chapterName;
                        AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                    }
                    Intent intent = ReadDetailActivity.getIntent(context, bookBaseInfo, tbBookChapter.chapterId, bookDetail, bookBaseInfo.allDown);
                    context.startActivity(intent);
                }

                @Override
                public void onDownloadSuccess(MyServerContent content) {
                    context.getLoadingView().hideProgress();
                    TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(bookBaseInfo.bookId);
                    if (entity != null) {
                        entity.hasRead = true;
                        entity.readChap = tbBookChapter.chapterName;
                        AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                    }
                    Intent intent = ReadDetailActivity.getIntent(context, bookBaseInfo, tbBookChapter.chapterId, bookDetail, bookBaseInfo.allDown);
                    context.startActivity(intent);
                }

                @Override
                public void onDownloadLoadFail() {
                    context.getLoadingView().hideProgress();
                    TbBookShelf entity = AppDatabase.getInstance().BookShelfDao().getEntity(bookBaseInfo.bookId);
                    if (entity != null) {
                        entity.hasRead = true;
                        entity.readChap = tbBookChapter.chapterName;
                        AppDatabase.getInstance().BookShelfDao().addOrUpdate(entity);
                    }
                    Intent intent = ReadDetailActivity.getIntent(context, bookBaseInfo, tbBookChapter.chapterId, bookDetail, bookBaseInfo.allDown);
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * Builds a fresh shelf row from the book detail and writes it with addOrUpdate; a null detail
     * writes nothing. addTime is the current time, updateTime comes from ctime, and both newCha
     * and zcontent take the detail's zcontent.
     */
    public static void addBookShelf(BookDetail.DataDTO bookDetail, String readChap, boolean hasRead) {
        if (bookDetail == null) {
            return;
        }
        TbBookShelf tbBookShelf = new TbBookShelf();
        tbBookShelf.bookId = bookDetail.bookId;
        tbBookShelf.title = bookDetail.title;
        tbBookShelf.author = bookDetail.author;
        tbBookShelf.coverImg = bookDetail.coverImg;
        tbBookShelf.addTime = System.currentTimeMillis();
        tbBookShelf.hasRead = hasRead;
        tbBookShelf.hasUpdate = false;
        tbBookShelf.newCha = bookDetail.zcontent;
        tbBookShelf.chapterStatus = bookDetail.chapterStatus;
        tbBookShelf.updateTime = bookDetail.ctime;
        tbBookShelf.readChap = readChap;
        tbBookShelf.stype = bookDetail.stype;
        tbBookShelf.znum = bookDetail.znum;
        tbBookShelf.descs = bookDetail.descs;
        tbBookShelf.categoryName = bookDetail.categoryName;
        tbBookShelf.zcontent = bookDetail.zcontent;
        tbBookShelf.n1 = 1;
        tbBookShelf.n2 = 1;
        AppDatabase.getInstance().BookShelfDao().addOrUpdate(tbBookShelf);
        // Sets the read history's shelf flag to true; removeBookShelf sets it back to false, which
        // keeps the two tables in step.
        AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(tbBookShelf.bookId, true);
    }

    public static void removeBookShelf(long bookId) {
        // The shelf row is deleted first, then the history flag is cleared.
        AppDatabase.getInstance().BookShelfDao().deleteByBookId(bookId);
        AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(bookId, false);
    }

    // 如何跳转到微信的APP
    public static void openWeChatApp(Activity context) {
        try {
            // Launches the app installed under the hardcoded package name. Any exception is only
            // printed, so a failure leaves the user where they were.
            PackageManager packageManager = context.getPackageManager();
            // This is null when the package is not installed; the NullPointerException from
            // getComponent then lands in the catch, and the call does nothing.
            Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // Starts a fresh main/launcher intent in a new task, copying only the component from
            // the package's launch intent.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(it.getComponent());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openQQApp(Activity activity) {
        try {
            // Launches the app installed under the hardcoded package name, or else a view intent
            // on a fixed URI.
            PackageManager packageManager = activity.getPackageManager();
            Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
            if (null == it) {
                //未安装QQ
                it = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa"));
                // The fallback intent carries FLAG_ACTIVITY_CLEAR_TOP; setAction repeats the
                // action the constructor already set.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.setAction(Intent.ACTION_VIEW);
            }
            // If nothing can handle the intent, startActivity throws ActivityNotFoundException,
            // which is caught and printed.
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
