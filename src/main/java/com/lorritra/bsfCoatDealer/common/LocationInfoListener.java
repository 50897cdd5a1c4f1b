/*
 * Callback through which each location result is passed on as a BDLocation.
 */
package com.lorritra.bsfCoatDealer.common;

import com.baidu.location.BDLocation;

public interface LocationInfoListener {
    /**
     * 获取数据
     */
    void getLocationInfo(BDLocation location);
}
