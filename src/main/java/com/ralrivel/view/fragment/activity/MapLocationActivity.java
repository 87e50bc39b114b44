/*
 * Lets the user pick an address from a map and returns it to the caller. A single high-accuracy
 * location fix moves the camera to the user's position. Each camera move leaves one visible marker
 * at the map centre. When a move ends, two async searches start from the new centre: a nearby POI
 * search of type "建筑" within 20000 m, and a reverse geocode within 1500 m. Both replace the shared
 * pois list shown by the adapter, so whichever reply arrives last is what the list shows.
 * Pull-to-refresh and load-more page the POI search around the last fix instead. Tapping a row
 * returns that item as a MyPoiItem under "poi" with RESULT_OK.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralrivel.R;
import com.ralrivel.adapter.PoiListAdapter;
import com.ralrivel.databinding.ActivityMapLocationBinding;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 地图选择位置
 * <p>
 * 定位后移动地图，在列表中展示周边POI，选中后返回结果
 */
public class MapLocationActivity extends AppCompatActivity implements AMapLocationListener, LocationSource, AMap.OnCameraChangeListener, PoiListAdapter.OnItemClick, PoiSearch.OnPoiSearchListener {
    /**
     * Options for the location client, created together with the client in activate.
     */
    private AMapLocationClientOption mLocationOption;

