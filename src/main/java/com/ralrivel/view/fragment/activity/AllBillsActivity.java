/*
 * Shows a history of bills grouped by month. On creation it labels the current month as "yyyy-MM"
 * and asks the presenter for that month's records. The presenter answers through
 * finishAllBillsListData, which shows the grand total, attaches a new FinanceAdapter and switches
 * between the list and an empty placeholder. The pvTime picker shows only year and month; choosing
 * a value updates the label and fetches again, while onDateSet only rewrites the label.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.ralrivel.R;
import com.ralrivel.adapter.CommodityListAdapter;
import com.ralrivel.adapter.FinanceAdapter;
import com.ralrivel.base.BaseMvpActivity;
import com.ralrivel.databinding.ActivityAllBillsBinding;
import com.ralrivel.iview.IViewAllBills;
import com.ralrivel.presenter.AllBillsPresenter;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.ViewUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lkhd.swagger.data.entity.OrderGroupDate;
import com.lkhd.swagger.data.entity.ResultBills;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllBillsActivity extends BaseMvpActivity<AllBillsPresenter> implements IViewAllBills, OnDateSetListener {


    private ActivityAllBillsBinding binding;
    /**
     * Built once in initTimePicker, which must run before the label's click listener can show it.
     */
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_bills);
        initView();
        initTimePicker();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); //当前年份
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, which is padded to "-03";
        // November gives 11 and is not padded.
        int month = calendar.get(Calendar.MONTH) + 1;//当前月份
        if (month < 10) {
            binding.tvDatatime.setText(year + "-" + "0" + month);
        } else {
            binding.tvDatatime.setText(year + "-" + month);
        }

        // The layout manager is set before the first fetch, so the adapter attached later in the
        // callback has one.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvAllBillslist.setLayoutManager(manager);
        if (month < 10) {
            mPresenter.fetchAllBillsListData(year + "-" + "0" + month);
        } else {
            mPresenter.fetchAllBillsListData(year + "-" + month);
        }

        binding.tvDatatime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(binding.tvDatatime.findViewById(R.id.me_item_tv_right_text));
            }
        });

    }


    private void initView() {
        binding.layoutTitle.tvTitle.setText("历史账单");
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.rlTitleBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));


        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(v -> finish());
    }


    @Override
    protected AllBillsPresenter bindPresenter() {
        return new AllBillsPresenter(this);
    }

    /**
     * On false, nothing changes. On true, a new adapter replaces any earlier one, and the click
     * listener captures this response's records, so a tapped row opens BillDetailsActivity with
     * that record's dateStr and totalCashNum.
     */
    @Override
    public void finishAllBillsListData(Boolean bool, ResultBills resultBills) {
        if (bool) {
            List<OrderGroupDate> records = resultBills.getPage().getRecords();
            // "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 → "12.5", 3.0
            // → "3", 7.126 → "7.13" and 0.5 → "0.5".
            DecimalFormat moneyFormat = new DecimalFormat("0.##");
            // The total is converted with Double.valueOf and then shown with the two-decimal
            // pattern above.
            binding.tvAllMoney.setText(moneyFormat.format(Double.valueOf(resultBills.getGrandTotalCash())));
            FinanceAdapter allBillsListAdapter = new FinanceAdapter(this, records);
            binding.rvAllBillslist.setAdapter(allBillsListAdapter);
            allBillsListAdapter.setOnItemClickListener(new CommodityListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View view, int i) {
                    Intent intent = new Intent(AllBillsActivity.this, BillDetailsActivity.class);
                    intent.putExtra("dataTime", records.get(i).getDateStr());
                    intent.putExtra("totalCashNum", records.get(i).getTotalCashNum());
                    startActivity(intent);

                }
            });
            // When LangUtils.isEmpty reports no records, the placeholder image and text replace
            // the list; otherwise the list is shown and the placeholder hidden.
            if (LangUtils.isEmpty(records)) {
                binding.ivShopfinance.setVisibility(View.VISIBLE);
                binding.tvShopfinance.setVisibility(View.VISIBLE);
                binding.rvAllBillslist.setVisibility(View.GONE);
            } else {
                binding.ivShopfinance.setVisibility(View.GONE);
                binding.tvShopfinance.setVisibility(View.GONE);
                binding.rvAllBillslist.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Formats the chosen millis as "yyyy-MM" and writes only the label.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        Date date = new Date(millseconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String dataTime = simpleDateFormat.format(date);
        binding.tvDatatime.setText(dataTime);
    }


    /**
     * The picker opens on the current date, and the range ends at the current moment, so later
     * months cannot be selected.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // This is the earliest selectable date.
        startDate.set(1900, Calendar.JANUARY, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());


        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same formatted text becomes both the label and the fetch argument, so the
                // resource pattern decides the month format the presenter receives.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ViewUtils.getString(R.string.format_year_month_day_1));
                String dataTime = simpleDateFormat.format(date);
                binding.tvDatatime.setText(dataTime);
                mPresenter.fetchAllBillsListData(dataTime);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextColorCenter(getResources().getColor(R.color.text_black))
                .setTextColorOut(getResources().getColor(R.color.text_gray))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff)
                .setDecorView(null)
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
