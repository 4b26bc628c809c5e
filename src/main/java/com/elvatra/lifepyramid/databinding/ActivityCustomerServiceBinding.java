/*
 * Binds the activity_customer_service layout with only a private CoordinatorLayout root and no
 * public view fields. The constructor maps one slot, clears the root's tag, attaches this binding
 * and calls invalidateAll. All inflate and bind overloads reach the constructor, either through
 * the tag check or through DataBindingUtil. The dirtyFlags field alone tracks whether a rebind is
 * pending.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

public class ActivityCustomerServiceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view besides the root is mapped, which matches the single slot requested
        // in the constructor.
        sViewsWithIds = null;
    }
    // views
    private final CoordinatorLayout rootView;
    
    /**
     * Every bit is set at construction; invalidateAll then reduces the flags to a single bit.
     */
    private long dirtyFlags = -1L;
    public ActivityCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (CoordinatorLayout) bindings[0];
        // With the tag cleared, this root can be bound only once through bind.
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set; executeBindings is what returns the flags to
            // zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No case matches, so no variable can be set and the result is always false.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared together with their read; no view property is written
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, which checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_customer_service, null, false), bindingComponent);
    }
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerServiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomerServiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_customer_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerServiceBinding(bindingComponent, view);
    }
}
