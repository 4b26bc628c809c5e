// Stand-in for the sign_calender library's DatePicker2: the month calendar of DatePicker, as declared in layouts.
package com.test.sign_calender;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker2 extends DatePicker {
    public DatePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
