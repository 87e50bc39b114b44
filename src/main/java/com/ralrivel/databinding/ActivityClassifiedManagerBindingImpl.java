package com.ralrivel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

public class ActivityClassifiedManagerBindingImpl extends ActivityClassifiedManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 5 slots. Slot 0 is the root, slot 1 is the included title, and slots 2 to 4 are
        // the id'd views below. This count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_yellow"},
            new int[] {1},
            new int[] {R.layout.common_title_yellow});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot cast in the private constructor. Both places must change
        // together.
        sViewsWithIds.put(R.id.tv_classfied_title, 2);
        sViewsWithIds.put(R.id.rv_classfied_manager, 3);
        sViewsWithIds.put(R.id.rll_model, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityClassifiedManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the array of 5 entries in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityClassifiedManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one observed field, the included title (localFieldId 0).
        super(bindingComponent, root, 1
            , (com.ralrivel.databinding.CommonTitleYellowBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id, so it is kept privately as mboundView0. Its marker tag is cleared
        // before setRootTag stores this binding there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) requests a full rebind. Flag 0 is set only by title changes.
                mDirtyFlags = 0x2L;
        }
        // The title must be invalidated too, otherwise its bindings would not rerun.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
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
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.ralrivel.databinding.CommonTitleYellowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.ralrivel.databinding.CommonTitleYellowBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included title changed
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
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title's pending bindings run inside this pass.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
