/*
 * Concrete binding for activity_create_commodity that finds every view once, at construction, and
 * forwards rebind work to the included title. The static tables tell mapBindings where each view
 * goes in a 30-slot array: slot 0 is the root, slot 1 is the included title, and slots 2 to 29
 * come from view ids. The private constructor casts those slots into the parent's fields, then
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings clears mDirtyFlags
 * and runs the title's pending bindings; no view of this layout is written here.
 */
package com.ralrivel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

public class ActivityCreateCommodityBindingImpl extends ActivityCreateCommodityBinding {

    /**
     * Describes included layouts by parent slot: here a single include inside the root, whose
     * binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or the highest slots would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The include named common_title_yellow sits inside the view at slot 0, and its binding is
        // stored at slot 1 using layout R.layout.common_title_yellow.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_yellow"},
            new int[] {1},
            new int[] {R.layout.common_title_yellow});
        // Maps each view id to its array slot; a view absent from this map and from the includes
        // gets no slot. For example, R.id.et_cllor_input maps to 15, and bindings[15] later
        // becomes etCllorInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_commodity_name, 2);
        sViewsWithIds.put(R.id.et_shopp_name, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.view_line2, 6);
        sViewsWithIds.put(R.id.tv_select, 7);
        sViewsWithIds.put(R.id.iv_select_pictures, 8);
        sViewsWithIds.put(R.id.view_line3, 9);
        sViewsWithIds.put(R.id.tv_calssifi_cation, 10);
        sViewsWithIds.put(R.id.tv_check_classfied, 11);
        sViewsWithIds.put(R.id.rv_class_cation, 12);
        sViewsWithIds.put(R.id.view_line4, 13);
        sViewsWithIds.put(R.id.tv_specification_name, 14);
        sViewsWithIds.put(R.id.et_cllor_input, 15);
        sViewsWithIds.put(R.id.view_line5, 16);
        sViewsWithIds.put(R.id.ll_parameter, 17);
        sViewsWithIds.put(R.id.tv_parameter_name, 18);
        sViewsWithIds.put(R.id.tv_parameter_price, 19);
        sViewsWithIds.put(R.id.tv_stock, 20);
        sViewsWithIds.put(R.id.tv_business, 21);
        sViewsWithIds.put(R.id.ll_input_parameter, 22);
        sViewsWithIds.put(R.id.rv_parmeter_select, 23);
        sViewsWithIds.put(R.id.iv_addto, 24);
        sViewsWithIds.put(R.id.view_line6, 25);
        sViewsWithIds.put(R.id.tv_commodity_details, 26);
        sViewsWithIds.put(R.id.rll_dgress, 27);
        sViewsWithIds.put(R.id.rv_shop_list, 28);
        sViewsWithIds.put(R.id.et_commodity_details_input, 29);
    }

    public ActivityCreateCommodityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array, which only
        // the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCommodityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title binding is watched as local field 0, which
        // onFieldChange handles. The casts follow the parent constructor's parameter order, not
        // slot order, so bindings[15] comes first because etCllorInput is the first view
        // parameter.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralrivel.databinding.CommonTitleYellowBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[25]
            );
        // Clears the plain tag that marked the root during mapping; setRootTag then stores this
        // binding on the root so it can later be found from the view.
        this.layoutAll.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, so the first bind pass sees all views. The field
        // initializer has already set mDirtyFlags to all ones, and this call overwrites that with
        // 0x2.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), the full-invalidate bit, overwriting any pending title bit 0x1. It
     * then invalidates the title as well, so both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the title still has work; the
     * flag check runs under the lock and the title check outside it.
     */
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

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner down so the included title observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title binding, is handled; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.ralrivel.databinding.CommonTitleYellowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the title dirty with flag 0 (0x1) and returns true so the base class
     * schedules a rebind; any other field id is ignored and returns false.
     */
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

    /**
     * Takes and resets the flags under the lock, so changes arriving during the pass raise fresh
     * bits, then runs the title's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
