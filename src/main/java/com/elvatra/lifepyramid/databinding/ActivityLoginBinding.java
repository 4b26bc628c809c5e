/*
 * Keeps the two login EditTexts in step, in both directions, with the username and password of a
 * UserInfoEntity, and exposes the layout's five id views. Typing reaches user through a
 * TextWatcher whose afterTextChanged calls an inverse listener that writes the field. Values go
 * the other way when setUser or invalidateAll sets a bit in mDirtyFlags and the rebind runs
 * executeBindings. It copies each non-null string that differs from the input into that input.
 * mDirtyFlags is guarded by synchronized(this) in the setters, hasPendingBindings and
 * executeBindings.
 */
package com.elvatra.lifepyramid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.BR;
import com.elvatra.lifepyramid.R;

/**
 * Binding for the login screen. Its variable `user` is bound both ways to the two inputs
 * (user.username to et_login_mobile, user.password to et_login_password), so the entity handed to
 * the login call always holds what was typed.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 5, in layout order, so 6 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_login_mobile, 1);
        sViewsWithIds.put(R.id.et_login_password, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.btnReg, 4);
        sViewsWithIds.put(R.id.btnFindPwd, 5);
    }
    /**
     * The two TextViews and the Button are only exposed; executeBindings never touches them, so
     * click handling is up to whoever holds the binding.
     */
    public final android.widget.TextView btnFindPwd;
    public final android.widget.TextView btnReg;
    public final android.widget.Button button;
    public final android.widget.EditText etLoginMobile;
    public final android.widget.EditText etLoginPassword;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.elvatra.framework.member.UserInfoEntity mUser;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view lands at the index its id maps to, and the casts below rely on that.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFindPwd = (android.widget.TextView) bindings[5];
        this.btnReg = (android.widget.TextView) bindings[4];
        this.button = (android.widget.Button) bindings[3];
        this.etLoginMobile = (android.widget.EditText) bindings[1];
        this.etLoginPassword = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The watchers are attached at once, not in the deferred executeBindings, so text typed
        // before the first rebind still reaches the user.
        this.etLoginMobile.addTextChangedListener(textWatcher(etLoginMobileandroidTextAttrChanged));
        this.etLoginPassword.addTextChangedListener(textWatcher(etLoginPasswordandroidTextAttrChanged));
        setRootTag(root);
        invalidateAll();
    }

    // Inverse bindings: copy each input into the matching field of user as it changes.
    private android.databinding.InverseBindingListener etLoginMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each edit of the mobile input. With no user set the text is dropped, and a later
        // setUser never reads it back from the view; it overwrites the view when username is
        // non-null.
        @Override
        public void onChange() {
            // @={user.username}
            java.lang.String callbackArg_0 = etLoginMobile.getText().toString();
            // Reading mUser into a local once keeps the null check and the write on the same
            // object.
            com.elvatra.framework.member.UserInfoEntity user = mUser;
            if (user != null) {
                user.username = callbackArg_0;
            }
        }
    };
    /**
     * Like the mobile listener, this is a field initializer, so it already exists when the
     * constructor body hands it to textWatcher.
     */
    private android.databinding.InverseBindingListener etLoginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // @={user.password}
            java.lang.String callbackArg_0 = etLoginPassword.getText().toString();
            com.elvatra.framework.member.UserInfoEntity user = mUser;
            if (user != null) {
                user.password = callbackArg_0;
            }
        }
    };

    /**
     * Only afterTextChanged forwards, so the listener runs once per edit, when the Editable
     * already holds the new text.
     */
    private static android.text.TextWatcher textWatcher(final android.databinding.InverseBindingListener listener) {
        return new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                listener.onChange();
            }
        };
    }

    /**
     * flag 0 (0x1L): user
     * flag 1 (0x2L): null
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets only the 0x2 bit; executeBindings tests the 0x3 mask, so this alone forces both fields
     * to be re-read from user.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only BR.user is accepted and any other id returns false. The cast lets null through but
     * throws ClassCastException for a value that is not a UserInfoEntity.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.user :
                setUser((com.elvatra.framework.member.UserInfoEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets flag 0 even when the same object is passed again. Since UserInfoEntity is not observed,
     * re-setting it is how changes made directly to its fields reach the inputs.
     */
    public void setUser(com.elvatra.framework.member.UserInfoEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    /**
     * Null until setUser is called.
     */
    public com.elvatra.framework.member.UserInfoEntity getUser() {
        return mUser;
    }

    /**
     * UserInfoEntity is not observable, so no field change is ever reported.
     */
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
        com.elvatra.framework.member.UserInfoEntity user = mUser;
        java.lang.String userUsername = null;
        java.lang.String userPassword = null;

        // Example: after setUser alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both fields
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.username
                    userUsername = user.username;
                    // read user.password
                    userPassword = user.password;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A field left null keeps what is already typed; the watchers then keep it in step.
            if (userUsername != null && !userUsername.equals(this.etLoginMobile.getText().toString())) {
                // Example: username is "abc" while the input shows "ab", so setText runs,
                // afterTextChanged fires and "abc" is written back into user.username. When the
                // two already match the call is skipped, which spares that echo.
                this.etLoginMobile.setText(userUsername);
            }
            // The password input follows the same rule, compared against its own current text.
            if (userPassword != null && !userPassword.equals(this.etLoginPassword.getText().toString())) {
                this.etLoginPassword.setText(userPassword);
            }
        }
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the layout root itself comes back and goes
        // straight to the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_login before any cast happens in the
        // constructor.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // A null tag fails too, because equals is called on the literal and never on the tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
