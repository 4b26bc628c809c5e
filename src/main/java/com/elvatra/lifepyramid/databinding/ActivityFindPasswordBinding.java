/*
 * Binds the activity_find_password layout's buttons and four EditTexts to typed fields, with
 * mapBindings filling a seven-slot array and the root in slot 0. Unlike a layout with no
 * variables, setVariable answers true for variable id 1. setUser and getUser hold no value, and
 * neither touches the dirty flags. invalidateAll marks bit 0x2, and executeBindings clears the
 * flags without writing to any view. The static inflate and bind methods lead to the constructor
 * after bind checks the root's layout tag.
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

public class ActivityFindPasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six IDs take slots 1 to 6, so the constructor asks for 7 slots including the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_find_mobile, 1);
        sViewsWithIds.put(R.id.et_find_code, 2);
        sViewsWithIds.put(R.id.find_code, 3);
        sViewsWithIds.put(R.id.et_find_password, 4);
        sViewsWithIds.put(R.id.et_find_sure_password, 5);
        sViewsWithIds.put(R.id.button, 6);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.EditText etFindCode;
    public final android.widget.EditText etFindMobile;
    public final android.widget.EditText etFindPassword;
    public final android.widget.EditText etFindSurePassword;
    public final android.widget.Button findCode;
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The casts below rely on these slots, e.g. R.id.find_code at 3 becomes findCode, a
        // Button, from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[6];
        this.etFindCode = (android.widget.EditText) bindings[2];
        this.etFindMobile = (android.widget.EditText) bindings[1];
        this.etFindPassword = (android.widget.EditText) bindings[4];
        this.etFindSurePassword = (android.widget.EditText) bindings[5];
        this.findCode = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag makes any further bind on this view fail the tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root before the first invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class marks a full invalidation with bit 0x2, where the other bindings here
                // use 0x1. Any nonzero value still makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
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
    public boolean setVariable(int variableId, Object variable)  {
        // the "user" variable is accepted but not stored
        if (1 == variableId) {
        }
        else {
            // Ids other than 1 return false, so the caller learns this layout has no such
            // variable; id 1 reaches the true below.
            return false;
        }
        return true;
    }

    /**
     * Ignores its argument and requests no rebind.
     */
    public void setUser(@Nullable com.elvatra.framework.member.UserInfoEntity User) {
    }
    public com.elvatra.framework.member.UserInfoEntity getUser() {
        // Returns null regardless of any earlier setUser or setVariable call.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, leaving hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root and attaches when requested. The cast throws ClassCastException if
        // the binding returned is of another class.
        return (ActivityFindPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent or attachment and then runs bind's tag check.
        return bind(inflater.inflate(R.layout.activity_find_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFindPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this exact tag, including null on an already-bound root, raises a
        // RuntimeException showing the tag.
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
}
