/*
 * Shows the goods of one order as RecyclerView rows, each with a picture, name, attribute text,
 * quantity and amount taken from one OrderGoods item. The constructor keeps the context and list.
 * onCreateViewHolder inflates item_details_list into a ViewHolder that looks up its five views
 * once, and onBindViewHolder fills them for the given position.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrivel.R;
import com.lkhd.swagger.data.entity.OrderGoods;

import java.util.List;

/**
 * 商品细节适配器
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {
    private Context context;
    private List<OrderGoods> orderList;

    public DetailsAdapter(Context context, List<OrderGoods> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public DetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsAdapter.ViewHolder holder, int position) {
        // Glide loads the small picture into the image view through this adapter's context, so the
        // request follows that context's lifecycle.
        Glide.with(context).load(orderList.get(position).getGoodSamllPic()).into(holder.iv_details_pic);
        holder.tv_details_name.setText(orderList.get(position).getGoodsName());
        holder.tv_details_message.setText(orderList.get(position).getAttributeCategoryName());
        // Concatenating with an empty string converts the quantity, and on the next line the
        // amount, to their string form for display.
        holder.tv_multiple.setText(orderList.get(position).getBuyNum()+"");
        holder.tv_detiils_money.setText(orderList.get(position).getGoodMoney()+"");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return null == orderList ? 0 : orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_details_pic;
        private TextView tv_details_name, tv_details_message,tv_multiple,tv_detiils_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_details_pic = itemView.findViewById(R.id.iv_details_pic);
            tv_details_name = itemView.findViewById(R.id.tv_details_name);
            tv_details_message = itemView.findViewById(R.id.tv_details_message);
            tv_multiple = itemView.findViewById(R.id.tv_multiple);
            tv_detiils_money = itemView.findViewById(R.id.tv_detiils_money);
        }
    }
}
