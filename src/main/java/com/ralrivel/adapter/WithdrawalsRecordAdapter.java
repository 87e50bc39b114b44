/*
 * Lists withdrawal applications, each row showing the requested amount, the creation time and a
 * status label in a color picked from the apply status. The time is formatted with Joda-Time as
 * year-month-day followed by hours, minutes and seconds. The list is held by reference and
 * replaced as a whole through setData.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.CompanyApplyMoney;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class WithdrawalsRecordAdapter extends RecyclerView.Adapter<WithdrawalsRecordAdapter.ViewHolder> {
    private Context context;
    private List<CompanyApplyMoney> records;




    public WithdrawalsRecordAdapter(Context context, List<CompanyApplyMoney> records) {
        this.context = context;
        this.records = records;
    }
    public void setData(List<CompanyApplyMoney> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_withdrawlsrecord, null);
        return new ViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The fee value is shown exactly as the entity returns it, with no currency formatting.
        holder.tv_record_money.setText(records.get(position).getApplyFee());
        // HH gives a 24-hour clock, and MM, dd, mm and ss are zero-padded to two digits.
        holder.tv_datatime.setText(records.get(position).getCreatedTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
        // Statuses 0, 1, 3 and 2 each get a fixed label (under review, succeeded, failed,
        // rejected) and a color, with 2 and 3 sharing one color. Any other value leaves tv_check
        // as it was.
        if (records.get(position).getApplyStatus() == 0) {
            holder.tv_check.setText("提现审核中");
            holder.tv_check.setTextColor(Color.parseColor("#FFA940"));
        } else if (records.get(position).getApplyStatus() == 1) {
            holder.tv_check.setText("提现成功");
            holder.tv_check.setTextColor(Color.parseColor("#1890FF"));

        } else if (records.get(position).getApplyStatus() == 3) {
            holder.tv_check.setText("提现失败");
            holder.tv_check.setTextColor(Color.parseColor("#FF4D4F"));

        }else if (records.get(position).getApplyStatus() == 2) {
            holder.tv_check.setText("提现驳回");
            holder.tv_check.setTextColor(Color.parseColor("#FF4D4F"));

        }
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return  records == null ? 0 :  records.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_datatime,tv_record_money,tv_check;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_datatime = itemView.findViewById(R.id.tv_datatime);
            tv_record_money = itemView.findViewById(R.id.tv_record_money);
            tv_check = itemView.findViewById(R.id.tv_check);



        }
    }


}
