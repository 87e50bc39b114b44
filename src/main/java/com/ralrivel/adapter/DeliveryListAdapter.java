/*
 * Binds a list of OrderOperation records to a vertical step timeline in a RecyclerView, one row
 * per record in list order. onCreateViewHolder inflates item_deliverylist and wraps it in the
 * nested Adapter holder, which caches the step icon, time text and connector line.
 * onBindViewHolder styles each row by its place in the list and writes the creation time with a
 * label chosen by order state. getItemCount sizes the list from the same data reference the
 * constructor stored.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.OrderOperation;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

/**
 * 配送列表适配器
 */
public class DeliveryListAdapter extends RecyclerView.Adapter<DeliveryListAdapter.Adapter> {
    private Context context;
    /**
     * Held by reference, not copied, so edits to the caller's list show up once the RecyclerView
     * is told to rebind.
     */
    private List<OrderOperation> data;

    public DeliveryListAdapter(Context context, List<OrderOperation> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public DeliveryListAdapter.Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deliverylist, null);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryListAdapter.Adapter holder, int position) {
        // Only the first row gets the highlighted step icon and blue time text. Both branches set
        // their values because holders are reused and would otherwise keep an earlier row's
        // styling.
        if (position == 0) {
            holder.iv_detail_step.setBackgroundResource(R.drawable.iv_detail_step);
            holder.tv_datatime.setTextColor(Color.parseColor("#1890FF"));
        } else {
            holder.iv_detail_step.setBackgroundResource(R.drawable.iv_not_achieved_step);
            holder.tv_datatime.setTextColor(Color.parseColor("#333333"));
        }
        // The connector under the step icon is hidden on the last row so the timeline ends there.
        // For a list of three, rows 0 and 1 show it and row 2 does not.
        if (position == data.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // Order states 2, 3, 4, 6 and 8 map to accepted, delivery started, delivered, cancelled
        // and refused. Each label follows the creation time at minute precision. Any other state
        // clears the time text.
        if (data.get(position).getOrderState() == 2) {
            holder.tv_datatime.setText(data.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  商家已接单");
        } else if (data.get(position).getOrderState() == 3) {
            holder.tv_datatime.setText(data.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  开始配送");
        } else if (data.get(position).getOrderState() == 4) {
            holder.tv_datatime.setText(data.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  配送完成");
        } else if (data.get(position).getOrderState() == 6) {
            holder.tv_datatime.setText(data.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  取消订单");
        } else if (data.get(position).getOrderState() == 8) {
            holder.tv_datatime.setText(data.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) + "  拒绝接单");
        } else {
            holder.tv_datatime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an error.
        return null == data ? 0 : data.size();
    }

    /**
     * Caches the three views a timeline row needs, looked up once when the row is inflated rather
     * than on every bind.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        private TextView tv_datatime;
        private ImageView iv_detail_step;
        private View view_line;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            iv_detail_step = itemView.findViewById(R.id.iv_detail_step);
            tv_datatime = itemView.findViewById(R.id.tv_datatime);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
