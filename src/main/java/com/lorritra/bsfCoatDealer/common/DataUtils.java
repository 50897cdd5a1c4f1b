/*
 * Reads and writes local scan records through the greenDAO DaoSession obtained from DataManager.
 * ID_CODE_BEAN rows hold quantities per bill id, user, bill type, product and batch, along with an
 * IsInput flag. Raw SQL sums and groups these rows, and greenDAO query builders delete or update
 * them. BILL_DETAIL_BEAN rows hold bill product lists that are saved, listed and deleted here.
 * Every query filters by user name, and callers must pass exactly the strings used when the rows
 * were written. String.valueOf turns a null argument into the text "null", which then matches only
 * rows stored as "null".
 */
package com.lorritra.bsfCoatDealer.common;

import android.database.Cursor;
import android.text.TextUtils;

import com.lorritra.common.model.DataManager;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.dao.greendao.BillDetailBeanDao;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUtils {

    /**
     * 获取单据已扫码数、已确定数
     *
     * @param dataManager
     * @param billType
     * @param billId
     * @param productCode
     * @param batch
     * @param userName
     * @return
     */
    public static int[] getScanProductCount(DataManager dataManager, String billType, String billId,
                                            String productCode, String batch, String userName) {
        // The first column sums Quantity only for rows whose IsInput is '0', and the second sums
        // all matching rows. For example, a row with 3 and IsInput '0' plus a row with 5 and
        // IsInput '1' gives 3 and 8.
        String billConfirmSql = "SELECT sum(CASE WHEN " + IdCodeBeanDao.Properties.IsInput.columnName + "='0' THEN " + IdCodeBeanDao.Properties.Quantity.columnName + " ELSE 0 END)," +
                "sum(" + IdCodeBeanDao.Properties.Quantity.columnName + ") AS count" +
                " FROM ID_CODE_BEAN" +
                " WHERE " +
                IdCodeBeanDao.Properties.BillId.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.UserName.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.BillType.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.ProductCode.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.Batch.columnName + " = ?";
        // The bind values must follow the placeholder order BillId, UserName, BillType,
        // ProductCode, Batch.
        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billConfirmSql,
                new String[]{String.valueOf(billId), String.valueOf(userName), String.valueOf(billType),
                        String.valueOf(productCode), String.valueOf(batch)});
        int confirmCount = 0;
        int scanCount = 0;
        try {
            // An aggregate query without GROUP BY always returns one row; when no rows match, the
            // sums are NULL, and Android's SQLite cursor reads NULL as 0.
            if (billConfirmCursor.moveToFirst()) {
                confirmCount = billConfirmCursor.getInt(0);
                scanCount = billConfirmCursor.getInt(1);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a column throws.
            billConfirmCursor.close();
        }

        // The order is {sum of all quantities, sum of IsInput '0' quantities}, so {8, 3} in the
        // example above.
        return new int[]{scanCount, confirmCount};
    }

    /**
     * 获取单据
     *
     * @param dataManager
     * @param billType
     * @param billId
     * @param userName
     * @return
     */
    public static int getScanTotalCount(DataManager dataManager, String billType, String billId,
                                        String userName) {
        // This sums Quantity over the whole bill for this user and type, whatever the product,
        // batch or IsInput flag.
        String billConfirmSql = "SELECT sum(" + IdCodeBeanDao.Properties.Quantity.columnName + ")" +
                " FROM ID_CODE_BEAN" +
                " WHERE " +
                IdCodeBeanDao.Properties.BillId.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.UserName.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.BillType.columnName + " = ?";
        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billConfirmSql,
                new String[]{String.valueOf(billId), String.valueOf(userName), String.valueOf(billType)});
        int totalCount = 0;
        try {
            if (billConfirmCursor.moveToFirst()) {
                totalCount = billConfirmCursor.getInt(0);
            }
        } finally {
            billConfirmCursor.close();
        }

        return totalCount;
    }

    /**
     * Desc:获取单据单号
     */
    public static String getOutBillId(DataManager dataManager, String prefix, String userName) {
        // LIKE with prefix + "%" matches any bill id that starts with the prefix; "%" or "_"
        // inside the prefix also act as wildcards, and SQLite's LIKE ignores ASCII case. With
        // limit 1 and no ORDER BY, any one match may come back; "" is returned when none does.
        String billConfirmSql = "SELECT " + IdCodeBeanDao.Properties.BillId.columnName +
                " FROM ID_CODE_BEAN" +
                " WHERE " +
                IdCodeBeanDao.Properties.BillId.columnName + " like ?" +
                " AND " + IdCodeBeanDao.Properties.UserName.columnName + " = ?" +
                " limit 1";
        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billConfirmSql,
                new String[]{prefix + "%", String.valueOf(userName)});
        String billId = "";
        try {
            if (billConfirmCursor.moveToFirst()) {
                billId = billConfirmCursor.getString(0);
            }
        } finally {
            billConfirmCursor.close();
        }
        return billId;
    }

    /**
     * Desc:获取单据下已添加的产品
     */
    public static List<BillDetailBean> getBillProduct(DataManager dataManager, String billType,
                                                      String billId, String userName) {
        // The reads below depend on this column order: 0 code, 1 batch, 2 name, 3 sum, 4 unit, 5
        // IsInput, 6 ProductId. Grouping also on IsInput gives scanned and entered rows of the
        // same product and batch as separate result rows.
        String billSql = "SELECT " + IdCodeBeanDao.Properties.ProductCode.columnName + "," +
                IdCodeBeanDao.Properties.Batch.columnName + "," +
                IdCodeBeanDao.Properties.ProductName.columnName + "," +
                "sum(" + IdCodeBeanDao.Properties.Quantity.columnName + ")," +
                IdCodeBeanDao.Properties.UnitName.columnName + "," +
                IdCodeBeanDao.Properties.IsInput.columnName + "," +
                IdCodeBeanDao.Properties.ProductId.columnName +
                " FROM ID_CODE_BEAN" +
                " WHERE " +
                IdCodeBeanDao.Properties.BillId.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.UserName.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.BillType.columnName + " = ?" +
                " GROUP BY " + IdCodeBeanDao.Properties.ProductCode.columnName + "," + IdCodeBeanDao.Properties.Batch.columnName
                + "," + IdCodeBeanDao.Properties.ProductName.columnName + "," +
                IdCodeBeanDao.Properties.UnitName.columnName + "," +
                IdCodeBeanDao.Properties.IsInput.columnName + "," +
                IdCodeBeanDao.Properties.ProductId.columnName;

        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billSql,
                new String[]{String.valueOf(billId), String.valueOf(userName), String.valueOf(billType)});
        List<BillDetailBean> billDetailBeans = new ArrayList<>();
        // If no cursor is returned, the loop is skipped and an empty list results.
        if (billConfirmCursor != null) {
            try {
                while (billConfirmCursor.moveToNext()) {
                    BillDetailBean billDetailBean = new BillDetailBean();
                    billDetailBean.setProductCode(billConfirmCursor.getString(0));
                    billDetailBean.setPlanBatch(billConfirmCursor.getString(1));
                    billDetailBean.setProductName(billConfirmCursor.getString(2));
                    billDetailBean.setProductUnitName(billConfirmCursor.getString(4));
                    billDetailBean.setProductId(billConfirmCursor.getString(6));
                    String isInput=billConfirmCursor.getString(5);
                    billDetailBean.setIsInput(isInput);
                    int count=billConfirmCursor.getInt(3);
                    // Each grouped row fills only one of the two quantities: IsInput "1" goes to
                    // confirmQuantity, and any other value, null included, goes to scanQuantity.
                    if("1".equals(isInput)){
                        billDetailBean.setConfirmQuantity(count);
                    }else{
                        billDetailBean.setScanQuantity(count);
                    }
                    billDetailBeans.add(billDetailBean);
                }
            } finally {
                billConfirmCursor.close();
            }
        }

        // This merges rows with the same product code and batch. For example, (P1,B1,IsInput 0,sum
        // 4) and (P1,B1,IsInput 1,sum 2) become one bean with scan 4 and confirm 2. The first bean
        // seen is kept, so its name, unit, IsInput and product id are the ones returned.
        Map<String, BillDetailBean> maps = new HashMap<>();
        for (BillDetailBean billDetailBean : billDetailBeans) {
            String productBatchKey = billDetailBean.getProductCode() + "," + billDetailBean.getPlanBatch();
            if (maps.containsKey(productBatchKey)) {
                BillDetailBean mapBean = maps.get(productBatchKey);
                mapBean.setScanQuantity(mapBean.getScanQuantity() + billDetailBean.getScanQuantity());
                mapBean.setConfirmQuantity(mapBean.getConfirmQuantity() + billDetailBean.getConfirmQuantity());
            } else {
                maps.put(productBatchKey, billDetailBean);
            }
        }
        billDetailBeans.clear();
        // HashMap iteration order is not defined, so the returned list has no set order.
        for (BillDetailBean billDetailBean : maps.values()) {
            billDetailBeans.add(billDetailBean);
        }
        return billDetailBeans;
    }


    /**
     * 删除已入库
     *
     * @param dataManager
     * @param billType
     * @param billId
     * @param productCode
     * @param batch
     * @param userName
     */
    public static void deleteConfirmCount(DataManager dataManager, String billType, String billId,
                                          String productCode, String batch, String userName) {
        // Among rows of this bill, product, batch and user, only those whose Barcode equals this
        // fixed marker text are deleted; rows with other barcodes stay. The delete runs directly
        // in the database, and entities already loaded in the session are not detached.
        dataManager.getDaoSession().getIdCodeBeanDao().queryBuilder()
                .where(IdCodeBeanDao.Properties.Barcode.eq("无二维码管理"),
                        IdCodeBeanDao.Properties.BillType.eq(billType),
                        IdCodeBeanDao.Properties.BillId.eq(billId),
                        IdCodeBeanDao.Properties.ProductCode.eq(productCode),
                        IdCodeBeanDao.Properties.Batch.eq(batch),
                        IdCodeBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除已扫码的单据
     *
     * @param dataManager
     * @param billType
     * @param billId
     * @param productCode
     * @param batch
     * @param userName
     */
    public static void deleteProductBatchCount(DataManager dataManager, String billType, String billId,
                                               String productCode, String batch, String userName) {
        // Unlike deleteConfirmCount, this removes every row of this product and batch, whatever
        // its Barcode or IsInput.
        dataManager.getDaoSession().getIdCodeBeanDao().queryBuilder()
                .where(IdCodeBeanDao.Properties.BillType.eq(billType),
                        IdCodeBeanDao.Properties.BillId.eq(billId),
                        IdCodeBeanDao.Properties.ProductCode.eq(productCode),
                        IdCodeBeanDao.Properties.Batch.eq(batch),
                        IdCodeBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Desc:修改条码的批次
     */
    public static void updateIdCodeBatch(DataManager dataManager, BillDetailBean detailBean,
                                         String billType, String newBatchNo) {
        // If the bean's batch is null or empty, nothing is looked up or changed.
        if (!TextUtils.isEmpty(detailBean.getPlanBatch())) {
            // unique() allows at most one matching row. greenDAO throws DaoException when more
            // rows match; it gives null when none does (no count entered yet).
            IdCodeBean unFinishBillBean = dataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(
                    IdCodeBeanDao.Properties.BillType.eq(billType),
                    IdCodeBeanDao.Properties.BillId.eq(detailBean.getBillId()),
                    IdCodeBeanDao.Properties.ProductCode.eq(detailBean.getProductCode()),
                    IdCodeBeanDao.Properties.Batch.eq(detailBean.getPlanBatch()),
                    IdCodeBeanDao.Properties.UserName.eq(detailBean.getUserName()))
                    .build().unique();
            if (unFinishBillBean != null) {
                unFinishBillBean.setBatch(newBatchNo);
                // Only the Batch column of the stored row changes; the detailBean passed in still
                // holds the old batch afterwards.
                dataManager.getDaoSession().getIdCodeBeanDao().updateInTx(unFinishBillBean);
            }
        }
    }

    /**
     * 删除全部
     *
     * @param dataManager
     * @param userName
     */
    public static void deleteAll(DataManager dataManager, String userName) {
        // This removes all of the user's ID_CODE_BEAN rows, across every bill and bill type.
        dataManager.getDaoSession().getIdCodeBeanDao().queryBuilder()
                .where(IdCodeBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Desc:获取退货入库 退货单号
     */
    public static String getReturnInBillId(DataManager dataManager, String prefix, String userName) {
        // This uses the same prefix lookup as getOutBillId, but against BILL_DETAIL_BEAN.
        String billConfirmSql = "SELECT " + BillDetailBeanDao.Properties.BillId.columnName +
                " FROM BILL_DETAIL_BEAN" +
                " WHERE " +
                BillDetailBeanDao.Properties.BillId.columnName + " like ?" +
                " AND " + BillDetailBeanDao.Properties.UserName.columnName + " = ?" +
                " limit 1";
        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billConfirmSql,
                new String[]{prefix + "%", String.valueOf(userName)});
        String billId = "";
        try {
            if (billConfirmCursor.moveToFirst()) {
                billId = billConfirmCursor.getString(0);
            }
        } finally {
            billConfirmCursor.close();
        }
        return billId;
    }

    /**
     * 删除全部
     *
     * @param dataManager
     * @param userName
     */
    public static void deleteBillAll(DataManager dataManager, String userName) {
        // This removes all of the user's BILL_DETAIL_BEAN rows, across every bill.
        dataManager.getDaoSession().getBillDetailBeanDao().queryBuilder()
                .where(BillDetailBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Desc:获取单据下已添加的产品
     */
    public static List<BillDetailBean> getReturnInBillProduct(DataManager dataManager, String billType,
                                                              String billId, String userName) {
        // This adds column 7, UserName, and column 8, BillId, to the getBillProduct query, so the
        // returned beans carry the fields that updateIdCodeBatch and deleteInputBillByProductNo
        // read from them.
        String billSql = "SELECT " + IdCodeBeanDao.Properties.ProductCode.columnName + "," +
                IdCodeBeanDao.Properties.Batch.columnName + "," +
                IdCodeBeanDao.Properties.ProductName.columnName + "," +
                "sum(" + IdCodeBeanDao.Properties.Quantity.columnName + ")," +
                IdCodeBeanDao.Properties.UnitName.columnName + "," +
                IdCodeBeanDao.Properties.IsInput.columnName + "," +
                IdCodeBeanDao.Properties.ProductId.columnName + "," +
                IdCodeBeanDao.Properties.UserName.columnName + "," +
                IdCodeBeanDao.Properties.BillId.columnName +
                " FROM ID_CODE_BEAN" +
                " WHERE " +
                IdCodeBeanDao.Properties.BillId.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.UserName.columnName + " = ?" +
                " AND " + IdCodeBeanDao.Properties.BillType.columnName + " = ?" +
                " GROUP BY " + IdCodeBeanDao.Properties.ProductCode.columnName + "," + IdCodeBeanDao.Properties.Batch.columnName
                + "," + IdCodeBeanDao.Properties.ProductName.columnName + "," +
                IdCodeBeanDao.Properties.UnitName.columnName + "," +
                IdCodeBeanDao.Properties.IsInput.columnName + "," +
                IdCodeBeanDao.Properties.ProductId.columnName + "," +
                IdCodeBeanDao.Properties.UserName.columnName + "," +
                IdCodeBeanDao.Properties.BillId.columnName;

        Cursor billConfirmCursor = dataManager.getDaoSession().getDatabase().rawQuery(billSql,
                new String[]{String.valueOf(billId), String.valueOf(userName), String.valueOf(billType)});
        List<BillDetailBean> billDetailBeans = new ArrayList<>();
        if (billConfirmCursor != null) {
            try {
                while (billConfirmCursor.moveToNext()) {
                    BillDetailBean billDetailBean = new BillDetailBean();
                    billDetailBean.setProductCode(billConfirmCursor.getString(0));
                    billDetailBean.setPlanBatch(billConfirmCursor.getString(1));
                    billDetailBean.setProductName(billConfirmCursor.getString(2));
                    billDetailBean.setProductUnitName(billConfirmCursor.getString(4));
                    billDetailBean.setProductId(billConfirmCursor.getString(6));
                    billDetailBean.setUserName(billConfirmCursor.getString(7));
                    billDetailBean.setBillId(billConfirmCursor.getString(8));
                    String isInput=billConfirmCursor.getString(5);
                    billDetailBean.setIsInput(isInput);
                    int count=billConfirmCursor.getInt(3);
                    if("1".equals(isInput)){
                        billDetailBean.setConfirmQuantity(count);
                    }else{
                        billDetailBean.setScanQuantity(count);
                    }
                    billDetailBeans.add(billDetailBean);
                }
            } finally {
                billConfirmCursor.close();
            }
        }

        // Rows with the same product code and batch are merged as in getBillProduct, so the first
        // bean's fields win and the list has no set order.
        Map<String, BillDetailBean> maps = new HashMap<>();
        for (BillDetailBean billDetailBean : billDetailBeans) {
            String productBatchKey = billDetailBean.getProductCode() + "," + billDetailBean.getPlanBatch();
            if (maps.containsKey(productBatchKey)) {
                BillDetailBean mapBean = maps.get(productBatchKey);
                mapBean.setScanQuantity(mapBean.getScanQuantity() + billDetailBean.getScanQuantity());
                mapBean.setConfirmQuantity(mapBean.getConfirmQuantity() + billDetailBean.getConfirmQuantity());
            } else {
                maps.put(productBatchKey, billDetailBean);
            }
        }
        billDetailBeans.clear();
        for (BillDetailBean billDetailBean : maps.values()) {
            billDetailBeans.add(billDetailBean);
        }
        return billDetailBeans;
    }



    /**
     * Desc: 获取退货入库单据的产品列表
     * @param dataManager
     * @param billType
     * @param billId
     * @param userName
     * @return
     */
    public static List<BillDetailBean> getInputReturnInBillProduct(DataManager dataManager,
                     String billType, String billId, String userName) {
        // Rows are matched on bill id and user name, and list() loads all of them at once.
        return dataManager.getDaoSession().getBillDetailBeanDao().
                queryBuilder().where(BillDetailBeanDao.Properties.BillId.eq(billId),
                        BillDetailBeanDao.Properties.UserName.eq(userName)).build().list();
    }

    /**
     * Desc: 保存退货入库获取的产品数据
     * @param dataManager
     * @param billDetailBeans
     */
    public static void saveInputReturnInBillProduct(DataManager dataManager, List<BillDetailBean> billDetailBeans) {
       // greenDAO save inserts beans that have no key and updates beans that have one; saveInTx
       // does all of them in one transaction.
       dataManager.getDaoSession().getBillDetailBeanDao().saveInTx(billDetailBeans);
    }

    /**
     * Desc: 删除退货入库单据
     * @param dataManager
     * @param billId
     * @param userName
     */
    public static void deleteInputBill(DataManager dataManager, String billId, String userName) {
        // This removes every BILL_DETAIL_BEAN row of this bill for the user.
        dataManager.getDaoSession().getBillDetailBeanDao().queryBuilder()
                .where(BillDetailBeanDao.Properties.BillId.eq(billId),
                        BillDetailBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Desc: 根据产品编码删除单据产品
     * @param dataManager
     * @param billDetailBean
     */
    public static void deleteInputBillByProductNo(DataManager dataManager, BillDetailBean billDetailBean) {
        // The bean must carry its bill id and user name; rows are matched on those plus its
        // product code and PlanBatch.
        dataManager.getDaoSession().getBillDetailBeanDao().queryBuilder()
                .where(BillDetailBeanDao.Properties.BillId.eq(billDetailBean.getBillId()),
                        BillDetailBeanDao.Properties.UserName.eq(billDetailBean.getUserName()),
                        BillDetailBeanDao.Properties.ProductCode.eq(billDetailBean.getProductCode()),
                        BillDetailBeanDao.Properties.PlanBatch.eq(billDetailBean.getPlanBatch()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
