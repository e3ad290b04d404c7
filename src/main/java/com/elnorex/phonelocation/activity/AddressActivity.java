/*
 * Shows where a phone number is registered on a Baidu map. After a number passes validation in the
 * query field, getLocationData reads its province, city, area and carrier type from
 * NumberAddressDao. findLatLngFromPhoneAddress then geocodes the city name on a background thread
 * through Baidu's HTTP geocoder and parses the JSON with Gson. It stores the coordinates in
 * locationBean and textOverlayLatLng, then posts message codes to UIHandler, which runs on the
 * main thread to show or hide progress, place the marker and fill the result panel. The MapView
 * lifecycle is forwarded from this activity's resume, pause, save-state and destroy callbacks.
 */
package com.elnorex.phonelocation.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.elnorex.ad.utils.HttpUtil;
import com.elnorex.phonelocation.R;
import com.elnorex.phonelocation.bean.NumberAddressBean;
import com.elnorex.phonelocation.bean.PhoneAddressBean;
import com.elnorex.phonelocation.help.NumberAddressDao;
import com.elnorex.phonelocation.interacter.CacheInteracter;
import com.elnorex.phonelocation.net.net.common.vo.LocationHistory;
import com.elnorex.phonelocation.util.AppValidationMgr;
import com.elnorex.phonelocation.util.NetUtil;
import com.elnorex.phonelocation.util.T;
import com.elnorex.phonelocation.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.sql.Timestamp;

