/*
 * Binds the activity_get_goods_info layout, three EditTexts, two TextViews and a RelativeLayout,
 * to typed fields. In the constructor, mapBindings fills a seven-slot array, with the root
 * CoordinatorLayout in slot 0 and the six mapped IDs in slots 1 to 6, before each slot is cast to
 * its field. No variables or observed fields exist, so the dirty flag only records whether a
 * rebind is pending, and executeBindings merely clears it. All inflate and bind overloads reach
 * the constructor, with bind first checking the root's layout tag.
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

public class ActivityGetGoodsInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six IDs occupy slots 1 to 6, which with the root gives the length 7 in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.mobile, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.cityname, 5);
        sViewsWithIds.put(R.id.address, 6);
    }
    // views
    public final android.widget.EditText address;
    public final android.widget.TextView cityname;
    public final android.widget.RelativeLayout location;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.EditText mobile;
    public final android.widget.EditText name;
    public final android.widget.TextView tv;

    public ActivityGetGoodsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observable local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The reads below follow the table above, e.g. R.id.location at 3 is cast to
        // RelativeLayout from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (android.widget.EditText) bindings[6];
        this.cityname = (android.widget.TextView) bindings[5];
        this.location = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // After the tag is cleared, this root can no longer pass bind's tag comparison.
        this.mboundView0.setTag(null);
        this.mobile = (android.widget.EditText) bindings[2];
        this.name = (android.widget.EditText) bindings[1];
        this.tv = (android.widget.TextView) bindings[4];
        // Records this binding on the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with 0x1. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later instead of running it synchronously.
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
            // The layout declares no variables, so any id is refused.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap to zero happens under the same lock used by invalidateAll and
        // hasPendingBindings; no view properties are assigned.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityGetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if asked, and casts the result; ClassCastException
        // follows if another binding class is returned.
        return (ActivityGetGoodsInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_get_goods_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.activity_get_goods_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGetGoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetGoodsInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. Others, or a null tag left by an earlier bind, throw a
        // RuntimeException that quotes the tag.
        if (!"layout/activity_get_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetGoodsInfoBinding(bindingComponent, view);
    }
}
