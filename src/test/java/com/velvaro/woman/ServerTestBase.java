package com.velvaro.woman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bookserver.BookServer;

import com.sun.net.httpserver.HttpServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaro.woman.activitys.FirstActivity;
import com.velvaro.woman.activitys.PreviewDetailActivity;
import com.velvaro.woman.activitys.SplashActivity;
import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.model.httpModel.BaseHttpModel;
import com.velvaro.woman.utils.UtilityCache;
import com.velvaro.woman.widget.PubLoadingView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the book server's stand-in on a free port of 127.0.0.1 and points the app at it.
 */
public abstract class ServerTestBase extends AppTestBase {
    /** A book record whose cover is a full https address and whose category has one character. */
    public static final String COVER = "https://127.0.0.1/cover/9.png";
    public static final String RECORD = "{\"bookId\":120,\"title\":\"九天剑歌\",\"author\":\"作者\",\"descs\":\"简介\",\"coverImg\":\"" + COVER
            + "\",\"categoryName\":\"武\",\"zcontent\":\"第一章\",\"chapterStatus\":\"END\",\"stype\":1,\"znum\":4}";

    protected BookServer server;
    private HttpServer gate;

    @Before
    public void startServer() throws Exception {
        server = BookServer.start(0);
        System.setProperty(BaseHttpModel.SERVER_SETTING, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        if (gate != null) {
            gate.stop(0);
        }
        System.clearProperty(BaseHttpModel.SERVER_SETTING);
    }

    /**
     * Puts a server on 127.0.0.1 between the app and the stand-in: answer gets each request's path
     * and query and gives the reply's body, or null to pass the request on to the stand-in.
     */
    protected HttpServer gate(Function<String, String> answer) throws IOException {
        gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.setExecutor(Executors.newCachedThreadPool());
        gate.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            String body = answer.apply(request);
            byte[] reply;
            if (body != null) {
                reply = body.getBytes(StandardCharsets.UTF_8);
            } else {
                try (InputStream in = new URL(server.getUrl() + request.substring(1)).openStream()) {
                    reply = in.readAllBytes();
                }
            }
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        gate.start();
        System.setProperty(BaseHttpModel.SERVER_SETTING, "http://127.0.0.1:" + gate.getAddress().getPort() + "/");
        return gate;
    }

    /**
     * The rank list of RankActivity or NewRankFragment (one layout), which start shows: a cached
     * record with a full https cover and a one-letter category, then menu taps whose replies are
     * a non-200 code, one for an earlier rank, an empty page and a failed request.
     */
    protected void checkRankList(Supplier<Activity> start, Function<Activity, PubLoadingView> loading) throws Exception {
        UtilityCache.saveContent("url", server.getUrl() + "s1/");
        UtilityCache.saveContent("AllRank1", "{\"code\":200,\"data\":{\"records\":[" + RECORD + "]}}");
        CountDownLatch held = new CountDownLatch(1);
        AtomicInteger heldSent = new AtomicInteger();
        String[] reply = {"{\"code\":500}"};
        gate(request -> {
            if (!request.contains("type=2&")) {
                return reply[0];
            }
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            heldSent.incrementAndGet();
            return null;
        });
        Activity host = start.get();
        PubLoadingView loadingView = loading.apply(host);
        RecyclerView list = host.findViewById(R.id.rankListRecyclerView);
        View row = row(list, 0);
        assertEquals(COVER, row.findViewById(R.id.rivAdiBsImg).getTag(R.id.image));
        assertEquals("作者 | 武", ((TextView) row.findViewById(R.id.bookUpdate)).getText().toString());
        row.findViewById(R.id.bookTitle).performClick();
        Activity page = Robolectric.buildActivity(PreviewDetailActivity.class, nextStarted(host)).setup().get();
        assertEquals(COVER, page.findViewById(R.id.rivDpCoverImg).getTag(R.id.image));

        // 完本榜's reply waits while the next rank answers non-200: the footer offers to try again
        tapRank(host, loadingView, 1);
        tapRank(host, loadingView, 2);
        waitFor(() -> !loadingView.isShowing());
        assertEquals("加载失败，点击重试", footer(list));
        // then 完本榜's reply comes, and is dropped
        held.countDown();
        waitFor(() -> heldSent.get() == 1);
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("", UtilityCache.getContent("AllRank3"));
        // an empty page ends the list, and a failed request too ends the loading view
        reply[0] = "{\"code\":200,\"data\":{\"records\":[]}}";
        tapRank(host, loadingView, 3);
        waitFor(() -> !loadingView.isShowing());
        assertEquals("没有更多了", footer(list));
        server.stop();
        System.setProperty(BaseHttpModel.SERVER_SETTING, server.getUrl());
        tapRank(host, loadingView, 4);
        waitFor(() -> !loadingView.isShowing());
    }

    private static void tapRank(Activity host, PubLoadingView loadingView, int position) {
        row(host.findViewById(R.id.rankMenuRecyclerView), position).findViewById(R.id.rankMenuL).performClick();
        assertTrue(loadingView.isShowing());
    }

    private static String footer(RecyclerView list) {
        return ((TextView) row(list, list.getAdapter().getItemCount() - 1)).getText().toString();
    }

    /** Lays the list out tall enough to bind every row, and gives row position's view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Starts the app at FirstActivity and lets its timer open SplashActivity, whose intent is
     * taken, so that it is not the next screen that a later tap starts.
     */
    public static void startFirst() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the activity to start another screen and gives its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A reading-history row, as the reader writes it. */
    public static void readHistory(long bookId, long chapterId, String title, int stype) {
        TbReadHistory history = new TbReadHistory();
        history.bookId = bookId;
        history.chapterId = chapterId;
        history.title = title;
        history.author = "作者";
        history.descs = "简介";
        history.readCha = "第二章";
        history.coverImg = "cover/1.png";
        history.stype = stype;
        history.lastReadTime = System.currentTimeMillis();
        AppDatabase.getInstance().ReadHistoryDao().insert(history);
    }

    /** Types text into the latest InputDialog and presses its ok button. */
    public static void answerInputDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