public class AddressActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener,
        PanoramaViewListener, View.OnClickListener {

    /**
     * Message codes read by UIHandler.handleMessage; worker threads post them so that all view
     * changes happen on the main thread.
     */
    public static final int SHOW_PROGRESS = 0X03;
    public static final int HIDE_PROGRESS = 0X04;
    public static final int SHOW_LOCATION = 0X05;
    public static final int SHOW_CACHE_LOCATION = 0X06;
    public static final int SHOW_UNFIND_DIALOG = 0X07;
    public static final int UNFIND_ADDRESS = 0X08;
    /**
     * Extra key under which startIntent puts the phone number string, which initView reads back
     * into phoneNumber.
     */
    public static final String EXTRA_BEAN = "extra_bean";
    public static final String EXTRA_NAME = "extra_name";
    private String phoneNumber;
    private BaiduMap mBaiduMap;
    private MapView mMapView = null;
    /**
     * Marker position: written on the geocoding thread, then read on the main thread by
     * showLocation and by the panorama and history buttons.
     */
    private LatLng textOverlayLatLng;
    /**
     * Non-null only after a successful geocode; showLocation draws the marker and result panel
     * only when it is set.
     */
    private LocationHistory locationBean;
    /**
     * Set by getLocationData. showLocation reads province, city, area and type from it to fill the
     * result texts.
     */
    private NumberAddressBean numberAddressBean;
    private UIHandler uiHandler;


    private TextView tvPhone;
    private TextView tvAddressText;
    private TextView tvAreaText;
    private TextView tvSIMTypeText;
    private EditText etPhone;
    private TextView tvQuery;
    private LinearLayout queryAddressResult;

    public static void startIntent(Context context, String bean) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        context.startActivity(intent);
    }


    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive; once
     * the activity is collected, messages are dropped.
     */
    private static class UIHandler extends Handler {
        WeakReference<AddressActivity> weakReference;

        private UIHandler(AddressActivity addressActivity) {
            this.weakReference = new WeakReference<>(addressActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddressActivity addressActivity = weakReference.get();
            if (addressActivity != null) {
                switch (msg.what) {
                    case SHOW_UNFIND_DIALOG:
                        addressActivity.unfindLocationDialog();
                        break;
                    case SHOW_CACHE_LOCATION:
                        addressActivity.showCacheLocation();
                        break;
                    case SHOW_PROGRESS:
                        addressActivity.showProgress();
                        break;
                    case HIDE_PROGRESS:
                        addressActivity.hideProgress();
                        break;
                    // Falls through into default, which only breaks, so the toast is the whole
                    // effect.
                    case UNFIND_ADDRESS:
                        T.showShort(addressActivity, "无法找到该号码归属地！");
                    default:
                        break;
                }
            }
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        // Created first because findLatLngFromPhoneAddress and showLocation do nothing while
        // uiHandler is null.
        uiHandler = new UIHandler(this);
        showBack();
        setTitle("手机归属地定位查询");
        tvPhone = findViewById(R.id.tvPhone);
        tvAddressText = findViewById(R.id.tvAddressText);
        tvAreaText = findViewById(R.id.tvAreaText);
        tvSIMTypeText = findViewById(R.id.tvSIMTypeText);
        queryAddressResult = findViewById(R.id.queryAddressResult);
        etPhone = findViewById(R.id.etPhone);
        tvQuery = findViewById(R.id.tvQuery);
        tvQuery.setOnClickListener(this);
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra(EXTRA_BEAN);
        }
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        //关闭室内图
        mBaiduMap.setIndoorEnable(false);
        mBaiduMap.setOnMapLoadedCallback(this);
        //设置地图拖动缩放状态监听
        mBaiduMap.setOnMapStatusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvQuery:
                String phone = etPhone.getText().toString();
                // Only a number that passes validation replaces the one taken from the intent and
                // starts a lookup.
                if (AppValidationMgr.isInputPhoneSucceed(context, phone)) {
                    phoneNumber = phone;
                    showBack();
                    getLocationData();
                }
                break;
        }
    }

    private void getLocationData() {
        // With no network the activity closes itself instead of showing an empty map.
        if (!NetUtil.isNetWorkAvailable(this)) {
            Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        uiHandler.sendEmptyMessage(SHOW_PROGRESS);
        // The DAO lookup runs on the calling thread and takes the package name; its city becomes
        // the address to geocode.
        numberAddressBean = NumberAddressDao.getLocation(this.phoneNumber, context.getPackageName());
        findLatLngFromPhoneAddress(numberAddressBean.getCity(), this.phoneNumber);
    }


    private void unfindLocationDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("该号码未使用过本软件，无法精确定位，是否定位到该号码归属地？").setPositiveButton
                        ("定位归属地", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NumberAddressBean address = NumberAddressDao.getLocation(phoneNumber, context.getPackageName());
                        findLatLngFromPhoneAddress(address.getCity(), phoneNumber);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false).create();
        dialog.show();
    }

    private void findLatLngFromPhoneAddress(final String phoneAddress, final String phoneNumber) {
        if (!NetUtil.isNetWorkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // uiHandler is nulled in onDestroy, so a destroyed activity never starts a request.
        if (uiHandler == null) {
            return;
        }
        uiHandler.sendEmptyMessage(SHOW_PROGRESS);
        // The HTTP call runs on a new thread; results reach the UI only through uiHandler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the worker thread in case the activity was destroyed before
                    // the thread started.
                    if (uiHandler == null)
                        return;
                    // The city name is URL-encoded as UTF-8; the key and city parameters are
                    // fixed, and JSON output is requested.
                    String resJson = HttpUtil.getHttp("http://api.map.baidu.com/geocoder?address=" + URLEncoder.encode(phoneAddress, "UTF-8")
                            + "&output=json&key=YOUR_BAIDU_MAP_KEY&city=%E5%8C%97%E4%BA%AC%E5%B8%82");
                    PhoneAddressBean phoneAddressBean = new Gson().fromJson(resJson, PhoneAddressBean.class);
                    // Progress is hidden before the reply is checked, so a rejected reply ends
                    // silently with the spinner gone.
                    uiHandler.sendEmptyMessage(HIDE_PROGRESS);
                    // A reply counts as success only with a result object and a status equal to
                    // OK, ignoring case.
                    if (phoneAddressBean == null || phoneAddressBean.getResult() == null || !"OK".equalsIgnoreCase(phoneAddressBean.getStatus())) {
                        return;
                    }
                    phoneAddressBean.getResult().setPhoneNumber(phoneNumber);
                    PhoneAddressBean.ResultBean.LocationBean location = phoneAddressBean.getResult().getLocation();
                    locationBean = new LocationHistory().setLatituide(location.getLat())
                            .setLogituide(location.getLng()).setUserName(phoneNumber).setAddress(phoneAddress);

                    textOverlayLatLng = new LatLng(locationBean.getLatituide(), locationBean.getLogituide());

                    // The address is attached as the message object, but handleMessage does not
                    // read it.
                    uiHandler.sendMessage(uiHandler.obtainMessage(SHOW_CACHE_LOCATION, phoneAddress));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessage(HIDE_PROGRESS);
                        uiHandler.sendEmptyMessage(UNFIND_ADDRESS);
                    }
                }
            }
        }).start();
    }

    private void showCacheLocation() {
        showLocation();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，
        //实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Child index 1 is hidden only if it is an ImageView or ZoomControls. INVISIBLE keeps its
     * layout space. This is called from onMapLoaded, after the map has built its child views.
     */
    private void mapConfig() {
        // 隐藏百度地图logo
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 去除百度地图缩放控件
        mMapView.showZoomControls(false);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapLoaded() {
        mapConfig();
    }

    @Override
    public void onMessage(String s, int i) {

    }

    @Override
    public void onCustomMarkerClick(String s) {

    }

    @Override
    public void onMoveStart() {

    }

    @Override
    public void onMoveEnd() {

    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Draws the map state from whatever the last geocode left behind.
     */
    private void showLocation() {
        if (uiHandler == null) {
            return;
        }
        CacheInteracter cacheInteracter = new CacheInteracter(this);
        // A missing position, or one with latitude or longitude exactly 0, is replaced by the
        // coordinates cached in CacheInteracter.
        if (textOverlayLatLng == null || textOverlayLatLng.latitude == 0 || textOverlayLatLng.longitude == 0) {
            textOverlayLatLng = new LatLng(cacheInteracter.getLatitude(), cacheInteracter.getLongitude());
        }


        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 centres closely on the point, and the camera is animated there.
        builder.target(textOverlayLatLng).zoom(18);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        if (locationBean != null) {
            String phoneNumber = locationBean.getUserName();
            Timestamp locationTime = locationBean.getLocationTime();
            if (locationTime != null && locationTime.getTime() != 0) {
                TimeUtils.convertTime(locationTime.getTime(), "MM-dd HH:mm");
            }
            //在地图上添加Marker，并显示
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_icon);
            OverlayOptions option = new MarkerOptions().position(textOverlayLatLng).icon(bitmap);
            // Clearing first leaves a single marker after repeated queries.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(option);
            tvPhone.setText(phoneNumber);
            tvAddressText.setText(numberAddressBean.getProvince() + " " + numberAddressBean.getCity());
            tvAreaText.setText(numberAddressBean.getArea());
            tvSIMTypeText.setText("中国" + numberAddressBean.getType());
            queryAddressResult.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoadPanoramaBegin() {

    }

    @Override
    public void onLoadPanoramaEnd(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onLoadPanoramaError(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddressActivity.this, "加载错误，该位置没有街景图", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDescriptionLoadEnd(String s) {

    }

    /**
     * Passes the current coordinates, which are still null if no location has been shown yet.
     */
    public void panoramaClick(View view) {
        PanoramaActivity.startIntent(this, textOverlayLatLng);
    }

    /**
     * Sends the current number and the last marker position to the history screen.
     */
    public void historyClick(View view) {
        HistoryActivity.startIntent(this, phoneNumber, textOverlayLatLng);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView must be destroyed with the activity, matching the forwarded onResume and
        // onPause calls.
        mMapView.onDestroy();

        if (uiHandler != null) {
            // Removing all callbacks and messages stops pending progress or map updates from
            // running after the activity has been destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        uiHandler = null;
    }
}
