/*
 * Binds the yuyue layout to a class that holds typed references to its eight id-tagged views,
 * three EditText inputs, two ItemOptionView rows and three TextViews, plus the root
 * CoordinatorLayout. Every static inflate and bind overload leads to the constructor, which walks
 * the view tree once through mapBindings and keeps the results in final fields. The layout
 * declares no variables, so the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them without touching any view.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

public class ActivityYuyueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array; index 0 is the root, so the eight ids
     * fill indexes 1 to 8 and the sizes must stay in step.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.tel, 2);
        sViewsWithIds.put(R.id.sel_time, 3);
        sViewsWithIds.put(R.id.dizhi, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.contennt, 6);
        sViewsWithIds.put(R.id.money, 7);
        sViewsWithIds.put(R.id.zhifu, 8);
    }
    public final android.widget.EditText contennt;
    public final com.elvatra.framework.view.ItemOptionView dizhi;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView money;
    public final android.widget.EditText name;
    public final com.elvatra.framework.view.ItemOptionView selTime;
    public final android.widget.EditText tel;
    public final android.widget.TextView tv;
    public final android.widget.TextView zhifu;

    public ActivityYuyueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root and the eight ids; adding an id to the map without raising
        // this count would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contennt = (android.widget.EditText) bindings[6];
        this.dizhi = (com.elvatra.framework.view.ItemOptionView) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind verified on the root, then setRootTag attaches this
        // binding to the root in its place.
        this.mboundView0.setTag(null);
        this.money = (android.widget.TextView) bindings[7];
        this.name = (android.widget.EditText) bindings[1];
        this.selTime = (com.elvatra.framework.view.ItemOptionView) bindings[3];
        this.tel = (android.widget.EditText) bindings[2];
        this.tv = (android.widget.TextView) bindings[5];
        this.zhifu = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The initial all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;



    /**
     * Sets the single flag bit under the lock, then asks the framework to run executeBindings
     * later through requestRebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flags, so it is true right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because the layout defines no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    /**
     * There are no observed fields, so the empty switch falls through and no change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags atomically under the object lock; with no expressions to
     * evaluate, nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityYuyueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYuyueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityYuyueBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_yuyue, root, attachToRoot, bindingComponent);
    }
    public static ActivityYuyueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and routes through bind so the tag check is done.
     */
    public static ActivityYuyueBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_yuyue, null, false), bindingComponent);
    }
    public static ActivityYuyueBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYuyueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view with the wrong or a null tag by throwing RuntimeException, so only a root
        // inflated from this layout can be bound.
        if (!"layout/activity_yuyue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityYuyueBinding(bindingComponent, view);
    }
}
