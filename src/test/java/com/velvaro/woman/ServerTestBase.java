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

import com.velvaro.woman.database.AppDatabase;
import com.velvaro.woman.database.tb.TbReadHistory;
import com.velvaro.woman.model.httpModel.BaseHttpModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the book server's stand-in on a free port of 127.0.0.1 and points the app at it.
 */
public abstract class ServerTestBase extends AppTestBase {
    protected BookServer server;

    @Before
    public void startServer() throws Exception {
        server = BookServer.start(0);
        System.setProperty(BaseHttpModel.SERVER_SETTING, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(BaseHttpModel.SERVER_SETTING);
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
