package com.elvatra.lifepyramid.sample;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * ViewPager nested inside a ScrollView, ListView or ViewPager; it stops the parent from taking
 * horizontal swipes.
 */
public class XSInnerViewPager extends ViewPager {
    private ScrollView parentScrollView;
    private ListView parentListView;
    private ViewPager parentViewPager;
    private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());

    public XSInnerViewPager(Context context) {
        super(context);
        this.setFadingEdgeLength(0);
    }

    public XSInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFadingEdgeLength(0);
    }

    /**手势检测*/
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            /**
             * 横向滑动大于纵向滑动  父布局不要滑动 否则,父布局允许滑动
             */
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                setParentScrollAble(false);// 父布局不允许滚动
                return true;
            }
            setParentScrollAble(true);// 父布局允许滚动
            return false;
        }

    }

    /**拦截事件*/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch first blocks the parents; the detector then gives control back once a scroll
        // turns out mostly vertical.
        setParentScrollAble(false);
        // Intercepts only when the pager itself would intercept and the detector sees a horizontal
        // scroll. Both always run, so the detector sees every event, not only those after the
        // pager has started a drag.
        return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }

    /** Touches that no page takes come here; the detector sees them too. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * True lets the registered parents intercept touches again; parents that were never set are
     * skipped.
     */
    private void setParentScrollAble(boolean flag) {
        if (parentScrollView != null) {
            parentScrollView.requestDisallowInterceptTouchEvent(!flag);
        }
        if (parentListView != null) {
            parentListView.requestDisallowInterceptTouchEvent(!flag);
        }
        if (parentViewPager != null) {
            parentViewPager.requestDisallowInterceptTouchEvent(flag ? false : true);
        }
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    public void setParentViewPager(ViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
    }


    public void setParentListView(ListView parentListView) {
        this.parentListView = parentListView;
    }
}
