package com.ralrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrivel.view.fragment.activity.AllBillsActivity;
import com.ralrivel.view.fragment.activity.BillDetailsActivity;
import com.ralrivel.view.fragment.activity.CashWithdrawalActivity;
import com.ralrivel.view.fragment.activity.FinanceActivity;
import com.ralrivel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * Finance overview, monthly bills, bill details, cash withdrawal, WeChat binding.
 * The seed's income (completed orders): today 36.00, yesterday 28.00, 3 days ago 42.50, 35 days
 * ago 60.00; one withdrawal of 50.00 paid out, so the balance is 116.50.
 */
public class FinanceJobsTest extends AppTestCase {
    private static final LocalDate TODAY = LocalDate.now();

    // Balance, today's income and the day list the server computes from its orders.
    @Test
    public void financeOverview() {
        server.order(104).addProperty("state", 4); // yesterday's delivery is completed: 15.00 more
        FinanceActivity finance = finance();
        assertEquals("131.50", text(finance, R.id.tv_balance_double));
        assertEquals("36.00", text(finance, R.id.tv_finace_money));
        assertEquals(TODAY.toString(), text(finance, R.id.tv_explain_time));
        RecyclerView rv = finance.findViewById(R.id.rv_fiance_list);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertDay(row(rv, 0), TODAY, "36.00", 1);
        assertDay(row(rv, 1), TODAY.minusDays(1), "43.00", 2);
        assertDay(row(rv, 3), TODAY.minusDays(35), "60.00", 1);
        assertEquals(View.GONE, finance.findViewById(R.id.tv_shopfinance).getVisibility());
    }

    // This month's total and days; another month picked in the picker; a month without income.
    @Test
    public void monthlyBills() {
        FinanceActivity finance = finance();
        click(finance.findViewById(R.id.tv_click_whole));
        AllBillsActivity bills = start(AllBillsActivity.class, nextStarted(finance));
        RecyclerView rv = bills.findViewById(R.id.rv_all_billslist);
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(YearMonth.now().toString(), text(bills, R.id.me_item_tv_right_text));
        int day = TODAY.getDayOfMonth();
        int days = day > 3 ? 3 : day > 1 ? 2 : 1; // today, yesterday, 3 days ago: those in this month
        assertEquals(days, rv.getAdapter().getItemCount());
        assertEquals(new String[] {"36", "64", "106.5"}[days - 1], text(bills, R.id.tv_all_money));
        assertDay(row(rv, 0), TODAY, "36.00", 1);

        YearMonth old = YearMonth.from(TODAY.minusDays(35));
        pickMonth(bills, old);
        waitUntil(() -> "60".equals(text(bills, R.id.tv_all_money)));
        assertEquals(old.toString(), text(bills, R.id.me_item_tv_right_text));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertDay(row(rv, 0), TODAY.minusDays(35), "60.00", 1);

        pickMonth(bills, old.minusMonths(1));
        waitUntil(() -> bills.findViewById(R.id.tv_shopfinance).getVisibility() == View.VISIBLE);
        assertEquals("0", text(bills, R.id.tv_all_money));
        assertEquals(View.GONE, rv.getVisibility());
    }

    // A day row opens that day's completed orders (not the refunded one) with their paid amounts.
    @Test
    public void billDetails() {
        server.order(104).addProperty("state", 4);
        FinanceActivity finance = finance();
        click(row(finance.findViewById(R.id.rv_fiance_list), 1));
        BillDetailsActivity details = start(BillDetailsActivity.class, nextStarted(finance));
        assertEquals("账单详情", text(details, R.id.tv_title));
        assertEquals(TODAY.minusDays(1).toString(), text(details, R.id.tv_datatime));
        assertEquals("43.00", text(details, R.id.tv_all_money));
        RecyclerView rv = details.findViewById(R.id.rv_billdetails);
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("DD20000109", text(row(rv, 0), R.id.tv_order_number));
        assertEquals("28.00", text(row(rv, 0), R.id.tv_paymoney));
        assertEquals("DD20000104", text(row(rv, 1), R.id.tv_order_number));
        assertEquals("15.00", text(row(rv, 1), R.id.tv_paymoney));
    }

