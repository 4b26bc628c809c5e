/*
 * Binds the activity_customer_detailss layout: a SimpleDraweeView, six TextViews and a
 * LinearLayout, exposed as public fields over a private CoordinatorLayout root. The id table, the
 * slot count of nine and the constructor's casts together place each view in its field. Every
 * inflate or bind path ends in that constructor. It holds no variables; its only state is
 * dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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

public class ActivityCustomerDetailssBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eight views take slots 1 to 8, leaving slot 0 for the root; adding a view here needs a
        // new slot and a larger count below.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.sex, 4);
        sViewsWithIds.put(R.id.age, 5);
        sViewsWithIds.put(R.id.tijian, 6);
        sViewsWithIds.put(R.id.ll_lt, 7);
        sViewsWithIds.put(R.id.lt, 8);
    }
    // views
    public final TextView age;
    public final SimpleDraweeView img;
    public final LinearLayout llLt;
    public final TextView lt;
    private final CoordinatorLayout rootView;
    public final TextView name;
    public final TextView sex;
    public final TextView tijian;
    public final TextView username;
    
    private long dirtyFlags = -1L;
    public ActivityCustomerDetailssBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine is the root plus the eight mapped views; any entry whose view type differs from its
        // cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[5];
        this.img = (SimpleDraweeView) bindings[1];
        this.llLt = (LinearLayout) bindings[7];
        this.lt = (TextView) bindings[8];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clearing the root's tag means a later bind on this same root fails the tag check with a
        // null tag.
        this.rootView.setTag(null);
        this.name = (TextView) bindings[2];
        this.sex = (TextView) bindings[4];
        this.tijian = (TextView) bindings[6];
        this.username = (TextView) bindings[3];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings taking and zeroing the flags
        // on another thread.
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
        // Every variable id falls to the default branch and is reported as not set.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False here means no change on an observed field schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap hasPendingBindings returns false; the copied value is not used to
            // update any view.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityCustomerDetailssBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailssBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_customer_detailss, null, false), bindingComponent);
    }
    public static ActivityCustomerDetailssBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailssBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping activity_customer_detailss to this class.
        return (ActivityCustomerDetailssBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_customer_detailss, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomerDetailssBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomerDetailssBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag ends in _0; a view from another layout, or one with no tag, throws
        // here.
        if (!"layout/activity_customer_detailss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerDetailssBinding(bindingComponent, view);
    }
}
