package com.velvaro.woman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bookserver.BookServer;

import com.sun.net.httpserver.HttpServer;

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.model.httpModel.BaseHttpModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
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
