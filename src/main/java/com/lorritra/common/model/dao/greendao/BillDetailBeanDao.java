/*
 * Maps BillDetailBean objects to and from rows of the BILL_DETAIL_BEAN SQLite table through
 * greenDAO's AbstractDao. Properties gives each column an ordinal, Java type, property name and
 * column name. createTable lays the columns out in that same order, bindValues writes an entity
 * into statement parameters 1 to 32, and readEntity reads cursor columns offset+0 to offset+31, so
 * all four must agree on position. The boxed Long key _id may be null before insert;
 * updateKeyAfterInsert then stores the assigned row id in the entity, and getKey and hasKey read
 * it back so later updates and deletes can find the row.
 */
package com.lorritra.common.model.dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorritra.common.model.Entity.BillDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BILL_DETAIL_BEAN".
 */
public class BillDetailBeanDao extends AbstractDao<BillDetailBean, Long> {

    /**
     * createTable and dropTable each write this name again as a literal, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "BILL_DETAIL_BEAN";

    /**
     * Properties of entity BillDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (the true argument). Its column is _id
         * rather than ID, and it is a Long so that an unsaved entity can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property InventoryCheckBillId = new Property(2, String.class, "inventoryCheckBillId", false, "INVENTORY_CHECK_BILL_ID");
        /**
         * Properties of primitive type (int, double) map to NOT NULL columns in createTable, while
         * the String ones map to nullable TEXT columns.
         */
        public final static Property ProductUnitId = new Property(3, int.class, "productUnitId", false, "PRODUCT_UNIT_ID");
        public final static Property UsefulQuantity = new Property(4, double.class, "usefulQuantity", false, "USEFUL_QUANTITY");
        public final static Property ActMeasureQuantity = new Property(5, double.class, "actMeasureQuantity", false, "ACT_MEASURE_QUANTITY");
        public final static Property ActQuantity = new Property(6, double.class, "actQuantity", false, "ACT_QUANTITY");
        public final static Property CreationTime = new Property(7, String.class, "creationTime", false, "CREATION_TIME");
        public final static Property BillId = new Property(8, String.class, "billId", false, "BILL_ID");
        public final static Property IsBarcode = new Property(9, int.class, "isBarcode", false, "IS_BARCODE");
        public final static Property IsPick = new Property(10, int.class, "isPick", false, "IS_PICK");
        public final static Property MeasureUnit = new Property(11, int.class, "measureUnit", false, "MEASURE_UNIT");
        public final static Property MeasureUnitName = new Property(12, String.class, "measureUnitName", false, "MEASURE_UNIT_NAME");
        public final static Property PackageDetailStr = new Property(13, String.class, "packageDetailStr", false, "PACKAGE_DETAIL_STR");
        public final static Property PlanBatch = new Property(14, String.class, "planBatch", false, "PLAN_BATCH");
        public final static Property PlanMeasureQuantity = new Property(15, double.class, "planMeasureQuantity", false, "PLAN_MEASURE_QUANTITY");
        public final static Property MeasureQuantity = new Property(16, double.class, "measureQuantity", false, "MEASURE_QUANTITY");
        public final static Property TotalNum = new Property(17, int.class, "totalNum", false, "TOTAL_NUM");
        public final static Property PlanQuantity = new Property(18, double.class, "planQuantity", false, "PLAN_QUANTITY");
        public final static Property ProductCode = new Property(19, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property ProductId = new Property(20, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(21, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductSpec = new Property(22, String.class, "productSpec", false, "PRODUCT_SPEC");
        public final static Property ProductType = new Property(23, int.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ProductUnit = new Property(24, int.class, "productUnit", false, "PRODUCT_UNIT");
        public final static Property TakeTicketId = new Property(25, String.class, "takeTicketId", false, "TAKE_TICKET_ID");
        public final static Property ProductUnitName = new Property(26, String.class, "productUnitName", false, "PRODUCT_UNIT_NAME");
        public final static Property ScanQuantity = new Property(27, int.class, "scanQuantity", false, "SCAN_QUANTITY");
        public final static Property ConfirmQuantity = new Property(28, int.class, "confirmQuantity", false, "CONFIRM_QUANTITY");
        public final static Property Batch = new Property(29, String.class, "batch", false, "BATCH");
        /**
         * IsInput is a String, unlike the int IsBarcode and IsPick, so it is stored as TEXT and
         * may be null.
         */
        public final static Property IsInput = new Property(30, String.class, "isInput", false, "IS_INPUT");
        public final static Property UserName = new Property(31, String.class, "userName", false, "USER_NAME");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public BillDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the form DaoSession uses, passing its own cloned config whose identity scope is
     * already initialised.
     */
    public BillDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table has no effect instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals. Primitive fields are NOT NULL because
        // bindValues binds them on every call. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // chooses the key whenever parameter 1 is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"INVENTORY_CHECK_BILL_ID\" TEXT," + // 2: inventoryCheckBillId
                "\"PRODUCT_UNIT_ID\" INTEGER NOT NULL ," + // 3: productUnitId
                "\"USEFUL_QUANTITY\" REAL NOT NULL ," + // 4: usefulQuantity
                "\"ACT_MEASURE_QUANTITY\" REAL NOT NULL ," + // 5: actMeasureQuantity
                "\"ACT_QUANTITY\" REAL NOT NULL ," + // 6: actQuantity
                "\"CREATION_TIME\" TEXT," + // 7: creationTime
                "\"BILL_ID\" TEXT," + // 8: billId
                "\"IS_BARCODE\" INTEGER NOT NULL ," + // 9: isBarcode
                "\"IS_PICK\" INTEGER NOT NULL ," + // 10: isPick
                "\"MEASURE_UNIT\" INTEGER NOT NULL ," + // 11: measureUnit
                "\"MEASURE_UNIT_NAME\" TEXT," + // 12: measureUnitName
                "\"PACKAGE_DETAIL_STR\" TEXT," + // 13: packageDetailStr
                "\"PLAN_BATCH\" TEXT," + // 14: planBatch
                "\"PLAN_MEASURE_QUANTITY\" REAL NOT NULL ," + // 15: planMeasureQuantity
                "\"MEASURE_QUANTITY\" REAL NOT NULL ," + // 16: measureQuantity
                "\"TOTAL_NUM\" INTEGER NOT NULL ," + // 17: totalNum
                "\"PLAN_QUANTITY\" REAL NOT NULL ," + // 18: planQuantity
                "\"PRODUCT_CODE\" TEXT," + // 19: productCode
                "\"PRODUCT_ID\" TEXT," + // 20: productId
                "\"PRODUCT_NAME\" TEXT," + // 21: productName
                "\"PRODUCT_SPEC\" TEXT," + // 22: productSpec
                "\"PRODUCT_TYPE\" INTEGER NOT NULL ," + // 23: productType
                "\"PRODUCT_UNIT\" INTEGER NOT NULL ," + // 24: productUnit
                "\"TAKE_TICKET_ID\" TEXT," + // 25: takeTicketId
                "\"PRODUCT_UNIT_NAME\" TEXT," + // 26: productUnitName
                "\"SCAN_QUANTITY\" INTEGER NOT NULL ," + // 27: scanQuantity
                "\"CONFIRM_QUANTITY\" INTEGER NOT NULL ," + // 28: confirmQuantity
                "\"BATCH\" TEXT," + // 29: batch
                "\"IS_INPUT\" TEXT," + // 30: isInput
                "\"USER_NAME\" TEXT);"); // 31: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite rejects the DROP and execSQL
        // fails instead of silently doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills insert or update parameters in Property order, with parameter index equal to ordinal
     * plus one. This overload works on greenDAO's DatabaseStatement wrapper; the SQLiteStatement
     * overload below must bind exactly the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BillDetailBean entity) {
        // clearBindings resets every parameter to NULL. A null String field skipped below
        // therefore goes in as SQL NULL rather than a value left over from an earlier binding of
        // this statement.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 NULL, so on insert SQLite assigns the next key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String inventoryCheckBillId = entity.getInventoryCheckBillId();
        if (inventoryCheckBillId != null) {
            stmt.bindString(3, inventoryCheckBillId);
        }
        // Primitive getters are bound without a null check because they cannot be null; an int is
        // widened to long by bindLong.
        stmt.bindLong(4, entity.getProductUnitId());
        // Double quantities go in with bindDouble and are stored in the REAL columns declared by
        // createTable.
        stmt.bindDouble(5, entity.getUsefulQuantity());
        stmt.bindDouble(6, entity.getActMeasureQuantity());
        stmt.bindDouble(7, entity.getActQuantity());
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(8, creationTime);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(9, billId);
        }
        stmt.bindLong(10, entity.getIsBarcode());
        stmt.bindLong(11, entity.getIsPick());
        stmt.bindLong(12, entity.getMeasureUnit());
 
        String measureUnitName = entity.getMeasureUnitName();
        if (measureUnitName != null) {
            stmt.bindString(13, measureUnitName);
        }
 
        String packageDetailStr = entity.getPackageDetailStr();
        if (packageDetailStr != null) {
            stmt.bindString(14, packageDetailStr);
        }
 
        String planBatch = entity.getPlanBatch();
        if (planBatch != null) {
            stmt.bindString(15, planBatch);
        }
        stmt.bindDouble(16, entity.getPlanMeasureQuantity());
        stmt.bindDouble(17, entity.getMeasureQuantity());
        stmt.bindLong(18, entity.getTotalNum());
        stmt.bindDouble(19, entity.getPlanQuantity());
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(20, productCode);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(21, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(22, productName);
        }
 
        String productSpec = entity.getProductSpec();
        if (productSpec != null) {
            stmt.bindString(23, productSpec);
        }
        stmt.bindLong(24, entity.getProductType());
        stmt.bindLong(25, entity.getProductUnit());
 
        String takeTicketId = entity.getTakeTicketId();
        if (takeTicketId != null) {
            stmt.bindString(26, takeTicketId);
        }
 
        String productUnitName = entity.getProductUnitName();
        if (productUnitName != null) {
            stmt.bindString(27, productUnitName);
        }
        // scanQuantity and confirmQuantity are ints bound with bindLong, whereas the other
        // quantity fields are doubles bound with bindDouble.
        stmt.bindLong(28, entity.getScanQuantity());
        stmt.bindLong(29, entity.getConfirmQuantity());
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(30, batch);
        }
 
        String isInput = entity.getIsInput();
        if (isInput != null) {
            stmt.bindString(31, isInput);
        }
 
        // userName is the last parameter, 32. The number of bound parameters must equal the 32
        // columns in createTable, or values shift into the wrong columns.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(32, userName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but applied to a raw Android
     * SQLiteStatement. Any column added, removed or reordered must be changed in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BillDetailBean entity) {
        // Resets all 32 parameters to NULL so that skipped null Strings are stored as NULL here
        // too.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String inventoryCheckBillId = entity.getInventoryCheckBillId();
        if (inventoryCheckBillId != null) {
            stmt.bindString(3, inventoryCheckBillId);
        }
        stmt.bindLong(4, entity.getProductUnitId());
        stmt.bindDouble(5, entity.getUsefulQuantity());
        stmt.bindDouble(6, entity.getActMeasureQuantity());
        stmt.bindDouble(7, entity.getActQuantity());
 
        String creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindString(8, creationTime);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(9, billId);
        }
        stmt.bindLong(10, entity.getIsBarcode());
        stmt.bindLong(11, entity.getIsPick());
        stmt.bindLong(12, entity.getMeasureUnit());
 
