/*
 * Binds activity_medicine_details by exposing three TextViews, name, keshi and biechen, found
 * through the id map. No variables exist, so executeBindings only clears dirty flags and leaves
 * any text to whoever holds the binding. Every inflate and bind route reaches the constructor only
 * after the root's tag matches. The constructor then lets mapBindings fill the four slots, clears
 * the root's tag and invalidates.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the medicine detail: three text fields.
 */
public class ActivityMedicineDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 3, so 4 is passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.keshi, 2);
        sViewsWithIds.put(R.id.biechen, 3);
    }
    /**
     * Assigned once from bindings in the constructor and never written by this class, so its text
     * comes only from callers.
     */
    public final android.widget.TextView biechen;
    public final android.widget.TextView keshi;
    /**
     * Read only in the constructor, to clear the root's tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView name;

    public ActivityMedicineDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each id view lands at its index in sViewsWithIds, so bindings[1] is name, bindings[2]
        // keshi and bindings[3] biechen.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.biechen = (android.widget.TextView) bindings[3];
        this.keshi = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; a later bind on this same view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the single 0x1 flag and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Never kept as all ones: invalidateAll in the constructor sets 0x1, and executeBindings then
     * sets 0.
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
     * Every id is rejected with false, since no variables are declared.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to 0 under the lock is the whole pass; none of the three TextViews is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMedicineDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicineDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while activity_medicine_details maps to this class in DataBinderMapper.
        return (ActivityMedicineDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_medicine_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityMedicineDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicineDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated root itself is returned and bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_medicine_details, null, false), bindingComponent);
    }
    public static ActivityMedicineDetailsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicineDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_medicine_details, including one with a null tag, before
        // any cast happens in the constructor.
        if (!"layout/activity_medicine_details_0".equals(view.getTag())) {
            // getTag() may be null, and then it prints as null in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicineDetailsBinding(bindingComponent, view);
    }
}