    private AMap aMap;
    private UiSettings uiSettings;
    private MapView mapview;
    /**
     * The point searched last: the camera centre after a move, or the fix after location succeeds.
     * The reverse geocode query is built from it.
     */
    private LatLonPoint lp;
    MyLocationStyle myLocationStyle;
    private boolean isFirst = true;
    /**
     * One shared query with an empty keyword, type "建筑" and an empty city. Its page size and page
     * number are set again before every search, and it is replaced after the first successful fix.
     */
    private PoiSearch.Query query = new PoiSearch.Query("", "建筑", "");
    private PoiSearch poiSearch;
    private PoiListAdapter poiListAdapter;
    /**
     * The list the adapter shows and that item clicks index into. It is replaced by each POI reply
     * and each successful geocode reply, and is null after a POI reply with no result.
     */
    private List<PoiItem> pois;
    private ActivityMapLocationBinding binding;
    /**
     * The POI page number, starting at 1. Refresh and a map move reset it; load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Created once in onCreate. It is filled only when a row is tapped.
     */
    private Intent resultIntent;
    /**
     * The map's callback, stored in activate and cleared in deactivate. onLocationChanged ignores
     * fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * The last successful fix, null until one arrives. Refresh and load-more return early while it
     * is null.
     */
    private AMapLocation mAMapLocation;
    /**
     * Cleared in onDestroy.
     */
    public static LatLonPoint globalLatLonPoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        // The map view gets the saved state before initView calls getMap on it.
        binding.idGaodeLocationMap.onCreate(savedInstanceState);
        resultIntent = new Intent();
        // pois is still null here, so the adapter below starts with a null list until the first
        // search answers.
        initView();
        poiListAdapter = new PoiListAdapter(getApplicationContext(), pois);
        binding.rvPoiList.setAdapter(poiListAdapter);
        poiListAdapter.setOnItemClickListener(this);
        RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1. The search is centred on the last located
                // position within 20000 m, not on the current map centre, so before the first fix
                // there is nothing to refresh.
                if (mAMapLocation == null) {
                    // Ends the spinner at once, because no search is started.
                    refreshLayout.finishRefresh();
                    return;
                }
                if (pois != null) {
                    pois.clear();
                }
                // The spinner stops after 2000 ms whether or not the search has answered by then.
                refreshLayout.finishRefresh(2000);
                pageNum = 1;
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageNum);//设置查询页码
                poiSearch = new PoiSearch(MapLocationActivity.this, query);

                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(),mAMapLocation.getLongitude()), 20000));//设置周边搜索的中心点以及区域
                poiSearch.setOnPoiSearchListener(MapLocationActivity.this);
                poiSearch.searchPOIAsyn();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops after 2000 ms, even when there is no fix and nothing is loaded.
                refreshLayout.finishLoadMore(2000);
                if (mAMapLocation == null) {
                    return;
                }
                // Each load-more asks for the next 20-item page around the located position. For
                // example, pageNum 3 requests items 41 to 60.
                pageNum = pageNum + 1;
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageNum);//设置查询页码
                poiSearch = new PoiSearch(MapLocationActivity.this, query);

                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(),mAMapLocation.getLongitude()), 20000));//设置周边搜索的中心点以及区域
                poiSearch.setOnPoiSearchListener(MapLocationActivity.this);
                poiSearch.searchPOIAsyn();
            }

        });
    }

    /**
     * Sets a vertical list, the title bar and the map listeners. aMap is null on the first call,
     * so the map setup block runs once per activity instance.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvPoiList.setLayoutManager(linearLayoutManager);
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.rlTitleBack.setBackgroundColor(Color.parseColor("#1890FF"));
        binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.tvTitle.setText("选择地址");
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(view -> {
            finish();
        });
        mapview = binding.idGaodeLocationMap;
        if (aMap == null) {
            aMap = binding.idGaodeLocationMap.getMap();
            uiSettings = aMap.getUiSettings();
            // The location source is set before the location layer is enabled, so enabling it goes
            // through this activity's activate.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setOnCameraChangeListener(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//定位按钮是否显示
            aMap.setMyLocationEnabled(true);//控制显示当前定位的图层是否显示
            uiSettings.setZoomControlsEnabled(false);
        }
        // Must follow the block above, since setupLocationStyle dereferences aMap.
        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(0.5f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * The persistable-bundle save path also forwards the map state, as the plain overload below
     * does.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.idGaodeLocationMap.onSaveInstanceState(outState);
    }

    /**
     * The map calls this to start locating. The client is built only when none exists, configured
     * for one high-accuracy fix with no mock locations, no cache and a 50-second timeout. Its
     * result arrives in onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 设置定位请求的时间间隔
            mLocationOption.setInterval(10000);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);//此方法为设置是否需要显示地址信息
            //设置是否开启wifi扫描
            mLocationOption.setWifiActiveScan(true);
            // 设置是否使用模拟位置，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位请求超时时间，单位是毫秒
            mLocationOption.setHttpTimeOut(50000);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //启动单次定位
            mLocationOption.setOnceLocation(true);
            //开始定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client, then nulls it so that a later activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * The marker placed for the previous camera position. Only the newest marker stays visible.
     */
    Marker previousMarker = null;

    /**
     * Runs repeatedly while the map moves. Each call adds a marker at the centre and hides the one
     * from the call before.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        LatLng latLng = cameraPosition.target;
// 地图中心点移动后，显示当前坐标marker
        lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.iv_scalp_acupuncture))
                .position(new LatLng(lp.getLatitude(), lp.getLongitude())));

        if (previousMarker != null) {
            // 隐藏上一个marker
            previousMarker.setVisible(false);

            previousMarker = null;
        }

        previousMarker = marker;
    }

    /**
     * Runs once a move settles, including the move made by moveCamera after a fix. Both searches
     * start here from the final centre, and their replies can arrive in either order.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;

        isFirst = false;
        // A moved map starts again from the first page, even after load-more.
        pageNum = 1;
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 20000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        // 附近地址名称
        lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                // Only a successful result code with a non-null POI list replaces the list. Any other
                // reply leaves the previous list in place.
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getPois() != null) {
                        pois = result.getRegeocodeAddress().getPois();//得到poi列表
                        poiListAdapter.setData(pois);
                        // After new data is set, the list scrolls toward its last item.
                        poiListAdapter.smoothToPosition(binding.rvPoiList, poiListAdapter.getItemCount() - 1);

                        // The click listener is attached again after each data change, as
                        // onPoiSearched also does.
                        poiListAdapter.setOnItemClickListener(MapLocationActivity.this);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }

        });

        // The 1500 m radius bounds the POIs that the reverse geocode returns around lp.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(lp, 1500f, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);// 设置异步逆地理编码请求
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded, and pause below mirrors this.
        mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed, and the location client, if one exists, is released.
        super.onDestroy();
        globalLatLonPoint = null;
        mapview.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * position indexes pois, which must still be the list the adapter is showing. If pois.get
     * returned null, init would return null and the "poi" extra would hold null.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("poi", new MyPoiItem().init(pois.get(position)));
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Acts only while the map has an active listener. On success it keeps the fix, stops the
     * client, hands the fix to the map's location layer and moves the camera to the fix at zoom
     * 13.5. The camera listeners then run the first searches.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                this.mAMapLocation = aMapLocation;
                //关闭定位
                mlocationClient.stopLocation();
                mListener.onLocationChanged(aMapLocation);
                // The query is built anew here, after the first successful fix. Both refresh
                // listeners search around mAMapLocation, so they search nothing until this branch
                // has run once.
                query = new PoiSearch.Query("", "建筑", "");// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
                lp = new LatLonPoint(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 13.5f));
            } else {
                // A failure is only logged. mAMapLocation keeps its earlier value, so refresh and
                // load-more stay inert if no fix ever succeeded.
                String errText = "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                Log.e("AmapError", errText);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The result code i is not read. Any reply replaces the list, and a null result gives a null
     * list.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        pois = poiResult == null ? null : poiResult.getPois();
        poiListAdapter.setData(pois);
        poiListAdapter.setOnItemClickListener(this);
        // When LangUtils.isEmpty reports the list empty, the placeholder view is shown in place of
        // the list.
        if (LangUtils.isEmpty(pois)) {
            binding.rllAddressDefault.setVisibility(View.VISIBLE);
            binding.rvPoiList.setVisibility(View.GONE);
        } else {
            binding.rllAddressDefault.setVisibility(View.GONE);
            binding.rvPoiList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * A serializable copy of the picked POI: its coordinates, its title as shortAddress and its
     * snippet as completeAddress.
     */
    public static class MyPoiItem implements Serializable {
        public double longitude;
        public double latitude;
        public String completeAddress;
        public String shortAddress;

        /**
         * Fills this object from item and returns it, or returns null for a null item. It also
         * saves the coordinates to preferences under two keys.
         */
        public MyPoiItem init(PoiItem item) {
            if (item != null) {
                latitude = item.getLatLonPoint().getLatitude();
                longitude = item.getLatLonPoint().getLongitude();
                // Values are saved as strings by concatenation. For example, a latitude of 39.9 is
                // stored as "39.9".
                SharedPreferencesUtils.savePreferenceValue("storeDetailslatitude", latitude + "");
                SharedPreferencesUtils.savePreferenceValue("storeDetailslongitude", longitude + "");
                shortAddress = item.getTitle();
                completeAddress = item.getSnippet();
            } else {
                return null;
            }
            return this;
        }
    }

}
