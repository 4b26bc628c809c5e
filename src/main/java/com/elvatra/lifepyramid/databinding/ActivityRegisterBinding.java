/*
 * Wraps the views of the activity_register layout in one object, so callers reach them as typed
 * fields instead of looking each one up by id. The static inflate and bind methods check the
 * root's tag and construct the binding. The constructor then fills each final field from the array
 * that mapBindings returns, using the slot numbers in sViewsWithIds. The only mutable state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings only resets it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.lifepyramid.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array from mapBindings. Slot 0 is reserved for
     * the root, so the ids take 1 to 8 and the array size in the constructor is 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_register_mobile, 1);
        sViewsWithIds.put(R.id.et_register_code, 2);
        sViewsWithIds.put(R.id.btn_code, 3);
        sViewsWithIds.put(R.id.et_register_password, 4);
        sViewsWithIds.put(R.id.et_register_sure_password, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.tv_tishi, 7);
        sViewsWithIds.put(R.id.ystk, 8);
    }
    /**
     * Starts with every bit set (-1), so any check before the constructor's invalidateAll already
     * reports pending work. Any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnCode;
    public final android.widget.Button button;
    public final android.widget.EditText etRegisterCode;
    public final android.widget.EditText etRegisterMobile;
    public final android.widget.EditText etRegisterPassword;
    public final android.widget.EditText etRegisterSurePassword;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView tvTishi;
    public final android.widget.TextView ystk;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot numbers come from sViewsWithIds. For example, R.id.btn_code maps to 3, so
        // bindings[3] is cast to Button below; a view of another type under that id would throw
        // ClassCastException at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCode = (android.widget.Button) bindings[3];
        this.button = (android.widget.Button) bindings[6];
        this.etRegisterCode = (android.widget.EditText) bindings[2];
        this.etRegisterMobile = (android.widget.EditText) bindings[1];
        this.etRegisterPassword = (android.widget.EditText) bindings[4];
        this.etRegisterSurePassword = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root CoordinatorLayout's tag, the value that bind() checks, so passing this
        // same view to bind() again would fail its tag test.
        this.mboundView0.setTag(null);
        this.tvTishi = (android.widget.TextView) bindings[7];
        this.ystk = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so a fresh binding always has
        // one pass queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. 0x2 is nonzero, so
                // hasPendingBindings returns true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind runs after the lock is released, so the flag write is complete before any
        // rebind is scheduled.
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
        boolean variableSet = true;
        // Only id 1 is claimed; any other id returns false, which tells the caller the variable
        // does not belong to this layout. For example, setVariable(1, null) gives true and
        // setVariable(2, x) gives false.
        switch(variableId) {
            // the "user" variable id
            case 1 :
                variableSet = true;
                break;
            default:
            {
                variableSet = false;
            }
        }
            return variableSet;
    }

    public void setUser(com.elvatra.framework.member.UserInfoEntity User) {
        // not used, ignore
    }

    public com.elvatra.framework.member.UserInfoEntity getUser() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block means a concurrent invalidateAll either lands
        // before the copy or leaves a fresh nonzero value for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads that take a parent go through DataBindingUtil with the given attach flag. The
     * ones without a parent inflate detached and then run the tag check in bind.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is compared with equals on the literal, so a view with no tag or a tag from
        // another layout throws, e.g. "view tag isn't correct on view:null".
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
