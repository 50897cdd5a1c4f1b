/*
 * Maps WarehouseBean entities to rows of the WAREHOUSE_BEAN table for greenDAO's AbstractDao.
 * Writes go through bindValues, which puts each field into the statement slot one past its column
 * position. Reads go through readKey and readEntity, which take the same five columns from a
 * cursor starting at a given offset. One Level_Converter instance turns the warehouse list into
 * text on the way in and back into a list on the way out. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity. The table itself is made by createTable, which
 * DataBaseHelper.onCreate calls when the database file is new.
 */
package com.lorritra.common.model.dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorritra.common.model.Entity.Level_Converter;
import com.lorritra.common.model.Entity.WarehouseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WAREHOUSE_BEAN".
*/
public class WarehouseBeanDao extends AbstractDao<WarehouseBean, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "WAREHOUSE_BEAN";

    /**
     * Properties of entity WarehouseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * As in the other DAOs, the ordinal is the column's position in createTable and its cursor
         * offset in readEntity; the bind index is one higher.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * The company columns are plain TEXT; a field saved as null reads back as null, not as an
         * empty string.
         */
        public final static Property CompanyId = new Property(1, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyCode = new Property(2, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property CompanyName = new Property(3, String.class, "companyName", false, "COMPANY_NAME");
        /**
         * The warehouse list is stored as JSON text through Level_Converter.
         */
        public final static Property WarehouseList = new Property(4, String.class, "warehouseList", false, "WAREHOUSE_LIST");
    }

    /**
     * Both bindValues overloads and both readEntity overloads use this one instance, so a list is
     * read back through the same mapping that wrote it.
     */
    private final Level_Converter warehouseListConverter = new Level_Converter();

    public WarehouseBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The config carries the Database and table details that DataBaseHelper.getDaoSession builds
     * for this DAO class.
     */
    public WarehouseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DataBaseHelper.onCreate passes false, so the CREATE errors if the table already exists;
        // that call only runs when the database file is first created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, an entity saved with a null id gets a new rowid that SQLite does not
        // hand out again after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"WAREHOUSE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"COMPANY_ID\" TEXT," + // 1: companyId
                "\"COMPANY_CODE\" TEXT," + // 2: companyCode
                "\"COMPANY_NAME\" TEXT," + // 3: companyName
                "\"WAREHOUSE_LIST\" TEXT);"); // 4: warehouseList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP errors when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAREHOUSE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds every column in table order; a null value leaves its slot NULL. The converter gives
     * null for an empty list, which is left NULL too.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WarehouseBean entity) {
        // The statement is reused from one entity to the next, and a null field skips its bind.
        // Without clearing, the previous entity's value would stay in that slot.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // A null id leaves slot 1 NULL, so on insert SQLite assigns the next rowid.
            stmt.bindLong(1, Id);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(3, companyCode);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(4, companyName);
        }
 
        // The list goes through the converter first, and only a non-null result is bound.
        // Otherwise the column stays NULL.
        String warehouseList = warehouseListConverter.convertToDatabaseValue(entity.getWarehouseList());
        if (warehouseList != null) {
            stmt.bindString(5, warehouseList);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WarehouseBean entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(2, companyId);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(3, companyCode);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(4, companyName);
        }
 
        String warehouseList = warehouseListConverter.convertToDatabaseValue(entity.getWarehouseList());
        if (warehouseList != null) {
            stmt.bindString(5, warehouseList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column 0 is read. A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /**
     * Builds a new entity from the 5 consecutive columns starting at offset.
     */
    @Override
    public WarehouseBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order 0 to 4, which is also the order of the constructor
        // parameters.
        WarehouseBean entity = new WarehouseBean( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // companyName
            cursor.isNull(offset + 4) ? null : warehouseListConverter.convertToEntityProperty(cursor.getString(offset + 4)) // warehouseList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WarehouseBean entity, int offset) {
        // Fills an existing entity in place. Every field is set, including to null, so nothing
        // from its earlier state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWarehouseList(cursor.isNull(offset + 4) ? null : warehouseListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WarehouseBean entity, long rowId) {
        // Example: the first insert into an empty table returns rowId 1, and the entity's id
        // becomes 1, so later update and delete calls find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WarehouseBean entity) {
        // A null entity gives a null key here instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WarehouseBean entity) {
        // A saved entity has its id filled in by updateKeyAfterInsert, so it counts as keyed.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed entities back to their row by id.
        return true;
    }
    
}
