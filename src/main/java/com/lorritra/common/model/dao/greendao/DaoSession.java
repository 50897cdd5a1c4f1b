/*
 * Holds one DAO each for BillDetailBean, IdCodeBean and WarehouseBean, all on one database. The
 * constructor clones each DAO's config from the given map, gives each clone an identity scope of
 * the requested type, builds the DAO on that clone and registers it by entity class. clear empties
 * those scopes, and the getters hand out the same three DAO instances throughout the session.
 */
package com.lorritra.common.model.dao.greendao;

import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.Entity.WarehouseBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final BillDetailBeanDao billDetailBeanDao;
    private final IdCodeBeanDao idCodeBeanDao;
    private final WarehouseBeanDao warehouseBeanDao;

    private final DaoConfig billDetailBeanDaoConfig;
    private final DaoConfig idCodeBeanDaoConfig;
    private final DaoConfig warehouseBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps identity-scope state per session, so two sessions built from one map do
        // not share cached entities. The map needs an entry for each of the three DAO classes;
        // otherwise get returns null and clone throws.
        billDetailBeanDaoConfig = daoConfigMap.get(BillDetailBeanDao.class).clone();
        billDetailBeanDaoConfig.initIdentityScope(type);

        idCodeBeanDaoConfig = daoConfigMap.get(IdCodeBeanDao.class).clone();
        idCodeBeanDaoConfig.initIdentityScope(type);

        warehouseBeanDaoConfig = daoConfigMap.get(WarehouseBeanDao.class).clone();
        warehouseBeanDaoConfig.initIdentityScope(type);

        // The configs are prepared first because each DAO receives its config in the constructor.
        billDetailBeanDao = new BillDetailBeanDao(billDetailBeanDaoConfig, this);
        idCodeBeanDao = new IdCodeBeanDao(idCodeBeanDaoConfig, this);
        warehouseBeanDao = new WarehouseBeanDao(warehouseBeanDaoConfig, this);

        // Maps each entity class to its DAO so that the session's class-based methods can locate
        // the right DAO.
        registerDao(BillDetailBean.class, billDetailBeanDao);
        registerDao(IdCodeBean.class, idCodeBeanDao);
        registerDao(WarehouseBean.class, warehouseBeanDao);
    }
    
    /**
     * Drops cached entities from all three identity scopes. Database rows are untouched, and later
     * loads read them fresh.
     */
    public void clear() {
        billDetailBeanDaoConfig.clearIdentityScope();
        idCodeBeanDaoConfig.clearIdentityScope();
        warehouseBeanDaoConfig.clearIdentityScope();
    }

    public BillDetailBeanDao getBillDetailBeanDao() {
        return billDetailBeanDao;
    }

    public IdCodeBeanDao getIdCodeBeanDao() {
        return idCodeBeanDao;
    }

    public WarehouseBeanDao getWarehouseBeanDao() {
        return warehouseBeanDao;
    }

}
