/*
 * Wraps a view inflated from the activity_edit_bank_card layout, giving typed access to its
 * LinearLayout root and the name and num EditText fields. Each inflate overload and bind ends in
 * the constructor, which maps the root into slot 0 and the two inputs into slots 1 and 2, replaces
 * the layout tag with this binding and marks it dirty. No variables or observable fields are
 * bound, so setVariable and onFieldChange always return false, and executeBindings only clears the
 * pending flag; input text is read from the fields directly.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the add bank card screen. It exposes the two inputs by id.
 */
public class ActivityEditBankCardBinding extends ViewDataBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the listed ids take slots 1 to 2. That is why 3 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor: 1 to name, 2 to num; swapping them
        // would swap the fields.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.num, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText name;
    public final android.widget.EditText num;

    public ActivityEditBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for name, 2 for num.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed for bind's check, so it is cleared; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[1];
        this.num = (android.widget.EditText) bindings[2];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so the binding reports pending work until
        // executeBindings runs.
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
     * This layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change causes a rebind.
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
    public static ActivityEditBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast works only while DataBindingUtil maps activity_edit_bank_card to this class.
        return (ActivityEditBankCardBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_bank_card, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditBankCardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to verify the tag before
        // construction.
        return bind(inflater.inflate(R.layout.activity_edit_bank_card, null, false), bindingComponent);
    }
    public static ActivityEditBankCardBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditBankCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_edit_bank_card, including one with a null tag.
        if (!"layout/activity_edit_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor casts slot 0 to LinearLayout and slots 1 and 2 to EditText, which holds
        // for views that passed the tag check.
        return new ActivityEditBankCardBinding(bindingComponent, view);
    }
}
