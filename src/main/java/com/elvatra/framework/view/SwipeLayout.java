package com.elvatra.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A list row with two children: the content (first, full width) and the actions (second),
 * which sit past the right edge and show when the row is swiped left. Opening one registered
 * row closes the others.
 */
public class SwipeLayout extends FrameLayout {
    private static final Set<SwipeLayout> views = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());
    private final Scroller scroller;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void addSwipeView(SwipeLayout view) {
        views.add(view);
    }

    public static void removeSwipeView(SwipeLayout view) {
        views.remove(view);
    }

    /** 1 closes the row at once, any other value opens it. */
    public void SimulateScroll(int type) {
        scroller.abortAnimation();
        scrollTo(type == 1 ? 0 : menuWidth(), 0);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        track(ev);
        if (!dragging) {
            // Taps still reach the row's own click listener; true keeps the gesture here.
            super.onTouchEvent(ev);
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            int x = getScrollX() + (int) (lastX - ev.getX());
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
            lastX = ev.getX();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Settles open when swiped past half of the actions, else closed.
            int target = getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
            invalidate();
            dragging = false;
        }
        return true;
    }

    /** A down starts a gesture; a move may turn it into a drag. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            // A drag is no tap: the row's pressed state is dropped.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            for (SwipeLayout view : views) {
                if (view != this) {
                    view.SimulateScroll(1);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