        String measureUnitName = entity.getMeasureUnitName();
        if (measureUnitName != null) {
            stmt.bindString(13, measureUnitName);
        }
 
        String packageDetailStr = entity.getPackageDetailStr();
        if (packageDetailStr != null) {
            stmt.bindString(14, packageDetailStr);
        }
 
        String planBatch = entity.getPlanBatch();
        if (planBatch != null) {
            stmt.bindString(15, planBatch);
        }
        stmt.bindDouble(16, entity.getPlanMeasureQuantity());
        stmt.bindDouble(17, entity.getMeasureQuantity());
        stmt.bindLong(18, entity.getTotalNum());
        stmt.bindDouble(19, entity.getPlanQuantity());
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(20, productCode);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(21, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(22, productName);
        }
 
        String productSpec = entity.getProductSpec();
        if (productSpec != null) {
            stmt.bindString(23, productSpec);
        }
        stmt.bindLong(24, entity.getProductType());
        stmt.bindLong(25, entity.getProductUnit());
 
        String takeTicketId = entity.getTakeTicketId();
        if (takeTicketId != null) {
            stmt.bindString(26, takeTicketId);
        }
 
        String productUnitName = entity.getProductUnitName();
        if (productUnitName != null) {
            stmt.bindString(27, productUnitName);
        }
        stmt.bindLong(28, entity.getScanQuantity());
        stmt.bindLong(29, entity.getConfirmQuantity());
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(30, batch);
        }
 
        String isInput = entity.getIsInput();
        if (isInput != null) {
            stmt.bindString(31, isInput);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(32, userName);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor: 0 for a plain select of
     * this table, or for example 5 when five other columns come first. The key is read only from
     * that column, and a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BillDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose parameter order must
        // follow the column order. The key and String columns are checked with isNull so that SQL
        // NULL becomes Java null. Primitive columns are read directly because createTable declares
        // them NOT NULL.
        BillDetailBean entity = new BillDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inventoryCheckBillId
            cursor.getInt(offset + 3), // productUnitId
            cursor.getDouble(offset + 4), // usefulQuantity
            cursor.getDouble(offset + 5), // actMeasureQuantity
            cursor.getDouble(offset + 6), // actQuantity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creationTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // billId
            cursor.getInt(offset + 9), // isBarcode
            cursor.getInt(offset + 10), // isPick
            cursor.getInt(offset + 11), // measureUnit
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // measureUnitName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // packageDetailStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // planBatch
            cursor.getDouble(offset + 15), // planMeasureQuantity
            cursor.getDouble(offset + 16), // measureQuantity
            cursor.getInt(offset + 17), // totalNum
            cursor.getDouble(offset + 18), // planQuantity
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // productCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // productId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // productName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // productSpec
            cursor.getInt(offset + 23), // productType
            cursor.getInt(offset + 24), // productUnit
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // takeTicketId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // productUnitName
            cursor.getInt(offset + 27), // scanQuantity
            cursor.getInt(offset + 28), // confirmQuantity
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // batch
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // isInput
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // userName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BillDetailBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, using the same offsets
        // and null handling as the constructor form. This lets an object already in memory be
        // refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInventoryCheckBillId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductUnitId(cursor.getInt(offset + 3));
        entity.setUsefulQuantity(cursor.getDouble(offset + 4));
        entity.setActMeasureQuantity(cursor.getDouble(offset + 5));
        entity.setActQuantity(cursor.getDouble(offset + 6));
        entity.setCreationTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBillId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsBarcode(cursor.getInt(offset + 9));
        entity.setIsPick(cursor.getInt(offset + 10));
        entity.setMeasureUnit(cursor.getInt(offset + 11));
        entity.setMeasureUnitName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPackageDetailStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlanBatch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlanMeasureQuantity(cursor.getDouble(offset + 15));
        entity.setMeasureQuantity(cursor.getDouble(offset + 16));
        entity.setTotalNum(cursor.getInt(offset + 17));
        entity.setPlanQuantity(cursor.getDouble(offset + 18));
        entity.setProductCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProductId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProductName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProductSpec(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setProductType(cursor.getInt(offset + 23));
        entity.setProductUnit(cursor.getInt(offset + 24));
        entity.setTakeTicketId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProductUnitName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setScanQuantity(cursor.getInt(offset + 27));
        entity.setConfirmQuantity(cursor.getInt(offset + 28));
        entity.setBatch(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIsInput(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BillDetailBean entity, long rowId) {
        // rowId is the row id SQLite assigned on insert, which for an INTEGER PRIMARY KEY equals
        // _id. Writing it back means getKey and hasKey now see the key. For example, inserting an
        // entity with a null Id into a fresh table gives rowId 1, after which getId() returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BillDetailBean entity) {
        // A null entity yields a null key instead of throwing, and an entity that has never been
        // inserted also yields null because its Id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BillDetailBean entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. It returns
        // true once an Id is present, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity exposes setters, which updateKeyAfterInsert and the
        // in-place readEntity use to change an existing object.
        return true;
    }
}
