/*
 * Shows each GoodsAttribute as a name with a switch that reflects its attributeState, and lets the
 * user toggle that state in place. Each toggle writes the new state, 1 for on and 0 for off, into
 * the attribute object in the adapter's list. It then publishes that list through the static
 * Constants.goodsList, which is where other code reads the edited states.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.ralrivel.base.Constants;
import com.lkhd.swagger.data.entity.GoodsAttribute;

import java.util.List;

public class CommodityRemoveAdapter extends RecyclerView.Adapter<CommodityRemoveAdapter.ViewHolder> {

    private Context context;
    private List<GoodsAttribute>  goodsAttributes;
      private GoodsAttribute goodsAttribute;
    private String AttributeCategoryName;

    public CommodityRemoveAdapter(Context context, List<GoodsAttribute>  goodsAttributes, String AttributeCategoryName,GoodsAttribute goodsAttribute) {
        this.context = context;
        this.goodsAttributes=goodsAttributes;
        this.AttributeCategoryName=AttributeCategoryName;
        this.goodsAttribute=goodsAttribute;
    }

    /**
     * Swaps the list and redraws. Later toggles write into and publish the new list.
     */
    public void setData( List<GoodsAttribute>  goodsAttributes){
        this.goodsAttributes=goodsAttributes;
        notifyDataSetChanged();
    }

    @Override
    public CommodityRemoveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_list, null);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CommodityRemoveAdapter.ViewHolder holder, final int position) {

        holder.tv_red.setText(goodsAttributes.get(position).getGoodsAttribute());
        // A state of 1 shows the switch checked, and any other value shows it unchecked.
        if(goodsAttributes.get(position).getAttributeState()==1){
            holder.vibrator_switch.setChecked(true);
        }else {
            holder.vibrator_switch.setChecked(false);
        }
        // A click listener is used instead of a change listener, so the setChecked calls made
        // while binding do not write back into the data.
        holder.vibrator_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Switch switchs = (Switch) view;
                 // By the time onClick runs, the Switch has already toggled, so isChecked returns
                 // the new value. For example, tapping an unchecked switch gives true and stores
                 // 1. The setChecked calls re-apply the state the switch already has.
                 if (!switchs.isChecked()){
                     goodsAttributes.get(position).setAttributeState(0);
                    switchs.setChecked(false);
                 }else{
                     goodsAttributes.get(position).setAttributeState(1);
                     switchs.setChecked(true);
               }
                 // Publishes the same list reference, not a copy. Constants.goodsList therefore
                 // reflects every toggle made so far, including earlier ones on other rows.
                 Constants.goodsList=goodsAttributes;
            }
        });


    }

    @Override
    public int getItemCount() {
        return goodsAttributes==null?0: goodsAttributes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_red;
        private Switch vibrator_switch;
         public ViewHolder(View view) {
            super(view);
            tv_red=view.findViewById(R.id.tv_red);
            vibrator_switch=view.findViewById(R.id.vibrator_switch);
        }


    }



}
