/*
 * Custom view that splits one chapter into pages and handles page turns. setContent, font changes
 * and size changes all end in layoutPages. It wraps each paragraph into lines with the text paint,
 * groups the lines into pages that fit the height left after the title and page-number rows, and
 * picks the current page from wantedPage. onDraw paints only the current page. onTouchEvent turns
 * swipes and side taps into nextPage and prevPage, which either move within the chapter through
 * turnTo or ask the listener for a neighbouring chapter.
 */
package com.velvaro.woman.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's page: lays a chapter's text out in pages for its size, font size and face, draws
 * the current page on the chosen background, and turns pages on taps at its sides and on swipes.
 * Past the last page it asks for the next chapter, before the first for the previous one; a tap in
 * the middle is handed to the listener.
 */
public class PageView extends View {
    /**
     * Page-turn modes, chosen with setAnimMode; ANIM_NONE changes the page without motion.
     */
    public static final int ANIM_SIMULATION = 0;
    public static final int ANIM_COVER = 1;
    public static final int ANIM_SLIDE = 2;
    public static final int ANIM_NONE = 3;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the title and the page number, at 12dp.
     */
    private final TextPaint smallPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int touchSlop;
    private String title = "";
    private String content = "";
    private final List<List<String>> pages = new ArrayList<>();
    /**
     * Index into pages of the page on screen.
     */
    private int page;
    /** The page asked for before the text was laid out: -1 is the last. */
    private int wantedPage;
    private int backgroundColor = Color.WHITE;
    private int animMode = ANIM_NONE;
    private float downX;
    private float downY;
    private IPageListener listener;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = dp(16);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        smallPaint.setTextSize(dp(12));
        setTextSize(18);
        setPageBackground(Color.WHITE, Color.BLACK);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setListener(IPageListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a chapter at page (-1 for its last page).
     */
    public void setContent(String title, String content, int page) {
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        // Kept as a wish: if the view has no size yet, layoutPages returns early and onSizeChanged
        // applies the wish later.
        this.wantedPage = page;
        layoutPages();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        relayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        relayout();
    }

    public void setPageBackground(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        paint.setColor(textColor);
        smallPaint.setColor(textColor);
        invalidate();
    }

    public void setAnimMode(int animMode) {
        this.animMode = animMode;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The lines of the current page. */
    public List<String> getPageLines() {
        return pages.isEmpty() ? new ArrayList<>() : pages.get(page);
    }

    /** Lays the text out again, keeping the reader near the same place. */
    private void relayout() {
        if (!pages.isEmpty()) {
            // The page index is what carries over; with no pages laid out yet, an earlier wish
            // from setContent is kept.
            wantedPage = page;
        }
        layoutPages();
    }

    private void layoutPages() {
        int width = getWidth() - padding * 2;
        // Room for text is the height less three paddings and two small-text rows, one row for the
        // title and one for the page number.
        int height = getHeight() - padding * 3 - (int) smallPaint.getTextSize() * 2;
        if (width <= 0 || height <= 0) {
            return;
        }
        float lineHeight = paint.getTextSize() * 1.5f;
        // With 1000px of room and 40px text, lines are 60px tall and 16 fit on a page. A page
        // always takes at least one line, even when none fits.
        int linesPerPage = Math.max(1, (int) (height / lineHeight));
        List<String> lines = new ArrayList<>();
        for (String paragraph : content.split("\n")) {
            // Every paragraph, including blank ones, starts with two ideographic spaces as an
            // indent, so each gives at least one line.
            String rest = "\u3000\u3000" + paragraph.trim();
            while (!rest.isEmpty()) {
                // At least one character goes on each line, so a character wider than the line
                // still moves the loop on.
                int count = Math.max(1, paint.breakText(rest, true, width, null));
                lines.add(rest.substring(0, count));
                rest = rest.substring(count);
            }
        }
        pages.clear();
        for (int i = 0; i < lines.size(); i += linesPerPage) {
            pages.add(new ArrayList<>(lines.subList(i, Math.min(lines.size(), i + linesPerPage))));
        }
        // An empty chapter still gets one blank page, which keeps page 0 valid for getPageLines
        // and onDraw.
        if (pages.isEmpty()) {
            pages.add(new ArrayList<>());
        }
        // A wish of -1, or one past the end, lands on the last page: asking for page 5 of 3 pages
        // shows page 2.
        page = wantedPage < 0 || wantedPage >= pages.size() ? pages.size() - 1 : wantedPage;
        wantedPage = page;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        canvas.drawText(title, padding, padding + smallPaint.getTextSize(), smallPaint);
        float lineHeight = paint.getTextSize() * 1.5f;
        float y = padding * 2 + smallPaint.getTextSize() + paint.getTextSize();
        for (String line : getPageLines()) {
            canvas.drawText(line, padding, y, paint);
            y += lineHeight;
        }
        // Shown one-based, so index 1 of 7 pages reads 2/7.
        String number = (page + 1) + "/" + Math.max(1, pages.size());
        canvas.drawText(number, getWidth() - padding - smallPaint.measureText(number), getHeight() - padding, smallPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe must travel more than three touch slops sideways and more sideways than up
            // or down. A leftward swipe turns forward.
            if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                if (dx < 0) nextPage();
                else prevPage();
            } else if (downX < getWidth() / 3f) {
                prevPage();
            } else if (downX > getWidth() * 2 / 3f) {
                nextPage();
            } else if (listener != null) {
                listener.onCenterClick();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the matching
        // ACTION_UP.
        return true;
    }

    public void nextPage() {
        if (page < pages.size() - 1) {
            turnTo(page + 1, 1);
        } else if (listener != null) {
            listener.onNextChapter();
        }
    }

    public void prevPage() {
        if (page > 0) {
            turnTo(page - 1, -1);
        } else if (listener != null) {
            listener.onPreChapter();
        }
    }

    /**
     * Shows the page, brought in from the side it turns from in the chosen mode.
     */
    private void turnTo(int newPage, int direction) {
        page = newPage;
        wantedPage = newPage;
        // Stops a turn still in motion so its end values do not override the new start.
        animate().cancel();
        if (animMode == ANIM_SIMULATION) {
            setRotationY(-30 * direction);
            animate().rotationY(0).setDuration(250).start();
        } else if (animMode == ANIM_COVER) {
            // Direction 1 brings the new page in from the right edge, and -1 from the left.
            setTranslationX(getWidth() * direction);
            animate().translationX(0).setDuration(250).start();
        } else if (animMode == ANIM_SLIDE) {
            setTranslationX(getWidth() / 2f * direction);
            setAlpha(0.3f);
            animate().translationX(0).alpha(1).setDuration(250).start();
        }
        invalidate();
        // The listener hears the new index after every turn within a chapter, but not after
        // setContent.
        if (listener != null) {
            listener.onPageChange(page);
        }
    }

    public interface IPageListener {
        void onCenterClick();

        void onNextChapter();

        void onPreChapter();

        void onPageChange(int page);
    }
}
