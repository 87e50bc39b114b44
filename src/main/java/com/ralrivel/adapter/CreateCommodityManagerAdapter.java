/*
 * Shows a list of category name strings, each with a cancel icon, and reports icon taps by
 * position to OnRemoveClick. The caller removes the entry through removeData, which edits the
 * backing list directly.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

import java.util.List;

public class CreateCommodityManagerAdapter extends RecyclerView.Adapter<CreateCommodityManagerAdapter.ViewHolder> {
    private Context mContext;
    private List<String> categoryNames;
    OnItemClick onItemClick;
    OnRemoveClick onRemoveClick;
    public CreateCommodityManagerAdapter(Context mContext, List<String> categoryNames) {
        this.mContext = mContext;
        this.categoryNames=categoryNames;
    }

    /**
     * Swaps the list and redraws every row. removeData then edits this new list in place.
     */
    public void setData(List<String> categoryNames){
        this.categoryNames=categoryNames;
        notifyDataSetChanged();
    }

    public interface OnItemClick{
        void onItemClickListener(View view,int position);
    }

    public void  setOnItemClickListener(OnItemClick onItemClick ){
        this.onItemClick=onItemClick;
    }

    public interface OnRemoveClick{
        void onItemRemoveClick(View view,int position);
    }

    public void  setOnItemRemoveClickListener(OnRemoveClick onRemoveClick ){
        this.onRemoveClick=onRemoveClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_createcommodity_manager, null);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_fication.setText(categoryNames.get(position));
        //手动设置监听器
        holder.tv_fication.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            }
        });


        // Replaced on each bind and reports the bound position, which the caller can pass to
        // removeData.
        holder.iv_createadapter_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRemoveClick.onItemRemoveClick(view,position);
            }
        });
    }
    /**
     * Removes the entry from the shared list in place, so the caller's list shrinks too. The
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException. The full
     * refresh after notifyItemRemoved rebinds every row, so each icon's listener gets its shifted
     * position. For example, removing index 1 from [a, b, c] leaves c at index 1, and its icon
     * then reports 1 rather than 2.
     */
    public void removeData(int position) {
         categoryNames.remove(position);//删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryNames==null?0: categoryNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_fication;
        private ImageView iv_createadapter_cancle;

        public ViewHolder(View view) {
            super(view);
            tv_fication=view.findViewById(R.id.tv_fication);
            iv_createadapter_cancle=view.findViewById(R.id.iv_createadapter_cancle);
        }
    }



}
