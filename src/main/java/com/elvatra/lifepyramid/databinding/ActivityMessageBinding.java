/*
 * Wraps a view inflated from activity_message and gives typed access to its root and seven id'd
 * children. Every entry point, whether an inflate or a bind overload, ends in bind's tag check and
 * then the constructor, which fills all final fields from one mapBindings pass. The only mutable
 * state is mDirtyFlags, read and written while locked on this: invalidateAll sets it and schedules
 * a rebind, and executeBindings just clears it, since the layout binds no values. Overloads
 * without a component use DataBindingUtil.getDefaultComponent.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the message screen: the pager and its two tabs.
 */
public class ActivityMessageBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings looks only at views in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 7, in layout order, so 8 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number put here is the array index the constructor casts from, so changing one
        // means changing the matching cast.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.xx, 2);
        sViewsWithIds.put(R.id.img_xx, 3);
        sViewsWithIds.put(R.id.tv_xx, 4);
        sViewsWithIds.put(R.id.txl, 5);
        sViewsWithIds.put(R.id.img_txl, 6);
        sViewsWithIds.put(R.id.tv_txl, 7);
    }
    public final android.widget.ImageView imgTxl;
    public final android.widget.ImageView imgXx;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTxl;
    public final android.widget.TextView tvXx;
    public final android.widget.LinearLayout txl;
    public final android.support.v4.view.ViewPager viewpager;
    public final android.widget.LinearLayout xx;

    public ActivityMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument 0 is the count of observed local fields, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // The array length of 8 is the root slot plus the seven id slots; for example the view
        // with id viewpager lands in bindings[1], read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgTxl = (android.widget.ImageView) bindings[6];
        this.imgXx = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.tvTxl = (android.widget.TextView) bindings[7];
        this.tvXx = (android.widget.TextView) bindings[4];
        this.txl = (android.widget.LinearLayout) bindings[5];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[1];
        this.xx = (android.widget.LinearLayout) bindings[2];
        // Stores this binding on the root, so looking up the root's binding later returns this
        // object.
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    /**
     * Bit mask of pending rebinds; it holds all ones only until the constructor's invalidateAll
     * lowers it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the lock is not held while the base class
        // schedules the rebind.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction or any invalidateAll until executeBindings next clears
                // the mask.
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id reports as not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under one lock, so an invalidateAll from another thread is either
            // consumed here or stays pending; the copied value goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil maps activity_message to this class.
        return (ActivityMessageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is never attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }
    public static ActivityMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_message before any cast happens in the
        // constructor.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            // The message includes the actual tag, which may print as null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
