/*
 * Fills the FragmentHomeBinding fields from an inflated fragment_home tree and keeps the rebind
 * bookkeeping, although the layout has no expressions to bind. The public constructor lets
 * mapBindings walk the tree once into a ten-slot array, using sViewsWithIds to decide where each
 * id'd view goes. The private constructor casts the slots into the parent's parameter order, tags
 * the root with this binding and marks it dirty. With no variables or observed fields, the dirty
 * flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.ralrivel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Binds fragment_home. Slot 0 is the root LinearLayout, slots 1 to 9 the id'd views in layout
 * order.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 belongs to the root. A new id'd view needs the next
        // number and a larger array size below.
        sViewsWithIds.put(R.id.tv_day_time, 1);
        sViewsWithIds.put(R.id.tv_details_name, 2);
        sViewsWithIds.put(R.id.rl_rine, 3);
        sViewsWithIds.put(R.id.tv_rine, 4);
        sViewsWithIds.put(R.id.rll_no_wifi, 5);
        sViewsWithIds.put(R.id.tv_click_wifi, 6);
        sViewsWithIds.put(R.id.tv_refresh_wifi, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine ids. An id mapped to 10 or higher would index past the end
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example,
        // bindings[3] (rl_rine) goes first and tv_day_time's bindings[1] goes fifth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // From here on, hasPendingBindings reports true until the first executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared under the same lock that invalidateAll writes it under, so
        // a concurrent invalidation cannot be half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
