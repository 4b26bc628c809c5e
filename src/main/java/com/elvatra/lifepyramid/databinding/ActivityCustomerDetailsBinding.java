/*
 * Binds the activity_customer_details layout: a SimpleDraweeView image, five TextViews and a
 * LinearLayout, all public, under a private CoordinatorLayout root. The static table gives each
 * view id a slot in the array mapBindings returns, and the constructor casts each slot into its
 * field, so the table, the slot count and the casts must agree. Every factory ends in the
 * constructor, which leaves dirtyFlags set so that a rebind follows; executeBindings only clears
 * those flags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityCustomerDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7 in this order; slot 0 holds the root, which is why eight slots are
        // requested below.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.mobile, 5);
        sViewsWithIds.put(R.id.ll_lt, 6);
        sViewsWithIds.put(R.id.lt, 7);
    }
    // views
    public final SimpleDraweeView img;
    public final TextView info;
    public final LinearLayout llLt;
    public final TextView lt;
    private final CoordinatorLayout rootView;
    public final TextView mobile;
    public final TextView name;
    public final TextView username;
    
    /**
     * -1L sets every bit, so a fresh binding reports pending work before invalidateAll narrows the
     * flags to 0x1.
     */
    private long dirtyFlags = -1L;
    public ActivityCustomerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each index must match the table above; for example, llLt reads slot 6 and lt reads slot
        // 7.
        this.img = (SimpleDraweeView) bindings[1];
        this.info = (TextView) bindings[4];
        this.llLt = (LinearLayout) bindings[6];
        this.lt = (TextView) bindings[7];
        this.rootView = (CoordinatorLayout) bindings[0];
        // After this tag is cleared, a second bind on the same root throws, since its tag no
        // longer matches.
        this.rootView.setTag(null);
        this.mobile = (TextView) bindings[5];
        this.name = (TextView) bindings[2];
        this.username = (TextView) bindings[3];
        // Stores this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock shared with invalidateAll; no view is updated.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached and
        // then checked by bind.
        return bind(inflater.inflate(R.layout.activity_customer_details, null, false), bindingComponent);
    }
    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_customer_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomerDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag.
        if (!"layout/activity_customer_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerDetailsBinding(bindingComponent, view);
    }
}
