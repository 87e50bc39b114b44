/*
 * Shows a bubble-style popup with two text options and passes the displayed text of the tapped
 * option to the listener. The dialog itself is the click listener for both options, so callers
 * tell the options apart by that text.
 */
package com.ralrivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.R;
import com.xujiaji.happybubble.BubbleDialog;

public class CustomOperateDialog extends BubbleDialog  implements  View.OnClickListener{

    private OnClickCustomButtonListener mListener;
    private ViewHolder mViewHolder;

    public CustomOperateDialog(Context context) {
        super(context);

        calBar(true);
        setTransParentBackground();
        setPosition(Position.TOP);


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_minedo_business, null);

        mViewHolder  = new ViewHolder(view);

        addContentView(view);

        mViewHolder.tv_startbusiness.setOnClickListener(this);

        mViewHolder.tv_stopbusiness.setOnClickListener(this);


    }

    /**
     * Taps are ignored while no listener is set. The cast to TextView holds for both views
     * registered in the constructor.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(((TextView)v).getText().toString());
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

  /**
   * Receives the label text of the tapped option, so changing a label in the layout changes the
   * string callers match on.
   */
  public   interface OnClickCustomButtonListener {
        void onClick(String text);
    }


    private static class ViewHolder {

    TextView tv_startbusiness;
    TextView tv_stopbusiness;

        public ViewHolder(View view) {
             tv_startbusiness = view.findViewById(R.id.tv_startbusiness);
             tv_stopbusiness = view.findViewById(R.id.tv_stopbusiness);
        }
    }
}
