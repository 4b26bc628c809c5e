/*
 * Holds typed references to the views of the activity_service_details layout, including a
 * SimpleDraweeView, a TabLayout and a ViewPager. Callers get an instance through inflate or bind.
 * bind verifies the root's layout tag, then the constructor maps the tree once and assigns each
 * final field from its slot. A single mDirtyFlags word, read and written under the instance lock,
 * records whether a rebind is pending: invalidateAll sets it and schedules a pass,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityServiceDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids occupy slots 1 to 9 and the root takes slot 0, hence the size 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.js, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.sc, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    /**
     * The value is nonzero from the start, so the binding counts as pending even before
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView js;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView name;
    public final com.facebook.drawee.view.SimpleDraweeView pic;
    public final android.widget.TextView price;
    public final android.widget.TextView sc;
    public final android.support.design.widget.TabLayout tablayout;
    public final android.widget.TextView time;
    public final android.view.View view;
    public final android.support.v4.view.ViewPager viewpager;

    public ActivityServiceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout. For example, R.id.viewpager maps
        // to 9, so bindings[9] has to be a ViewPager or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.js = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the value bind() looks for, so this view cannot be
        // passed to bind() a second time.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.pic = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.price = (android.widget.TextView) bindings[6];
        this.sc = (android.widget.TextView) bindings[4];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[7];
        this.time = (android.widget.TextView) bindings[5];
        this.view = (android.view.View) bindings[8];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and queues a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released, so the flag value is already set when the rebind
        // reads it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The third argument to super registered 0 observable fields, so this returns false for
        // every change and no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to 0 as one step with respect to invalidateAll.
        // Afterwards hasPendingBindings returns false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_service_details into the given parent, attaching
     * only when attachToRoot is true, and the result is cast to this type.
     */
    public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityServiceDetailsBinding)DataBindingUtil.<ActivityServiceDetailsBinding>inflate(inflater, R.layout.activity_service_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_service_details, null, false), bindingComponent);
    }
    public static ActivityServiceDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Equality is checked on the literal, so a null tag causes no NullPointerException and
        // still throws RuntimeException.
        if (!"layout/activity_service_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceDetailsBinding(bindingComponent, view);
    }
}
