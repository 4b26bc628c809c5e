/*
 * Binds the activity_ecological_farm_search layout to typed view fields. The constructor has
 * mapBindings walk the inflated tree once and fill a ten-slot array: the root CoordinatorLayout
 * goes in slot 0, and each ID listed in sViewsWithIds goes in its own slot. Each slot is then cast
 * into a final field. The layout declares no variables and observes no fields, so the dirty-flag
 * methods only track whether a rebind is pending. Every static inflate and bind overload ends in
 * the constructor, and bind first insists that the view carries this layout's tag.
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

public class ActivityEcologicalFarmSearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the array from mapBindings. The IDs take slots 1
     * to 9, so the constructor passes a length of 10 to leave slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fh, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(R.id.news, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.img1, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 9);
    }
    // views
    public final android.widget.TextView all;
    public final android.widget.ImageView fh;
    public final android.widget.ImageView img1;
    public final android.widget.ImageView img2;
    public final com.elvatra.framework.view.recyclerView.XRecyclerEntityView mXRecyclerEntityView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.EditText name;
    public final android.widget.TextView news;
    public final android.widget.LinearLayout price;
    public final android.widget.TextView tvPrice;

    public ActivityEcologicalFarmSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 tells the base class there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Slot indexes must agree with sViewsWithIds, e.g. R.id.all is put at 3 and read back from
        // bindings[3] below; a mismatch would cast the wrong view and throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.all = (android.widget.TextView) bindings[3];
        this.fh = (android.widget.ImageView) bindings[1];
        this.img1 = (android.widget.ImageView) bindings[7];
        this.img2 = (android.widget.ImageView) bindings[8];
        this.mXRecyclerEntityView = (com.elvatra.framework.view.recyclerView.XRecyclerEntityView) bindings[9];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second bind on this same view fails
        // the tag check in bind.
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[2];
        this.news = (android.widget.TextView) bindings[4];
        this.price = (android.widget.LinearLayout) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[6];
        // Registers this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. A fresh binding starts with every
                // bit set, and this narrows it to 0x1, so hasPendingBindings is true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so every id is rejected with false.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
        // returns false afterward until the next invalidateAll; no view properties are set here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEcologicalFarmSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicalFarmSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true.
        // The cast throws ClassCastException if the binding it returns is not this class.
        return (ActivityEcologicalFarmSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ecological_farm_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEcologicalFarmSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicalFarmSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_ecological_farm_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEcologicalFarmSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEcologicalFarmSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. A view from another layout, or one already
        // bound (its tag cleared to null), throws a RuntimeException that names the tag found.
        if (!"layout/activity_ecological_farm_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEcologicalFarmSearchBinding(bindingComponent, view);
    }
}
