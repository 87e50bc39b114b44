/*
 * Shows GoodsPicInv names one per row, with divider lines between rows. A tap hands the tapped
 * view, its position and the whole backing list to the OnItemClick listener, so the caller looks
 * up the chosen entry itself. The list is set once in the constructor, and no method replaces it.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.GoodsPicInv;

import java.util.List;

public class CommodityQueryAdapter extends RecyclerView.Adapter<CommodityQueryAdapter.ViewHolder> {

    private Context context;
     private List<GoodsPicInv> records;
    OnItemClick onItemClick;

    public CommodityQueryAdapter(Context context, List<GoodsPicInv> records) {
        this.context = context;
        this.records = records;
    }

    public void  setOnItemClickListener(OnItemClick onItemClick ){
        this.onItemClick=onItemClick;
    }


    public interface OnItemClick{
        /**
         * Receives the same list reference the adapter holds, not a copy, so changes the callee
         * makes show up in later binds.
         */
        void onItemClickListener(View view,int position,List<GoodsPicInv> records);
    }

    @Override
    public CommodityQueryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_property_list,null);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CommodityQueryAdapter.ViewHolder holder,final int position) {

        holder.tv_user.setText(records.get(position).getGoodsName());
        holder.tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one captured when this row was last bound.
                onItemClick.onItemClickListener(view,position,records);
            }
        });
        // The divider is hidden only under the last row. With three records, rows 0 and 1 show a
        // line and row 2 does not. The else branch restores the line on holders recycled from the
        // last row.
        if(position==records.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return records==null?0: records.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_user;
        private View view_line;


        public ViewHolder(View view) {
            super(view);
            tv_user=view.findViewById(R.id.tv_user);
            view_line=view.findViewById(R.id.view_line);
        }
    }
}
