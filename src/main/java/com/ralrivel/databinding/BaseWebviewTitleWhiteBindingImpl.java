/*
 * Maps an inflated title-bar layout of eleven views onto the typed fields of
 * BaseWebviewTitleWhiteBinding, with no bound variables. The public constructor walks the view
 * tree once through mapBindings using the sViewsWithIds table, and the private constructor casts
 * each array slot to its field while the root is kept aside. A single dirty flag, guarded by this
 * binding's lock, tracks whether a rebind is pending, and executeBindings only clears it.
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

public class BaseWebviewTitleWhiteBindingImpl extends BaseWebviewTitleWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 are the id'd views. Slot 0 is the root, which has no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_model, 1);
        sViewsWithIds.put(R.id.adadadadaa, 2);
        sViewsWithIds.put(R.id.btn_return, 3);
        sViewsWithIds.put(R.id.iv_announcement_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.btn_right_more, 6);
        sViewsWithIds.put(R.id.btn_title_right, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.tv_webview_title_right, 9);
        sViewsWithIds.put(R.id.view_line_bottom, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BaseWebviewTitleWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0 plus the ten id'd views, so this count must cover the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the super constructor's parameter order rather than the slot numbers; for
     * example, slot 2 is passed first and slot 1 sixth.
     */
    private BaseWebviewTitleWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // The root has no id, so it is kept privately as mboundView0. Its marker tag is cleared
        // before setRootTag stores this binding there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled, even though that pass binds
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because flag 0 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a concurrent invalidateAll sets the flag
            // again for the next pass instead of being lost.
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
