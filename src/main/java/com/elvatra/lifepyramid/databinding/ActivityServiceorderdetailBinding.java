/*
 * Holds typed references to the views of the activity_serviceorderdetail layout, so calling code
 * can fill the picture and text views without looking them up. A view reaches the constructor
 * through the inflate overloads or through bind, which checks the root's layout tag first. The
 * constructor has mapBindings walk the tree once and casts each slot into a public field. No
 * variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the dirty flags, and callers write the content themselves.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for the service order detail. It exposes the text views and the service picture by id.
 */
public class ActivityServiceorderdetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the listed ids take slots 1 to 10. That is why 11 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index the constructor reads for that field;
        // changing one side alone casts the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.num, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.mobile, 7);
        sViewsWithIds.put(R.id.paytime, 8);
        sViewsWithIds.put(R.id.fwsj, 9);
        sViewsWithIds.put(R.id.comtime, 10);
    }
    public final android.widget.TextView address;
    public final android.widget.TextView comtime;
    public final android.widget.TextView fwsj;
    /**
     * The only exposed view that is not a TextView, so image content is set on it separately from
     * the text fields.
     */
    public final com.facebook.drawee.view.SimpleDraweeView img;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mobile;
    public final android.widget.TextView name;
    public final android.widget.TextView num;
    public final android.widget.TextView paytime;
    public final android.widget.TextView price;
    public final android.widget.TextView title;

    public ActivityServiceorderdetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 tells the base class there are no observed local fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Array entries start null, so an id absent from the inflated layout leaves its slot and
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[6];
        this.comtime = (android.widget.TextView) bindings[10];
        this.fwsj = (android.widget.TextView) bindings[9];
        this.img = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // The layout's root element must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.mobile = (android.widget.TextView) bindings[7];
        this.name = (android.widget.TextView) bindings[5];
        this.num = (android.widget.TextView) bindings[4];
        this.paytime = (android.widget.TextView) bindings[8];
        this.price = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can later return it for
        // that view.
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
        // Called outside the lock so scheduling the rebind does not hold this object's monitor.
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
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // once this runs, even though nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityServiceorderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceorderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil creates this class for
        // activity_serviceorderdetail.
        return (ActivityServiceorderdetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_serviceorderdetail, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceorderdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceorderdetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied until the caller adds it to a parent.
        return bind(inflater.inflate(R.layout.activity_serviceorderdetail, null, false), bindingComponent);
    }
    public static ActivityServiceorderdetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceorderdetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_serviceorderdetail, including one with a null tag.
        if (!"layout/activity_serviceorderdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceorderdetailBinding(bindingComponent, view);
    }
}
