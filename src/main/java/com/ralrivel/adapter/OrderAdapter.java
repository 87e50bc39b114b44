/*
 * Shows shop orders as RecyclerView rows built from ShopOrderVo records. Each row reads its nested
 * shop order for the address, masked buyer phone, order time, buyer name, code and status. The
 * type given to the constructor picks one of two row variants for every row, and each order's read
 * flag toggles a marker container. onCreateViewHolder inflates item_order into a ViewHolder that
 * caches its views once, and onBindViewHolder fills them and shows or hides them. A listener set
 * through setOnItemClickListener receives the row position when the rll_order container is tapped.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

/**
 * 订单适配器
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the adapter reads whatever the caller's list holds at bind time.
     */
    private List<ShopOrderVo> records;
    private int type;
    OnItemClick onItemClick;
    private int rineType;
    /**
     * type picks the row variant, and 1 is the only value with its own layout.
     */
    public OrderAdapter(Context context, List<ShopOrderVo>records, int type, int rineType) {
        this.context = context;
        this.records = records;
        this.type=type;
        this.rineType = rineType;

    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
        return new ViewHolder(view);
    }
    /**
     * Must be set before any row is tapped, because the row click handler calls the stored
     * listener directly.
     */
    public void setOnItemClickListener(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, int position) {
        Log.i("sadijiaosdjsijdaosjdid", "" + records);
        holder.tv_address.setText(records.get(position).getShopOrder().getShortAddress()+" "+records.get(position).getShopOrder().getRoomNum());
        String harvestPhone = records.get(position).getShopOrder().getHarvestPhone();
        // Masks the middle of the phone by keeping the first three characters and everything from
        // index 7 on, so 12345678901 becomes 123****8901. The phone must be non-null and at least
        // seven characters long, or substring throws.
        String phone = harvestPhone.substring(0, 3) + "****" + harvestPhone.substring(7, harvestPhone.length());
        holder.tv_user_phone.setText(""+phone);
        // The order time is shown to the minute and followed by the 下单 label.
        holder.tv_order_time.setText(records.get(position).getShopOrder().getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))+"  下单");
        holder.tv_user_name.setText(records.get(position).getShopOrder().getHarvestName());
        holder.tv_order_number.setText(records.get(position).getShopOrder().getCode());
        // getIsPurchases is printed as the count inside the 第…次下单 label, so a value of 3 reads
        // 第3次下单.
        holder.tv_order_num.setText("第"+records.get(position).getShopOrder().getIsPurchases()+"次下单");
        // An unread order (isRead 0) shows the rl_rine container and every other value hides it.
        // Both branches are set because holders are recycled.
        if (records.get(position).getShopOrder().getIsRead()==0){
            holder.rl_rine.setVisibility(View.VISIBLE);
        }else {
            holder.rl_rine.setVisibility(View.GONE);
        }

        // Type 1 shows the more arrow and the purchase-count line and hides the payment amount.
        // Any other type does the reverse and also writes the pay money as text.
        if (type==1){
            holder.iv_to_more.setVisibility(View.VISIBLE);
            holder.iv_finance_money.setVisibility(View.GONE);
            holder.tv_paymoney.setVisibility(View.GONE);
            holder.tv_order_num.setVisibility(View.VISIBLE);
        }else {
            holder.tv_order_num.setVisibility(View.GONE);
            holder.iv_to_more.setVisibility(View.GONE);
            holder.iv_finance_money.setVisibility(View.VISIBLE);
            holder.tv_paymoney.setVisibility(View.VISIBLE);
            holder.tv_paymoney.setText(""+records.get(position).getShopOrder().getPayMoney());
        }
        // States 4, 8, 2, 3, 6 and 5 each get a status label and its colour, and any other state
        // hides it.
        if (records.get(position).getShopOrder().getState()==4){
            // Each labelled branch sets VISIBLE again because the fallback branch may have hidden
            // this view when the holder was bound to an earlier row.
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#ff333333"));
            holder.tv_type.setText("已完成");
        }else if (records.get(position).getShopOrder().getState()==8){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#FF4D4F"));
            holder.tv_type.setText("已拒接");
        }else if (records.get(position).getShopOrder().getState()==2){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#FFA940"));
            holder.tv_type.setText("已接单");
        }else if (records.get(position).getShopOrder().getState()==3){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#108EE9"));
            holder.tv_type.setText("正在配送");
        }else if (records.get(position).getShopOrder().getState()==6){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#ff333333"));
            holder.tv_type.setText("退款完成");
        }else if (records.get(position).getShopOrder().getState()==5){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(Color.parseColor("#ff333333"));
            holder.tv_type.setText("订单完成");
        }else {
            holder.tv_type.setVisibility(View.GONE);
        }

        holder.rll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClick.onItemClickListener(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return null == records ? 0 : records.size();
    }

    /**
     * Caches every view the row binds, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_number,tv_type,tv_user_phone;
        private TextView tv_order_time, tv_paymoney,tv_address,tv_user_name,tv_order_num;
        private ImageView iv_finance_money,iv_to_more;
        private RelativeLayout rll_order,rl_rine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            rl_rine = itemView.findViewById(R.id.rl_rine);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_paymoney = itemView.findViewById(R.id.tv_paymoney);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_phone = itemView.findViewById(R.id.tv_user_phone);
            rll_order = itemView.findViewById(R.id.rll_order);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_to_more = itemView.findViewById(R.id.iv_to_more);
            iv_finance_money = itemView.findViewById(R.id.iv_finance_money);

        }
    }
    public interface OnItemClick{
        public void onItemClickListener(View v, int position);
    }

}
