/*
 * Concrete binding for activity_finance that finds its sixteen views once and has nothing to bind
 * afterwards. sIncludes is null because nothing is included, and the id table fills slots 1 to 15
 * of a 16-slot array, with the root at slot 0. The local field count is 0, so onFieldChange
 * returns false for every change. executeBindings only clears the single invalidate flag.
 */
package com.ralrivel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

public class ActivityFinanceBindingImpl extends ActivityFinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings receives null and reserves no slots for child layout
        // bindings.
        sIncludes = null;
        // R.id.rll_banlce takes slot 1 and becomes rllBanlce; tv_shopfinance at slot 15 is the
        // last of the 15 id entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_banlce, 1);
        sViewsWithIds.put(R.id.iv_announcement_back, 2);
        sViewsWithIds.put(R.id.tv_cash_withdrawal, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_balance_double, 5);
        sViewsWithIds.put(R.id.rll_input, 6);
        sViewsWithIds.put(R.id.tv_explain, 7);
        sViewsWithIds.put(R.id.tv_explain_time, 8);
        sViewsWithIds.put(R.id.iv_finance_money, 9);
        sViewsWithIds.put(R.id.tv_finace_money, 10);
        sViewsWithIds.put(R.id.rll_history, 11);
        sViewsWithIds.put(R.id.tv_click_whole, 12);
        sViewsWithIds.put(R.id.rv_fiance_list, 13);
        sViewsWithIds.put(R.id.iv_shopfinance, 14);
        sViewsWithIds.put(R.id.tv_shopfinance, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is root slot 0 plus the 15 id slots; a smaller count would leave the array too short
        // for slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // The root is kept privately; its mapping tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Only one flag exists here, so invalidating sets 0x1, and there is no child binding to
     * forward to.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while mDirtyFlags is non-zero, that is, between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so every change reports false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
