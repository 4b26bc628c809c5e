/*
 * Wraps the prescription-add layout so callers get its root LinearLayout, two EditText inputs and
 * a Button as typed fields, with no data bound to them. Callers enter through inflate or bind.
 * Inflate with a parent goes through DataBindingUtil, while inflate without one inflates the
 * layout and hands the view to bind, which checks the root tag and then runs the constructor. The
 * constructor takes the views from the array that mapBindings fills. Its invalidateAll then sets
 * the single dirty bit and requests a rebind, and executeBindings clears that bit without touching
 * any view.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;

/**
 * Binding for adding a prescription: title and content inputs and the save button.
 */
public class ActivityPrescriptionAddBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 3, in layout order, so 4 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    /**
     * Set once in the constructor from the mapped array; being final, these fields keep pointing
     * at the same views for the binding's whole life.
     */
    public final android.widget.Button button;
    public final android.widget.EditText content;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText title;

    public ActivityPrescriptionAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 tells the base class this binding observes no fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each index equals the slot given to that id in sViewsWithIds: button 3, content 2, title
        // 1. A view of another type at a slot makes the cast throw ClassCastException.
        this.button = (android.widget.Button) bindings[3];
        this.content = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.title = (android.widget.EditText) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can look it up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run before the rest of the constructor body, so the all-ones value is
     * replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the request leads to executeBindings, which clears the
        // flag again.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any invalidateAll until executeBindings next resets
            // the flags to 0.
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
        // With no variables, the flags read here drive no view update. Clearing them under the
        // lock is the whole effect, and hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityPrescriptionAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrescriptionAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for the
        // activity_prescription_add layout.
        return (ActivityPrescriptionAddBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_prescription_add, root, attachToRoot, bindingComponent);
    }
    public static ActivityPrescriptionAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrescriptionAddBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied;
        // the view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_prescription_add, null, false), bindingComponent);
    }
    public static ActivityPrescriptionAddBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrescriptionAddBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_prescription_add before any cast happens in the
        // constructor.
        if (!"layout/activity_prescription_add_0".equals(view.getTag())) {
            // The constructor clears the root tag, so binding the same view a second time reaches
            // this throw, with null shown as the tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrescriptionAddBinding(bindingComponent, view);
    }
}
