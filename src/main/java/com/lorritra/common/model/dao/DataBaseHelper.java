package com.lorritra.common.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorritra.common.model.dao.greendao.BillDetailBeanDao;
import com.lorritra.common.model.dao.greendao.DaoSession;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;
import com.lorritra.common.model.dao.greendao.WarehouseBeanDao;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Opens the local database and the DaoSession over it. The tables are created the first time the
 * database file is opened.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "bsfCoatDealer.db";
    private static final int DB_VERSION = 1;

    private DaoSession mDaoSession;

    @Inject
    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Database database = new StandardDatabase(db);
        BillDetailBeanDao.createTable(database, false);
        IdCodeBeanDao.createTable(database, false);
        WarehouseBeanDao.createTable(database, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema, so there is nothing to migrate.
    }

    /**
     * The database is opened on the first call; later calls give the same session.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            Database database = new StandardDatabase(getWritableDatabase());
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
            daoConfigMap.put(BillDetailBeanDao.class, new DaoConfig(database, BillDetailBeanDao.class));
            daoConfigMap.put(IdCodeBeanDao.class, new DaoConfig(database, IdCodeBeanDao.class));
            daoConfigMap.put(WarehouseBeanDao.class, new DaoConfig(database, WarehouseBeanDao.class));
            mDaoSession = new DaoSession(database, IdentityScopeType.Session, daoConfigMap);
        }
        return mDaoSession;
    }
}
