/*
 * Wraps a view inflated from the activity_ecological_farm_check_all layout, giving typed access to
 * its LinearLayout root and to an XRecyclerEntityView found by id. The inflate overloads and bind
 * all lead to the constructor, which maps the root into slot 0 and the list into slot 1, replaces
 * the layout tag with this binding and marks it dirty. No variables or observable fields are
 * bound, so setVariable and onFieldChange always return false and executeBindings only clears the
 * dirty flags.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the all-goods page: one list view.
 */
public class ActivityEcologicalFarmCheckAllBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 1, so 2 is passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id lands in slot 1, which the constructor casts to XRecyclerEntityView; a view of
        // another type under this id would fail that cast.
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 1);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public and final, so callers configure the list directly; it is assigned once in the
     * constructor.
     */
    public final com.elvatra.framework.view.recyclerView.XRecyclerEntityView mXRecyclerEntityView;

    public ActivityEcologicalFarmCheckAllBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two slots: 0 for the root, 1 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed so bind could recognise the layout; it is cleared here,
        // and setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mXRecyclerEntityView = (com.elvatra.framework.view.recyclerView.XRecyclerEntityView) bindings[1];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Any nonzero value means pending; the constructor's invalidateAll replaces this all-ones
     * start with 0x1, the only bit used.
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
     * The layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch: no observable field is registered, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock shared with invalidateAll; no view is updated
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityEcologicalFarmCheckAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the DataBindingUtil path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmCheckAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while activity_ecological_farm_check_all maps to this class in DataBinderMapper.
        return (ActivityEcologicalFarmCheckAllBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ecological_farm_check_all, root, attachToRoot, bindingComponent);
    }
    public static ActivityEcologicalFarmCheckAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmCheckAllBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no parent supplies layout params,
        // then bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_ecological_farm_check_all, null, false), bindingComponent);
    }
    public static ActivityEcologicalFarmCheckAllBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEcologicalFarmCheckAllBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_ecological_farm_check_all, including one with a null tag, before
        // any cast happens in the constructor.
        if (!"layout/activity_ecological_farm_check_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor casts slot 0 to LinearLayout and slot 1 to XRecyclerEntityView, which
        // holds for views that passed the tag check.
        return new ActivityEcologicalFarmCheckAllBinding(bindingComponent, view);
    }
}
