/*
 * Builds a greenDAO session over one Database that owns three DAOs, for NoteType, OnLineTypeBean
 * and ShopTypeBean. The constructor prepares each DAO's config before creating the DAO, then
 * registers each DAO under its entity class so the base session can route entity-based calls.
 * clear() empties the identity scopes of the three configs the DAOs were built with.
 */
package com.example.meiyue.modle.net.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig noteTypeDaoConfig;

    private final NoteTypeDao noteTypeDao;

    private final DaoConfig onLineTypeBeanDaoConfig;

    private final OnLineTypeBeanDao onLineTypeBeanDao;

    private final DaoConfig shopTypeBeanDaoConfig;

    private final ShopTypeBeanDao shopTypeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned so initIdentityScope affects only this session's copy, not the
        // shared entry in daoConfigMap; a missing map entry makes get return null and clone throw
        // NullPointerException.
        noteTypeDaoConfig = daoConfigMap.get(NoteTypeDao.class).clone();
        noteTypeDaoConfig.initIdentityScope(type);
        onLineTypeBeanDaoConfig = daoConfigMap.get(OnLineTypeBeanDao.class).clone();
        onLineTypeBeanDaoConfig.initIdentityScope(type);
        shopTypeBeanDaoConfig = daoConfigMap.get(ShopTypeBeanDao.class).clone();
        shopTypeBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs are initialized, because each DAO receives its
        // config.
        noteTypeDao = new NoteTypeDao(noteTypeDaoConfig, this);
        onLineTypeBeanDao = new OnLineTypeBeanDao(onLineTypeBeanDaoConfig, this);
        shopTypeBeanDao = new ShopTypeBeanDao(shopTypeBeanDaoConfig, this);

        registerDao(NoteType.class, noteTypeDao);
        registerDao(OnLineTypeBean.class, onLineTypeBeanDao);
        registerDao(ShopTypeBean.class, shopTypeBeanDao);
    }
    
    public void clear() {
        noteTypeDaoConfig.clearIdentityScope();
        onLineTypeBeanDaoConfig.clearIdentityScope();
        shopTypeBeanDaoConfig.clearIdentityScope();
    }

    public NoteTypeDao getNoteTypeDao() {
        return noteTypeDao;
    }

    public OnLineTypeBeanDao getOnLineTypeBeanDao() {
        return onLineTypeBeanDao;
    }

    public ShopTypeBeanDao getShopTypeBeanDao() {
        return shopTypeBeanDao;
    }

}