    // Withdraw part of the balance; the record shows as under review and the balance drops.
    @Test
    public void withdrawCash() {
        CashWithdrawalActivity cash = withdrawal();
        assertEquals("116.50", text(cash, R.id.tv_balance_double));
        RecyclerView records = cash.findViewById(R.id.rv_record_list);
        assertEquals(2, records.getAdapter().getItemCount());
        assertRecord(row(records, 0), "30.00", TODAY.minusDays(2) + " 16:30:00", "提现驳回");
        assertRecord(row(records, 1), "50.00", TODAY.minusDays(20) + " 15:00:00", "提现成功");

        amount(cash).setText("100");
        click(submitButton(cash));
        waitForToast("您的提现申请已经提交,审核通过资金将自动转到您的提现账户!");
        waitUntil(() -> "16.50".equals(text(cash, R.id.tv_balance_double))
                && records.getAdapter().getItemCount() == 3);
        assertRecord(row(records, 0), "100.00", TODAY.toString(), "提现审核中");
        assertEquals("", amount(cash).getText().toString());
        JsonObject stored = last(server.table("withdrawals"));
        assertEquals("100.00", stored.get("applyFee").getAsString());
        assertEquals(0, stored.get("applyStatus").getAsInt());
    }

    // The withdrawal checks, in the order the screen makes them: empty amount; amount over the balance the
    // screen knows (warned, nothing sent); an amount only the server can judge; after a withdrawal the
    // warning follows the new balance.
    @Test
    public void withdrawalChecks() {
        CashWithdrawalActivity cash = withdrawal();
        View submit = submitButton(cash);
        View warning = cash.findViewById(R.id.tv_excess);
        click(submit);
        waitForToast("请输入要提取的金额");

        server.order(104).addProperty("state", 4); // the server's balance grows to 131.50, the screen's stays
        amount(cash).setText("120");
        assertEquals(View.VISIBLE, warning.getVisibility());
        click(submit);
        amount(cash).setText(".");
        assertEquals(View.GONE, warning.getVisibility());
        click(submit);
        waitForToast("请输入正确的提现金额");
        assertEquals(2, server.table("withdrawals").size()); // the 120 was not sent

        amount(cash).setText("100");
        click(submit);
        waitUntil(() -> "31.50".equals(text(cash, R.id.tv_balance_double)));
        amount(cash).setText("50");
        assertEquals(View.VISIBLE, warning.getVisibility());
    }

