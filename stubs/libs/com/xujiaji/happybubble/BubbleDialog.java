// Stand-in for the unserved HappyBubble library (com.xujiaji.happybubble): a dialog whose content
// sits in a white rounded "bubble". Without an anchor view, the position picks the screen edge the
// bubble is shown at (the first one given); calBar(true) keeps a TOP bubble below the status bar.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout bubble;
    private Position position = Position.TOP;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(8 * density);
        bubble = new FrameLayout(context);
        bubble.setBackground(shape);
        int padding = (int) (8 * density);
        bubble.setPadding(padding, padding, padding, padding);
        setContentView(bubble);
    }

    /** Whether the status bar's height is left free above a bubble shown at the top. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    /** The screen around the bubble is not dimmed. */
    public BubbleDialog setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        position = positions[0];
        return this;
    }

    public BubbleDialog addContentView(View view) {
        bubble.addView(view);
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        switch (position) {
            case LEFT:
                window.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case BOTTOM:
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            default:
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = position == Position.TOP && calBar ? statusBarHeight() : 0;
        window.setAttributes(params);
        super.show();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getContext().getResources().getDimensionPixelSize(id);
    }
}
