/*
 * Wraps the refund layout so callers get its root LinearLayout, three TextViews and three
 * ItemOptionViews as typed fields; no values are bound to any of them. Callers come in through
 * inflate or bind. Inflate with a parent uses DataBindingUtil, while parentless inflate hands a
 * detached view to bind, which checks the root tag and constructs the binding. The constructor
 * casts each view out of the seven-slot mapBindings array. It then tags the root with this binding
 * and calls invalidateAll, which sets one dirty bit and requests a rebind. Later, executeBindings
 * clears that bit without changing any view.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the refund request screen. It exposes the contact texts and the three option rows by id.
 */
public class ActivityRefundBinding extends ViewDataBinding {

    /**
     * Null since this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the listed ids take slots 1 to 6. That is why 7 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xdsj, 1);
        sViewsWithIds.put(R.id.sqfw, 2);
        sViewsWithIds.put(R.id.thyy, 3);
        sViewsWithIds.put(R.id.tkxx, 4);
        sViewsWithIds.put(R.id.qq, 5);
        sViewsWithIds.put(R.id.mobile, 6);
    }
    /**
     * The root must be a LinearLayout for the cast from slot 0 to succeed.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Final fields filled once in the constructor, each from the slot its id holds in
     * sViewsWithIds.
     */
    public final android.widget.TextView mobile;
    public final android.widget.TextView qq;
    public final com.elvatra.framework.view.ItemOptionView sqfw;
    public final com.elvatra.framework.view.ItemOptionView thyy;
    public final com.elvatra.framework.view.ItemOptionView tkxx;
    public final android.widget.TextView xdsj;

    public ActivityRefundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 declares no observed fields, so onFieldChange always answers false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        // Each cast index must equal the slot put for that id in the static block, for example
        // mobile 6, sqfw 2 and xdsj 1; a view of another type makes the cast throw
        // ClassCastException.
        this.mobile = (android.widget.TextView) bindings[6];
        this.qq = (android.widget.TextView) bindings[5];
        this.sqfw = (com.elvatra.framework.view.ItemOptionView) bindings[2];
        this.thyy = (com.elvatra.framework.view.ItemOptionView) bindings[3];
        this.tkxx = (com.elvatra.framework.view.ItemOptionView) bindings[4];
        this.xdsj = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so DataBindingUtil can fetch it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then resets it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the rebind runs executeBindings, which sets the
        // flags back to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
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
        // No field is observed, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the copied flags go unused; zeroing them is what ends the pending
        // state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil creating this class for activity_refund.
        return (ActivityRefundBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_refund, root, attachToRoot, bindingComponent);
    }
    public static ActivityRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply, then
        // bind checks the view.
        return bind(inflater.inflate(R.layout.activity_refund, null, false), bindingComponent);
    }
    public static ActivityRefundBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_refund, including one with a null tag.
        if (!"layout/activity_refund_0".equals(view.getTag())) {
            // The constructor clears the root tag, so a second bind on the same view throws here
            // and reports a null tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(bindingComponent, view);
    }
}
