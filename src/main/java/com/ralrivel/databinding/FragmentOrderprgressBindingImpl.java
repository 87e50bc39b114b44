/*
 * Binds the order-progress fragment layout: a static table maps four view ids to slots 1–4,
 * mapBindings fills a five-slot array with the root at slot 0, and the private constructor passes
 * those views to the superclass. A single dirty-flag long tracks pending work: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it, all under the instance lock.
 */
package com.ralrivel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;
import com.ralrivel.widght.BetterPtrClassicFrameLayout;

public class FragmentOrderprgressBindingImpl extends FragmentOrderprgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers set here fix the array indexes read below; for example tv_null is put
        // at slot 4 and is read back as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_message_list_frame, 1);
        sViewsWithIds.put(R.id.rv_order_progress, 2);
        sViewsWithIds.put(R.id.iv_null, 3);
        sViewsWithIds.put(R.id.tv_null, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOrderprgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots means index 0 for the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderprgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 3 comes first;
        // the 0 declares no observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (BetterPtrClassicFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 at once, so hasPendingBindings reports true until executeBindings
        // next runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed while holding the lock; no view is updated from the
            // copy.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
