// Stand-in for the WheelView library's WheelView: the platform's scroll wheel (NumberPicker) over a list of items.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.Arrays;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    public enum Skin {
        Holo
    }

    private ArrayWheelAdapter<T> adapter;
    private List<T> data;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** The platform wheel already has the Holo look. */
    public void setSkin(Skin skin) {
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        // An empty wheel shows one blank row and selects nothing.
        String[] labels = new String[Math.max(1, data.size())];
        Arrays.fill(labels, "");
        for (int i = 0; i < data.size(); i++) {
            labels[i] = adapter.getText(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public T getSelectionItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
