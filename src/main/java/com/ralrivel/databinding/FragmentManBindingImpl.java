/*
 * Resolves the fragment_man view tree into the twenty-three FragmentManBinding fields and keeps
 * the dirty-flag bookkeeping, although the layout binds no values. Construction is a single
 * mapBindings walk into a twenty-four-slot array keyed by sViewsWithIds. Each slot is then cast
 * into the parent's parameter order, the root is tagged, and the binding is invalidated once.
 * Later calls to invalidateAll only set the flag and request a rebind, and executeBindings only
 * clears it.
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
 * Binds fragment_man. Slot 0 is the root RelativeLayout, slots 1 to 23 the id'd views in layout
 * order.
 */
public class FragmentManBindingImpl extends FragmentManBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not field order. rv_message_list_frame is slot 1 and
        // tv_back is 23, the highest slot, which fixes the array size below.
        sViewsWithIds.put(R.id.rv_message_list_frame, 1);
        sViewsWithIds.put(R.id.rll_no_wifi, 2);
        sViewsWithIds.put(R.id.tv_click_wifi, 3);
        sViewsWithIds.put(R.id.tv_refresh_wifi, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_binging_room, 6);
        sViewsWithIds.put(R.id.tv_statetype, 7);
        sViewsWithIds.put(R.id.tv_business, 8);
        sViewsWithIds.put(R.id.tv_order_quantity, 9);
        sViewsWithIds.put(R.id.tv_num_turnover_today, 10);
        sViewsWithIds.put(R.id.tv_num_turnover_yesterday, 11);
        sViewsWithIds.put(R.id.tv_commodity, 12);
        sViewsWithIds.put(R.id.tv_finance, 13);
        sViewsWithIds.put(R.id.tv_binging_now, 14);
        sViewsWithIds.put(R.id.tv_drivingschool, 15);
        sViewsWithIds.put(R.id.tv_settings, 16);
        sViewsWithIds.put(R.id.tv_call_phone, 17);
        sViewsWithIds.put(R.id.tv_appout, 18);
        sViewsWithIds.put(R.id.rll_mb, 19);
        sViewsWithIds.put(R.id.rll_model, 20);
        sViewsWithIds.put(R.id.rll_dgress, 21);
        sViewsWithIds.put(R.id.tv_sure, 22);
        sViewsWithIds.put(R.id.tv_back, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentManBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 id'd views plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentManBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the parent. Its first parameter, ivAvatar, takes
        // bindings[5]; its fifth, rllNoWifi, takes bindings[2]; its last, tvSure, takes
        // bindings[22]. A null slot casts without error and leaves its field null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ralrivel.widght.BetterPtrClassicFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on the root view,
        // where a later bind call finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit. This replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is accepted and its value ignored.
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
        // Because the flag is read and cleared under the lock, an invalidateAll on another thread
        // either lands before the clear and is consumed, or lands after it and leaves the flag set
        // for the next pass.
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
