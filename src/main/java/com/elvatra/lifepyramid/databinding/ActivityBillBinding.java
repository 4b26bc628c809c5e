/*
 * Wraps a view inflated from the activity_bill layout and gives typed access to its LinearLayout
 * root and its price TextView. Callers get an instance from an inflate overload or from bind on an
 * existing view; both paths end in the constructor, which maps views into slots and then marks the
 * binding dirty. No variables or observable fields are bound, so setVariable and onFieldChange
 * always return false and executeBindings only clears the pending flag.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the bill screen. It exposes the balance text by id.
 */
public class ActivityBillBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the listed ids take slots 1 to 1. That is why 2 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.price lands in slot 1, which the constructor casts to TextView; a view with that id
        // of another type would fail that cast.
        sViewsWithIds.put(R.id.price, 1);
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView price;

    public ActivityBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag was only needed so bind could recognise the layout; it is cleared once
        // mapping is done, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Any nonzero value means work is pending. The all-ones initializer runs right after super()
     * returns, and invalidateAll in the constructor then replaces it with 0x1, the only flag bit
     * this class uses.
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

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock invalidateAll uses; with nothing to
        // bind, the only effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the cast in the next overload depends on DataBindingUtil
        // mapping activity_bill to this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBillBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_bill, root, attachToRoot, bindingComponent);
    }
    public static ActivityBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent supplies layout params for
        // the root, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_bill, null, false), bindingComponent);
    }
    public static ActivityBillBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_bill, including one with a null tag.
        if (!"layout/activity_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor casts bindings[0] to LinearLayout and bindings[1] to TextView, so only
        // views that passed the tag check reach those casts.
        return new ActivityBillBinding(bindingComponent, view);
    }
}
