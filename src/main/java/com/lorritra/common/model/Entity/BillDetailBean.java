/*
 * Holds one line item of a bill as a mutable, serializable value object: product identity, planned
 * versus actual quantities and measure ranges, scan and confirm counts, batch, unit and flag
 * fields. Four constructors fill different subsets of fields and leave the rest at Java defaults
 * or the explicit zero initializers, so callers cannot assume any reference field is set. The
 * remaining members are plain getters and setters, and none of them validates, converts or
 * cross-checks values.
 */
package com.lorritra.common.model.Entity;

import java.io.Serializable;

public class BillDetailBean implements Serializable {
    /**
     * Fixed serialization id, so serialized instances stay readable across rebuilds while the
     * field layout stays compatible; changing it makes earlier serialized data fail to deserialize
     * with InvalidClassException.
     */
    static final long serialVersionUID = -15515456L;
    /**
     * Boxed Long, so it stays null until set, unlike the primitive fields, which start at zero.
     */
    private Long Id;//表的id
    private String billId;//抬头单id
    private String inventoryCheckBillId;//盘单id
    /**
     * productUnit and productUnitId are separate ints; the full constructor sets each one on its
     * own and nothing keeps them equal.
     */
    private int productUnit; //盘点单位ID
    private int productUnitId; //放行单单位id
    private String takeTicketId;// 出库单detailid
    private String createTime;//创建时间
    private String productName;// 货物名称
    private String batch;//批次
    private String productCode;// 货物编码
    private String productId;// 货物id
    private int productType;// 货物类型
    /**
     * Distinct from createTime; both are free-form strings, and neither is parsed or kept in sync
     * with the other.
     */
    private String creationTime;// 创建时间
    private String productSpec;// 货物规格
    private String productUnitName;// 放行单单位
    /**
     * Stored as double while scanQuantity and confirmQuantity are ints, so comparing plan with
     * scan counts mixes types; an int passed to the four-argument constructor is widened, e.g. 5
     * becomes 5.0.
     */
    private double planQuantity;// 数量
    private String planBatch;//计划批次
    /**
     * The explicit zero initializers here and below match the Java defaults; they show that these
     * numbers start at zero when a constructor does not set them.
     */
    private double planMeasureQuantity = 0.0;//计划里程区间
    private int measureUnit = 0;//里程区间单位
    private String measureUnitName;//测量单位名字
    private double measureQuantity = 0.0;//实际里程区间
    private double actQuantity = 0.0;//实际数量
    private double actMeasureQuantity = 0.0;//实际里程区间
    /**
     * These flags are ints, while isInput further down is a String, so each flag must be read with
     * its own type.
     */
    private int isBarcode;// 是否有条码
    private int isPick =0;// 是否拣货
    private double usefulQuantity = 0.0;//支持包装 拣货数量
    private String packageDetailStr;//拣货扫描包装id
    private int totalNum;// sn码总数
    private String userName;
    private int scanQuantity = 0;//扫描数量
    private int confirmQuantity = 0;

    /**
     * Leaves every reference field null and every number at zero; callers then fill the object
     * through the setters.
     */
    public BillDetailBean() {
    }

    /**
     * Sets all 32 fields, but the parameter order differs from the field order and several
     * neighbouring parameters share a type (usefulQuantity, actMeasureQuantity and actQuantity are
     * all double), so a swapped argument compiles and silently lands in the wrong field.
     */
    public BillDetailBean(Long id,String createTime, String inventoryCheckBillId, int productUnitId, double usefulQuantity, double actMeasureQuantity, double actQuantity, String creationTime, String billId,int isBarcode, int isPick,int measureUnit,String measureUnitName,String packageDetailStr, String planBatch, double planMeasureQuantity, double measureQuantity, int totalNum, double planQuantity, String productCode, String productId,String productName, String productSpec, int productType, int productUnit, String takeTicketId, String productUnitName,int scanQuantity,int confirmQuantity,String batch,String isInput,String userName) {
        Id = id;
        this.createTime = createTime;
        this.inventoryCheckBillId = inventoryCheckBillId;
        this.productUnitId = productUnitId;
        this.usefulQuantity = usefulQuantity;
        this.actMeasureQuantity = actMeasureQuantity;
        this.actQuantity = actQuantity;
        this.creationTime = creationTime;
        this.billId = billId;
        this.isBarcode = isBarcode;
        this.isPick = isPick;
        this.measureUnit = measureUnit;
        this.measureUnitName = measureUnitName;
        this.packageDetailStr = packageDetailStr;
        this.planBatch = planBatch;
        this.planMeasureQuantity = planMeasureQuantity;
        this.measureQuantity = measureQuantity;
        this.totalNum = totalNum;
        this.planQuantity = planQuantity;
        this.productCode = productCode;
        this.productId = productId;
        this.productName = productName;
        this.productSpec = productSpec;
        this.productType = productType;
        this.productUnit = productUnit;
        this.takeTicketId = takeTicketId;
        this.productUnitName = productUnitName;
        this.scanQuantity = scanQuantity;
        this.confirmQuantity = confirmQuantity;
        this.batch = batch;
        this.isInput = isInput;
        this.userName = userName;
    }

