/*
 * Binds the withdraw-deposit layout to a class that holds typed references to its five id-tagged
 * views and the root CoordinatorLayout. Callers get an instance from one of the static inflate or
 * bind methods, and each path ends in the constructor, which maps the view tree once and stores
 * the references. The layout has no variables or expressions, so the dirty-flag methods only track
 * whether a rebind is pending, and executeBindings changes no view.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

public class ActivityWithdrawDepositBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids take slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.price, 1);
        sViewsWithIds.put(R.id.yhk, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bank, 4);
        sViewsWithIds.put(R.id.img, 5);
    }
    public final android.widget.TextView bank;
    public final android.widget.ImageView img;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView price;
    public final android.widget.TextView title;
    public final android.widget.RelativeLayout yhk;

    public ActivityWithdrawDepositBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus the five ids above; each cast below throws
        // ClassCastException if the view found in that slot has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bank = (android.widget.TextView) bindings[4];
        this.img = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root held the layout tag that bind checks; it is cleared here, and setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[1];
        this.title = (android.widget.TextView) bindings[3];
        this.yhk = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;



    /**
     * Only bit 0 is used because there are no variables; requestRebind schedules executeBindings
     * to run later.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings has reset the flags to
     * zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variable ids, so every call returns false to report the variable as not
     * handled.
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

    /**
     * Reads and clears the flags under the same lock as invalidateAll, which marks the pending
     * work as done; the copied value goes unused because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWithdrawDepositBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_withdraw_deposit, root, attachToRoot, bindingComponent);
    }
    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind, so the layout tag check
     * still applies.
     */
    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_withdraw_deposit, null, false), bindingComponent);
    }
    public static ActivityWithdrawDepositBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawDepositBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view that was not inflated from this layout, including one whose tag is null, gets a
        // RuntimeException that names the tag it carried.
        if (!"layout/activity_withdraw_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawDepositBinding(bindingComponent, view);
    }
}
