package com.elvatra.lifepyramid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Full-height grid that reports touches on its blank area (no cell under the finger) to a
 * listener. When the listener returns false the touch is not consumed, so the parent row gets it.
 */
public class CanDoBlankGridView extends XGridViewForScrollView {

    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;

    public CanDoBlankGridView(Context context) {
        super(context);
    }

    public CanDoBlankGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        onTouchInvalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchInvalidPositionListener != null
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            super.onTouchEvent(event);
            return onTouchInvalidPositionListener.onTouchInvalidPosition(event.getActionMasked());
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the touch action
         * @return true to consume the touch, false to pass it on
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
