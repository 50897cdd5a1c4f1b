/*
 * A plain data holder: a no-argument constructor, a full constructor, and a getter and setter per
 * field, with no logic of its own. Every value except the id is a String, including quantities and
 * coordinates. Any arithmetic or comparison therefore has to parse the text first, and null means
 * not set. The select flag is the only state that belongs to the screen rather than the row.
 */
package com.lorritra.common.model.Entity;

/**
 * One scanned code or one typed quantity waiting for upload (table ID_CODE_BEAN, see
 * IdCodeBeanDao). Gson writes it into the upload file, so the field names are the file's keys.
 */
public class IdCodeBean {
    private Long Id;
    private String barcode;
    private String batch;
    private String billCode;
    private String billId;
    private String billType;
    /**
     * One group of source fields: the org and the warehouse, each as id, code and name. Nothing
     * here checks that the three values of a group agree.
     */
    private String billUploadLocalId;
    private String fromOrgId;
    private String fromOrgCode;
    private String fromOrgName;
    private String fromWarehouseId;
    private String fromWarehouseCode;
    private String fromWarehouseName;
    private String inOrOut;
    /**
     * Kept as text. Nothing here converts it or relates it to quantity or smallQuantity, so "12"
     * goes into the upload file as the string "12".
     */
    private String measureQuantity;
    private String ownId;
    private String productCode;
    private String productId;
    private String productName;
    private String quantity;
    /**
     * The destination side, grouped like the from fields: org and warehouse, each as id, code and
     * name.
     */
    private String toOrgId;
    private String toOrgCode;
    private String toOrgName;
    private String toWarehouseId;
    private String toWarehouseCode;
    private String toWarehouseName;
    private String userName;
    private String smallQuantity;
    /**
     * Coordinates are held as text, so Gson writes them as JSON strings, for example "lat":"31.2"
     * rather than a number.
     */
    private String lng;
    private String lat;
    /**
     * A String rather than a boolean, so it is quoted in the file. With Gson's default settings, a
     * null field is left out of the file.
     */
    private String isInput;
    private String unitName;
    /**
     * Whether the row is ticked on the scan record screen. Neither stored nor uploaded.
     */
    private transient boolean select;

    /**
     * Used when a bean is filled field by field through the setters. select starts false.
     */
    public IdCodeBean() {
    }

    /**
     * Arguments in column order, as IdCodeBeanDao.readEntity passes them.
     */
    public IdCodeBean(Long Id, String barcode, String batch, String billCode, String billId,
                      String billType, String billUploadLocalId, String fromOrgId,
                      String fromOrgCode, String fromOrgName, String fromWarehouseId,
                      String fromWarehouseCode, String fromWarehouseName, String inOrOut,
                      String measureQuantity, String ownId, String productCode, String productId,
                      String productName, String quantity, String toOrgId, String toOrgCode,
                      String toOrgName, String toWarehouseId, String toWarehouseCode,
                      String toWarehouseName, String userName, String smallQuantity, String lng,
                      String lat, String isInput, String unitName) {
        // Since every argument after the id is a String, swapping two of them still compiles and
        // silently stores values under the wrong columns. select is not an argument and starts
        // false.
        this.Id = Id;
        this.barcode = barcode;
        this.batch = batch;
        this.billCode = billCode;
        this.billId = billId;
        this.billType = billType;
        this.billUploadLocalId = billUploadLocalId;
        this.fromOrgId = fromOrgId;
        this.fromOrgCode = fromOrgCode;
        this.fromOrgName = fromOrgName;
        this.fromWarehouseId = fromWarehouseId;
        this.fromWarehouseCode = fromWarehouseCode;
        this.fromWarehouseName = fromWarehouseName;
        this.inOrOut = inOrOut;
        this.measureQuantity = measureQuantity;
        this.ownId = ownId;
        this.productCode = productCode;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.toOrgId = toOrgId;
        this.toOrgCode = toOrgCode;
        this.toOrgName = toOrgName;
        this.toWarehouseId = toWarehouseId;
        this.toWarehouseCode = toWarehouseCode;
        this.toWarehouseName = toWarehouseName;
        this.userName = userName;
        this.smallQuantity = smallQuantity;
        this.lng = lng;
        this.lat = lat;
        this.isInput = isInput;
        this.unitName = unitName;
    }

    /**
     * Null for a bean that has not been stored yet.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillUploadLocalId() {
        return billUploadLocalId;
    }

    public void setBillUploadLocalId(String billUploadLocalId) {
        this.billUploadLocalId = billUploadLocalId;
    }

    public String getFromOrgId() {
        return fromOrgId;
    }

    public void setFromOrgId(String fromOrgId) {
        this.fromOrgId = fromOrgId;
    }

    public String getFromOrgCode() {
        return fromOrgCode;
    }

    public void setFromOrgCode(String fromOrgCode) {
        this.fromOrgCode = fromOrgCode;
    }

    public String getFromOrgName() {
        return fromOrgName;
    }

    public void setFromOrgName(String fromOrgName) {
        this.fromOrgName = fromOrgName;
    }

    public String getFromWarehouseId() {
        return fromWarehouseId;
    }

    public void setFromWarehouseId(String fromWarehouseId) {
        this.fromWarehouseId = fromWarehouseId;
    }

    public String getFromWarehouseCode() {
        return fromWarehouseCode;
    }

    public void setFromWarehouseCode(String fromWarehouseCode) {
        this.fromWarehouseCode = fromWarehouseCode;
    }

    public String getFromWarehouseName() {
        return fromWarehouseName;
    }

    public void setFromWarehouseName(String fromWarehouseName) {
        this.fromWarehouseName = fromWarehouseName;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getMeasureQuantity() {
        return measureQuantity;
    }

    public void setMeasureQuantity(String measureQuantity) {
        this.measureQuantity = measureQuantity;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the text exactly as it was stored. It can be null or empty, so parse it with care
     * before doing any arithmetic.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getToOrgId() {
        return toOrgId;
    }

    public void setToOrgId(String toOrgId) {
        this.toOrgId = toOrgId;
    }

    public String getToOrgCode() {
        return toOrgCode;
    }

    public void setToOrgCode(String toOrgCode) {
        this.toOrgCode = toOrgCode;
    }

    public String getToOrgName() {
        return toOrgName;
    }

    public void setToOrgName(String toOrgName) {
        this.toOrgName = toOrgName;
    }

    public String getToWarehouseId() {
        return toWarehouseId;
    }

    public void setToWarehouseId(String toWarehouseId) {
        this.toWarehouseId = toWarehouseId;
    }

    public String getToWarehouseCode() {
        return toWarehouseCode;
    }

    public void setToWarehouseCode(String toWarehouseCode) {
        this.toWarehouseCode = toWarehouseCode;
    }

    public String getToWarehouseName() {
        return toWarehouseName;
    }

    public void setToWarehouseName(String toWarehouseName) {
        this.toWarehouseName = toWarehouseName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Also text, independent of quantity. Any link between the two is up to the caller.
     */
    public String getSmallQuantity() {
        return smallQuantity;
    }

    public void setSmallQuantity(String smallQuantity) {
        this.smallQuantity = smallQuantity;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getIsInput() {
        return isInput;
    }

    public void setIsInput(String isInput) {
        this.isInput = isInput;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * The tick lives only in this object. A bean read back from the table or built by Gson comes
     * back unticked.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
