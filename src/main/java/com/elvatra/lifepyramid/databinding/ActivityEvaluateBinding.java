/*
 * Binds the activity_evaluate layout to typed fields for five ImageViews, a TextView and an
 * EditText. The constructor asks mapBindings for an eight-slot array, with the root
 * CoordinatorLayout in slot 0 and the IDs from sViewsWithIds in slots 1 to 7, and casts each slot
 * to its field. Since no variables or observable fields are declared, setVariable and
 * onFieldChange always return false, and executeBindings only clears the pending flag.
 * Construction is reached through the static inflate and bind methods, which check the root view's
 * layout tag before building the binding.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

public class ActivityEvaluateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the five image views slots 1 to 5, then 6 and 7 to the remaining two, leaving slot 0
     * for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img1, 1);
        sViewsWithIds.put(R.id.img2, 2);
        sViewsWithIds.put(R.id.img3, 3);
        sViewsWithIds.put(R.id.img4, 4);
        sViewsWithIds.put(R.id.img5, 5);
        sViewsWithIds.put(R.id.grad, 6);
        sViewsWithIds.put(R.id.ed_content, 7);
    }
    // views
    public final android.widget.EditText edContent;
    public final android.widget.TextView grad;
    public final android.widget.ImageView img1;
    public final android.widget.ImageView img2;
    public final android.widget.ImageView img3;
    public final android.widget.ImageView img4;
    public final android.widget.ImageView img5;
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are passed, so the base class watches nothing and
        // onFieldChange is never expected to see a change.
        super(bindingComponent, root, 0);
        // The slots read below follow the table above, e.g. R.id.ed_content at 7 becomes edContent
        // from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edContent = (android.widget.EditText) bindings[7];
        this.grad = (android.widget.TextView) bindings[6];
        this.img1 = (android.widget.ImageView) bindings[1];
        this.img2 = (android.widget.ImageView) bindings[2];
        this.img3 = (android.widget.ImageView) bindings[3];
        this.img4 = (android.widget.ImageView) bindings[4];
        this.img5 = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // With the root's tag cleared, calling bind again on this view throws instead of creating
        // a second binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view; invalidateAll then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1; being nonzero, it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a scheduled pass instead of running it inline.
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
    public boolean setVariable(int variableId, Object variable) {
            // With no variables in this layout, every id is rejected.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so that concurrent invalidateAll calls are not lost
        // between the read and the clear; afterward hasPendingBindings is false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if asked. The cast fails with ClassCastException
        // should the layout map to another binding class.
        return (ActivityEvaluateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this string exactly; otherwise, or when the tag is null after a
        // previous bind, a RuntimeException reports the tag found.
        if (!"layout/activity_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluateBinding(bindingComponent, view);
    }
}
