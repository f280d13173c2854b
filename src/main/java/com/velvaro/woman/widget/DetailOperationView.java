/*
 * Wires the reader's settings panel, turning taps and seek-bar moves into calls on an
 * IDetailOperationListener and keeping its own controls in step. setListener must come before any
 * use. It pushes the starting font size, face, background and page-turn mode at once, and the
 * later handlers call the listener without a null check. setChapters feeds the chapter menu and
 * the progress bar; the menu is a ChapterMenuList built over the panel's views. Font size is held
 * here and clamped, while face, background and mode are passed on by index.
 */
package com.velvaro.woman.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvaro.woman.R;
import com.velvaro.woman.database.tb.TbBookChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's operation panel: the chapter menu, the progress through the book, font size, face
 * and page-turn mode, brightness and page background, and download. Each choice is handed to the
 * listener at once.
 */
public class DetailOperationView extends FrameLayout implements View.OnClickListener {
    /**
     * Font sizes are clamped to this range, 12 to 30; the size bar's progress is the size less 12.
     */
    public static final int MIN_FONT_SIZE = 12;
    public static final int MAX_FONT_SIZE = 30;
    /**
     * BACKGROUNDS and TEXT_COLORS pair by index, one pair per swatch lvWgDpLight1 to 5, so both
     * need five entries in the same order.
     */
    public static final int[] BACKGROUNDS = {Color.WHITE, 0xFFF5E9C9, 0xFFCCE8CF, 0xFFDCE2F1, 0xFF2B2B2B};
    public static final int[] TEXT_COLORS = {Color.BLACK, 0xFF3E2C14, 0xFF1B3A20, 0xFF1C2540, 0xFFAAAAAA};
    /**
     * Indexed by face choice: font1 to font4 map to entries 0 to 3.
     */
    public static final Typeface[] FACES = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD};

    protected TextView fontNumber;
    protected TextView muluButton;
    protected LinearLayout font1;
    protected LinearLayout font2;
    protected LinearLayout font3;
    protected LinearLayout font4;
    protected TextView font1_t2;
    protected TextView font1_t3;
    protected TextView font1_t4;
    protected ImageView font_i1;
    protected ImageView font_i2;
    protected ImageView font_i3;
    protected ImageView font_i4;
    protected TextView tvWgDpCount;
    protected LinearLayout closeFont;
    protected RelativeLayout checkFont;
    protected TextView checkFontTv;
    protected RelativeLayout rlWgDpMenuList;
    protected View viewWgDpMenuListClose;
    protected LinearLayout llWgDpMenuListData;
    protected LinearLayout lastFont;
    protected LinearLayout nextFont;
    protected TextView tvWgDpMenuListTitle;
    protected RelativeLayout rlWgDpMenuListOrder;
    protected ImageView ivWgDpMenuListOrder;
    protected MyListView lvWgDpMenuList;
    protected LinearLayout llWgDpMenu;
    protected LinearLayout llWgDpDown;
    protected ImageView ivWgDpMenu;
    protected ImageView ivWgDpDown;
    protected LinearLayout llWgDpProcessContent;
    protected TextView tvWgDpProcessTitle;
    protected SeekBar skWgDpProcess;
    protected LinearLayout llWgDpProcess;
    protected ImageView ivWgDpProcess;
    protected LinearLayout llWgDpOperation;
    protected LinearLayout llWgDpLightContent;
    protected SeekBar skWgDpLight;
    protected LightView lvWgDpLight1;
    protected LightView lvWgDpLight2;
    protected LightView lvWgDpLight3;
    protected LightView lvWgDpLight4;
    protected LightView lvWgDpLight5;
    protected LinearLayout llWgDpLight;
    protected ImageView ivWgDpLight;
    protected TextView lastChar;
    protected TextView nextChar;
    protected LinearLayout fontView;
    protected LinearLayout llWgDpFrontContent;
    protected SeekBar skWgDpFront;
    protected TextView tvWgDpAnim1;
    protected TextView tvWgDpAnim2;
    protected TextView tvWgDpAnim3;
    protected TextView tvWgDpAnim4;
    protected LinearLayout llWgDpFront;
    protected ImageView ivWgDpFront;

    private final ChapterMenuList menu;
    private IDetailOperationListener listener;
    private String bookTitle = "";
    private List<TbBookChapter> chapters = new ArrayList<>();
    /**
     * Id of the chapter being read, passed to the menu so it can mark that row.
     */
    private long currentId;
    /**
     * Last clamped font size; the minus and plus buttons step from it.
     */
    private int fontSize;

    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_detail_operation, this, true);
        ButterKnife.bind(this);
        // The menu's callback reads the listener field when a row is tapped, so a listener set
        // after construction is still reached.
        menu = new ChapterMenuList(rlWgDpMenuList, tvWgDpMenuListTitle, tvWgDpCount, lvWgDpMenuList, rlWgDpMenuListOrder,
                ivWgDpMenuListOrder, viewWgDpMenuListClose, chapterId -> listener.onChapter(chapterId));
        // Every tappable control shares onClick. It tells them apart by view id, or, for the face,
        // mode and swatch views, by identity.
        for (View view : new View[]{llWgDpMenu, ivWgDpMenu, muluButton, llWgDpProcess, ivWgDpProcess, llWgDpFront, ivWgDpFront,
                llWgDpLight, ivWgDpLight, llWgDpDown, ivWgDpDown, lastChar, nextChar, lastFont, nextFont, checkFont, checkFontTv,
                closeFont, font1, font2, font3, font4, tvWgDpAnim1, tvWgDpAnim2, tvWgDpAnim3, tvWgDpAnim4,
                lvWgDpLight1, lvWgDpLight2, lvWgDpLight3, lvWgDpLight4, lvWgDpLight5}) {
            view.setOnClickListener(this);
        }
        // Swatch i shows BACKGROUNDS[i], the colour that setPageBackground later passes on for
        // that index.
        LightView[] swatches = {lvWgDpLight1, lvWgDpLight2, lvWgDpLight3, lvWgDpLight4, lvWgDpLight5};
        for (int i = 0; i < swatches.length; i++) {
            swatches[i].setColor(BACKGROUNDS[i]);
        }
        skWgDpFront.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count here. setFontSize moves this bar itself, and without the
                // check that move would call setFontSize again. Progress 6 gives size 18.
                if (fromUser) setFontSize(MIN_FONT_SIZE + progress);
            }
        });
        skWgDpLight.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness progress is passed on raw, in the bar's own range.
                if (fromUser) listener.onLight(progress);
            }
        });
        skWgDpProcess.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, the label previews the chapter under the thumb. The bound check
                // guards progress beyond the list, as with an empty list whose max is 0.
                if (progress < chapters.size()) tvWgDpProcessTitle.setText(chapters.get(progress).chapterName);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The chapter is requested only when the finger lifts, not on every step of the
                // drag.
                listener.onChapter(chapters.get(seekBar.getProgress()).chapterId);
            }
        });
    }

    /**
     * Hands the first settings to the listener, as the reader opens.
     */
    public void setListener(IDetailOperationListener listener) {
        // Stored first, since each setter below calls it.
        this.listener = listener;
        // Starts at 18sp with the default face, a white page with black text, and mode 3, the
        // fourth page-turn choice.
        setFontSize(18);
        setFontFace(0);
        setPageBackground(0);
        setAnim(3);
    }

    /**
     * The book's chapters and the one being read, for the menu and the progress bar.
     */
    public void setChapters(String bookTitle, List<TbBookChapter> chapters, long currentId) {
        this.bookTitle = bookTitle;
        this.chapters = chapters;
        this.currentId = currentId;
        // Progress runs over chapter indexes: 10 chapters give 0 to 9, and an empty list gives max
        // 0.
        skWgDpProcess.setMax(Math.max(0, chapters.size() - 1));
        for (int i = 0; i < chapters.size(); i++) {
            // The bar and label move to the current chapter's index; if the id is not found, they
            // keep their old state.
            if (chapters.get(i).chapterId == currentId) {
                skWgDpProcess.setProgress(i);
                tvWgDpProcessTitle.setText(chapters.get(i).chapterName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any of these three views opens the chapter menu with the latest data from setChapters.
        if (id == R.id.llWgDpMenu || id == R.id.ivWgDpMenu || id == R.id.muluButton) {
            menu.show(bookTitle, chapters, currentId);
        } else if (id == R.id.llWgDpProcess || id == R.id.ivWgDpProcess) {
            showPart(llWgDpProcessContent, ivWgDpProcess);
        } else if (id == R.id.llWgDpFront || id == R.id.ivWgDpFront) {
            showPart(llWgDpFrontContent, ivWgDpFront);
        } else if (id == R.id.llWgDpLight || id == R.id.ivWgDpLight) {
            showPart(llWgDpLightContent, ivWgDpLight);
        } else if (id == R.id.llWgDpDown || id == R.id.ivWgDpDown) {
            listener.onDownload();
        } else if (id == R.id.lastChar) {
            listener.onPreChapter();
        } else if (id == R.id.nextChar) {
            listener.onNextChapter();
        } else if (id == R.id.lastFont) {
            setFontSize(fontSize - 1);
        } else if (id == R.id.nextFont) {
            setFontSize(fontSize + 1);
        } else if (id == R.id.checkFont || id == R.id.checkFontTv) {
            // The face picker is shown directly, not through showPart, so any other open part
            // stays as it is.
            fontView.setVisibility(VISIBLE);
        } else if (id == R.id.closeFont) {
            fontView.setVisibility(GONE);
        } else {
            // A view belongs to at most one of these groups, so at most one of the three indexes
            // is 0 or more. Any other view gets -1 from all three and changes nothing.
            int face = indexOf(v, font1, font2, font3, font4);
            int anim = indexOf(v, tvWgDpAnim1, tvWgDpAnim2, tvWgDpAnim3, tvWgDpAnim4);
            int background = indexOf(v, lvWgDpLight1, lvWgDpLight2, lvWgDpLight3, lvWgDpLight4, lvWgDpLight5);
            if (face >= 0) setFontFace(face);
            if (anim >= 0) setAnim(anim);
            if (background >= 0) setPageBackground(background);
        }
    }

    /**
     * Compares by identity and returns -1 when the view is none of views.
     */
    private static int indexOf(View view, View... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] == view) return i;
        }
        return -1;
    }

    /**
     * Opens one part of the panel, closing the others; a second tap closes it.
     */
    private void showPart(View part, ImageView icon) {
        // Read before the loop below hides every part; afterwards the check would always see a
        // hidden part.
        boolean open = part.getVisibility() != VISIBLE;
        // The face picker closes along with the three parts.
        for (View other : new View[]{llWgDpProcessContent, llWgDpFrontContent, llWgDpLightContent, fontView}) {
            other.setVisibility(GONE);
        }
        for (ImageView other : new ImageView[]{ivWgDpProcess, ivWgDpFront, ivWgDpLight}) {
            other.setSelected(false);
        }
        part.setVisibility(open ? VISIBLE : GONE);
        icon.setSelected(open);
    }

    private void setFontSize(int size) {
        // 30 plus one stays 30, and 12 minus one stays 12. The number, the bar and the listener
        // all get the clamped value.
        fontSize = Math.max(MIN_FONT_SIZE, Math.min(MAX_FONT_SIZE, size));
        fontNumber.setText(String.valueOf(fontSize));
        skWgDpFront.setProgress(fontSize - MIN_FONT_SIZE);
        listener.onFontSize(fontSize);
    }

    private void setFontFace(int face) {
        ImageView[] checks = {font_i1, font_i2, font_i3, font_i4};
        for (int i = 0; i < checks.length; i++) {
            // Only the chosen face shows its check mark; INVISIBLE keeps the layout of the other
            // rows.
            checks[i].setVisibility(i == face ? VISIBLE : INVISIBLE);
        }
        listener.onFontFace(FACES[face]);
    }

    private void setPageBackground(int background) {
        LightView[] swatches = {lvWgDpLight1, lvWgDpLight2, lvWgDpLight3, lvWgDpLight4, lvWgDpLight5};
        for (int i = 0; i < swatches.length; i++) {
            swatches[i].setChecked(i == background);
        }
        // Both colours come from the same index, so index 4 sends the darkest page with the light
        // grey text.
        listener.onBackground(BACKGROUNDS[background], TEXT_COLORS[background]);
    }

    private void setAnim(int anim) {
        TextView[] modes = {tvWgDpAnim1, tvWgDpAnim2, tvWgDpAnim3, tvWgDpAnim4};
        for (int i = 0; i < modes.length; i++) {
            // The chosen mode's label turns the accent colour and the rest turn white.
            modes[i].setTextColor(i == anim ? getResources().getColor(R.color.colorAccent) : Color.WHITE);
        }
        listener.onAnim(anim);
    }

    /**
     * Lets each of the three bars override only what it uses; onStopTrackingTouch is replaced only
     * for the progress bar.
     */
    private abstract static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public interface IDetailOperationListener {
        void onChapter(long chapterId);

        void onPreChapter();

        void onNextChapter();

        void onFontSize(int sp);

        void onFontFace(Typeface typeface);

        void onBackground(int backgroundColor, int textColor);

        void onLight(int light);

        void onAnim(int anim);

        void onDownload();
    }
}
