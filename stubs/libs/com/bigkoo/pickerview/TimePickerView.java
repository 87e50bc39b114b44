// Stand-in for the unserved Android-PickerView 3.x library (com.bigkoo.pickerview): a year/month
// picker laid over the screen. A panel at the bottom has a title bar (取消 / 确定) and one wheel per
// column enabled in setType (this stand-in has the year and month columns only), limited to the
// range of setRangDate. 确定 reports the first day of the chosen month, with the view passed to
// show(View), to the OnTimeSelectListener; 取消 or a tap beside the panel closes it.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds its whole view inside each show(View) call and removes it in dismiss(), with no
 * animation, whereas the library slides the panel in and out.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Context context;
    private final ViewGroup decorView;
    private final int startYear, startMonth, endYear, endMonth;
    private int year, month;
    private View rootView;
    private LoopView monthWheel;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        context = builder.context;
        decorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        startYear = start == null ? 1900 : start.get(Calendar.YEAR);
        startMonth = start == null ? Calendar.JANUARY : start.get(Calendar.MONTH);
        endYear = end == null ? 2100 : end.get(Calendar.YEAR);
        endMonth = end == null ? Calendar.DECEMBER : end.get(Calendar.MONTH);
    }

    /** Opens the picker on the date of setDate (or today); v is handed back to onTimeSelect. */
    public void show(View v) {
        // Each call adds another overlay to decorView, even while one is already shown; the
        // library's show returns early when the picker is showing.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        year = Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR)));
        month = Math.max(minMonth(), Math.min(maxMonth(), date.get(Calendar.MONTH)));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundId);
        root.setOnClickListener(view -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        titleBar.addView(button("取消", builder.cancelColor, view -> dismiss()));
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        titleBar.addView(button("确定", builder.submitColor, view -> {
            dismiss();
            Calendar selected = Calendar.getInstance();
            selected.clear();
            selected.set(year, month, 1);
            // The listener is called without a null check, unlike the library, which skips the
            // callback when no listener is set.
            builder.listener.onTimeSelect(selected.getTime(), v);
        }));
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        if (builder.type[0]) {
            List<String> years = new ArrayList<>();
            for (int y = startYear; y <= endYear; y++) {
                years.add(label(y, "年"));
            }
            LoopView yearWheel = wheel(wheels, "年");
            yearWheel.setItems(years);
            yearWheel.setInitPosition(year - startYear);
            yearWheel.setListener(index -> {
                year = startYear + index;
                month = Math.max(minMonth(), Math.min(maxMonth(), month));
                if (monthWheel != null) {
                    fillMonths();
                }
            });
        }
        if (builder.type[1]) {
            monthWheel = wheel(wheels, "月");
            fillMonths();
            monthWheel.setListener(index -> month = minMonth() + index);
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = root;
        decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Private and removes the overlay at once, whereas the library's dismiss() is public and plays
     * an exit animation.
     */
    private void dismiss() {
        decorView.removeView(rootView);
        rootView = null;
        monthWheel = null;
    }

    /** First and last month (0-based) selectable in the chosen year. */
    private int minMonth() {
        return year == startYear ? startMonth : Calendar.JANUARY;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : Calendar.DECEMBER;
    }

    private void fillMonths() {
        List<String> months = new ArrayList<>();
        for (int m = minMonth(); m <= maxMonth(); m++) {
            months.add(label(m + 1, "月"));
        }
        monthWheel.setItems(months);
        monthWheel.setInitPosition(month - minMonth());
    }

    /** With a centre label the unit stands once beside the wheel, otherwise on every item. */
    private String label(int value, String unit) {
        return builder.centerLabel ? String.valueOf(value) : value + unit;
    }

    private LoopView wheel(LinearLayout parent, String unit) {
        LinearLayout column = new LinearLayout(context);
        column.setGravity(Gravity.CENTER_VERTICAL);
        LoopView wheel = new LoopView(context);
        wheel.setCenterTextColor(builder.textColorCenter);
        wheel.setOuterTextColor(builder.textColorOut);
        wheel.setDividerColor(builder.dividerColor);
        column.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (builder.centerLabel) {
            TextView unitView = new TextView(context);
            unitView.setText(unit);
            unitView.setTextColor(builder.textColorCenter);
            unitView.setPadding(0, 0, dp(16), 0);
            column.addView(unitView);
        }
        parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Has only a subset of the library builder's setters; options such as setLabel, setTitleText
     * or setOutSideCancelable do not exist here.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * By default only the year and month columns are on; the library's builder defaults to all
         * six columns.
         */
        private boolean[] type = {true, true, false, false, false, false};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int titleBgColor = 0xFFF5F5F5;
        private int textColorCenter = 0xFF2A2A2A;
        private int textColorOut = 0xFFA8A8A8;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int backgroundId = 0x80000000;
        private ViewGroup decorView;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Columns year, month, day, hours, minutes, seconds; only year and month exist here. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Colour of the screen around the panel. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** Where the picker is laid; null means the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
