/*
 * Tests the store-details screen and its map picker against the in-process server's company
 * record. openStore logs in, starts StoreDetailsActivity and waits for the loaded store name. Each
 * test then edits fields, labels or images, and checks the toasts, the company fields the server
 * stored, and whether the screen finishes. Image tests go through the chooser popup, an album or
 * camera result, the crop screen PhotoPreviewAfterPickActivity and the upload, handing every
 * result back with receiveResult. Map tests call MapLocationActivity's location and POI listener
 * methods directly. The label list is measured and laid out by hand at 1080 px wide, so its rows
 * exist as children that can be read.
 */
package com.ralrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralrivel.view.fragment.activity.MapLocationActivity;
import com.ralrivel.view.fragment.activity.PhotoPreviewAfterPickActivity;
import com.ralrivel.view.fragment.activity.StoreDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Store details, store images, store address on the map. */
public class StoreJobsTest extends AppTestCase {

    /** The store loads (texts, labels, five images), a label is added and one removed, and saving stores the store. */
    @Test
    public void editAndSaveStoreDetails() {
        StoreDetailsActivity activity = openStore();
        assertEquals("张三", text(activity, R.id.et_person_charge));
        assertEquals("110101199001011234", text(activity, R.id.et_persion));
        assertEquals("幸福广场", text(activity, R.id.et_address));
        assertEquals("幸福路88号1层", text(activity, R.id.et_address_input));
        assertEquals("保存", text(activity, R.id.tv_message_save));
        // Initial labels, in the order the server holds them.
        assertEquals(List.of("快餐", "面食"), labels(activity));
        // All five store images must load into bitmaps before editing starts.
        for (int id : new int[]{R.id.iv_portrait, R.id.iv_national_emblem, R.id.iv_select_pictures,
                R.id.iv_business, R.id.iv_business_bottom}) {
            ImageView image = activity.findViewById(id);
            waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        }

        addLabel(activity, "家常菜");
        // Deleting row 0 drops 快餐, leaving 面食 ahead of the newly added label.
        click(labelRow(activity, 0).findViewById(R.id.iv_createadapter_cancle));
        assertEquals(List.of("面食", "家常菜"), labels(activity));
        setText(activity, R.id.et_details_name, "幸福大厨");
        click(activity.findViewById(R.id.tv_message_save));

        waitForToast("操作成功");
        // A successful save closes the screen.
        assertTrue(activity.isFinishing());
        assertEquals("幸福大厨", server.company().get("companyName").getAsString());
        // Labels are saved in list order, joined by commas with no spaces.
        assertEquals("面食,家常菜", server.company().get("companyLabel").getAsString());
    }

    /** The store's checks of labels and saving, in the order the screen makes them. */
    @Test
    public void saveChecks() {
        StoreDetailsActivity activity = openStore();
        // An empty label is rejected with its own toast and is not added.
        addLabel(activity, "");
        waitForToast("请输入要添加的内容");
        addLabel(activity, "家常菜");
        // With 快餐, 面食 and now 家常菜 there are three labels, so 小炒 is refused and the list is
        // unchanged.
        addLabel(activity, "小炒");
        waitForToast("最多输入三个标签");
        assertEquals(List.of("快餐", "面食", "家常菜"), labels(activity));

        // saveWithout blanks one field, saves, waits for that field's toast and restores it, so
        // every later check runs with all other fields filled.
        saveWithout(activity, R.id.et_details_name, "请输入店铺名称");
        // labels() and labelRow() lay the list out again each time, so the next remaining label is
        // always at index 0.
        while (!labels(activity).isEmpty()) {
            click(labelRow(activity, 0).findViewById(R.id.iv_createadapter_cancle));
        }
        click(activity.findViewById(R.id.tv_message_save));
        waitForToast("请输入店铺标签");
        // One label is put back so the later saves get past the label check.
        addLabel(activity, "快餐");
        saveWithout(activity, R.id.et_person_charge, "请输入负责人");
        saveWithout(activity, R.id.et_persion, "请输入身份证号");
        saveWithout(activity, R.id.et_address, "请输入收货地址");
        saveWithout(activity, R.id.et_address_input, "请输入详细地址");
        assertFalse(activity.isFinishing());

        // The ID-card back image is removed on the server, so a freshly opened screen loads the
        // store without it.
        server.company().remove("idCardBack");
        // A new StoreDetailsActivity is started here, because the first one loaded its data before
        // the removal.
        click(openStore().findViewById(R.id.tv_message_save));
        waitForToast("请上传身份证国徽面照片");
    }

