/*
 * Drives the main screen end to end through MainActivity and its "home" and "mine" fragments,
 * against the test server's seeded company, orders, app version and account. Each test edits that
 * server data, starts the activity with openMain, then waits for the views to reflect the data or
 * for a dialog, toast or started intent. The home and mine helpers look the fragments up by tag
 * each time they are called, so lookups after a second openMain see the new activity. The field
 * main holds whichever activity openMain started last, and the @After hook dismisses any dialog
 * left showing.
 */
package com.ralrivel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.ralrivel.presenter.HomePresenter;
import com.ralrivel.view.fragment.NewOrderFragment;
import com.ralrivel.view.fragment.activity.BaseWebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Calendar;

/** The home header and badge, the app update, and the "我的" dashboard. */
public class HomeMineJobsTest extends AppTestCase {
    /**
     * Reassigned by every openMain call, so after a second openMain, clicks and nextStarted act on
     * the new activity.
     */
    private MainActivity main;

    @After
    public void closeDialog() {
        // the update dialog stand-in lets only one dialog show at a time, across tests
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
            idle();
        }
    }

    @Test
    public void homeShowsStoreNameAndToday() {
        // Waiting for the store name to appear means the company request has returned before the
        // date and banner are checked.
        openMain();
        waitUntil(() -> "幸福小厨".equals(text(home(), R.id.tv_details_name)));
        // The day is zero-padded to two digits, so the 5th of a month is expected as "05".
        assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                text(home(), R.id.tv_day_time));
        assertEquals(View.GONE, home().findViewById(R.id.rll_no_wifi).getVisibility());
    }

    @Test
    public void offlineBannerAndRetry() {
        // Going offline before openMain means both fragments start without a network, so both show
        // their no-network banner.
        setOnline(false);
        openMain();
        waitUntil(() -> "幸福小厨".equals(text(home(), R.id.tv_details_name)));
        assertEquals(View.VISIBLE, home().findViewById(R.id.rll_no_wifi).getVisibility());
        assertEquals(View.VISIBLE, mine().findViewById(R.id.rll_no_wifi).getVisibility());

        // The name is changed before retrying, so seeing the new name proves the retry fetched the
        // company again rather than keeping the old value.
        server.company().addProperty("companyName", "幸福小厨二店");
        setOnline(true);
        click(home().findViewById(R.id.tv_click_wifi));
        // The refresh indicator is checked right after the click, before the wait, while the retry
        // is still running.
        assertEquals(View.VISIBLE, home().findViewById(R.id.tv_refresh_wifi).getVisibility());
        waitUntil(() -> "幸福小厨二店".equals(text(home(), R.id.tv_details_name)));
        assertEquals(View.GONE, home().findViewById(R.id.rll_no_wifi).getVisibility());
    }

    @Test
    public void newOrderBadgeCountsUnread() {
        // Ten copies of order 101 (ids 111 through 120) are added; the expected badge count of 11
        // also includes the unread orders already seeded.
        for (long id = 111; id <= 120; id++) { // more unread new orders than the screen shows
            // deepCopy keeps the new orders from sharing the seeded order's object, so changing an
            // id leaves order 101 intact.
            JsonObject order = server.order(101).deepCopy();
            order.addProperty("id", id);
            server.table("orders").add(order);
        }
        openMain();
        View badge = home().findViewById(R.id.rl_rine);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "11".equals(text(home(), R.id.tv_rine)));
        // the store name and the count are drawn inside the screen
        frame();
        View count = home().findViewById(R.id.tv_rine);
        int[] at = new int[2];
        count.getLocationInWindow(at);
        assertTrue(home().findViewById(R.id.tv_details_name).getWidth() > 0);
        // The count's left edge plus its width must not pass the window's width, so a two-digit
        // count is not clipped at the right.
        assertTrue(at[0] + count.getWidth() <= main.getWindow().getDecorView().getWidth());

        // Marking every order read on the server, then pulling to refresh the new-order list, must
        // make the badge and its count disappear.
        server.table("orders").forEach(order -> order.addProperty("isRead", 1));
        // The new-order list sits in a child fragment of the home fragment, so it is found by type
        // among the home fragment's child fragments.
        Fragment newOrders = main.getSupportFragmentManager().findFragmentByTag("home").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewOrderFragment).findFirst().get();
        pull(newOrders.requireView().findViewById(R.id.rv_message_list_frame));
        waitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, home().findViewById(R.id.tv_rine).getVisibility());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        server.appVersion().addProperty("version", "1.0.1");
        server.appVersion().addProperty("description", "修复了若干问题");
        // HomePresenter fixes its download folder when its class loads, perhaps in an earlier test
        // whose external storage Robolectric has replaced since; on a device the folder stays.
        Field folder = HomePresenter.class.getDeclaredField("PATH_DOWNLOAD_APK");
        // The field is private and static, so access is opened and it is read with a null
        // instance.
        folder.setAccessible(true);
        // External storage is set to the folder's parent, so the apk path built below from
        // Environment.getExternalStorageDirectory() points into that folder.
        ShadowEnvironment.setExternalStorageDirectory(
                new File((String) folder.get(null)).getParentFile().toPath());
        openMain();
        Dialog dialog = waitForDialog();
        assertEquals("修复了若干问题", text(dialog.findViewById(R.id.tv_upgradeText)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        click(dialog.findViewById(R.id.tv_ok));
        // Pressing OK switches the dialog to its progress view before the download finishes.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlt_progress_content).getVisibility());
        waitForToast("下载完成！！");
        assertEquals("100%", text(dialog.findViewById(R.id.tv_progress_state)));
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lkhdlark.travel.fileprovider", install.getData().getAuthority());
        File apk = new File(Environment.getExternalStorageDirectory(), "DownloadFile/backend-1.0.0.apk");
        // Reading the file back checks that the bytes saved are the ones the server sent.
        assertEquals("placeholder apk of the stand-in server", new String(Files.readAllBytes(apk.toPath()), UTF_8));

        // an apk sent without its size (chunked, no Content-Length) ends the download and installs too
        dialog.dismiss();
        // Port 0 lets the system choose a free port, which is read back for the download URL.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", ex -> {
            // A length of 0 makes the JDK server send a chunked response, so the client gets no
            // Content-Length; 3000 zero bytes follow.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(new byte[3000]);
            ex.close();
        });
        chunked.start();
        server.appVersion().addProperty("downloadUrl", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/backend-1.0.1.apk");
        openMain();
        click(waitForDialog().findViewById(R.id.tv_ok));
        // A one-slot array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] again = new Intent[1];
        waitUntil(() -> (again[0] = nextStarted(main)) != null);
        // The local server is stopped only after the install intent has been seen, so the download
        // has finished with it.
        chunked.stop(0);
        assertEquals("application/vnd.android.package-archive", again[0].getType());
    }

    @Test
    public void versionCheckBranches() {
        // the seeded version equals the app's: nothing shows (the badge comes a second after the lists)
        openMain();
        waitUntil(() -> home().findViewById(R.id.rl_rine).getVisibility() == View.VISIBLE);
        // The badge wait gives the version check time to run; a null latest dialog then means no
        // update prompt was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // a forced update can't be put off
        server.appVersion().addProperty("version", "2.0");
        server.appVersion().addProperty("isForce", 1);
        openMain();
        Dialog dialog = waitForDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Besides hiding the cancel button, the dialog must not be cancelable, so the back key
        // cannot dismiss it either.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void openAndPauseBusiness() {
        openMain();
        click(main.findViewById(R.id.tv_tab_mine));
        View mask = main.findViewById(R.id.view_main_mask);
        click(mine().findViewById(R.id.tv_business));
        // Opening the business panel also shows the main screen's mask; tapping the panel's
        // backdrop hides both.
        assertEquals(View.VISIBLE, mine().findViewById(R.id.rll_model).getVisibility());
        assertEquals(View.VISIBLE, mask.getVisibility());
        click(mine().findViewById(R.id.rll_mb));
        assertEquals(View.GONE, mine().findViewById(R.id.rll_model).getVisibility());
        assertEquals(View.GONE, mask.getVisibility());

        click(mine().findViewById(R.id.tv_business));
        // Choosing to pause first closes the panel and the mask, then asks for confirmation in a
        // separate dialog.
        click(mine().findViewById(R.id.tv_back));
        assertEquals(View.GONE, mask.getVisibility());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要暂停营业吗？", text(confirm.findViewById(R.id.tv_text)));
        click(confirm.findViewById(R.id.tv_sure));
        waitForToast("操作成功");
        waitUntil(() -> "暂停营业".equals(text(mine(), R.id.tv_business)));
        // The server's stored flag is checked as well, so the change was sent and not only drawn.
        assertEquals(0, server.company().get("isOpen").getAsInt());

        click(mine().findViewById(R.id.tv_business));
        // Resuming goes through the panel's own confirm button, with no extra dialog.
        click(mine().findViewById(R.id.tv_sure));
        waitUntil(() -> "营业中".equals(text(mine(), R.id.tv_business)));
        assertEquals(1, server.company().get("isOpen").getAsInt());
    }

    @Test
    public void mineDashboard() {
        openMain();
        click(main.findViewById(R.id.tv_tab_mine));
        waitUntil(() -> "43.00".equals(text(mine(), R.id.tv_num_turnover_yesterday)));
        assertEquals("幸福小厨", text(mine(), R.id.tv_binging_room));
        assertEquals("4", text(mine(), R.id.tv_order_quantity));
        assertEquals("108.00", text(mine(), R.id.tv_num_turnover_today));
        assertEquals("营业中", text(mine(), R.id.tv_business));
        // A freshly inflated copy of the layout gives the placeholder drawable's class, and the
        // avatar counts as loaded once its drawable is of another class.
        ImageView placeholder = main.getLayoutInflater().inflate(R.layout.fragment_man, null).findViewById(R.id.iv_avatar);
        ImageView avatar = mine().findViewById(R.id.iv_avatar);
        waitUntil(() -> avatar.getDrawable().getClass() != placeholder.getDrawable().getClass());

        // Order 101 made up 24.00 of today's turnover: the total drops from 108.00 to 84.00 and
        // the order count from 4 to 3.
        server.order(101).addProperty("state", 8); // refused today: no longer counted
        pull(mine().findViewById(R.id.rv_message_list_frame));
        waitUntil(() -> "84.00".equals(text(mine(), R.id.tv_num_turnover_today)));
        assertEquals("3", text(mine(), R.id.tv_order_quantity));
    }

    @Test
    public void hotlineDialsAfterPermission() {
        // With the permission already granted, tapping the hotline dials at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openMain();
        click(main.findViewById(R.id.tv_tab_mine));
        click(mine().findViewById(R.id.tv_call_phone));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
    }

    @Test
    public void drivingSchoolOpensWebPage() {
        openMain();
        click(main.findViewById(R.id.tv_tab_mine));
        click(mine().findViewById(R.id.tv_drivingschool));
        // Opening the page waits on an asynchronous result, so the intent is waited for rather
        // than read at once.
        Intent[] page = new Intent[1];
        waitUntil(() -> (page[0] = nextStarted(main)) != null);
        assertEquals(BaseWebActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("https://www.host.example/school/#/Main", page[0].getStringExtra(BaseWebActivity.EXTRA_URL));
    }

    @Test
    public void mineRefusesWithoutPermission() {
        openMain();
        click(main.findViewById(R.id.tv_tab_mine));
        click(mine().findViewById(R.id.tv_call_phone));
        Intent ask = nextStarted(main);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // This feeds back a result in which the user denied the phone permission, as the
        // permission request would return it.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        waitForToast("您没有同意相关权限，请前往设置允许相关权限");
        assertNull(nextStarted(main));

        // Setting the account's permission to 0 makes the driving-school entry refuse with a toast
        // instead of opening the page.
        server.account("shop001").addProperty("permission", 0);
        click(mine().findViewById(R.id.tv_drivingschool));
        waitForToast("当前您还未开通此权限，请联系您的推广员或客户进行开通！");
        assertNull(nextStarted(main));
    }

    private void openMain() {
        loggedIn();
        main = start(MainActivity.class);
    }

    private View home() {
        return main.getSupportFragmentManager().findFragmentByTag("home").requireView();
    }

    private View mine() {
        return main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Dialog waitForDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The active network is wifi in either case; its detailed state and the last argument, which
     * marks it connected, follow the online flag, while the network always reports itself
     * available.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
    }
}
