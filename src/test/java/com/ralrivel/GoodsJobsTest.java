/*
 * Robolectric tests for the goods and category screens, run against the in-process server from the
 * base class. Each test opens a screen by the same path the app uses (openManager builds on
 * openList, openCategory on openManager), drives it with clicks, typed text and touch drags on the
 * wheels, and then checks both the visible texts and the JSON rows the server stored. Some tests
 * change server rows in place (table, find) before they reopen a screen. The text helpers walk
 * only visible views. popup() returns the newest popup of the application, so comparing references
 * shows when a new one has opened.
 */
package com.ralrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivel.view.fragment.activity.AddClassifiedActivity;
import com.ralrivel.view.fragment.activity.Classified_ManagerActivity;
import com.ralrivel.view.fragment.activity.CommodityActivity;
import com.ralrivel.view.fragment.activity.CreateCommodityActivity;
import com.ralrivel.view.fragment.activity.PhotoPreviewAfterPickActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Goods by category, shelf state, create / edit / delete goods, goods picture, categories. */
public class GoodsJobsTest extends AppTestCase {

    /** Counts from the server, active categories, goods of the tapped category; the hint without one. */
    @Test
    public void browseGoodsByCategory() {
        // The count in the header includes the off-shelf category 早餐, which the category list here
        // leaves out; listCategories shows it drawn grey.
        CommodityActivity activity = openList();
        RecyclerView goods = activity.findViewById(R.id.list_of_commodities);
        assertEquals("当前共5个商品, 4个分类", text(activity, R.id.tv_goodsnum));
        RecyclerView categories = activity.findViewById(R.id.rv_classification);
        assertEquals(List.of("热销", "面食", "饮品"), texts(categories));
        ImageView picture = row(goods, "牛肉面").findViewById(R.id.iv_cate);
        // The picture loads from the server after the list is bound, so the geometry checks below
        // wait until it has been set.
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        // texts flattens every visible TextView of every attached row in order, so this is two
        // rows of five: name, monthly sales, price, shelf label, edit.
        assertEquals(List.of("牛肉面", "月销量128", "15.00", "上架", "编辑", "柠檬茶", "月销量203", "10.00", "下架", "编辑"),
                texts(goods));
        // a row spans the list, its price drawn between the picture and the buttons
        View beef = row(goods, "牛肉面");
        assertEquals(goods.getWidth(), beef.getWidth());
        View price = beef.findViewById(R.id.tv_cate_money);
        // Compares the horizontal edges of the price, the picture and the edit button, using each
        // view's own left and right values.
        assertTrue(price.getLeft() >= picture.getRight() && price.getRight() <= beef.findViewById(R.id.tv_edit).getLeft());

        // A tap on a category starts a new load; its reply arrives on an OkHttp thread, so the
        // test waits for the new row.
        click(withText(categories, "饮品"));
        waitUntil(() -> texts(goods).contains("酸梅汤"));
        assertEquals("饮品 冷热饮品", text(activity, R.id.tv_commodty_title) + " " + text(activity, R.id.tv_commodty_message));
        // The row of 酸梅汤 has six texts, because of the extra 审核中 label.
        assertEquals(List.of("柠檬茶", "月销量203", "10.00", "下架", "编辑", "酸梅汤", "审核中", "月销量0", "5.00", "上架", "编辑"),
                texts(goods));

        // a goods of no attributes shows no price and 下架, not those of the row bound before it
        server.find("goods", 23).add("goodsAttributes", new JsonArray());
        RecyclerView again = showList(new Intent()).findViewById(R.id.list_of_commodities);
        assertEquals(List.of("柠檬茶", "月销量203", "下架", "编辑"), texts(row(again, "柠檬茶")));

        // with no category on shelf the screen shows its hint
        server.table("categories").forEach(c -> c.addProperty("status", 0));
        CommodityActivity none = showList(new Intent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_shopfinance).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.list_of_commodities).getVisibility());
    }

    /** The shelf popup has one switch per attribute; confirm stores the states, not those of a popup closed before. */
    @Test
    public void putAttributesOnShelf() {
        RecyclerView goods = openList().findViewById(R.id.list_of_commodities);
        // This toggles 大杯 in a popup that will be thrown away, so the test can check that the
        // toggle is never stored.
        click(shelfSwitch(goods, "大杯"));
        PopupWindow abandoned = popup();
        // An outside touch sent to the popup's root view closes it without confirming, as the
        // isShowing check that follows shows.
        abandoned.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(abandoned.isShowing());
        // The returned switch is not used; this only opens a new popup, whose switches reflect the
        // server again.
        shelfSwitch(goods, "大杯");
        click(popup().getContentView().findViewById(R.id.iv_multiple));
        waitForToast("操作成功");
        // The state is 0 because confirming the second popup stored its unchanged switches and not
        // the toggle of the closed one.
        assertEquals(0, largeCupState());

        Switch large = shelfSwitch(goods, "大杯");
        RecyclerView switches = popup().getContentView().findViewById(R.id.rv_commodity_list);
        assertEquals(List.of("中杯", "大杯"), texts(switches));
        assertTrue(((Switch) row(switches, "中杯").findViewById(R.id.vibrator_switch)).isChecked());
        // 大杯 starts unchecked and 中杯 checked, matching the stored states.
        assertFalse(large.isChecked());
        click(large);
        click(popup().getContentView().findViewById(R.id.iv_multiple));
        // First the server must hold 1 for 大杯; then the list row, reloaded, shows the on-shelf
        // label.
        waitUntil(() -> largeCupState() == 1);
        waitUntil(() -> texts(row(goods, "柠檬茶")).contains("上架"));
    }

    /**
     * A new goods from the library suggestion, three categories (a picker cancelled between
     * them, one taken back, one refused by the server and then taken back), one row.
     */
    @Test
    public void createGoods() {
        CreateCommodityActivity activity = openCreate();
        ((TextView) activity.findViewById(R.id.et_shopp_name)).setText("小笼");
        RecyclerView suggestions = activity.findViewById(R.id.rv_shop_list);
        waitUntil(() -> texts(suggestions).contains("小笼包"));
        click(withText(suggestions, "小笼包"));

        // Wheel indexes follow the category list order: 0 is 热销, 1 is 面食, 2 is 饮品. The chips keep
        // the order in which categories were picked, not wheel order.
        pickCategory(activity, 0);
        pickCategory(activity, 2);
        click(activity.findViewById(R.id.tv_check_classfied));
        waitUntil(() -> popup().isShowing());
        // A picker cancelled between picks adds no chip.
        click(popup().getContentView().findViewById(R.id.tv_pop_cancle));
        pickCategory(activity, 1);
        RecyclerView chips = activity.findViewById(R.id.rv_class_cation);
        assertEquals(List.of("热销", "饮品", "面食"), texts(chips));
        click(row(chips, "热销").findViewById(R.id.iv_createadapter_cancle));
        assertEquals(List.of("饮品", "面食"), texts(chips));

        ((TextView) activity.findViewById(R.id.et_cllor_input)).setText("份量");
        RecyclerView rows = activity.findViewById(R.id.rv_parmeter_select);
        fillRow(rows, 0, "一笼", "18.00", "20");
        // iv_addto adds an empty second row, and its iv_pagerdown removes it again, leaving only
        // the filled row with its default on-shelf label.
        click(activity.findViewById(R.id.iv_addto));
        click(rows.getChildAt(1).findViewById(R.id.iv_pagerdown));
        assertEquals(List.of("一笼", "18.00", "20", "上架"), texts(rows));
        // Category 13 is 饮品. With status 2 the server refuses the save, and the chip is removed
        // before the second try.
        server.find("categories", 13).addProperty("status", 2);
        save(activity);
        waitForToast("商品分类不存在");
        click(row(chips, "饮品").findViewById(R.id.iv_createadapter_cancle));
        save(activity);

        waitForToast("操作成功");
        // The seed holds five goods, so the new one is the sixth row. The stored category list
        // [12] keeps only 面食.
        assertEquals("小笼包 鲜肉小笼包一笼八个 " + server.baseUrl() + "files/lib-dumplings.png 份量 [12] [一笼 18.00 20]",
                stored(server.table("goods").get(5)));
        // After saving, the form starts the goods list; the test opens that intent, then picks 面食
        // to find the new goods.
        CommodityActivity list = showList(nextStarted(activity));
        click(withText(list.findViewById(R.id.rv_classification), "面食"));
        waitUntil(() -> texts(list.findViewById(R.id.list_of_commodities)).contains("小笼包"));
    }

    /** The checks of the goods form, in the order checkQuick makes them. */
    @Test
    public void createGoodsChecks() {
        CreateCommodityActivity activity = openCreate();
        // Each save fills in one more field and expects the next check's toast, so the order of
        // the checks is fixed here.
        save(activity);
        waitForToast("请输入商品名称");
        ((TextView) activity.findViewById(R.id.et_shopp_name)).setText("奶茶");
        save(activity);
        waitForToast("请输入商品详情");
        ((TextView) activity.findViewById(R.id.et_commodity_details_input)).setText("奶茶一杯");
        save(activity);
        waitForToast("请上传商品图片");
        RecyclerView suggestions = activity.findViewById(R.id.rv_shop_list);
        waitUntil(() -> texts(suggestions).contains("珍珠奶茶"));
        click(withText(suggestions, "珍珠奶茶"));
        save(activity);
        waitForToast("请输入规格名称");
        ((TextView) activity.findViewById(R.id.et_cllor_input)).setText("杯型");
        save(activity);
        waitForToast("请选择商品分类");
        pickCategory(activity, 2);
        save(activity);
        waitForToast("请填写参数类名、价格、库存等");
        // Still five goods: none of the refused saves reached the server.
        assertEquals(5, server.table("goods").size());
    }

    /** The edit form is filled from the server; the changes saved (a category removed, one picked again, a row removed and one added after) reach the list. */
    @Test
    public void editGoods() {
        // openEdit returns only once the form shows the name from the server.
        CreateCommodityActivity activity = openEdit("牛肉面");
        RecyclerView chips = activity.findViewById(R.id.rv_class_cation);
        RecyclerView rows = activity.findViewById(R.id.rv_parmeter_select);
        assertEquals(List.of("热销", "面食"), texts(chips));
        assertEquals(List.of("小份", "12.00", "100", "上架", "大份", "15.00", "80", "上架"), texts(rows));

        ((TextView) activity.findViewById(R.id.et_shopp_name)).setText("红烧牛肉面");
        // Both seeded chips are removed and 面食 is picked again, so the categories end as [12]
        // alone.
        click(row(chips, "热销").findViewById(R.id.iv_createadapter_cancle));
        click(row(chips, "面食").findViewById(R.id.iv_createadapter_cancle));
        pickCategory(activity, 1);
        assertEquals(List.of("面食"), texts(chips));
        click(activity.findViewById(R.id.iv_addto));
        // Index 2 is the row just added; removing row 0 (小份) afterwards shifts it to the second
        // place.
        fillRow(rows, 2, "特大份", "18.00", "50");
        click(rows.getChildAt(0).findViewById(R.id.iv_pagerdown));
        assertEquals(List.of("大份", "15.00", "80", "上架", "特大份", "18.00", "50", "上架"), texts(rows));
        click(activity.findViewById(R.id.iv_addto));
        // After that removal, the row added again is once more at index 2.
        fillRow(rows, 2, "加量", "20.00", "30");
        save(activity);

        waitForToast("操作成功");
        // The picture and spec name stay as seeded, because only the name, the categories and the
        // rows changed.
        assertEquals("红烧牛肉面 手工拉面，大块牛肉 " + server.baseUrl() + "files/goods-beef-noodles.png 份量 [12] [大份 15.00 80, 特大份 18.00 50, 加量 20.00 30]",
                stored(server.find("goods", 21)));
        CommodityActivity list = showList(nextStarted(activity));
        RecyclerView goods = list.findViewById(R.id.list_of_commodities);
        click(withText(list.findViewById(R.id.rv_classification), "面食"));
        waitUntil(() -> texts(goods).contains("红烧牛肉面"));
        assertEquals(List.of("红烧牛肉面", "月销量128", "20.00", "上架", "编辑"), texts(row(goods, "红烧牛肉面")));
    }

    /** Delete after confirming; the goods leaves the list. */
    @Test
    public void deleteGoods() {
        CreateCommodityActivity activity = openEdit("牛肉面");
        // tv_right opens a confirm dialog, and its tv_sure sends the delete.
        click(activity.findViewById(R.id.tv_right));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要删除当前商品吗？"));
        click(dialog.findViewById(R.id.tv_sure));

        waitForToast("删除成功");
        // A delete is stored as goodsState 2 and the row stays, so find still returns it.
        assertEquals(2, server.find("goods", 21).get("goodsState").getAsInt());
        CommodityActivity list = showList(nextStarted(activity));
        // The count drops to four, and the first category now lists only 柠檬茶.
        assertEquals("当前共4个商品, 4个分类", text(list, R.id.tv_goodsnum));
        assertEquals(List.of("柠檬茶", "月销量203", "10.00", "下架", "编辑"), texts(list.findViewById(R.id.list_of_commodities)));
    }

    /** A camera that leaves its file empty gives no picture; album picture through the crop screen, uploaded as base64; the URL returned is saved. */
    @Test
    public void uploadGoodsPicture() throws Exception {
        // The permission is granted so that the camera choice starts its capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CreateCommodityActivity activity = openEdit("牛肉面");
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.iv_select_pictures));
        click(popup().getContentView().findViewById(R.id.btn_camera_pop_camera));
        Intent camera = nextStarted(activity);
        // photoFile finds the capture file from the last segment of the output URI; createNewFile
        // leaves it empty.
        File shot = photoFile(activity, camera);
        assertTrue(shot.createNewFile());
        // a write long after, which a screen waiting for ever would take
        new Thread(() -> {
            try {
                Thread.sleep(5000);
                Files.write(shot.toPath(), new byte[1]);
            } catch (Exception ignored) {
            }
        }).start();
        // A successful result while the file is still empty must start nothing; the delayed write
        // then arrives too late to be taken.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        assertNull(nextStarted(activity));

        click(activity.findViewById(R.id.iv_select_pictures));
        click(popup().getContentView().findViewById(R.id.btn_camera_pop_album));
        // The album picker is answered with a 60x40 PNG written into the cache directory, passed
        // by path under SELECTED_PHOTOS.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath()))));
        Intent crop = nextStarted(activity);
        // The preview screen is built directly from the crop intent, and its result is handed back
        // to the form as the answer to that intent.
        PhotoPreviewAfterPickActivity preview = Robolectric.buildActivity(PhotoPreviewAfterPickActivity.class, crop).setup().get();
        click(preview.findViewById(R.id.tv_photo_preview_confirm));
        shadow.receiveResult(crop, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        waitForToast("图片上传成功");
        save(activity);
        waitForToast("操作成功");
        // The stored URL is fetched from the server and decoded; 60x40 shows that the album image
        // was the one uploaded.
        try (InputStream in = new URL(server.find("goods", 21).get("goodsSamllPic").getAsString()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals("60x40", uploaded.getWidth() + "x" + uploaded.getHeight());
        }
    }

    /** Every category, off-shelf ones grey; the empty state when the shop has none. */
    @Test
    public void listCategories() {
        // The manager grid shows all four categories, including the off-shelf 早餐.
        RecyclerView grid = openManager().findViewById(R.id.rv_classfied_manager);
        assertEquals(List.of("热销", "面食", "饮品", "早餐"), texts(grid));
        // The off-shelf chip is drawn in a different text colour from the on-shelf one.
        assertEquals(0xFF999999, ((TextView) withText(grid, "早餐")).getCurrentTextColor());
        assertEquals(0xFFFB9B35, ((TextView) withText(grid, "热销")).getCurrentTextColor());

        // The table is emptied in place; the token saved earlier still lets the new screen load.
        server.table("categories").clear();
        Classified_ManagerActivity empty = start(Classified_ManagerActivity.class);
        waitUntil(() -> texts(empty.findViewById(R.id.rll_model)).contains("暂无分类，快去添加吧"));
        assertEquals(View.GONE, empty.findViewById(R.id.rv_classfied_manager).getVisibility());
    }

    /** A new category with an empty sort (stored as 0), then an edit of a seeded one. */
    @Test
    public void addAndEditCategory() {
        Classified_ManagerActivity manager = openManager();
        click(withText(manager.getWindow().getDecorView(), "添加分类"));
        AddClassifiedActivity add = start(AddClassifiedActivity.class, nextStarted(manager));
        assertEquals("创建新的分类", text(add, R.id.tv_title));
        ((TextView) add.findViewById(R.id.et_fied_name)).setText("凉菜");
        save(add);
        waitForToast("添加成功");
        // The new category is index 4, after the four seeded ones; its empty sort is stored as 0
        // and its status as 1.
        assertEquals("凉菜 0 1", category(4, "name") + " " + category(4, "sortOrder") + " " + category(4, "status"));

        AddClassifiedActivity edit = openCategory("面食");
        // The edit form is filled with title, name, sort and explanation from the seeded row.
        assertEquals("编辑分类 面食 2 现做面条", String.join(" ", text(edit, R.id.tv_title), text(edit, R.id.et_fied_name),
                text(edit, R.id.et_fied_sort), text(edit, R.id.et_fied_explain)));
        ((TextView) edit.findViewById(R.id.et_fied_name)).setText("手工面");
        save(edit);
        // A successful edit closes the screen, so the test waits for that instead of a toast.
        waitUntil(edit::isFinishing);
        assertEquals("手工面", category(1, "name"));
        RecyclerView grid = start(Classified_ManagerActivity.class).findViewById(R.id.rv_classfied_manager);
        // The renamed category keeps its place, and the new one is listed first.
        waitUntil(() -> texts(grid).equals(List.of("凉菜", "热销", "手工面", "饮品", "早餐")));
    }

    /** The name check of the category form, the server's refusal of a category gone meanwhile, and no server. */
    @Test
    public void saveCategoryChecks() {
        AddClassifiedActivity edit = openCategory("面食");
        ((TextView) edit.findViewById(R.id.et_fied_name)).setText("");
        // An empty name is refused before any call, so the stored name is unchanged.
        save(edit);
        waitForToast("分类名称不能为空");
        assertEquals("面食", category(1, "name"));

        // Category 12 is 面食. Status 2 makes the server refuse, and the screen stays open.
        server.find("categories", 12).addProperty("status", 2);
        ((TextView) edit.findViewById(R.id.et_fied_name)).setText("手工面");
        save(edit);
        waitForToast("分类不存在");
        assertFalse(edit.isFinishing());

        server.stop();
        save(edit);
        // String.valueOf turns a missing toast into "null" instead of failing while the test
        // waits; with no server, the connection error message is what gets toasted.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect"));
        assertFalse(edit.isFinishing());
    }

    /** Delete after confirming (the sort field emptied); the category leaves both lists. */
    @Test
    public void deleteCategory() {
        AddClassifiedActivity edit = openCategory("面食");
        ((TextView) edit.findViewById(R.id.et_fied_sort)).setText("");
        assertEquals("删除分类", text(edit, R.id.tv_right));
        click(edit.findViewById(R.id.tv_right));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要删除当前分类吗？"));
        click(dialog.findViewById(R.id.tv_sure));
        waitForToast("删除成功");
        // A deleted category is stored as status 2, not removed from the table.
        assertEquals("2", category(1, "status"));

        RecyclerView grid = start(Classified_ManagerActivity.class).findViewById(R.id.rv_classfied_manager);
        waitUntil(() -> texts(grid).equals(List.of("热销", "饮品", "早餐")));
        CommodityActivity list = showList(new Intent());
        // The goods count stays at five while the category count drops to three.
        assertEquals("当前共5个商品, 3个分类", text(list, R.id.tv_goodsnum));
        assertEquals(List.of("热销", "饮品"), texts(list.findViewById(R.id.rv_classification)));
    }

    /** Off shelf (the sort field emptied, stored as 0) flips the label and drops the category from the goods screen; on shelf brings it back, now first. */
    @Test
    public void categoryOffAndOnShelf() {
        AddClassifiedActivity edit = openCategory("面食");
        ((TextView) edit.findViewById(R.id.et_fied_sort)).setText("");
        click(withText(edit.getWindow().getDecorView(), "下架"));
        waitForToast("下架成功");
        // Off shelf is stored as status 0, and the emptied sort as 0.
        assertEquals("0 0", category(1, "status") + " " + category(1, "sortOrder"));
        assertEquals(List.of("热销", "饮品"), texts(showList(new Intent()).findViewById(R.id.rv_classification)));

        // The reopened form now offers 上架; afterwards the category is back, listed first.
        click(withText(openCategory("面食").getWindow().getDecorView(), "上架"));
        waitForToast("上架成功");
        assertEquals("1", category(1, "status"));
        assertEquals(List.of("面食", "热销", "饮品"), texts(showList(new Intent()).findViewById(R.id.rv_classification)));
    }

    /** Opens the shelf popup of 柠檬茶 and returns the switch of this attribute. */
    private Switch shelfSwitch(RecyclerView goods, String attribute) {
        // The previous popup is kept so that the wait only accepts a new one. Its confirm view
        // must also be present, which tells the shelf popup apart from other popups.
        PopupWindow before = popup();
        click(withText(row(goods, "柠檬茶"), "下架"));
        waitUntil(() -> popup() != before && popup().getContentView().findViewById(R.id.iv_multiple) != null);
        return row(popup().getContentView().findViewById(R.id.rv_commodity_list), attribute).findViewById(R.id.vibrator_switch);
    }

    private int largeCupState() {
        // Attribute index 1 is 大杯, second after 中杯, as the popup lists them.
        return server.find("goods", 23).getAsJsonArray("goodsAttributes").get(1).getAsJsonObject().get("attributeState").getAsInt();
    }

    /** Classified_ManagerActivity as the goods screen's "分类管理" opens it, once its grid is filled. */
    private Classified_ManagerActivity openManager() {
        CommodityActivity list = openList();
        click(list.findViewById(R.id.tv_classified_manager));
        Classified_ManagerActivity manager = start(Classified_ManagerActivity.class, nextStarted(list));
        // The 热销 chip showing means the grid has been filled from the server.
        waitUntil(() -> texts(manager.findViewById(R.id.rv_classfied_manager)).contains("热销"));
        return manager;
    }

    /** AddClassifiedActivity as a tap on the manager's chip opens it. */
    private AddClassifiedActivity openCategory(String name) {
        Classified_ManagerActivity manager = openManager();
        click(withText(manager.findViewById(R.id.rv_classfied_manager), name));
        return start(AddClassifiedActivity.class, nextStarted(manager));
    }

    /** A field of the server's category row at index (seed order, new ones last). */
    private String category(int index, String field) {
        // Index means position in the table list, not id: seed order is 热销, 面食, 饮品, 早餐, and new
        // rows are appended.
        return server.table("categories").get(index).get(field).getAsString();
    }

    /** CommodityActivity as Mine's 商品管理 opens it. */
    private CommodityActivity openList() {
        loggedIn();
        return showList(new Intent());
    }

    /** CommodityActivity started with intent, once its loads (on create and again on resume) are over. */
    private CommodityActivity showList(Intent intent) {
        CommodityActivity list = start(CommodityActivity.class, intent);
        // awaitCalls covers both loads, whereas a wait for the adapter would return after the
        // first.
        awaitCalls();
        return list;
    }

    /** CreateCommodityActivity as the list's "创建新商品" opens it. */
    private CreateCommodityActivity openCreate() {
        CommodityActivity list = openList();
        click(list.findViewById(R.id.tv_right));
        return start(CreateCommodityActivity.class, nextStarted(list));
    }

    /** CreateCommodityActivity as a goods row's "编辑" in the first category opens it, once filled. */
    private CreateCommodityActivity openEdit(String goodsName) {
        CommodityActivity list = openList();
        click(withText(row(list.findViewById(R.id.list_of_commodities), goodsName), "编辑"));
        CreateCommodityActivity activity = start(CreateCommodityActivity.class, nextStarted(list));
        // The name equal to goodsName shows that the server's reply has filled the form.
        waitUntil(() -> text(activity, R.id.et_shopp_name).equals(goodsName));
        return activity;
    }

    /** Opens the category wheel, turns it to index and saves. */
    private void pickCategory(Activity activity, int index) {
        click(activity.findViewById(R.id.tv_check_classfied));
        // The popup must be showing and hold the wheel before it can be dragged.
        waitUntil(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.loopView) != null);
        LoopView wheel = popup().getContentView().findViewById(R.id.loopView);
        // The drag starts at y 300 and moves up by index rows of 40 dp; at density 1.0, index 2
        // ends at 220.
        float y = 300 - index * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN is at 300, MOVE and UP at the target y; all three events have time 0.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 300 : y, 0));
        }
        click(popup().getContentView().findViewById(R.id.tv_pop_save));
    }

    private static void save(Activity activity) {
        // The save button is found by its visible text anywhere in the window.
        click(withText(activity.getWindow().getDecorView(), "保存"));
    }

    private static void fillRow(RecyclerView rows, int index, String name, String price, String stock) {
        // getChildAt counts attached layout children, which match adapter positions only while
        // every row is attached.
        View row = rows.getChildAt(index);
        ((TextView) row.findViewById(R.id.et_single_input)).setText(name);
        ((TextView) row.findViewById(R.id.et_price)).setText(price);
        ((TextView) row.findViewById(R.id.et_stock)).setText(stock);
    }

    /** Name, details, picture, spec name, category ids and attribute rows of a stored goods. */
    private static String stored(JsonObject g) {
        // Builds one line from the stored row; createGoods and editGoods show full examples.
        List<Long> categories = new ArrayList<>();
        g.getAsJsonArray("goodsCategoryRelations").forEach(r -> categories.add(r.getAsJsonObject().get("categoryId").getAsLong()));
        List<String> rows = new ArrayList<>();
        g.getAsJsonArray("goodsAttributes").forEach(e -> rows.add(e.getAsJsonObject().get("goodsAttribute").getAsString() + " "
                + e.getAsJsonObject().get("goodsPrice").getAsString() + " " + e.getAsJsonObject().get("goodsNum")));
        return String.join(" ", g.get("goodsName").getAsString(), g.get("goodsDetails").getAsString(),
                g.get("goodsSamllPic").getAsString(), g.get("attributeCategoryName").getAsString()) + " " + categories + " " + rows;
    }

    private static PopupWindow popup() {
        // Null until some popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The child of the list whose texts include text. */
    private static View row(RecyclerView list, String text) {
        // Looks only at attached children; when none matches, the error lists every text of the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The first visible TextView under root showing exactly text. */
    private static View withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        visibleTexts(root, found);
        // orElseThrow fails when no visible TextView shows exactly this text.
        return found.stream().filter(v -> v.getText().toString().equals(text)).findFirst().orElseThrow();
    }

    /** The non-empty texts of the visible TextViews under view, in layout order. */
    private static List<String> texts(View view) {
        List<TextView> found = new ArrayList<>();
        visibleTexts(view, found);
        // Empty texts are dropped, so empty input fields don't appear in the lists the tests
        // compare.
        return found.stream().map(v -> v.getText().toString()).filter(t -> !t.isEmpty()).toList();
    }

    private static void visibleTexts(View view, List<TextView> out) {
        // A view that is not visible hides its whole subtree, because the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as EditText and Switch count as TextViews here.
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