    /** A store under review shows the notice on the button, and a click runs no save (not even its checks). */
    @Test
    public void storeUnderReviewCannotBeSaved() {
        // invoiceState 1 puts the store under review.
        server.company().addProperty("invoiceState", 1);
        StoreDetailsActivity activity = openStore();
        assertEquals("当前店铺正在审核…", text(activity, R.id.tv_message_save));
        // The name is blanked so that any validation would raise a toast; a null latest toast
        // proves none ran.
        setText(activity, R.id.et_details_name, "");
        click(activity.findViewById(R.id.tv_message_save));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The logo from the album and the ID front from the camera are cropped, uploaded, shown and saved. */
    @Test
    public void uploadStoreImages() throws Exception {
        // Camera permission is granted ahead of time, so the camera button can start the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StoreDetailsActivity activity = openStore();

        pickLogo(activity);
        cropAndUpload(activity, R.id.iv_select_pictures);

        // The portrait image uses the camera button, where the logo used the album.
        choose(activity, R.id.iv_portrait, R.id.btn_camera_pop_camera);
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test acts as the camera: it writes a PNG to the file the capture intent targets,
        // then returns RESULT_OK with no data intent.
        try (OutputStream out = new FileOutputStream(photoFile(activity, camera))) {
            writePng(out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndUpload(activity, R.id.iv_portrait);

        click(activity.findViewById(R.id.tv_message_save));
        waitForToast("操作成功");
        // Both images are stored as upload URLs; the next check requires them to be different.
        assertTrue(server.company().get("picUrl").getAsString().contains("/files/upload-"));
        assertTrue(server.company().get("idCardFront").getAsString().contains("/files/upload-"));
        assertNotEquals(server.company().get("picUrl"), server.company().get("idCardFront"));
    }

    /** With the server out of reach, a save and an image upload each say so, and the screen stays. */
    @Test
    public void saveAndUploadWithoutServer() throws Exception {
        StoreDetailsActivity activity = openStore();
        // The server stops after the store has loaded, so only the save and the upload meet it
        // gone.
        server.stop();
        click(activity.findViewById(R.id.tv_message_save));
        // Only the number of toasts is checked, one per failure, not their wording.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        pickLogo(activity);
        // crop() is used rather than cropAndUpload because no uploaded image can appear.
        crop(activity);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(activity.isFinishing());
    }

    /** A camera that answers before its photo is written holds the screen only briefly, then says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: an empty one gives no image
    public void cameraPhotoNotWritten() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StoreDetailsActivity activity = openStore();
        choose(activity, R.id.iv_portrait, R.id.btn_camera_pop_camera);
        Intent camera = nextStarted(activity);
        // The file exists but is empty when the result arrives; NATIVE graphics mode decodes it as
        // no image.
        File shot = photoFile(activity, camera);
        assertTrue(shot.createNewFile());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        writePng(png);
        // The photo is written 4 s late; an unbounded wait for it would hold the screen until then.
        Thread late = new Thread(() -> {
            try {
                Thread.sleep(4000);
                Files.write(shot.toPath(), png.toByteArray());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        late.start();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The failure toast must come while the file is still empty, before the late write lands.
        waitForToast("获取图片失败，请检查相机功能。");
        // No crop screen is started for a photo that could not be read.
        assertNull(nextStarted(activity));
        // join keeps the late write from running into the next test.
        late.join();
    }

    /** The map opens, takes a fix, shows its empty state, and a picked place reaches the store. */
    @Test
    public void pickStoreAddressOnMap() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and an enabled GPS provider let the map screen ask for a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StoreDetailsActivity activity = openStore();
        click(activity.findViewById(R.id.et_address));
        Intent open = nextStarted(activity);
        // Robolectric only records started activities, so the map screen is built by hand from the
        // intent the store screen sent.
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, open).setup().get();

        locate(map);
        MapView mapView = map.findViewById(R.id.id_gaode_location_map);
        // After the fix the camera is centred on latitude 39.91, within 0.001.
        assertEquals(39.91, mapView.getMap().getCameraPosition().target.latitude, 0.001);

        // The POI search's answer, as the SDK hands it to its listener.
        PoiItem place = new PoiItem("B0001", new LatLonPoint(39.912, 116.412), "幸福大厦", "幸福路99号");
        // Handed straight to the listener with 1000, the SDK's success code.
        map.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("", "建筑", ""), null, null, null,
                20, 1, new ArrayList<>(List.of(place))), 1000);
        RecyclerView rows = map.findViewById(R.id.rv_poi_list);
        // The POI rows exist as children only after this manual layout.
        layout(rows);
        assertEquals("幸福大厦", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_lacation_title)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.rl_item));
        // Tapping a place finishes the map screen with a result.
        assertTrue(map.isFinishing());
        // The map's result code and intent are delivered back to the store screen by hand.
        shadowOf(activity).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("幸福大厦", text(activity, R.id.et_address));

        click(activity.findViewById(R.id.tv_message_save));
        waitForToast("操作成功");
        assertEquals("幸福大厦", server.company().get("companyShortAddress").getAsString());
        // The latitude is stored as the string "39.912".
        assertEquals("39.912", server.company().get("latitude").getAsString());
    }

    /** Before the first fix a moved map searches and refresh and paging are harmless; after paging a move starts at page 1. */
    @Test
    public void mapBeforeFixAndAfterPaging() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Built without an intent, as the screen's initial state before any fix.
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.id_gaode_location_map)).getMap();
        RefreshLayout list = map.findViewById(R.id.refreshLayout);
        // A camera move before the first fix still brings up the empty address state.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.92, 116.42), 13.5f));
        waitUntil(() -> map.findViewById(R.id.rll_address_default).getVisibility() == View.VISIBLE);
        // Refresh and load-more before any fix must not throw; settle() gives their animations 3 s
        // of looper time.
        list.autoRefresh();
        settle();
        list.autoLoadMore();
        settle();
        // After a fix the same refresh and paging run again.
        locate(map);
        list.autoRefresh();
        settle();
        list.autoLoadMore();
        settle();
        // A move after paging must search from page 1 again.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.93, 116.43)));
        idle();
        // Reads the private field poiSearch by reflection, so renaming that field breaks this
        // check.
        assertEquals(1, ReflectionHelpers.<PoiSearch>getField(map, "poiSearch").getQuery().getPageNum());
    }

    /** A fix at 39.91, 116.41; AMap's search servers can't be reached here, so the list stays empty. */
    private static void locate(MapLocationActivity map) {
        // Error code 0 is AMapLocation's success code, so the screen treats this as a valid fix.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(39.91);
        fix.setLongitude(116.41);
        // The screen is called as its own location listener, with no location SDK involved.
        map.onLocationChanged(fix);
        waitUntil(() -> map.findViewById(R.id.rll_address_default).getVisibility() == View.VISIBLE);
    }

    private static void settle() {
        // Three seconds of main-looper time, enough for refresh and load-more to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private StoreDetailsActivity openStore() {
        loggedIn();
        StoreDetailsActivity activity = start(StoreDetailsActivity.class);
        // The store name 幸福小厨 appearing marks the end of the load; later checks read fields filled
        // by it.
        waitUntil(() -> "幸福小厨".equals(text(activity, R.id.et_details_name)));
        return activity;
    }

    private static void saveWithout(Activity activity, int id, String message) {
        // The old text is kept so the field can be restored once the toast has shown.
        String old = text(activity, id);
        setText(activity, id, "");
        click(activity.findViewById(R.id.tv_message_save));
        waitForToast(message);
        setText(activity, id, old);
    }

    /** Taps the image, then the chooser's camera or album button. */
    private static void choose(Activity activity, int imageId, int buttonId) {
        click(activity.findViewById(imageId));
        // The chooser is a popup window; its buttons are taken from the latest popup's content
        // view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttonId));
    }

    /** Picks a photo from the album for the logo. */
    private static void pickLogo(Activity activity) throws Exception {
        choose(activity, R.id.iv_select_pictures, R.id.btn_camera_pop_album);
        Intent album = nextStarted(activity);
        // The chosen photo lives in the activity's cache directory.
        File picked = new File(activity.getCacheDir(), "album.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            writePng(out);
        }
        // The path is passed as a one-element list under SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(picked.getPath()))));
    }

    /** Waits for the upload of the crop to show. */
    private static void cropAndUpload(StoreDetailsActivity activity, int imageId) {
        ImageView image = activity.findViewById(imageId);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // The current drawable is kept so the wait below can tell a new image from the old one.
        Drawable before = image.getDrawable();
        crop(activity);
        // Done only when a different BitmapDrawable replaces the one held before the crop.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable() != before);
    }

    /** Confirms the crop screen the store screen opened and hands its result back. */
    private static void crop(Activity activity) {
        // The crop screen is found as the next activity the store screen started.
        Intent crop = nextStarted(activity);
        PhotoPreviewAfterPickActivity preview =
                Robolectric.buildActivity(PhotoPreviewAfterPickActivity.class, crop).setup().get();
        click(preview.findViewById(R.id.tv_photo_preview_confirm));
        // The crop's result code and intent are delivered back to the store screen.
        shadowOf(activity).receiveResult(crop, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    private static void writePng(OutputStream out) {
        // A 40×30 solid-colour image; PNG is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Types the label into et_shop_label and taps the add button; an empty string tests the
     * empty-input check.
     */
    private static void addLabel(Activity activity, String label) {
        setText(activity, R.id.et_shop_label, label);
        click(activity.findViewById(R.id.tv_goods_categoriesadd));
    }

    /**
     * Reads only rows that exist as children after layout; at 1080 px wide and at most 1920 px
     * high, all labels are assumed to fit.
     */
    private static List<String> labels(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_all_billslist);
        layout(list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_fication)).getText().toString());
        }
        return labels;
    }

    /**
     * position is a child index after layout, which equals the adapter position only while no row
     * is scrolled off.
     */
    private static View labelRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_all_billslist);
        layout(list);
        return list.getChildAt(position);
    }

    private static void layout(View view) {
        // The width is exactly 1080 and the height at most 1920; the view is then laid out at its
        // measured height, so every row that fits gets a child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
