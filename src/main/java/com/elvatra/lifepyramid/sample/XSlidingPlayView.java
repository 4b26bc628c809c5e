/*
 * Keeps the pages in a list shared by a PagerAdapter, the dot row and a self-reposting timer
 * Runnable. addView appends a page and a dot, and each page change repaints the dots from the
 * current item. startPlay posts the timer, which moves one page every interval and wraps to the
 * first; detaching cancels it and reattaching restarts it if startPlay had been called.
 */
package com.elvatra.lifepyramid.sample;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: every view passed to addView becomes a page of the inner XSInnerViewPager, with a row of
 * dots along the bottom. After startPlay the pages advance on their own, pages added later
 * included.
 */
public class XSlidingPlayView extends FrameLayout {
    /**
     * 自动播放间隔
     */
    private static final int PLAY_TIME = 3000;

    private XSInnerViewPager viewPager;
    private LinearLayout navLayout;
    /**
     * Page i in this list always matches dot i in navLayout, since addView appends both together.
     */
    private List<View> pages = new ArrayList<>();
    private PagerAdapter adapter;
    private int navFocusResource, navNormalResource;
    /**
     * Stays true after startPlay, so onAttachedToWindow can resume playback.
     */
    private boolean playing = false;

    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, item 2 goes to
                // (2+1)%3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            // Reposts itself even with one page or none, so playback picks up pages added later.
            postDelayed(this, PLAY_TIME);
        }
    };

    public XSlidingPlayView(Context context) {
        this(context, null);
    }

    public XSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new XSInnerViewPager(context);
        // The pager and dot row are the only real children; FrameLayout draws the later one on
        // top, so the dots sit over the pages at the bottom.
        super.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navLayout = new LinearLayout(context);
        // 8 dp in pixels: at density 2.0 this is 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        navLayout.setPadding(padding, padding, padding, padding);
        super.addView(navLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                // Adds the stored view itself, so a page must not already have a parent when this
                // runs.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNav();
            }
        });
    }

    /**
     * Adds a page (not a plain child).
     */
    @Override
    public void addView(View child) {
        pages.add(child);
        ImageView dot = new ImageView(getContext());
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        dot.setPadding(padding, 0, padding, 0);
        navLayout.addView(dot);
        // Notified after the list grows so getCount sees the new size.
        adapter.notifyDataSetChanged();
        updateNav();
    }

    /**
     * @param focusResource  dot of the page shown
     * @param normalResource dot of the other pages
     */
    public void setNavPageResources(int focusResource, int normalResource) {
        navFocusResource = focusResource;
        navNormalResource = normalResource;
        updateNav();
    }

    public void setNavHorizontalGravity(int gravity) {
        navLayout.setHorizontalGravity(gravity);
    }

    public void startPlay() {
        playing = true;
        // Cancelling first means a second startPlay call restarts the wait instead of running two
        // loops that would each move a page.
        removeCallbacks(playRunnable);
        postDelayed(playRunnable, PLAY_TIME);
    }

    private void updateNav() {
        for (int i = 0; i < navLayout.getChildCount(); i++) {
            ((ImageView) navLayout.getChildAt(i)).setImageResource(
                    i == viewPager.getCurrentItem() ? navFocusResource : navNormalResource);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playRunnable);
        super.onDetachedFromWindow();
    }
}
