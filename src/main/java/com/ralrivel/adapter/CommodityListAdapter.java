/*
 * Lists Goods in a RecyclerView, showing each item's name, small picture, monthly sales count,
 * price and a shelf-state button. Taps on the edit and shelf buttons go to two separate callbacks.
 * Price and button state come from the goods' attribute list, not from the Goods itself: each bind
 * scans that list and keeps the last entry's values in the fields goodsPrice and attributeState.
 * Those fields are scratch state shared across binds and reset at the start of each one. setData
 * only swaps the list, so the caller has to notify the adapter itself.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrivel.R;
import com.lkhd.swagger.data.entity.Goods;
import com.lkhd.swagger.data.entity.GoodsAttribute;

import java.util.List;

public class CommodityListAdapter  extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    private Context context;
    private List<Goods> records;
    /**
     * Scratch value that is reset and recomputed in each onBindViewHolder call. It carries no
     * meaning between binds.
     */
    private String goodsPrice;
    OnItemClick onItemClick;
    OnItemRemoveClick onItemRemoveClick;
    private String describes;
     /**
      * Scratch value like goodsPrice. A value of 1 selects the 上架 label and style, and any other
      * value selects 下架.
      */
     private int attributeState;
    List<GoodsAttribute> goodsAttributes;



    public CommodityListAdapter(Context context, List<Goods> records,String describes) {
        this.context = context;
        this.records=records;
        this.describes=describes;
        this.goodsAttributes=goodsAttributes;
    }

    /**
     * Unlike the category adapters, this only replaces the reference and calls no notify method.
     * Rows change on screen only after the caller notifies the adapter.
     */
    public void setData(List<Goods> records){
        this.records=records;
    }


    public void  setOnItemClickListener(OnItemClick onItemClick ){
        this.onItemClick=onItemClick;
    }


    public void  setOnItemRemoveClickListener(OnItemRemoveClick onItemRemoveClick ){
        this.onItemRemoveClick=onItemRemoveClick;
    }


    @Override
    public CommodityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodty_list, null);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CommodityListAdapter.ViewHolder holder, final int position) {
        holder.tv_cate_name.setText(records.get(position).getGoodsName());
        // Glide loads the small picture into iv_cate. A later into() call on the same view
        // replaces an earlier pending load, so recycled rows do not end up with a previous item's
        // picture.
        Glide.with(context).load(records.get(position).getGoodsSamllPic()).into(holder.iv_cate);
        holder.tv_monthly_sales_volume.setText("月销量"+records.get(position).getSellNum());
        // Both loops read only the current item's attributes, so goodsPrice ends as the price of
        // its last attribute. It is reset first, so an empty attribute list shows no price rather
        // than the previously bound row's.
        goodsPrice = null;
        for (int i = 0; i <records.size() ; i++) {
            List<GoodsAttribute> goodsAttributeList = records.get(position).getGoodsAttributeList();
            for (int j = 0; j <goodsAttributeList.size() ; j++) {
                goodsPrice = goodsAttributeList.get(j).getGoodsPrice();
               }
        }
        holder.tv_cate_money.setText(goodsPrice);
        //手动设置监听器
        holder.tv_edit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onItemClick.onItemClickListener(view,position);
            }
        });
        //手动设置监听器上下架
        holder.tv_lower_shelf.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onItemRemoveClick.onItemRemoveClickListener(view,position);
            }
        });

        // A goods state of 1 hides the tv_examine badge, and every other state shows it.
        if(records.get(position).getGoodsState()==1){
            holder.tv_examine.setVisibility(View.GONE);
        }else {
            holder.tv_examine.setVisibility(View.VISIBLE);
        }
        // Only the first row shows view_line. The else branch hides it again on holders recycled
        // from row 0.
        if(position==0){
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }
        // Same pattern: attributeState ends as the last attribute's state, or 0 when the list is
        // empty.
        attributeState = 0;
        for (int j = 0; j <records.size() ; j++) {

            List<GoodsAttribute> goodsAttributeList = records.get(position).getGoodsAttributeList();
            for (int i = 0; i <goodsAttributeList.size() ; i++) {
                attributeState = goodsAttributeList.get(i).getAttributeState();
            }
        }

        // Example: attributes with states [1, 0] leave attributeState at 0, so the button shows 下架
        // with shape_lowerdownback. States [0, 1] leave 1, so it shows 上架 with
        // shape_lower_shelf_back.
        if(attributeState==1){
            holder.tv_lower_shelf.setText("上架");
            holder.tv_lower_shelf.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_lower_shelf_back));
        }else{
            holder.tv_lower_shelf.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_lowerdownback));
            holder.tv_lower_shelf.setText("下架");
        }

    }

    @Override
    public int getItemCount() {
        return records==null?0: records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_cate;
        private TextView tv_cate_name;
        private TextView tv_monthly_sales_volume;
        private TextView tv_cate_money;
        private TextView tv_edit;
        private TextView tv_examine;
        private TextView tv_lower_shelf;
        private View view_line;

        public ViewHolder(View view) {
            super(view);
            iv_cate=view.findViewById(R.id.iv_cate);
            tv_cate_name=view.findViewById(R.id.tv_cate_name);
            tv_monthly_sales_volume=view.findViewById(R.id.tv_monthly_sales_volume);
            tv_cate_money=view.findViewById(R.id.tv_cate_money);
            tv_edit=view.findViewById(R.id.tv_edit);
            tv_examine=view.findViewById(R.id.tv_examine);
            tv_lower_shelf=view.findViewById(R.id.tv_lower_shelf);
            view_line=view.findViewById(R.id.view_line);
        }
    }

    /**
     * Edit-button callback, receiving the tapped view and the bound position.
     */
    public interface OnItemClick{
        void onItemClickListener(View view,int position);
    }



    /**
     * Shelf-button callback. The adapter changes neither the goods nor the label itself, so the
     * caller updates the data and refreshes the list.
     */
    public interface OnItemRemoveClick{
        void onItemRemoveClickListener(View view,int position);
    }

}
