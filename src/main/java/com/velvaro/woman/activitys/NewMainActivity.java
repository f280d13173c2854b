/*
 * Hosts a two-page ViewPager2 under a two-tab header, where page 0 pairs with the first tab and
 * page 1 with the second. Tapping a tab moves the pager through setSelectedItemId and restyles the
 * header. The page-change callback restyles it again whenever a swipe selects a page, so the
 * header and the pager stay in step either way. The search and history buttons each open their own
 * activity. Leaving takes two back presses: the first shows a toast and sets a flag, and the
 * second finishes normally.
 */
package com.velvaro.woman.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;
import com.velvaro.woman.fragments.NewBookCityFragment;
import com.velvaro.woman.fragments.NewBookSelfFragment;
import com.velvaro.woman.utils.UtilityToasty;

public class NewMainActivity extends BaseActivity {


    @BindView(R.id.menu1)
    protected LinearLayout menu1;

    @BindView(R.id.menu2)
    protected LinearLayout menu2;

   @BindView(R.id.menu1_t)
    protected TextView menu1_t;

    @BindView(R.id.menu1_v)
    protected View menu1_v;

   @BindView(R.id.menu2_t)
    protected TextView menu2_t;

    @BindView(R.id.menu2_v)
    protected View menu2_v;

    @BindView(R.id.search_b)
    protected LinearLayout search_b;

    @BindView(R.id.history_b)
    protected LinearLayout history_b;

    @BindView(R.id.viewpager)
    protected ViewPager2 viewpager;

    @BindView(R.id.flContainer)
    protected FrameLayout flContainer;


    @Override
    protected void initData() {

    }

    @Override
    protected void initExtra() {

        // The adapter holds the two fragments in a fixed order, and that order is the page order.
        ScreenSlidePagerAdapter pagerAdapter =
                new ScreenSlidePagerAdapter(this);
        viewpager.setAdapter(pagerAdapter);


        viewpager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Any position other than 0 is styled as the second tab, and with two pages that
                // means only position 1.
                if(position==0) {
                    setOne();
                }else {
                    setTwo();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }
    @Override
    protected void initListener() {
        menu1.setOnClickListener(v -> {
            // When the page changes, setCurrentItem also fires onPageSelected, which restyles a
            // second time. The direct call still matters when the pager already shows this page
            // and no callback fires.
            setSelectedItemId(0);
            setOne();
        });

        menu2.setOnClickListener(v -> {
            setSelectedItemId(1);
            setTwo();
        });

        // Neither button changes the pager or the header; each only starts another activity on top
        // of this one.
        search_b.setOnClickListener(v -> {
            startActivity(new Intent(NewMainActivity.this, SearchActivity.class));
        });
        history_b.setOnClickListener(v -> {
            startActivity(new Intent(NewMainActivity.this, HistoryActivity.class));
        });
    }

    /**
     * Gives the chosen tab the larger text, black text and the coloured underline, and resets the
     * other tab, so only one tab looks selected. setTwo mirrors this for the second tab.
     */
    private void setOne() {
        // setTextSize(float) takes scaled pixels, so the selected tab gets 25sp and the other
        // 20sp.
        menu1_t.setTextSize(25);
        menu2_t.setTextSize(20);
        menu1_t.setTextColor(Color.parseColor("#000000"));
        menu2_t.setTextColor(Color.parseColor("#666666"));

        menu1_v.setBackgroundColor(Color.parseColor("#FF5733"));
        menu2_v.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setTwo() {
        menu2_t.setTextSize(25);
        menu1_t.setTextSize(20);
        menu2_t.setTextColor(Color.parseColor("#000000"));
        menu1_t.setTextColor(Color.parseColor("#666666"));

        menu2_v.setBackgroundColor(Color.parseColor("#FF5733"));
        menu1_v.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Valid indexes are 0 and 1, the adapter's range. This only moves the pager, and header
     * styling comes from the callers or onPageSelected.
     */
    public void setSelectedItemId(int idx){
        viewpager.setCurrentItem(idx);
    }

    /**
     * Serves pages from a fixed array, so each position gets the same fragment instance that was
     * built together with this adapter.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {

        /**
         * The array order must match the tab header: element 0 belongs to the first tab and
         * element 1 to the second.
         */
        private Fragment[] mFragments = new Fragment[] {
                new NewBookSelfFragment(),
                new NewBookCityFragment(),


        };

        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // ViewPager2 asks only for positions below getItemCount, which keeps this index inside
            // the array.
            return mFragments[position];
        }

        @Override
        public int getItemCount() {
            return mFragments.length;
        }
    }

    /**
     * The first back press sets this flag and nothing resets it, so every later press exits,
     * however long after the toast.
     */
    private boolean mIsPrepareLogout = false;

    @Override
    public void onBackPressed() {
        if (mIsPrepareLogout) {
            super.onBackPressed();
        } else {
            // The first press stays in the activity and only shows the exit hint.
            UtilityToasty.success(R.string.news_exit_twice_string);
            mIsPrepareLogout = true;
        }
    }

}
