// Stand-in for the unserved LoopView library (com.weigan:loopview): a vertical wheel of text items.
// The item in the middle band is the selected one; a finger drag scrolls the wheel, and on release
// it snaps to the nearest item and reports that index.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    /** Rows shown at once; odd, so one row sits in the middle. */
    private static final int VISIBLE_ITEMS = 7;

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int itemHeight;
    /** How far the wheel is scrolled, in pixels; item i is in the middle at i * itemHeight. */
    private float scrollOffset;
    private int selectedIndex;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF313131);
        centerPaint.setFakeBoldText(true);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, itemHeight / 40));
    }

    /** Replaces the items and selects the first one. */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        setInitPosition(0);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the item at index without reporting it. */
    public void setInitPosition(int index) {
        selectedIndex = index;
        scrollOffset = index * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedIndex;
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        int middle = Math.round(scrollOffset / itemHeight);
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, middle - range); i <= Math.min(items.size() - 1, middle + range); i++) {
            float rowCenter = centerY + i * itemHeight - scrollOffset;
            Paint paint = i == middle ? centerPaint : outerPaint;
            // Baseline that puts the text's vertical middle on the row's centre.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float max = Math.max(0, items.size() - 1) * itemHeight;
                scrollOffset = Math.max(0, Math.min(max, scrollOffset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (items.isEmpty()) {
                    return true;
                }
                setInitPosition(Math.round(scrollOffset / itemHeight));
                if (listener != null) {
                    listener.onItemSelected(selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
