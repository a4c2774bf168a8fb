package com.example.meiyue.modle.utils;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.DaoSession;
import com.example.meiyue.modle.net.bean.ShopTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of the category lists in the greenDAO database that MyApplication opens: the shop
 * commodity types (ShopTypeBean) and the note types (NoteType table). Before the database is open,
 * reads return an empty list and writes do nothing.
 */
public class GreenUtils {

    private static volatile GreenUtils instance;

    private GreenUtils() {
    }

    public static GreenUtils getInstance() {
        if (instance == null) {
            synchronized (GreenUtils.class) {
                if (instance == null) {
                    instance = new GreenUtils();
                }
            }
        }
        return instance;
    }

    private DaoSession session() {
        MyApplication app = MyApplication.getInstance();
        return app == null ? null : app.getDaoSession();
    }

    /**
     * Appends the types in list order; callers clear the table first with deleteShopTypeList.
     */
    public void addShopTypeList(List<ShopTypeBean> list) {
        DaoSession session = session();
        if (session == null || list == null || list.isEmpty()) {
            return;
        }
        session.getShopTypeBeanDao().insertInTx(list);
    }

    public void deleteShopTypeList() {
        DaoSession session = session();
        if (session != null) {
            session.getShopTypeBeanDao().deleteAll();
        }
    }

    /**
     * Every stored shop type in insertion order; empty when none are stored.
     */
    public List<ShopTypeBean> getAllShopType() {
        DaoSession session = session();
        if (session == null) {
            return new ArrayList<>();
        }
        return session.getShopTypeBeanDao().loadAll();
    }


    /**
     * Empties the note type table.
     */
    public void deleteAllTypeList() {
        DaoSession session = session();
        if (session != null) {
            session.getNoteTypeDao().deleteAll();
        }
    }

}
