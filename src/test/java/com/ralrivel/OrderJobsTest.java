/*
 * Exercises the home page's three order tabs and the order-details screen against an in-process
 * server whose order and operation tables the tests both change and read. Each test starts
 * MainActivity through home(), then list() selects a tab in the ViewPager and waits for its
 * RecyclerView to hold an expected number of rows. The test then checks row texts, label colours,
 * the intent a tap sends, and what order buttons do on the screen and on the server. details() and
 * act() build on list(): open a row's details, tap a button, and confirm the new state in three
 * places. fragment() finds each tab inside the child fragment manager of the fragment tagged
 * "home".
 */
package com.ralrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.JsonObject;
import com.ralrivel.view.fragment.NewOrderFragment;
import com.ralrivel.view.fragment.OrderCompletedFragment;
import com.ralrivel.view.fragment.OrderProgressFragment;
import com.ralrivel.view.fragment.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The three order tabs of the home page, order details, order actions and refunds. */
public class OrderJobsTest extends AppTestCase {
    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form; the expected order times are built from
     * it, e.g. "2024-05-01 10:05  下单" shape with two spaces before the word.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    // 新订单 lists the state-1 orders; pull to refresh reloads (to the empty view); a row opens its details.
    @Test
    public void newOrdersTab() {
        MainActivity main = home();
        RecyclerView rv = list(main, NewOrderFragment.class, R.id.rv_order_view, 2);
        View row = row(rv, 0);
        assertEquals("DD20000102", text(row, R.id.tv_order_number));
        assertEquals("王芳", text(row, R.id.tv_user_name));
        assertEquals("136****5432", text(row, R.id.tv_user_phone));
        assertEquals("绿城花园 8栋1201", text(row, R.id.tv_address));
        // Date, time and the word 下单 are joined with two spaces, so a single space would fail this
        // check.
        assertEquals(TODAY + " 10:05  下单", text(row, R.id.tv_order_time));
        assertEquals("第3次下单", text(row, R.id.tv_order_num));
        // The first new order shows neither a status label nor the rl_rine mark; row 1 below shows
        // the mark.
        assertEquals(View.GONE, row.findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rl_rine).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.rl_rine).getVisibility()); // 101 unread

        // Tapping row 1 must start OrderDetailsActivity with order 101 as the long extra orderId;
        // 0 is only the default when the extra is absent.
        click(row(rv, 1));
        Intent details = nextStarted(main);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101L, details.getLongExtra("orderId", 0));

        // Moving both new orders out of state 1 on the server means the reload triggered by the
        // pull returns no rows.
        server.order(101).addProperty("state", 2);
        server.order(102).addProperty("state", 8);
        View page = fragment(main, NewOrderFragment.class).getView();
        // The pull goes to the PtrFrameLayout that wraps the list, not to the RecyclerView.
        pull(page.findViewById(R.id.rv_message_list_frame));
        // getAdapter is read on every check, so this holds whether the tab refills its adapter or
        // sets a new one.
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_null).getVisibility());
    }

    // 正在进行中 (OrderCompletedFragment) lists the accepted and delivering orders.
    @Test
    public void inProgressTab() {
        MainActivity main = home();
        RecyclerView rv = list(main, OrderCompletedFragment.class, R.id.rv_order_completed, 2);
        View row = row(rv, 0);
        assertEquals("DD20000103", text(row, R.id.tv_order_number));
        assertEquals("137****2222", text(row, R.id.tv_user_phone));
        assertEquals(TODAY + " 08:40  下单", text(row, R.id.tv_order_time));
        // 已接单 and 正在配送 are the labels of states 2 and 3, the same pairs act() confirms in
        // orderActions.
        assertEquals("已接单", text(row, R.id.tv_type));
        row = row(rv, 1);
        assertEquals("刘洋", text(row, R.id.tv_user_name));
        assertEquals("学府路小区 2单元301", text(row, R.id.tv_address));
        assertEquals("正在配送", text(row, R.id.tv_type));

        click(row);
        // The second in-progress row is order 104.
        assertEquals(104L, nextStarted(main).getLongExtra("orderId", 0));
    }

    // 已完成 (OrderProgressFragment) lists the finished orders with their labels and colours.
    @Test
    public void completedTab() {
        MainActivity main = home();
        RecyclerView rv = list(main, OrderProgressFragment.class, R.id.rv_order_progress, 6);
        // Expected top-to-bottom order of the six finished orders, paired index by index with
        // labels.
        String[] codes = {"DD20000108", "DD20000105", "DD20000109", "DD20000107", "DD20000106", "DD20000110"};
        String[] labels = {"已拒接", "已完成", "已完成", "退款完成", "订单完成", "订单完成"};
        for (int i = 0; i < 6; i++) {
            assertEquals(codes[i], text(row(rv, i), R.id.tv_order_number));
            assertEquals(labels[i], text(row(rv, i), R.id.tv_type));
        }
        assertEquals(YESTERDAY + " 19:00  下单", text(row(rv, 2), R.id.tv_order_time));
        // a row reused after scrolling takes each label's own colour
        RecyclerView.ViewHolder reused = rv.getAdapter().createViewHolder(rv, 0);
        // Indexed by adapter position: position 0 (已拒接) is red 0xFFFF4D4F, positions 1 and 4 are
        // 0xFF333333; the zeros belong to positions 2 and 3, which this loop never binds.
        int[] colours = {0xFFFF4D4F, 0xFF333333, 0, 0, 0xFF333333};
        // Binding positions 0, 1, 0, 4 into one holder makes it go red, dark, red and dark, so a
        // colour set for one label must not stick to the next row bound there.
        for (int position : new int[] {0, 1, 0, 4}) {
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(reused, position);
            assertEquals(colours[position], ((TextView) reused.itemView.findViewById(R.id.tv_type)).getCurrentTextColor());
        }

        click(row(rv, 1));
        Intent details = nextStarted(main);
        assertEquals(105L, details.getLongExtra("orderId", 0));
        // Taps on the completed tab also carry a string extra OrderProgress whose value is its own
        // key.
        assertEquals("OrderProgress", details.getStringExtra("OrderProgress"));
    }

    // Details of a completed order: goods rows and the operation timeline, newest first.
    @Test
    public void orderDetails() {
        // Row 1 of the six completed orders is order DD20000105, the one opened in completedTab.
        OrderDetailsActivity details = details(home(), OrderProgressFragment.class, R.id.rv_order_progress, 6, 1);
        assertEquals("已完成", text(details, R.id.tv_order_state));
        assertEquals("订单编号：DD20000105", text(details, R.id.tv_order_code));
        assertEquals("¥36.00", text(details, R.id.tv_order_paymoney));
        RecyclerView goods = details.findViewById(R.id.rv_order_goods);
        // The goods list is read only once its adapter exists.
        waitUntil(() -> goods.getAdapter() != null);
        View row = row(goods, 1);
        assertEquals("柠檬茶", text(row, R.id.tv_details_name));
        assertEquals("大杯", text(row, R.id.tv_details_message));
        assertEquals("1", text(row, R.id.tv_multiple));
        assertEquals("10.00", text(row, R.id.tv_detiils_money));
        // Row 0 of the goods has quantity 2, row 1 quantity 1.
        assertEquals("2", text(row(goods, 0), R.id.tv_multiple));
        ImageView picture = row.findViewById(R.id.iv_details_pic);
        // The goods picture counts as loaded once the ImageView holds a BitmapDrawable.
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);

        RecyclerView ops = details.findViewById(R.id.rv_order_operation);
        waitUntil(() -> ops.getAdapter() != null);
        // Order 105 has three operations, listed newest first.
        assertEquals(3, ops.getAdapter().getItemCount());
        assertTrue(text(row(ops, 0), R.id.tv_datatime).endsWith("  配送完成"));
        // Only the newest entry's colour is checked: blue 0xFF1890FF.
        assertEquals(0xFF1890FF, ((TextView) row(ops, 0).findViewById(R.id.tv_datatime)).getCurrentTextColor());
        assertTrue(text(row(ops, 1), R.id.tv_datatime).endsWith("  开始配送"));
        assertTrue(text(row(ops, 2), R.id.tv_datatime).endsWith("  商家已接单"));
    }

    // Accept, start delivery and complete one new order, refuse the other; both move to 已完成.
    @Test
    public void orderActions() {
        MainActivity main = home();
        // Opens order 101, row 1 of the two new orders.
        OrderDetailsActivity details = details(main, NewOrderFragment.class, R.id.rv_order_view, 2, 1);
        assertEquals("新订单", text(details, R.id.tv_order_state));
        // Each step moves 101 one state on: 2 accepted, 3 delivering, 4 completed; act() verifies
        // the screen label, the server state and the last operation row for each.
        act(details, R.id.tv_order_receipt, 101, 2, "已接单");
        act(details, R.id.tv_order_delivery, 101, 3, "正在配送");
        act(details, R.id.tv_order_complete, 101, 4, "已完成");
        // A completed order hides the complete button and offers refund instead.
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_complete).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_order_refund).getVisibility());
        RecyclerView ops = details.findViewById(R.id.rv_order_operation);
        // Three steps give three operation rows.
        waitUntil(() -> ops.getAdapter().getItemCount() == 3);
        assertTrue(text(row(ops, 0), R.id.tv_datatime).endsWith("  配送完成"));

        // With 101 gone, the new tab holds one row, order 102, at position 0.
        details = details(main, NewOrderFragment.class, R.id.rv_order_view, 1, 0);
        // State 8 is the refused state shown as 已拒接, the same value newOrdersTab sets for 102.
        act(details, R.id.tv_order_refuse, 102, 8, "已拒接");

        // Back on the new tab the list must reach zero rows, and the empty view must be visible.
        RecyclerView fresh = list(main, NewOrderFragment.class, R.id.rv_order_view, 0);
        assertEquals(View.VISIBLE, fragment(main, NewOrderFragment.class).getView().findViewById(R.id.tv_null).getVisibility());
        // The completed tab grows from six to eight: 102 now heads the list, followed by 101.
        RecyclerView done = list(main, OrderProgressFragment.class, R.id.rv_order_progress, 8);
        assertEquals("DD20000102", text(row(done, 0), R.id.tv_order_number));
        assertEquals("已拒接", text(row(done, 0), R.id.tv_type));
        assertEquals("DD20000101", text(row(done, 1), R.id.tv_order_number));
        assertEquals("已完成", text(row(done, 1), R.id.tv_type));
    }

    // Refund through the pay type's endpoint: 103 was paid by WeChat Pay, 104 by Alipay.
    @Test
    public void refund() {
        MainActivity main = home();
        // Row 0 of the in-progress tab is order 103.
        OrderDetailsActivity details = details(main, OrderCompletedFragment.class, R.id.rv_order_completed, 2, 0);
        act(details, R.id.tv_order_refund, 103, 6, "退款完成");
        // After a refund the whole button row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_buttons).getVisibility());
        RecyclerView ops = details.findViewById(R.id.rv_order_operation);
        // 103 ends with two operation rows, the refund's 取消订单 entry first.
        waitUntil(() -> ops.getAdapter().getItemCount() == 2);
        assertTrue(text(row(ops, 0), R.id.tv_datatime).endsWith("  取消订单"));

        // With 103 refunded, 104 is the only in-progress row.
        details = details(main, OrderCompletedFragment.class, R.id.rv_order_completed, 1, 0);
        act(details, R.id.tv_order_refund, 104, 6, "退款完成");
        // Both refunded orders join the six completed ones, giving eight.
        list(main, OrderProgressFragment.class, R.id.rv_order_progress, 8);
    }

    // The server's refusals, reached by tapping a button twice before the reply comes.
    @Test
    public void refusedTwice() {
        MainActivity main = home();
        OrderDetailsActivity details = details(main, NewOrderFragment.class, R.id.rv_order_view, 2, 1);
        View accept = details.findViewById(R.id.tv_order_receipt);
        // performClick runs the handler even if a reply has changed the button; the second tap
        // sends the same action again and the server answers with the refusal toast.
        accept.performClick();
        accept.performClick();
        waitUntil(() -> ShadowToast.showedToast("订单当前状态不能进行此操作"));
        // Only the first accept counted: one state change to 2 and one operation row.
        assertEquals(2, server.order(101).get("state").getAsInt());
        assertEquals(1, operations(101).size());

        // Refund is tapped twice the same way; the first tap moves 101 to state 6, and the second
        // gets 该订单已退款.
        View refund = details.findViewById(R.id.tv_order_refund);
        refund.performClick();
        refund.performClick();
        waitUntil(() -> ShadowToast.showedToast("该订单已退款"));
        assertEquals(6, server.order(101).get("state").getAsInt());
        // The refund adds the second and last operation row.
        assertEquals(2, operations(101).size());
    }

    // A pull whose load fails (the server is gone) ends its refresh on the new and completed tabs.
    @Test
    public void failedRefreshEnds() {
        MainActivity main = home();
        // Waiting on the middle tab means every tab has been built before the server goes away.
        list(main, OrderCompletedFragment.class, R.id.rv_order_completed, 2); // all three tabs are built
        awaitCalls();
        // From here every load that a pull starts fails.
        server.stop();
        for (Class<? extends Fragment> tab : List.of(NewOrderFragment.class, OrderCompletedFragment.class, OrderProgressFragment.class)) {
            PtrFrameLayout frame = fragment(main, tab).getView().findViewById(R.id.rv_message_list_frame);
            pull(frame);
            // Each tab passes only once its frame leaves the refreshing state after the failed
            // load.
            waitUntil(() -> !frame.isRefreshing());
        }
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity home() {
        loggedIn();
        return start(MainActivity.class);
    }

    /** Shows the tab of this fragment and waits for its list to hold count orders. */
    private RecyclerView list(MainActivity main, Class<? extends Fragment> tab, int rvId, int count) {
        // Pager index by fragment class: new orders 0, OrderCompletedFragment 1, any other class
        // 2.
        int index = tab == NewOrderFragment.class ? 0 : tab == OrderCompletedFragment.class ? 1 : 2;
        ViewPager pager = main.findViewById(R.id.viewpager);
        // idle() is called only when the page actually changes.
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
            idle();
        }
        // The lookup is redone on every check because the fragment, its view, the RecyclerView or
        // the adapter may not exist yet; a null at any step counts as not ready.
        waitUntil(() -> {
            Fragment f = fragment(main, tab);
            RecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(rvId);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        return fragment(main, tab).getView().findViewById(rvId);
    }

    /** Opens the details of the order in this row of the tab, with the intent the tab sends. */
    private OrderDetailsActivity details(MainActivity main, Class<? extends Fragment> tab, int rvId, int count, int position) {
        // The row tap only records an intent, so OrderDetailsActivity is started here with exactly
        // that intent.
        click(row(list(main, tab, rvId, count), position));
        OrderDetailsActivity details = start(OrderDetailsActivity.class, nextStarted(main));
        // A non-empty order code is taken as the sign that the details have loaded.
        waitUntil(() -> text(details, R.id.tv_order_code).length() > 0);
        return details;
    }

    /** Taps an order button and waits until the server and the screen show the new state. */
    private void act(OrderDetailsActivity details, int buttonId, long orderId, int state, String label) {
        View button = details.findViewById(buttonId);
        // A hidden button fails here instead of being clicked.
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        // The label is the first thing waited for; the toast, server state and operation row are
        // checked only after it has changed.
        waitUntil(() -> label.equals(text(details, R.id.tv_order_state)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(state, server.order(orderId).get("state").getAsInt());
        List<JsonObject> ops = operations(orderId);
        // The last row in table order is the one the action just added. For example, act(…, 101,
        // 2, "已接单") needs orderState 2 there.
        assertEquals(state, ops.get(ops.size() - 1).get("orderState").getAsInt());
    }

    /**
     * Filters the server's operations table down to one order, in table order; Stream.toList
     * returns an unmodifiable list.
     */
    private List<JsonObject> operations(long orderId) {
        return server.table("operations").stream()
                .filter(o -> o.get("orderId").getAsLong() == orderId).toList();
    }

    /**
     * Returns the first child fragment of the "home" fragment that is an instance of cls, or null
     * if that tab has not been created yet. MainActivity must already hold a fragment tagged
     * "home", or this throws a NullPointerException.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("home").getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
