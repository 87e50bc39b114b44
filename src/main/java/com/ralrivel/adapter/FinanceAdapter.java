/*
 * Lists per-date finance summaries in a RecyclerView, one row per OrderGroupDate with its date
 * text, total cash and a cumulative order count. A listener installed through
 * setOnItemClickListener is shared by every row. When a row's rll_model container is clicked, the
 * listener is called with that row's position. onCreateViewHolder inflates item_finance, and the
 * nested ViewHolder caches the four views that onBindViewHolder fills.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.OrderGroupDate;

import java.util.List;

/**
 * 财务列表适配器
 */
public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.ViewHolder> {
    private Context context;
    List<OrderGroupDate>orderGroupDates;
    CommodityListAdapter.OnItemClick onItemClick;

    public FinanceAdapter(Context context, List<OrderGroupDate>orderGroupDates) {
        this.context = context;
        this.orderGroupDates = orderGroupDates;
    }

    @NonNull
    @Override
    public FinanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_finance, null);
        return new ViewHolder(view);
    }

    /**
     * Must be called before any row is tapped, because the row click handler calls the stored
     * listener directly.
     */
    public void setOnItemClickListener(CommodityListAdapter.OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull FinanceAdapter.ViewHolder holder, int position) {
        holder.tv_datatime.setText(orderGroupDates.get(position).getDateStr());
        holder.tv_finance_money.setText(orderGroupDates.get(position).getTotalCashNum());
        // The order count sits inside the 累计 … 单 label, so 12 orders show as "累计:  12单".
        holder.tv_num.setText("累计:  "+orderGroupDates.get(position).getOrderNum()+"单");
        holder.rll_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row was bound at to the shared listener.
                onItemClick.onItemClickListener(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return null == orderGroupDates ? 0 : orderGroupDates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_datatime,tv_num,tv_finance_money;
        private RelativeLayout rll_model;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_datatime = itemView.findViewById(R.id.tv_datatime);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_finance_money = itemView.findViewById(R.id.tv_finance_money);
            rll_model = itemView.findViewById(R.id.rll_model);
        }
    }
    public interface OnItemClick{
        public void onItemClickListener(View v, int position);
    }

}
