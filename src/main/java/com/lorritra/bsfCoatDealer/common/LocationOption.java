package com.lorritra.bsfCoatDealer.common;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 获取定位工具类
 */
public class LocationOption {
    private Context context;
    private LocationInfoListener locationInfoListener;
    private LocationClient locationClient;

    public LocationOption(Context context) {
        this.context = context;
    }

    /**
     * Set this before initLocationOption. Every result is passed straight to it.
     */
    public void setLocationInfoListener(LocationInfoListener locationInfoListener) {
        this.locationInfoListener = locationInfoListener;
    }

    /**
     * 初始化定位服务
     */
    public void initLocationOption() {
        // The client of an earlier call is stopped, so one client at most stays started.
        stopLocationOption();
        //声明locationClient类
        locationClient = new LocationClient(context);
        //声明LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        //设置定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位坐标系
        locationOption.setCoorType("bd09ll");
        //设置是否打开GPS
        locationOption.setOpenGps(true);
        //设置是否返回地址信息
        locationOption.setIsNeedAddress(true);
        //设置扫描间隔时间
        locationOption.setScanSpan(0);
        //设置是否返回位置语义化信息
        locationOption.setIsNeedLocationDescribe(false);
        //设置是否包含设备方向配置
        locationOption.setNeedDeviceDirect(false);
        //设置是否忽略KILL位置sdk Service
        locationOption.setIgnoreKillProcess(false);
        // Scan span 0 requests a single fix instead of periodic updates. Coordinates are bd09ll
        // and include address data.
        locationClient.setLocOption(locationOption);
        // Each call creates and starts a new client with its own listener.
        locationClient.start();
    }

    /**
     * Stops the client of the last initLocationOption call, if any: it passes on no more results.
     */
    public void stopLocationOption() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Forwards the result unchanged to the listener set on the outer object.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationInfoListener.getLocationInfo(location);
        }
    }
}
