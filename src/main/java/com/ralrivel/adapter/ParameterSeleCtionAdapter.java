/*
 * Shows one editable row per goods attribute (name, price, stock and an on/off switch) and writes
 * each edit straight back into the GoodsAttribute objects of the list it was given. The
 * constructor or setData supplies that list. onBindViewHolder fills a row, removes the holder's
 * old watchers and installs new ones, and sets listeners that close over the bound position. It
 * also points Constants.goodsAttributeList and Constants.attributeRowList at that same list.
 * QCYXApplication.isJump decides whether rows are refilled from the model and whether rows in
 * state 2 are collapsed. The delete icon only reports its position through OnItemClick, while
 * removeData and addData change the list and notify the view.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.base.Constants;
import com.lkhd.swagger.data.entity.GoodsAttribute;

import java.util.List;

public class ParameterSeleCtionAdapter extends RecyclerView.Adapter<ParameterSeleCtionAdapter.ViewHolder> {
    private Context context;
    /**
     * The list whose elements the watchers and the switch change in place, so a caller reads the
     * edits from these objects rather than from the views.
     */
    private List<GoodsAttribute> goodsAttributes;
    private  GoodsAttribute goodsAttribute;

    /**
     * Must be set before any delete icon is tapped, since the click handler calls it directly.
     */
    OnItemClick onItemClick;

    private int position;
    Switch switchVibrate;
    private ViewHolder mHolder;
    private int switchChecked;
    public void setSelectedPosition(int position) {
        this.position = position;

    }
    public ParameterSeleCtionAdapter(Context context, List<GoodsAttribute> goodsAttributes, GoodsAttribute goodsAttribute) {
     this.context = context;
     this.goodsAttributes=  goodsAttributes;
     this.goodsAttribute = goodsAttribute;

    }
    /**
     * Replaces the list and rebinds every row; the next bind also points the Constants references
     * at the new list.
     */
    public void setData(List<GoodsAttribute>  goodsAttributes,GoodsAttribute goodsAttribute) {
        this.goodsAttributes = goodsAttributes;
        this.goodsAttribute = goodsAttribute;
        notifyDataSetChanged();
    }
    public void setOnItemRemoveClickListener(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_parmeterselect, null);
        return new ViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The watchers of this holder's earlier bind go first, so neither the filling below nor
        // later typing writes into the row it showed before.
        holder.et_single_input.removeTextChangedListener(holder.nameWatcher);
        holder.et_stock.removeTextChangedListener(holder.stockWatcher);
        holder.et_price.removeTextChangedListener(holder.priceWatcher);
        // In jump mode every bind refills the three fields and the switch from the model: a null
        // stock shows as an empty field, state 1 turns the switch on and any other state turns it
        // off.
        if (QCYXApplication.isJump){
            try {
                holder.et_single_input.setText(goodsAttributes.get(position).getGoodsAttribute());
                holder.et_price.setText(goodsAttributes.get(position).getGoodsPrice());

                if (goodsAttributes.get(position).getGoodsNum()==null){
                    holder.et_stock.setText("");
                }else {
                    holder.et_stock.setText(""+ goodsAttributes.get(position).getGoodsNum());
                }


                if (goodsAttributes.get(position).getAttributeState()==1){
                    holder.vibrator_switch.setChecked(true);
                }else {
                    holder.vibrator_switch.setChecked(false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
        mHolder=holder;
        // The position is captured at bind time, so the callback gets the index this row had when
        // it was last bound; the range rebinds in addData and removeData keep it current for
        // shifted rows.
        holder.iv_pagerdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemRemoveClickListener(v,position);
            }
        });
        // A null state is set to 1 in the model itself, so a fresh row counts as enabled before
        // the user touches the switch.
        if (this.goodsAttributes.get(position).getAttributeState() == null) {
            this.goodsAttributes.get(position).setAttributeState(1);
            holder.vibrator_switch.setChecked(true);
        }else {
            if ( this.goodsAttributes.get(position).getAttributeState()==1){
            holder.vibrator_switch.setChecked(true);
        }else {
            holder.vibrator_switch.setChecked(false);

        }
        }

        // Each watcher is stored on the holder so the next bind can remove it; this one copies the
        // raw name text into the model at the captured position.
        holder.et_single_input.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    goodsAttributes.get(position).setGoodsAttribute(s.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        holder.et_stock.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field clears the stock, so the save check asks for it. Text that
                    // is no number makes Long.valueOf throw, and the throw is caught.
                    goodsAttributes.get(position).setGoodsNum(s.length() == 0 ? null : Long.valueOf(s.toString()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The price is stored as the typed string with no parsing, so "12.50" stays "12.50" and
        // text that is no number is kept too.
        holder.et_price.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    goodsAttributes.get(position).setGoodsPrice(s.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // A click has already toggled the switch, so isChecked gives the new state: checked writes
        // 1, unchecked writes 0, and the setChecked calls repeat that same state.
        holder.vibrator_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch b = (Switch) v;
                if (!b.isChecked()) {
                    b.setChecked(false);
                    goodsAttributes.get(position).setAttributeState(0);
                }else {
                    b.setChecked(true);
                    goodsAttributes.get(position).setAttributeState(1);
                }
            }
        });
        // Each bind clears both timestamps on the model object, so the list carries no created or
        // updated time once its rows have been shown.
        goodsAttributes.get(position).setCreatedTime(null);
        goodsAttributes.get(position).setUpdatedTime(null);
        // The flag reflects only the row bound last: it is true when that row's name, price and
        // stock fields are all empty, and false otherwise.
        if (TextUtils.isEmpty(holder.et_price.getText().toString())&&TextUtils.isEmpty(holder.et_single_input.getText().toString())&& TextUtils.isEmpty(holder.et_stock.getText().toString())){
            QCYXApplication.isAttributeRowEmpty =true;

        }else {
            QCYXApplication.isAttributeRowEmpty =false;
        }
        // Both static fields share this adapter's list rather than a copy, so edits and removals
        // made through either are seen through the other.
        Constants.goodsAttributeList = goodsAttributes;
        Constants.attributeRowList = goodsAttributes;
        // With one row or none the delete icon is hidden, so the last remaining row has no delete
        // control.
        if (Constants.attributeRowList.size() <= 1) {
            holder.iv_pagerdown.setVisibility(View.GONE);
        } else {
            holder.iv_pagerdown.setVisibility(View.VISIBLE);
        }
        // In jump mode, state 2 collapses ll_model and moves the switch padding of 80 to the left
        // side. Any other state shows ll_model and puts the padding on the right.
        if (QCYXApplication.isJump){
            if (goodsAttributes.get(position).getAttributeState()==2){
                holder.ll_model.setVisibility(View.GONE);
                holder.vibrator_switch.setPadding(80,0,0 ,0);
            }else{
                holder.ll_model.setVisibility(View.VISIBLE);
                holder.vibrator_switch.setPadding(0,0,80, 0);
            }

        }


    }
    /**
     * Inserts into the list passed in, not the adapter's own field, so the caller must pass the
     * list this adapter shows for the notifications to match. The range rebind refreshes the
     * captured positions: inserting at 1 into 3 rows gives 4 rows and rebinds 3 of them.
     */
    public void addData (int posi, List<GoodsAttribute> goodsAttributes, GoodsAttribute goodsAttribute){

        goodsAttributes.add(posi,goodsAttribute);
        notifyItemInserted(posi);
        //确保数据与界面一致
        notifyItemRangeChanged(posi,goodsAttributes.size() - posi);

    }
    public void removeData(int position) {
        // Jump mode marks the row with state 2, then removes it through Constants.attributeRowList.
        // That is the adapter's list once a bind has run. The count is taken after removal: with 5
        // rows and position 2, it rebinds 2 rows.
        if (QCYXApplication.isJump){
            this.goodsAttributes.get(position).setAttributeState(2);
            Constants.attributeRowList.remove(position);
            notifyItemRemoved(position);
            //确保数据与界面一致
            notifyItemRangeChanged(position, this.goodsAttributes.size()-position);
        }else { this.goodsAttributes.remove(position);
            notifyItemRemoved(position);
            //确保数据与界面一致
            notifyItemRangeChanged(position, this.goodsAttributes.size()-position);}

    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return  goodsAttributes == null ? 0 :  goodsAttributes.size();
    }
    /**
     * Keeps the row's views and the three watchers of its latest bind, which onBindViewHolder
     * removes before adding new ones.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private EditText et_single_input,et_price,et_stock;
        private Switch vibrator_switch;
        private ImageView iv_pagerdown;
        private RelativeLayout ll_model;
        private TextWatcher nameWatcher, stockWatcher, priceWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            et_single_input = itemView.findViewById(R.id.et_single_input);
            et_price = itemView.findViewById(R.id.et_price);
            et_stock = itemView.findViewById(R.id.et_stock);
            vibrator_switch = itemView.findViewById(R.id.vibrator_switch);
            iv_pagerdown = itemView.findViewById(R.id.iv_pagerdown);
            ll_model = itemView.findViewById(R.id.ll_model);


        }
    }
    public interface SaveEditListener{
        void SaveEdit(int position, String string);
    }

    class TextSwitcher implements TextWatcher{
        private ViewHolder mHolder;

        public TextSwitcher(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    public interface OnItemClick{
        void onItemRemoveClickListener(View view, int position );
    }
}
