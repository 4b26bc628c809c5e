package com.elvatra.lifepyramid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to a circle.
 */
public class XRoundImageView extends ImageView {

    private Path path = new Path();

    public XRoundImageView(Context context) {
        super(context);
    }

    public XRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The circle changes only with the size, so it is not rebuilt on every draw. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
