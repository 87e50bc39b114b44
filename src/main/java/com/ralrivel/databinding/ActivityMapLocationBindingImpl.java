/*
 * Binds the activity_map_location layout to typed view fields. The constructor maps the view tree
 * once into six slots, passes them to the base class, tags the root and schedules a first pass. A
 * long of dirty flags then drives rebinds: a full invalidation sets 0x2, a change in the title
 * sets 0x1, and executeBindings clears both and runs the title's pending work. Lifecycle-owner and
 * pending-binding calls are forwarded to the included title, so it acts as part of this binding.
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
 * Binds activity_map_location. Slot 0 is the root LinearLayout, slot 1 the included
 * common_title_yellow and slots 2 to 5 the id'd views in layout order.
 */
public class ActivityMapLocationBindingImpl extends ActivityMapLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_yellow"},
            new int[] {1},
            new int[] {R.layout.common_title_yellow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_gaode_location_map, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_poi_list, 4);
        sViewsWithIds.put(R.id.rll_address_default, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMapLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the root's tree fills all six slots, using the include table and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one observed field, the included layout (localFieldId 0).
        super(bindingComponent, root, 1
            , (com.amap.api.maps2d.MapView) bindings[2]
            , (com.ralrivel.databinding.CommonTitleYellowBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is the untagged root, so it is kept here and not passed to the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root so that bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, because a full pass also
                // covers the title.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title's own flags as well, so the next pass rebinds it too.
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
        // This returns true even when this binding's flags are 0, for example after
        // executeBindings cleared them and then only the title was invalidated.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the call returns true whatever id it gets.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title, so any observation in the title follows this
        // screen's lifecycle.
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
    /**
     * Only fieldId 0 sets flag 0x1 and returns true, which asks the base class for a rebind. Any
     * other fieldId returns false and triggers nothing.
     */
    private boolean onChangeLayoutTitle(com.ralrivel.databinding.CommonTitleYellowBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings inside this pass, after this binding's flags have been
        // cleared.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