    // While the finance reply is missing (the server refuses the expired token) 去提现 opens the
    // withdrawal screen with the balance the finance screen shows.
    @Test
    public void withdrawalBeforeBalanceKnown() {
        loggedIn();
        server.reset(); // the server forgets the token
        FinanceActivity finance = start(FinanceActivity.class);
        waitForToast("登录已失效，请重新登录");
        click(finance.findViewById(R.id.tv_cash_withdrawal));
        CashWithdrawalActivity cash = start(CashWithdrawalActivity.class, nextStarted(finance));
        assertEquals("0.00", text(cash, R.id.tv_balance_double));
        amount(cash).setText("10");
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_excess).getVisibility());
    }

    // Bind WeChat for withdrawals; the next visit shows it bound.
    @Test
    public void bindWeChat() {
        CashWithdrawalActivity cash = withdrawal();
        assertEquals("未绑定", text(cash, R.id.tv_finace_money));
        // WXLoginManager sends SendAuth.Req through the SDK; no WeChat app is installed here, so the
        // test plays WeChat's part: the user agrees and WeChat hands the code to WXEntryActivity.
        click(cash.findViewById(R.id.rll_input));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = server.issueWxCode("张三");
        resp.errCode = 0;
        assertTrue(fromWeChat(WXEntryActivity.class, resp).isFinishing());
        waitForToast("绑定成功");
        assertEquals("已绑定", text(cash, R.id.tv_finace_money));
        assertFalse(cash.findViewById(R.id.rll_input).isClickable());
        JsonObject account = server.account("shop001");
        assertEquals(1, account.get("bindType").getAsInt());
        assertTrue(account.get("wechatOpenId").getAsString().startsWith("o"));
        assertTrue(account.get("wechatUnionId").getAsString().startsWith("u"));

        CashWithdrawalActivity again = start(CashWithdrawalActivity.class, new Intent(cash.getIntent()));
        assertEquals("已绑定", text(again, R.id.tv_finace_money));
    }

    // When the connection drops, a binding or a withdrawal that can't reach the server
    // each says so.
    @Test
    public void withdrawalOffline() throws InterruptedException {
        CashWithdrawalActivity cash = withdrawal();
        click(cash.findViewById(R.id.rll_input));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = server.issueWxCode("张三");
        fromWeChat(WXEntryActivity.class, resp);
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20); // until WeChat's user info is queued for the screen
        }
        server.stop();
        ShadowToast.reset();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("未绑定", text(cash, R.id.tv_finace_money));
        amount(cash).setText("10");
        click(submitButton(cash));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and opens 财务 as MineFragment's tvFinance does, waiting for its figures. */
    private FinanceActivity finance() {
        loggedIn();
        FinanceActivity finance = start(FinanceActivity.class);
        RecyclerView rv = finance.findViewById(R.id.rv_fiance_list);
        waitUntil(() -> rv.getAdapter() != null);
        return finance;
    }

    /** Opens the withdrawal screen from 去提现 of the finance screen, waiting for the records. */
    private CashWithdrawalActivity withdrawal() {
        FinanceActivity finance = finance();
        click(finance.findViewById(R.id.tv_cash_withdrawal));
        CashWithdrawalActivity cash = start(CashWithdrawalActivity.class, nextStarted(finance));
        RecyclerView records = cash.findViewById(R.id.rv_record_list);
        waitUntil(() -> records.getAdapter() != null);
        return cash;
    }

    /** Opens the month picker, turns its year and month wheels to this month and confirms. */
    private static void pickMonth(AllBillsActivity bills, YearMonth month) {
        click(bills.findViewById(R.id.me_item_tv_right_text));
        ViewGroup content = bills.findViewById(android.R.id.content);
        List<LoopView> wheels = new ArrayList<>();
        collect(content, LoopView.class, wheels);
        spin(wheels.get(0), month.getYear() - 1900 - wheels.get(0).getSelectedItem());
        spin(wheels.get(1), month.getMonthValue() - 1 - wheels.get(1).getSelectedItem());
        List<TextView> texts = new ArrayList<>();
        collect(content, TextView.class, texts);
        click(texts.stream().filter(t -> "确定".contentEquals(t.getText())).findFirst().get());
    }

    /** Drags the wheel up by this many rows (down if negative). */
    private static void spin(LoopView wheel, int rows) {
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                wheel.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        float y = 2000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    private static <T extends View> void collect(View view, Class<T> cls, List<T> found) {
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, found);
            }
        }
    }

    /** The 提现 button (it has no id; its click is the layout's onclick_withdrawal). */
    private static View submitButton(CashWithdrawalActivity cash) {
        List<TextView> texts = new ArrayList<>();
        collect(cash.findViewById(android.R.id.content), TextView.class, texts);
        return texts.stream().filter(t -> t.isClickable() && "提现".contentEquals(t.getText())).findFirst().get();
    }

    private static EditText amount(CashWithdrawalActivity cash) {
        return cash.findViewById(R.id.tv_money_double);
    }

    private static void assertDay(View row, LocalDate day, String money, int orders) {
        assertEquals(day.toString(), text(row, R.id.tv_datatime));
        assertEquals(money, text(row, R.id.tv_finance_money));
        assertEquals("累计:  " + orders + "单", text(row, R.id.tv_num));
    }

    private static void assertRecord(View row, String money, String timeStart, String status) {
        assertEquals(money, text(row, R.id.tv_record_money));
        assertTrue(text(row, R.id.tv_datatime).startsWith(timeStart));
        assertEquals(status, text(row, R.id.tv_check));
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
