/*
 * Wraps a view inflated from the activity_ecological_farm layout, keeping only its LinearLayout
 * root. All inflate overloads and bind end in the constructor, which maps the root into a one-slot
 * array, replaces the layout tag with this binding and marks it dirty. With no variables or
 * observable fields, setVariable and onFieldChange always return false, and executeBindings does
 * nothing beyond clearing the dirty flags.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the farm goods grid; the list is found by id, so only the root is held.
 */
public class ActivityEcologicalFarmBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings gets null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id views, so the map stays null and only the root fills bindings[0].
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityEcologicalFarmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 gives a one-element array whose slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed by bind's check, so it is cleared; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so hasPendingBindings is true straight after
        // construction.
        invalidateAll();
    }

    /**
     * Nonzero means pending; invalidateAll in the constructor overwrites this all-ones start value
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because no observable field is registered; any change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing is bound, so this only ends the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityEcologicalFarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while activity_ecological_farm maps to this class in DataBinderMapper.
        return (ActivityEcologicalFarmBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ecological_farm, root, attachToRoot, bindingComponent);
    }
    public static ActivityEcologicalFarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so no parent supplies layout params, then bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_ecological_farm, null, false), bindingComponent);
    }
    public static ActivityEcologicalFarmBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_ecological_farm, including one with a null tag, before
        // any cast happens in the constructor.
        if (!"layout/activity_ecological_farm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor casts bindings[0] to LinearLayout, which holds for views that passed the
        // tag check.
        return new ActivityEcologicalFarmBinding(bindingComponent, view);
    }
}
