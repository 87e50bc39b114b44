/*
 * Shows category name strings, one row each, with a cancel icon whose tap is passed to
 * OnItemRemoveClick together with the row's index. The adapter holds the caller's list by
 * reference: addData and removeData change that list in place and then redraw every row with
 * notifyDataSetChanged. setData replaces the list outright.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

import java.util.List;

public class StoreDetailsAdapter extends RecyclerView.Adapter<StoreDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<String> goodsCategories;
    OnItemClick onItemClick;
    /**
     * Must be set before any cancel icon is tapped, since the click handler calls it directly.
     */
    OnItemRemoveClick onItemRemoveClick;
    public StoreDetailsAdapter(Context mContext, List<String> Categories) {
        this.mContext = mContext;
        this.goodsCategories = Categories;
    }
    public void setData(List<String> Categories){
        this.goodsCategories = Categories;
        notifyDataSetChanged();
    }
/**
 * The name is always appended at the end, whatever posi is. Posi only picks the item flagged as
 * changed, and the full redraw that follows rebinds every row anyway.
 */
public void addData( int posi, String categoryName){

        goodsCategories.add(categoryName);
    Log.i("asddaddaddda",categoryName);
    notifyItemChanged( posi);
    notifyDataSetChanged();
}
    /**
     * After the removal the full redraw rebinds every row, so the positions captured by the
     * remaining cancel listeners move down by one past posi.
     */
    public void removeData(int posi){
        goodsCategories.remove(posi);
        notifyItemRemoved(posi);
        //确保数据与界面一致
        notifyDataSetChanged();

    }
    public void setOnItemClickListener(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    public void setOnItemRemoveClickListener(OnItemRemoveClick onItemRemoveClick){
        this.onItemRemoveClick = onItemRemoveClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_class_manager, null);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.i("asdjioadjoiajdo",goodsCategories.get(position));

        holder.tv_fication.setText(goodsCategories.get(position));
        holder.iv_createadapter_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and stays current because each change to
                // the list triggers a full redraw.
                onItemRemoveClick.onItemRemoveListener(v, position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return  goodsCategories == null ? 0 :  goodsCategories.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_fication;
        private ImageView iv_createadapter_cancle;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_fication = itemView.findViewById(R.id.tv_fication);
            iv_createadapter_cancle = itemView.findViewById(R.id.iv_createadapter_cancle);

        }
    }
    public interface OnItemClick{
        void onItemClickListener(View view, int position );
    }
    public interface OnItemRemoveClick{
        void onItemRemoveListener(View view, int position);
    }
}
