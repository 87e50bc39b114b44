/*
 * Binds an inflated activity_login tree to typed fields by walking it once with mapBindings. That
 * walk uses sIncludes to find the protocol include and sViewsWithIds to turn view ids into slots,
 * and the private constructor casts each slot into the base class. The only mutable state is
 * mDirtyFlags, guarded by synchronized(this). invalidateAll sets it, onChangeUserProtocolLayout
 * ORs in flag 0, and executeBindings reads and clears it. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the included binding so it stays in step with this one.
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
 * Binds activity_login. Slot 0 is the root LinearLayout, slot 1 the included layout_protocol and
 * slots 2 to 13 the id'd views in layout order.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots are the root, the include and 12 id'd views, and this count must match the
        // 14 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_protocol"},
            new int[] {1},
            new int[] {R.layout.layout_protocol});
        sViewsWithIds = new SparseIntArray();
        // Each number here is the array index cast in the private constructor, so both places must
        // change together. For example, R.id.et_extension maps to slot 10, which becomes
        // etExtension.
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.iv_registred_triangle, 4);
        sViewsWithIds.put(R.id.et_bindphone_number, 5);
        sViewsWithIds.put(R.id.et_verification_code, 6);
        sViewsWithIds.put(R.id.tv_get_verification_code, 7);
        sViewsWithIds.put(R.id.et_verification_confirmation, 8);
        sViewsWithIds.put(R.id.tv_get_confirm_code, 9);
        sViewsWithIds.put(R.id.et_extension, 10);
        sViewsWithIds.put(R.id.et_versioncode, 11);
        sViewsWithIds.put(R.id.tv_verification_code, 12);
        sViewsWithIds.put(R.id.tv_login_sign, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one observed field, the included layout (localFieldId 0).
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.ralrivel.databinding.LayoutProtocolBinding) bindings[1]
            );
        // The root is kept privately and its marker tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) requests a full rebind, and flag 0 is set only when the included
                // layout reports a change.
                mDirtyFlags = 0x2L;
        }
        // The include must be invalidated too, or its own bindings would not rerun.
        userProtocolLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (userProtocolLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe data with the same lifecycle.
        userProtocolLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProtocolLayout((com.ralrivel.databinding.LayoutProtocolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProtocolLayout(com.ralrivel.databinding.LayoutProtocolBinding UserProtocolLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means any property of the include changed, and returning true makes the
            // base class request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets changes made during the pass schedule a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work done in this pass is running the included binding's pending bindings.
        executeBindingsOn(userProtocolLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userProtocolLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
