/*
 * Generated greenDAO data access for the cached shop type tabs: it creates and drops the
 * SHOP_TYPE_BEAN table, binds the three entity fields to statement parameters and reads rows back
 * into entities. The entity has no primary key, so the key methods return null or false, and rows
 * can only be reached through queries on the Properties columns. Column order in createTable, the
 * Properties ordinals, the bind indexes and the cursor offsets must stay aligned; changing one
 * without the others shifts values into the wrong column.
 */
package com.example.meiyue.modle.net.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHOP_TYPE_BEAN".
*/
public class ShopTypeBeanDao extends AbstractDao<ShopTypeBean, Void> {

    public static final String TABLENAME = "SHOP_TYPE_BEAN";

    /**
     * Properties of entity ShopTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets in readEntity, while bind indexes are ordinal
         * plus one because SQLite statement parameters count from 1.
         */
        public final static Property TypeName = new Property(0, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Parentid = new Property(1, int.class, "parentid", false, "PARENTID");
        public final static Property IsOrgPic = new Property(2, boolean.class, "isOrgPic", false, "IS_ORG_PIC");
    }


    public ShopTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement can run again against a database that already has
        // the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TYPE_BEAN\" (" + //
                "\"TYPE_NAME\" TEXT," + // 0: typeName
                "\"PARENTID\" INTEGER NOT NULL ," + // 1: parentid
                "\"IS_ORG_PIC\" INTEGER NOT NULL );"); // 2: isOrgPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopTypeBean entity) {
        // Clearing first means a null typeName leaves parameter 1 as SQL NULL instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
        stmt.bindLong(2, entity.getParentid());
        // SQLite has no boolean column type, so the flag is stored as INTEGER 1 or 0, matching the
        // NOT NULL column.
        stmt.bindLong(3, entity.getIsOrgPic() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopTypeBean entity) {
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
        stmt.bindLong(2, entity.getParentid());
        stmt.bindLong(3, entity.getIsOrgPic() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned for every row.
        return null;
    }    

    @Override
    public ShopTypeBean readEntity(Cursor cursor, int offset) {
        // Reads relative to offset so the entity can start partway along a wider row; isOrgPic
        // becomes true for any nonzero stored value, not only 1.
        ShopTypeBean entity = new ShopTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // typeName
            cursor.getInt(offset + 1), // parentid
            cursor.getShort(offset + 2) != 0 // isOrgPic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTypeBean entity, int offset) {
        // Same column order as the other readEntity, but fills an existing entity in place instead
        // of creating one.
        entity.setTypeName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentid(cursor.getInt(offset + 1));
        entity.setIsOrgPic(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ShopTypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ShopTypeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ShopTypeBean entity) {
        // Always false, matching getKey returning null, since the entity carries no key value.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
