/*
 * Ties the activity_jsorderdetail layout to code, mapping only its root LinearLayout, held
 * privately as rootView. Each inflate overload ends either in DataBindingUtil's layout lookup or
 * in bind, and bind's tag check runs before the constructor casts bindings[0]. The constructor
 * clears the root's layout tag, stores the binding on the root and requests a rebind. With no
 * variables and no observed fields, executeBindings only resets dirtyFlags, which is read and
 * written under the instance lock after construction.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvatra.lifepyramid.R;

/**
 * Binding for activity_jsorderdetail with only the root view.
 */
public class ActivityJsorderdetailBinding extends ViewDataBinding {
    
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id views, so the map stays null.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootView;
    
    /**
     * -1 forces an initial pending state.
     */
    private long dirtyFlags = -1L;
    public ActivityJsorderdetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields; onFieldChange therefore returns false for any id.
        super(bindingComponent, root, 0);
        // A size of 1 leaves room only for the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Keeps this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The base class then schedules executeBindings, which zeroes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen in one locked block, so a concurrent invalidateAll is either
        // cleared here or stays pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityJsorderdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJsorderdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_jsorderdetail, null, false), bindingComponent);
    }
    public static ActivityJsorderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJsorderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil builds this class for activity_jsorderdetail.
        return (ActivityJsorderdetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_jsorderdetail, root, attachToRoot, bindingComponent);
    }
    public static ActivityJsorderdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJsorderdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Tag mismatch, including null, throws.
        if (!"layout/activity_jsorderdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJsorderdetailBinding(bindingComponent, view);
    }
}
