/*
 * Renders a column of GoodsCategory names in which one row, chosen by index through
 * setSelectedPosition, is highlighted with a visible marker, and rows with status 0 are collapsed.
 * Taps are passed with their position to the OnItemClick listener. The adapter never moves the
 * highlight on its own, so a caller that wants the tapped row highlighted calls
 * setSelectedPosition and then triggers a rebind. setData swaps the list and redraws everything.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.lkhd.swagger.data.entity.GoodsCategory;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {
    private Context context;
    private List<GoodsCategory> goodsCategories;
     OnItemClick onItemClick;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition changes it.
     */
    private int position;

    public ClassificationAdapter(Context context, List<GoodsCategory> goodsCategories) {
        this.context = context;
        this.goodsCategories=goodsCategories;
    }

    public void setData(List<GoodsCategory> goodsCategories){
        this.goodsCategories=goodsCategories;
        notifyDataSetChanged();
    }
    public interface OnItemClick{
        void onItemClickListener(View view,int position);
    }
    /**
     * Only stores the index and redraws nothing. The highlight moves on screen once the caller
     * triggers a rebind, for example through setData or notifyDataSetChanged.
     */
    public  void setSelectedPosition(int index){
        this.position=index;
    }

    public void  setOnItemClickListener(OnItemClick onItemClick ){
        this.onItemClick=onItemClick;
    }


    @Override
    public ClassificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classfication, null);
        return  new ClassificationAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ClassificationAdapter.ViewHolder viewHolder, final int position) {
        // Status 1 shows the row with its name, and status 0 collapses it with GONE without
        // setting the text. Any other status leaves both visibility and text as a recycled holder
        // last had them.
        if(goodsCategories.get(position).getStatus()==1){
            viewHolder.tv_classfication_name.setText(goodsCategories.get(position).getName());
            viewHolder.rll_model.setVisibility(View.VISIBLE);
        }else if(goodsCategories.get(position).getStatus()==0) {
            viewHolder.rll_model.setVisibility(View.GONE);
        }


        // The bound position is compared with the field, since the parameter shadows it. Only the
        // matching row gets blue text on white with the marker shown. Every other row is reset to
        // grey on light grey with the marker hidden, which also clears highlight styling left on
        // recycled holders.
        if(position==this.position){
            viewHolder.tv_classfication_name.setTextColor(Color.parseColor("#1890FF"));
            viewHolder.tv_classfication_name.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.rll_radio.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_classfication_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_classfication_name.setBackgroundColor(Color.parseColor("#F8F8F8"));
            viewHolder.rll_radio.setVisibility(View.GONE);
        }

        // This listener is replaced on every bind, and the position it reports is the one captured
        // at bind time.
        viewHolder.tv_classfication_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClickListener(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return goodsCategories==null?0: goodsCategories.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_classfication_name;
        private RelativeLayout rll_radio;
        private RelativeLayout rll_model;
        public ViewHolder(View view) {
            super(view);
            rll_radio=view.findViewById(R.id.rll_radio);
            tv_classfication_name=view.findViewById(R.id.tv_classfication_name);
            rll_model=view.findViewById(R.id.rll_model);
        }
    }
}
