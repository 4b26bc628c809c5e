/*
 * Ties the activity_jsorderdetaill layout to typed view fields. A static inflate or bind call ends
 * in bind, which checks the root's layout tag and then runs the constructor. The constructor uses
 * mapBindings and the id-to-slot table to fill an array, then casts each slot into a field.
 * invalidateAll sets a dirty-flag word and executeBindings clears it under the same lock, writing
 * nothing to the views, so callers fill the TextViews themselves.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the technician's order details; every exposed view is a read-only TextView.
 */
public class ActivityJsorderdetaillBinding extends ViewDataBinding {

    /**
     * Null means the layout has no include tags, so mapBindings fills no included-binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 9, in layout order, so 10 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.service, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.service_time, 6);
        sViewsWithIds.put(R.id.service_mobile, 7);
        sViewsWithIds.put(R.id.service_paytime, 8);
        sViewsWithIds.put(R.id.service_completime, 9);
    }
    /**
     * Each public view is assigned once in the constructor, and callers set its text directly
     * because executeBindings never touches it.
     */
    public final android.widget.TextView address;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView name;
    public final android.widget.TextView price;
    public final android.widget.TextView service;
    public final android.widget.TextView serviceCompletime;
    public final android.widget.TextView serviceMobile;
    public final android.widget.TextView servicePaytime;
    public final android.widget.TextView serviceTime;
    public final android.widget.TextView time;

    public ActivityJsorderdetaillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0);
        // Example: R.id.price maps to 5, so the price view lands in bindings[5] and is cast into
        // price below; a cast index that differs from its table slot picks up the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.price = (android.widget.TextView) bindings[5];
        this.service = (android.widget.TextView) bindings[4];
        this.serviceCompletime = (android.widget.TextView) bindings[9];
        this.serviceMobile = (android.widget.TextView) bindings[7];
        this.servicePaytime = (android.widget.TextView) bindings[8];
        this.serviceTime = (android.widget.TextView) bindings[6];
        this.time = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, to schedule the first rebind.
        invalidateAll();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Bit 0x1 is the only flag. The lock keeps this write from racing the read-and-clear in
     * executeBindings, and requestRebind runs outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings resets the flags to 0.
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
     * The layout declares no variables, so every id reports as not handled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityJsorderdetaillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only while activity_jsorderdetaill maps to this class in DataBindingUtil's
     * mapper.
     */
    public static ActivityJsorderdetaillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityJsorderdetaillBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_jsorderdetaill, root, attachToRoot, bindingComponent);
    }
    public static ActivityJsorderdetaillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJsorderdetaillBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_jsorderdetaill, null, false), bindingComponent);
    }
    public static ActivityJsorderdetaillBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJsorderdetaillBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_jsorderdetaill before any cast happens in the
        // constructor.
        if (!"layout/activity_jsorderdetaill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJsorderdetaillBinding(bindingComponent, view);
    }
}
