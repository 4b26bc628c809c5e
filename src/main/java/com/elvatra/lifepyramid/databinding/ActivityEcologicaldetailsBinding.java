/*
 * Binds the activity_ecologicaldetails layout to typed view fields, including a Fresco
 * SimpleDraweeView, a TabLayout and a ViewPager. On construction, mapBindings fills an eight-slot
 * array, with the root in slot 0 and the seven mapped IDs in slots 1 to 7, and each slot is cast
 * into a final field. No variables or observable fields exist, so the dirty flags only record
 * whether a rebind has been requested. The inflate and bind overloads all reach the constructor
 * through bind or DataBindingUtil, and bind checks the view's layout tag first.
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

public class ActivityEcologicaldetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each listed ID its slot in the mapped array; seven IDs plus the root give the length
     * 8 used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.old_price, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView oldPrice;
    public final com.facebook.drawee.view.SimpleDraweeView pic;
    public final android.widget.TextView price;
    public final android.widget.TextView sc;
    public final android.support.design.widget.TabLayout tablayout;
    public final android.view.View view;
    public final android.support.v4.view.ViewPager viewpager;

    public ActivityEcologicaldetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are declared, which is consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // Each read below must use the slot registered above, e.g. R.id.price is registered at 3
        // and read from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once the root's tag is cleared, the same view no longer passes the tag comparison in
        // bind.
        this.mboundView0.setTag(null);
        this.oldPrice = (android.widget.TextView) bindings[4];
        this.pic = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.price = (android.widget.TextView) bindings[3];
        this.sc = (android.widget.TextView) bindings[2];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[5];
        this.view = (android.view.View) bindings[6];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[7];
        // Attaches this binding to the root view, then marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes mDirtyFlags nonzero, so hasPendingBindings reports true; the
                // all-ones starting value is overwritten here during construction.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it now.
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
            // No layout variables exist, so any id is refused.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags inside the lock pairs with invalidateAll. After this,
        // hasPendingBindings is false, and nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEcologicaldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default DataBindingComponent when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicaldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned ViewDataBinding is cast to this class; ClassCastException follows if the
        // layout maps to another binding type.
        return (ActivityEcologicaldetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ecologicaldetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEcologicaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicaldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ecologicaldetails, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEcologicaldetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicaldetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Any other tag, including null
        // after an earlier bind, raises a RuntimeException quoting it.
        if (!"layout/activity_ecologicaldetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEcologicaldetailsBinding(bindingComponent, view);
    }
}