    /**
     * Sets only code, plan batch, name and plan quantity; planBatch comes second here but third in
     * the seven-argument constructor, and since both are Strings a mix-up is not caught by the
     * compiler. The int planQuantity is widened to double.
     */
    public BillDetailBean(String productCode, String planBatch,String productName,int planQuantity) {
        this.planQuantity = planQuantity;
        this.productCode = productCode;
        this.productName = productName;
        this.planBatch = planBatch;
    }

    /**
     * Fills the scan-side fields only; planQuantity, actQuantity and all ids stay at their
     * defaults, so code reading them from such an instance gets 0.0 or null.
     */
    public BillDetailBean(String productCode,String productName,String planBatch,int scanQuantity,
                          int confirmQuantity, String isInput,String productUnitName) {
        this.scanQuantity = scanQuantity;
        this.productCode = productCode;
        this.productName = productName;
        this.planBatch = planBatch;
        this.confirmQuantity = confirmQuantity;
        this.isInput = isInput;
        this.productUnitName = productUnitName;
    }
    
    /**
     * Declared after the constructors but still an ordinary field with no initializer, so it is
     * null unless the full or seven-argument constructor or setIsInput sets it.
     */
    private String isInput;


    public String getIsInput() {
        return isInput;
    }

    public void setIsInput(String isInput) {
        this.isInput = isInput;
    }


    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getProductUnitName() {
        return productUnitName;
    }

    public void setProductUnitName(String productUnitName) {
        this.productUnitName = productUnitName;
    }

    public int getConfirmQuantity() {
        return confirmQuantity;
    }

    public void setConfirmQuantity(int confirmQuantity) {
        this.confirmQuantity = confirmQuantity;
    }

    /**
     * Int counter defaulting to zero; the setter overwrites rather than adds, so any incrementing
     * is left to the caller.
     */
    public int getScanQuantity() {
        return scanQuantity;
    }

    public void setScanQuantity(int scanQuantity) {
        this.scanQuantity = scanQuantity;
    }

    public double getActMeasureQuantity() {
        return actMeasureQuantity;
    }

    public void setActMeasureQuantity(double actMeasureQuantity) {
        this.actMeasureQuantity = actMeasureQuantity;
    }
    public double getActQuantity() {
        return actQuantity;
    }

    public void setActQuantity(double actQuantity) {
        this.actQuantity = actQuantity;
    }
    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
    public int getIsBarcode() {
        return isBarcode;
    }

    public void setIsBarcode(int isBarcode) {
        this.isBarcode = isBarcode;
    }
    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }
    public int getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(int measureUnit) {
        this.measureUnit = measureUnit;
    }
    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }
    public String getPackageDetailStr() {
        return packageDetailStr;
    }

    public void setPackageDetailStr(String packageDetailStr) {
        this.packageDetailStr = packageDetailStr;
    }
    public String getPlanBatch() {
        return planBatch;
    }

    public void setPlanBatch(String planBatch) {
        this.planBatch = planBatch;
    }
    public double getPlanMeasureQuantity() {
        return planMeasureQuantity;
    }

    public void setPlanMeasureQuantity(double planMeasureQuantity) {
        this.planMeasureQuantity = planMeasureQuantity;
    }

    public double getMeasureQuantity() {
        return measureQuantity;
    }

    public void setMeasureQuantity(double measureQuantity) {
        this.measureQuantity = measureQuantity;
    }
    /**
     * Always a double, even when the four-argument constructor built the object from an int.
     */
    public double getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(double planQuantity) {
        this.planQuantity = planQuantity;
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
    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }
    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
    public int getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(int productUnit) {
        this.productUnit = productUnit;
    }
    public String getTakeTicketId() {
        return takeTicketId;
    }

    public void setTakeTicketId(String takeTicketId) {
        this.takeTicketId = takeTicketId;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getInventoryCheckBillId() {
        return inventoryCheckBillId;
    }

    public void setInventoryCheckBillId(String inventoryCheckBillId) {
        this.inventoryCheckBillId = inventoryCheckBillId;
    }
    public int getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(int productUnitId) {
        this.productUnitId = productUnitId;
    }
    public double getUsefulQuantity() {
        return usefulQuantity;
    }

    public void setUsefulQuantity(double usefulQuantity) {
        this.usefulQuantity = usefulQuantity;
    }

    /**
     * May return null, since Id is a boxed Long with no default; unboxing the result into a long
     * without a check throws NullPointerException.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns null unless the full constructor or setBillId set it; the shorter constructors leave
     * it unset.
     */
    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
