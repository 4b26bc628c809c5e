/*
 * Wraps the inflated activity_subscription_address_type tree and holds only its root LinearLayout,
 * since the layout has no views with ids and no variables. The inflate overloads end either in
 * DataBindingUtil, which picks this class by layout id, or in bind, which checks the root tag
 * before calling the constructor. The constructor maps the root with mapBindings, marks the
 * binding dirty and requests a rebind. executeBindings only reads and clears the dirty flags, so
 * the rebind does not change any view.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the service-type choice; its views are found by id, so only the root is held.
 */
public class ActivitySubscriptionAddressTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id views, so the map stays null and only the root fills bindings[0].
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubscriptionAddressTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 1 and the null id map give an array with the root alone at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker that bind compared, so the root's tag can then refer to this
        // binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so executeBindings, once scheduled by requestRebind, finds
        // the binding fully built.
        invalidateAll();
    }

    /**
     * All ones at first, but replaced by 0x1 in the constructor's invalidateAll before it is ever
     * read.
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
            // Any nonzero value means a rebind is still due; executeBindings is the only place
            // that resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the super call registered 0 observable fields, so no change can
        // arrive here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means an invalidateAll on another thread
            // either lands in this pass or stays set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySubscriptionAddressTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which is null unless the app set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscriptionAddressTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while activity_subscription_address_type maps to this class in DataBinderMapper.
        return (ActivitySubscriptionAddressTypeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_subscription_address_type, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubscriptionAddressTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscriptionAddressTypeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, and sends the view
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_subscription_address_type, null, false), bindingComponent);
    }
    public static ActivitySubscriptionAddressTypeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscriptionAddressTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_subscription_address_type, including one with a null tag, before
        // any cast happens in the constructor.
        if (!"layout/activity_subscription_address_type_0".equals(view.getTag())) {
            // The message carries the tag that was found, null for a view inflated without data
            // binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscriptionAddressTypeBinding(bindingComponent, view);
    }
}
