/*
 * Binds the published service detail layout and hands out its five text views as typed fields, so
 * callers set their text directly. Every inflate and bind path ends in the constructor, which
 * finds the views once by id, stores each from its fixed slot, tags the root and marks the binding
 * dirty. With no variables or observed fields, the dirty flag is the only shared state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the published service detail. It exposes the five text views by id.
 */
public class ActivityServiceOrderDetails2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the listed ids take slots 1 to 5. That is why 6 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fwmc, 1);
        sViewsWithIds.put(R.id.fwjg, 2);
        sViewsWithIds.put(R.id.fwsj, 3);
        sViewsWithIds.put(R.id.fwdd, 4);
        sViewsWithIds.put(R.id.fwjs, 5);
    }
    public final android.widget.TextView fwdd;
    public final android.widget.TextView fwjg;
    public final android.widget.TextView fwjs;
    public final android.widget.TextView fwmc;
    public final android.widget.TextView fwsj;
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceOrderDetails2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 declares no observed fields, which matches onFieldChange returning false
        // without looking at its arguments.
        super(bindingComponent, root, 0);
        // Walks root once into a 6-slot array. For example, the view with id fwdd lands in slot 4,
        // and the next line reads it back from there.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order, so check each index against the
        // put calls above. A mismatch silently yields the wrong text view, or a ClassCastException
        // if the view is not a TextView.
        this.fwdd = (android.widget.TextView) bindings[4];
        this.fwjg = (android.widget.TextView) bindings[2];
        this.fwjs = (android.widget.TextView) bindings[5];
        this.fwmc = (android.widget.TextView) bindings[1];
        this.fwsj = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit to 0x1 and queues a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then resets it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit any method here sets after
                // construction.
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
     * No binding variables exist, so every id reports as not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the copy and the reset happen under one lock, a concurrent invalidateAll
            // either runs before and is cleared here, or runs after and leaves work pending.
            // Nothing is written to the five text views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityServiceOrderDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceOrderDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // while activity_service_order_details2 maps to this class.
        return (ActivityServiceOrderDetails2Binding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_service_order_details2, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceOrderDetails2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceOrderDetails2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not resolved against any parent,
        // and the view stays unattached. bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_service_order_details2, null, false), bindingComponent);
    }
    public static ActivityServiceOrderDetails2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceOrderDetails2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_service_order_details2, including one with a null tag.
        if (!"layout/activity_service_order_details2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceOrderDetails2Binding(bindingComponent, view);
    }
}
