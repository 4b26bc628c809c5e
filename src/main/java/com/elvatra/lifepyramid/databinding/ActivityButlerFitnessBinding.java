/*
 * Binds the activity_butler_fitness layout and exposes only its CoordinatorLayout root, which
 * stays private. Construction maps the root into slot 0, clears its tag, attaches this binding and
 * schedules a rebind. The inflate and bind factories all reach the constructor, either through the
 * tag-checked bind or through DataBindingUtil. dirtyFlags is the one piece of state, set by
 * invalidateAll and cleared by executeBindings.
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

public class ActivityButlerFitnessBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view other than the root has an id mapping, so the table is null and mapBindings is
        // asked for one slot.
        sViewsWithIds = null;
    }
    // views
    private final CoordinatorLayout rootView;
    
    private long dirtyFlags = -1L;
    public ActivityButlerFitnessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets one bit and asks for a rebind; the lock guards this write against the
            // read-and-clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the starting -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false and callers learn the variable
        // was not set.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityButlerFitnessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityButlerFitnessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_butler_fitness, null, false), bindingComponent);
    }
    public static ActivityButlerFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityButlerFitnessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id passed
        // here.
        return (ActivityButlerFitnessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_butler_fitness, root, attachToRoot, bindingComponent);
    }
    public static ActivityButlerFitnessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityButlerFitnessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_butler_fitness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityButlerFitnessBinding(bindingComponent, view);
    }
}
