/*
 * Subclass of the support Toolbar with only the XML-inflation constructor and no added behaviour.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.support.v7.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
