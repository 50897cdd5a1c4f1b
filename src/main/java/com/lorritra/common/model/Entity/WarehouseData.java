package com.lorritra.common.model.Entity;

import java.util.List;

/**
 * Reply of warehouseDownLoad: the companies the user may pick, each with its warehouses.
 */
public class WarehouseData {
    private boolean success;
    private List<WarehouseBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarehouseBean> getData() {
        return data;
    }
}
