/*
 * Maps OnLineTypeBean objects to a one-column SQLite table through greenDAO. createTable and
 * dropTable issue the DDL, and the two bindValues overloads copy typeName into prepared insert
 * statements. The two readEntity overloads build a new entity, or refill an existing one, from a
 * cursor row. The table has no primary key, so every key hook returns null or false and the base
 * DAO gets no key to identify a row by.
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
* DAO for table "ON_LINE_TYPE_BEAN".
*/
public class OnLineTypeBeanDao extends AbstractDao<OnLineTypeBean, Void> {

    public static final String TABLENAME = "ON_LINE_TYPE_BEAN";

    /**
     * Properties of entity OnLineTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 matches cursor offset 0 in readEntity and bind position 1 in bindValues, whose
         * parameters start at 1; the false flag marks this column as not a primary key.
         */
        public final static Property TypeName = new Property(0, String.class, "typeName", false, "TYPE_NAME");
    }


    public OnLineTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OnLineTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "ON_LINE_TYPE_BEAN" (...), so a repeat call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ON_LINE_TYPE_BEAN\" (" + //
                "\"TYPE_NAME\" TEXT);"); // 0: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ON_LINE_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnLineTypeBean entity) {
        // Statements are reused, so clearing comes first: a null typeName then leaves parameter 1
        // unbound, which SQLite stores as NULL, instead of keeping the previous row's value.
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnLineTypeBean entity) {
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key column, so there is nothing to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OnLineTypeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL column becomes a null
        // typeName, not an empty string.
        OnLineTypeBean entity = new OnLineTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // typeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OnLineTypeBean entity, int offset) {
        entity.setTypeName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OnLineTypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OnLineTypeBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OnLineTypeBean entity) {
        // Always false, so the base DAO treats every entity as having no key.
        return false;
    }
    
}
