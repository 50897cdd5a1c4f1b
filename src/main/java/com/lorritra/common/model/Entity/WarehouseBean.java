/*
 * A company record that nests its warehouses. Plain getters and setters carry it between the
 * download response, the table row and the screens. The nested list is handled whole:
 * setWarehouseList replaces the reference, and getWarehouseList returns the same list object, so
 * changes made to the returned list change this bean too.
 */
package com.lorritra.common.model.Entity;

import java.util.List;

/**
 * A company with its warehouses, as warehouseDownLoad returns it. Also a table (WAREHOUSE_BEAN,
 * see WarehouseBeanDao), where warehouseList is one JSON column through Level_Converter.
 */
public class WarehouseBean {
    private Long Id;
    private String companyId;
    private String companyCode;
    private String companyName;
    /**
     * Nothing here defaults it, so a bean built by the no-argument constructor holds null until
     * setWarehouseList runs. Check for null before iterating.
     */
    private List<WarehouseListBean> warehouseList;

    public WarehouseBean() {
    }

    /**
     * Arguments in column order, as WarehouseBeanDao.readEntity passes them.
     */
    public WarehouseBean(Long Id, String companyId, String companyCode, String companyName,
                         List<WarehouseListBean> warehouseList) {
        // The list reference is kept as passed, not copied.
        this.Id = Id;
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.companyName = companyName;
        this.warehouseList = warehouseList;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<WarehouseListBean> getWarehouseList() {
        return warehouseList;
    }

    public void setWarehouseList(List<WarehouseListBean> warehouseList) {
        this.warehouseList = warehouseList;
    }

    /**
     * One warehouse of the company.
     */
    public static class WarehouseListBean {
        /**
         * WarehouseListBean has no setters and no explicit constructor, so its fields are filled
         * only by reflection such as Gson. Otherwise they stay null.
         */
        private String warehouseId;
        private String warehouseCode;
        private String warehouseName;

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public String getWarehouseName() {
            return warehouseName;
        }
    }
}
