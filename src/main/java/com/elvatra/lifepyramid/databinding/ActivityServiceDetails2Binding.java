/*
 * Gives typed access to the six TextViews and the root CoordinatorLayout of the
 * activity_service_details2 layout. bind checks the root tag and constructs the binding; the
 * constructor reads each view from the mapBindings array by its slot in sViewsWithIds, then calls
 * invalidateAll. mDirtyFlags, guarded by the instance lock, records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. setVariable
 * rejects every id.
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
import android.widget.TextView;

import com.elvatra.lifepyramid.R;

public class ActivityServiceDetails2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6 plus the root in slot 0 give the array size of 7 used in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.fwsm, 3);
        sViewsWithIds.put(R.id.jjzz, 4);
        sViewsWithIds.put(R.id.xdxz, 5);
        sViewsWithIds.put(R.id.yy, 6);
    }
    /**
     * -1 sets all 64 bits. hasPendingBindings only tests for nonzero, so it reads true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView content;
    public final android.widget.TextView fwsm;
    public final android.widget.TextView jjzz;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView time;
    public final android.widget.TextView xdxz;
    public final android.widget.TextView yy;

    public ActivityServiceDetails2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The order of assignment does not matter, since each field reads its own slot. For
        // example, R.id.fwsm maps to 3, so fwsm is bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[1];
        this.fwsm = (android.widget.TextView) bindings[3];
        this.jjzz = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the root's tag, the one bind() compares, so re-binding this same view through
        // bind() would throw.
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.xdxz = (android.widget.TextView) bindings[5];
        this.yy = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here; any nonzero value is enough for hasPendingBindings to
                // report true.
                mDirtyFlags = 0x1L;
        }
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
        // Returns false for every id, so a caller setting a variable learns that it does not apply
        // to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields (the last argument to super), so no change
        // is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll keeps a concurrent
        // invalidation from being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityServiceDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityServiceDetails2Binding)DataBindingUtil.<ActivityServiceDetails2Binding>inflate(inflater, R.layout.activity_service_details2, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceDetails2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceDetails2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then hands the result to bind, which
        // runs the tag check.
        return bind(inflater.inflate(R.layout.activity_service_details2, null, false), bindingComponent);
    }
    public static ActivityServiceDetails2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceDetails2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals and throws a RuntimeException naming the tag that
        // was found.
        if (!"layout/activity_service_details2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceDetails2Binding(bindingComponent, view);
    }
}
