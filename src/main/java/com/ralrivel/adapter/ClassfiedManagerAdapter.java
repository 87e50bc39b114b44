/*
 * Shows a list of GoodsCategory entries as tappable text labels in a RecyclerView and styles each
 * label by its category's status. Taps are reported to a listener together with the row's adapter
 * position. The list is held by reference and replaced whole through setData, which redraws every
 * row. The click handler calls whichever listener was set last through setOnItemClickListener.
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
import com.lkhd.swagger.data.entity.GoodsCategory;

import java.util.List;

public class ClassfiedManagerAdapter extends RecyclerView.Adapter<ClassfiedManagerAdapter.ViewHolder> {
   private Context mContext;
    private List<GoodsCategory> goodsCategories;
    OnItemClick onItemClick;
    public ClassfiedManagerAdapter(Context mContext, List<GoodsCategory> goodsCategories) {
        this.mContext = mContext;
        this.goodsCategories=goodsCategories;

    }

    /**
     * Replaces the backing list reference without copying it, then calls notifyDataSetChanged so
     * every visible row rebinds. A null list gives zero rows through getItemCount.
     */
    public void setData(List<GoodsCategory> goodsCategories){
        this.goodsCategories=goodsCategories;
        notifyDataSetChanged();
    }

    public void  setOnItemClickListener(OnItemClick onItemClick ){
        this.onItemClick=onItemClick;
    }


    /**
     * Callback that receives the tapped label view and the position captured when that row was
     * bound.
     */
    public interface OnItemClick{
        void onItemClickListener(View view,int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the XML root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classfiad_manager, null);
        return  new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_fication.setText(goodsCategories.get(position).getName());
        // Status 0 gets the grey style. Every other status value, not only 1, falls through to the
        // orange highlighted style.
        if(goodsCategories.get(position).getStatus()==0){
            holder.tv_fication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_classfiadmanager_ff));
            holder.tv_fication.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.tv_fication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_classfiadmanager_check));
            holder.tv_fication.setTextColor(Color.parseColor("#FB9B35"));
        }
        //手动设置监听器
        holder.tv_fication.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onItemClick.onItemClickListener(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of calling size
        // on null.
        return goodsCategories==null?0: goodsCategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_fication;


        public ViewHolder(View view) {
            super(view);
            tv_fication=view.findViewById(R.id.tv_fication);
        }
    }
}
