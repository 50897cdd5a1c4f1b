/*
 * Maps IdCodeBean objects to rows of the SQLite table ID_CODE_BEAN through greenDAO, with one
 * INTEGER key column "_id" and 31 TEXT columns. Properties gives each field an ordinal and a
 * column name. createTable and dropTable manage the schema. The two bindValues methods copy an
 * entity into statement parameters 1 to 32, and readKey and the two readEntity methods copy cursor
 * columns offset+0 to offset+31 back out. The ordinals, the column order in CREATE TABLE, the bind
 * positions (ordinal + 1) and the cursor offsets (offset + ordinal) must stay aligned, because a
 * column added or moved in only one place shifts every later field into the wrong slot.
 */
package com.lorritra.common.model.dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorritra.common.model.Entity.IdCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ID_CODE_BEAN".
*/
public class IdCodeBeanDao extends AbstractDao<IdCodeBean, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ID_CODE_BEAN";

    /**
     * Properties of entity IdCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property: ordinal 0, the primary-key flag set to true, and the column
         * "_id". Every property's ordinal is its index within an entity's columns in a cursor row
         * and is one less than its bind position. For example, Id is read at offset+0 and bound at
         * position 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Every property from here on is a String stored in a TEXT column, quantities and
         * coordinates included. Query conditions built from these properties therefore compare
         * text, where "10" sorts before "9", and do not compare numbers.
         */
        public final static Property Barcode = new Property(1, String.class, "barcode", false, "BARCODE");
        public final static Property Batch = new Property(2, String.class, "batch", false, "BATCH");
        public final static Property BillCode = new Property(3, String.class, "billCode", false, "BILL_CODE");
        public final static Property BillId = new Property(4, String.class, "billId", false, "BILL_ID");
        public final static Property BillType = new Property(5, String.class, "billType", false, "BILL_TYPE");
        public final static Property BillUploadLocalId = new Property(6, String.class, "billUploadLocalId", false, "BILL_UPLOAD_LOCAL_ID");
        public final static Property FromOrgId = new Property(7, String.class, "fromOrgId", false, "FROM_ORG_ID");
        public final static Property FromOrgCode = new Property(8, String.class, "fromOrgCode", false, "FROM_ORG_CODE");
        public final static Property FromOrgName = new Property(9, String.class, "fromOrgName", false, "FROM_ORG_NAME");
        public final static Property FromWarehouseId = new Property(10, String.class, "fromWarehouseId", false, "FROM_WAREHOUSE_ID");
        public final static Property FromWarehouseCode = new Property(11, String.class, "fromWarehouseCode", false, "FROM_WAREHOUSE_CODE");
        public final static Property FromWarehouseName = new Property(12, String.class, "fromWarehouseName", false, "FROM_WAREHOUSE_NAME");
        public final static Property InOrOut = new Property(13, String.class, "inOrOut", false, "IN_OR_OUT");
        public final static Property MeasureQuantity = new Property(14, String.class, "measureQuantity", false, "MEASURE_QUANTITY");
        public final static Property OwnId = new Property(15, String.class, "ownId", false, "OWN_ID");
        public final static Property ProductCode = new Property(16, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property ProductId = new Property(17, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(18, String.class, "productName", false, "PRODUCT_NAME");
        /**
         * Quantity has ordinal 19, so bindValues binds it at position 20 and readEntity reads it
         * from offset+19.
         */
        public final static Property Quantity = new Property(19, String.class, "quantity", false, "QUANTITY");
        public final static Property ToOrgId = new Property(20, String.class, "toOrgId", false, "TO_ORG_ID");
        public final static Property ToOrgCode = new Property(21, String.class, "toOrgCode", false, "TO_ORG_CODE");
        public final static Property ToOrgName = new Property(22, String.class, "toOrgName", false, "TO_ORG_NAME");
        public final static Property ToWarehouseId = new Property(23, String.class, "toWarehouseId", false, "TO_WAREHOUSE_ID");
        public final static Property ToWarehouseCode = new Property(24, String.class, "toWarehouseCode", false, "TO_WAREHOUSE_CODE");
        public final static Property ToWarehouseName = new Property(25, String.class, "toWarehouseName", false, "TO_WAREHOUSE_NAME");
        public final static Property UserName = new Property(26, String.class, "userName", false, "USER_NAME");
        public final static Property SmallQuantity = new Property(27, String.class, "smallQuantity", false, "SMALL_QUANTITY");
        public final static Property Lng = new Property(28, String.class, "lng", false, "LNG");
        public final static Property Lat = new Property(29, String.class, "lat", false, "LAT");
        /**
         * IsInput is stored as free text and not as a boolean, so any string value round-trips
         * unchanged.
         */
        public final static Property IsInput = new Property(30, String.class, "isInput", false, "IS_INPUT");
        /**
         * UnitName is the highest ordinal, 31, which makes 32 columns in all: the count that
         * createTable declares and that bindValues and readEntity cover.
         */
        public final static Property UnitName = new Property(31, String.class, "unitName", false, "UNIT_NAME");
    }


    /**
     * Only forwards the config, which carries the table metadata and the database handle, to
     * AbstractDao.
     */
    public IdCodeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also hands the given DaoSession to AbstractDao.
     */
    public IdCodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "ID_CODE_BEAN" (...), and SQLite leaves an existing table untouched. When it is false,
        // calling this on a database that already has the table fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so inserting NULL into "_id" makes
        // SQLite assign the next id. AUTOINCREMENT also stops ids of deleted rows from being
        // handed out again. The column order below must follow the property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"ID_CODE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"BARCODE\" TEXT," + // 1: barcode
                "\"BATCH\" TEXT," + // 2: batch
                "\"BILL_CODE\" TEXT," + // 3: billCode
                "\"BILL_ID\" TEXT," + // 4: billId
                "\"BILL_TYPE\" TEXT," + // 5: billType
                "\"BILL_UPLOAD_LOCAL_ID\" TEXT," + // 6: billUploadLocalId
                "\"FROM_ORG_ID\" TEXT," + // 7: fromOrgId
                "\"FROM_ORG_CODE\" TEXT," + // 8: fromOrgCode
                "\"FROM_ORG_NAME\" TEXT," + // 9: fromOrgName
                "\"FROM_WAREHOUSE_ID\" TEXT," + // 10: fromWarehouseId
                "\"FROM_WAREHOUSE_CODE\" TEXT," + // 11: fromWarehouseCode
                "\"FROM_WAREHOUSE_NAME\" TEXT," + // 12: fromWarehouseName
                "\"IN_OR_OUT\" TEXT," + // 13: inOrOut
                "\"MEASURE_QUANTITY\" TEXT," + // 14: measureQuantity
                "\"OWN_ID\" TEXT," + // 15: ownId
                "\"PRODUCT_CODE\" TEXT," + // 16: productCode
                "\"PRODUCT_ID\" TEXT," + // 17: productId
                "\"PRODUCT_NAME\" TEXT," + // 18: productName
                "\"QUANTITY\" TEXT," + // 19: quantity
                "\"TO_ORG_ID\" TEXT," + // 20: toOrgId
                "\"TO_ORG_CODE\" TEXT," + // 21: toOrgCode
                "\"TO_ORG_NAME\" TEXT," + // 22: toOrgName
                "\"TO_WAREHOUSE_ID\" TEXT," + // 23: toWarehouseId
                "\"TO_WAREHOUSE_CODE\" TEXT," + // 24: toWarehouseCode
                "\"TO_WAREHOUSE_NAME\" TEXT," + // 25: toWarehouseName
                "\"USER_NAME\" TEXT," + // 26: userName
                "\"SMALL_QUANTITY\" TEXT," + // 27: smallQuantity
                "\"LNG\" TEXT," + // 28: lng
                "\"LAT\" TEXT," + // 29: lat
                "\"IS_INPUT\" TEXT," + // 30: isInput
                "\"UNIT_NAME\" TEXT);"); // 31: unitName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "ID_CODE_BEAN", which does nothing
        // when the table is absent. ifExists false gives DROP TABLE "ID_CODE_BEAN", which fails in
        // that case. Dropping removes all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ID_CODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdCodeBean entity) {
        // The statement can be reused across entities, and each null field below is skipped, not
        // bound. Clearing first leaves those skipped parameters as SQL NULL. Without it, a null
        // field would silently keep the previous entity's value.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 NULL, so an insert lets SQLite pick the row id. A non-null
        // Id is written as the explicit key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Each String field is bound at its property ordinal plus one. For example, barcode has
        // ordinal 1 and goes to parameter 2, and batch, with ordinal 2, goes to parameter 3.
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(2, barcode);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(3, batch);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(5, billId);
        }
 
        String billType = entity.getBillType();
        if (billType != null) {
            stmt.bindString(6, billType);
        }
 
        String billUploadLocalId = entity.getBillUploadLocalId();
        if (billUploadLocalId != null) {
            stmt.bindString(7, billUploadLocalId);
        }
 
        String fromOrgId = entity.getFromOrgId();
        if (fromOrgId != null) {
            stmt.bindString(8, fromOrgId);
        }
 
        String fromOrgCode = entity.getFromOrgCode();
        if (fromOrgCode != null) {
            stmt.bindString(9, fromOrgCode);
        }
 
        String fromOrgName = entity.getFromOrgName();
        if (fromOrgName != null) {
            stmt.bindString(10, fromOrgName);
        }
 
        String fromWarehouseId = entity.getFromWarehouseId();
        if (fromWarehouseId != null) {
            stmt.bindString(11, fromWarehouseId);
        }
 
        String fromWarehouseCode = entity.getFromWarehouseCode();
        if (fromWarehouseCode != null) {
            stmt.bindString(12, fromWarehouseCode);
        }
 
        String fromWarehouseName = entity.getFromWarehouseName();
        if (fromWarehouseName != null) {
            stmt.bindString(13, fromWarehouseName);
        }
 
        String inOrOut = entity.getInOrOut();
        if (inOrOut != null) {
            stmt.bindString(14, inOrOut);
        }
 
        String measureQuantity = entity.getMeasureQuantity();
        if (measureQuantity != null) {
            stmt.bindString(15, measureQuantity);
        }
 
        String ownId = entity.getOwnId();
        if (ownId != null) {
            stmt.bindString(16, ownId);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(17, productCode);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(18, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(19, productName);
        }
 
        // quantity is bound as text at parameter 20 (ordinal 19). No numeric parsing happens here,
        // so whatever string the entity holds is stored as is.
        String quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindString(20, quantity);
        }
 
        String toOrgId = entity.getToOrgId();
        if (toOrgId != null) {
            stmt.bindString(21, toOrgId);
        }
 
        String toOrgCode = entity.getToOrgCode();
        if (toOrgCode != null) {
            stmt.bindString(22, toOrgCode);
        }
 
        String toOrgName = entity.getToOrgName();
        if (toOrgName != null) {
            stmt.bindString(23, toOrgName);
        }
 
        String toWarehouseId = entity.getToWarehouseId();
        if (toWarehouseId != null) {
            stmt.bindString(24, toWarehouseId);
        }
 
        String toWarehouseCode = entity.getToWarehouseCode();
        if (toWarehouseCode != null) {
            stmt.bindString(25, toWarehouseCode);
        }
 
        String toWarehouseName = entity.getToWarehouseName();
        if (toWarehouseName != null) {
            stmt.bindString(26, toWarehouseName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(27, userName);
        }
 
        String smallQuantity = entity.getSmallQuantity();
        if (smallQuantity != null) {
            stmt.bindString(28, smallQuantity);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(29, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(30, lat);
        }
 
        String isInput = entity.getIsInput();
        if (isInput != null) {
            stmt.bindString(31, isInput);
        }
 
        // unitName is the last column, ordinal 31, bound at parameter 32. Any new column must be
        // added after it here, in the other bindValues, in createTable and in both readEntity
        // methods, all at the same index.
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(32, unitName);
        }
    }

    /**
     * Does the same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * The two bodies must be edited together, or inserts will store different values depending on
     * which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IdCodeBean entity) {
        // Cleared for the same reason as in the other overload: parameters for null fields are
        // skipped and must not keep the previous entity's values.
        stmt.clearBindings();
 
        // As in the other overload, a null Id leaves parameter 1 NULL, so SQLite generates the key
        // on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(2, barcode);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(3, batch);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(5, billId);
        }
 
        String billType = entity.getBillType();
        if (billType != null) {
            stmt.bindString(6, billType);
        }
 
        String billUploadLocalId = entity.getBillUploadLocalId();
        if (billUploadLocalId != null) {
            stmt.bindString(7, billUploadLocalId);
        }
 
        String fromOrgId = entity.getFromOrgId();
        if (fromOrgId != null) {
            stmt.bindString(8, fromOrgId);
        }
 
        String fromOrgCode = entity.getFromOrgCode();
        if (fromOrgCode != null) {
            stmt.bindString(9, fromOrgCode);
        }
 
        String fromOrgName = entity.getFromOrgName();
        if (fromOrgName != null) {
            stmt.bindString(10, fromOrgName);
        }
 
        String fromWarehouseId = entity.getFromWarehouseId();
        if (fromWarehouseId != null) {
            stmt.bindString(11, fromWarehouseId);
        }
 
        String fromWarehouseCode = entity.getFromWarehouseCode();
        if (fromWarehouseCode != null) {
            stmt.bindString(12, fromWarehouseCode);
        }
 
        String fromWarehouseName = entity.getFromWarehouseName();
        if (fromWarehouseName != null) {
            stmt.bindString(13, fromWarehouseName);
        }
 
        String inOrOut = entity.getInOrOut();
        if (inOrOut != null) {
            stmt.bindString(14, inOrOut);
        }
 
        String measureQuantity = entity.getMeasureQuantity();
        if (measureQuantity != null) {
            stmt.bindString(15, measureQuantity);
        }
 
        String ownId = entity.getOwnId();
        if (ownId != null) {
            stmt.bindString(16, ownId);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(17, productCode);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(18, productId);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(19, productName);
        }
 
        String quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindString(20, quantity);
        }
 
        String toOrgId = entity.getToOrgId();
        if (toOrgId != null) {
            stmt.bindString(21, toOrgId);
        }
 
        String toOrgCode = entity.getToOrgCode();
        if (toOrgCode != null) {
            stmt.bindString(22, toOrgCode);
        }
 
        String toOrgName = entity.getToOrgName();
        if (toOrgName != null) {
            stmt.bindString(23, toOrgName);
        }
 
        String toWarehouseId = entity.getToWarehouseId();
        if (toWarehouseId != null) {
            stmt.bindString(24, toWarehouseId);
        }
 
        String toWarehouseCode = entity.getToWarehouseCode();
        if (toWarehouseCode != null) {
            stmt.bindString(25, toWarehouseCode);
        }
 
        String toWarehouseName = entity.getToWarehouseName();
        if (toWarehouseName != null) {
            stmt.bindString(26, toWarehouseName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(27, userName);
        }
 
        String smallQuantity = entity.getSmallQuantity();
        if (smallQuantity != null) {
            stmt.bindString(28, smallQuantity);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(29, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(30, lat);
        }
 
        String isInput = entity.getIsInput();
        if (isInput != null) {
            stmt.bindString(31, isInput);
        }
 
        // unitName lands at parameter 32, matching the other overload and the column count in
        // createTable.
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(32, unitName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is at offset+0.
        // getLong cannot return null, so the isNull check is what makes a NULL "_id" come back as
        // null instead of a number.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    @Override
    public IdCodeBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the 32-argument constructor, whose argument order must
        // match the column order. Column i of the entity is read from cursor index offset+i. For
        // example, with offset 0 barcode comes from index 1, and with offset 5 from index 6. Each
        // SQL NULL becomes Java null.
        IdCodeBean entity = new IdCodeBean( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // barcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batch
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // billCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // billId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // billType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // billUploadLocalId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fromOrgId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromOrgCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fromOrgName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fromWarehouseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fromWarehouseCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fromWarehouseName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inOrOut
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // measureQuantity
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ownId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // productCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // productId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // productName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // quantity
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // toOrgId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // toOrgCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // toOrgName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // toWarehouseId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // toWarehouseCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // toWarehouseName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // smallQuantity
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lng
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // lat
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // isInput
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // unitName
        );
        // The caller receives a new object with every field filled from the current cursor row;
        // the cursor position is not moved here.
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the cursor row, using the same offset rule as the
     * constructing variant. Every field is overwritten, the key included, and a NULL column sets
     * the field to null instead of keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, IdCodeBean entity, int offset) {
        // The key is set first like any other field. A row whose "_id" is NULL leaves the entity
        // without a key, and hasKey then returns false.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setBarcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBillId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBillType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBillUploadLocalId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromOrgId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromOrgCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFromWarehouseId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFromWarehouseCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFromWarehouseName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInOrOut(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMeasureQuantity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOwnId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProductCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProductId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProductName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQuantity(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setToOrgId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setToOrgCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setToOrgName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setToWarehouseId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setToWarehouseCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setToWarehouseName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSmallQuantity(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLng(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLat(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIsInput(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // unitName is read last from offset+31, mirroring the constructor argument order above.
        entity.setUnitName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IdCodeBean entity, long rowId) {
        // Called with the row id SQLite produced for the insert. Storing it on the entity means
        // later updates, deletes and refreshes for this object address that row. The same value is
        // returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IdCodeBean entity) {
        // A null entity gives a null key instead of an exception. A new entity that was never
        // inserted, and never given an Id, also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdCodeBean entity) {
        // Unlike getKey, this calls getId directly, so a null entity raises a
        // NullPointerException. It returns true once an Id was set by the caller, by
        // updateKeyAfterInsert or by reading a row.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run update operations for this entity type; those
        // operations locate the row through the "_id" primary key.
        return true;
    }
    
}
