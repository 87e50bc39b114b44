/*
 * Binds the activity_store_details layout. Static tables record where the included title and each
 * id'd view sit, and the constructor maps the tree once into sixteen slots and hands them to the
 * base class. Dirty flags coordinate rebinds: a full invalidation sets 0x2 and also invalidates
 * the title, a title property change sets 0x1, and executeBindings clears both and runs the
 * title's pending work. Lifecycle-owner and pending-binding checks reach the title too, so it
 * behaves as one unit with this binding.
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
 * Binds activity_store_details. Slot 0 is the root (the RelativeLayout layout_all), slot 1 the
 * included common_title_yellow and slots 2 to 15 the id'd views in layout order.
 */
public class ActivityStoreDetailsBindingImpl extends ActivityStoreDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots are the root, the title and 14 id'd views. This size has to equal the count
        // that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits under slot 0, the root, and the title binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_yellow"},
            new int[] {1},
            new int[] {R.layout.common_title_yellow});
        sViewsWithIds = new SparseIntArray();
        // Each number here must match a cast in the private constructor. For example,
        // et_details_name at 2 becomes etDetailsName.
        sViewsWithIds.put(R.id.et_details_name, 2);
        sViewsWithIds.put(R.id.et_shop_label, 3);
        sViewsWithIds.put(R.id.tv_goods_categoriesadd, 4);
        sViewsWithIds.put(R.id.rv_all_billslist, 5);
        sViewsWithIds.put(R.id.et_person_charge, 6);
        sViewsWithIds.put(R.id.et_persion, 7);
        sViewsWithIds.put(R.id.iv_portrait, 8);
        sViewsWithIds.put(R.id.iv_national_emblem, 9);
        sViewsWithIds.put(R.id.iv_select_pictures, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.et_address_input, 12);
        sViewsWithIds.put(R.id.iv_business, 13);
        sViewsWithIds.put(R.id.iv_business_bottom, 14);
        sViewsWithIds.put(R.id.tv_message_save, 15);
    }

    public ActivityStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the root's tree fills all sixteen slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one observed field, the included layout (localFieldId 0).
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralrivel.databinding.CommonTitleYellowBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // The root is already the layoutAll field, so no separate root field is kept. This line
        // clears the layout tag that mapping read, and setRootTag then stores this binding on the
        // root.
        this.layoutAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1, because the full pass also runs the title.
                mDirtyFlags = 0x2L;
        }
        // Marks the title fully dirty as well, so its views are rebound in the next pass.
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
        // This returns true even if this binding's own flags are 0, for example when only the
        // title was invalidated.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing for any id and always returns true.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same owner, so its observations follow this screen's lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed field 0 is the title. Any other localFieldId returns false.
                return onChangeLayoutTitle((com.ralrivel.databinding.CommonTitleYellowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.ralrivel.databinding.CommonTitleYellowBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1 and returns true, which tells the base class to schedule a
            // rebind.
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
        // Runs the title's pending bindings inside this pass, after this binding's flags are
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
