/*
 * Exposes the fourteen views of the activity_service_edit layout as typed final fields: six
 * RelativeLayouts, seven TextViews and one EditText. The path in is inflate or bind. bind compares
 * the root's tag with the layout's name, and the constructor walks the tree once with mapBindings,
 * assigns every field from its array slot and queues a first rebind. After its initial value,
 * mDirtyFlags is read and written only inside blocks synchronized on the instance: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings copies and clears it.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;

public class ActivityServiceEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 14; with the root in slot 0, the array from mapBindings has 15 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_xmtp, 1);
        sViewsWithIds.put(R.id.xmtp, 2);
        sViewsWithIds.put(R.id.rl_xmmc, 3);
        sViewsWithIds.put(R.id.fwmc, 4);
        sViewsWithIds.put(R.id.rl_fwjg, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.fwjg, 7);
        sViewsWithIds.put(R.id.rl_fwsj, 8);
        sViewsWithIds.put(R.id.fwsj, 9);
        sViewsWithIds.put(R.id.rl_fwdd, 10);
        sViewsWithIds.put(R.id.fwdd, 11);
        sViewsWithIds.put(R.id.rl_fwjs, 12);
        sViewsWithIds.put(R.id.ss, 13);
        sViewsWithIds.put(R.id.fwjs, 14);
    }
    /**
     * All bits are set initially, and hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView f;
    public final android.widget.TextView fwdd;
    public final android.widget.EditText fwjg;
    public final android.widget.TextView fwjs;
    public final android.widget.TextView fwmc;
    public final android.widget.TextView fwsj;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.RelativeLayout rlFwdd;
    public final android.widget.RelativeLayout rlFwjg;
    public final android.widget.RelativeLayout rlFwjs;
    public final android.widget.RelativeLayout rlFwsj;
    public final android.widget.RelativeLayout rlXmmc;
    public final android.widget.RelativeLayout rlXmtp;
    public final android.widget.TextView ss;
    public final android.widget.TextView xmtp;

    public ActivityServiceEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.fwjg maps to 7, so bindings[7] is cast to EditText, while rlFwjg in
        // slot 5 is a RelativeLayout. A layout whose view types differ from these throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.f = (android.widget.TextView) bindings[6];
        this.fwdd = (android.widget.TextView) bindings[11];
        this.fwjg = (android.widget.EditText) bindings[7];
        this.fwjs = (android.widget.TextView) bindings[14];
        this.fwmc = (android.widget.TextView) bindings[4];
        this.fwsj = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the root's layout tag, the value bind() tests, so this view will not pass bind()
        // again.
        this.mboundView0.setTag(null);
        this.rlFwdd = (android.widget.RelativeLayout) bindings[10];
        this.rlFwjg = (android.widget.RelativeLayout) bindings[5];
        this.rlFwjs = (android.widget.RelativeLayout) bindings[12];
        this.rlFwsj = (android.widget.RelativeLayout) bindings[8];
        this.rlXmmc = (android.widget.RelativeLayout) bindings[3];
        this.rlXmtp = (android.widget.RelativeLayout) bindings[1];
        this.ss = (android.widget.TextView) bindings[13];
        this.xmtp = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 1 regardless of any prior bits, so hasPendingBindings then returns
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see the latest value written by invalidateAll or
        // executeBindings from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super(..., 0) registered zero observable fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this block mDirtyFlags is 0; for example, 1 becomes 0, so hasPendingBindings flips
        // to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityServiceEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes R.layout.activity_service_edit to DataBindingUtil, which inflates into root and
     * attaches only when attachToRoot is true.
     */
    public static ActivityServiceEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityServiceEditBinding)DataBindingUtil.<ActivityServiceEditBinding>inflate(inflater, R.layout.activity_service_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, attachToRoot false), so the returned root has no parent
        // until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_service_edit, null, false), bindingComponent);
    }
    public static ActivityServiceEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the exact literal, including null, throws RuntimeException before a
        // binding is built.
        if (!"layout/activity_service_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceEditBinding(bindingComponent, view);
    }
}
