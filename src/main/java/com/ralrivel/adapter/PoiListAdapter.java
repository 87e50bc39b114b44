/*
 * Lists AMap search results (PoiItem) as rows showing a title and a snippet, and reports taps
 * through OnItemClick with the row's index. The row at position 0 gets a different marker icon
 * from all the others. setData swaps in a new list and redraws every row.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.ralrivel.R;

import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter<PoiListAdapter.ViewHolder> {
    private Context context;
    private List<PoiItem> pois;
    /**
     * Optional: taps do nothing while it is null.
     */
    OnItemClick onItemClick;

    public PoiListAdapter(Context context, List<PoiItem> poiList) {
        this.context = context;
        this.pois = poiList;
    }

    public void setData(List<PoiItem> poiList) {
        this.pois = poiList;
        Log.i("dslajndsdnndjd",""+poiList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_poilist, null);
        return new ViewHolder(inflate);
    }
    public void smoothToPosition(RecyclerView mRecyclerView,int pos){
        LinearSmoothScroller smoothScroller=new LinearSmoothScroller(mRecyclerView.getContext());
        //设置滚动到指定位置
        smoothScroller.setTargetPosition(pos);

    }
    public void setOnItemClickListener(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       // Concatenating with an empty string turns a null title or snippet into the text "null"
       // rather than passing null to setText.
       holder.tv_lacation_title.setText(""+ pois.get(position).getTitle());
       holder.tv_lacation_message.setText(""+ pois.get(position).getSnippet());
       // Only position 0 uses iv_location_position; every other row uses iv_location_position_ra.
       if (position ==0){
           holder.iv_location_position.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_location_position) );
       }else {
           holder.iv_location_position.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_location_position_ra) );

       }
        // The index is captured at bind time; setData rebinds every row, so after a swap it
        // matches the new list.
        holder.rl_item.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClickListener(v, position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return  pois == null ? 0 :  pois.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_lacation_title,tv_lacation_message;
        private RelativeLayout rl_item;
        private ImageView iv_location_position;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_lacation_title = itemView.findViewById(R.id.tv_lacation_title);
            tv_lacation_message = itemView.findViewById(R.id.tv_lacation_message);
            iv_location_position =itemView.findViewById(R.id.iv_location_position);


        }
    }
    public interface OnItemClick{
        void onItemClickListener(View view, int position );
    }


}
