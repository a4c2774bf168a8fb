/*
 * Maps NoteType objects to the NOTE_TYPE SQLite table through greenDAO: Properties gives each
 * column its ordinal and name, createTable and dropTable manage the table, the bindValues
 * overloads write an entity into a statement and the readEntity overloads build or fill one from a
 * cursor row. The column order TYPE_NAME, ICON, ID must match in all four places. The table has no
 * primary key, so the key type is Void and every key method returns null or false.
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
 * DAO for table "NOTE_TYPE".
*/
public class NoteTypeDao extends AbstractDao<NoteType, Void> {

    public static final String TABLENAME = "NOTE_TYPE";

    /**
     * Properties of entity NoteType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property TypeName = new Property(0, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        /**
         * The false argument marks id as not a primary key, which matches the missing PRIMARY KEY
         * clause in createTable.
         */
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
    }


    public NoteTypeDao(DaoConfig config) {
        super(config);
    }
    
    public NoteTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "NOTE_TYPE".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_TYPE\" (" +
                "\"TYPE_NAME\" TEXT," + // 0: typeName
                "\"ICON\" TEXT," + // 1: icon
                "\"ID\" INTEGER NOT NULL );"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_TYPE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteType entity) {
        // Bindings are cleared first so a reused statement carries no value from the previous
        // entity; a null typeName or icon is then left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        // Bind indices are 1-based, one above the column ordinal, so id at ordinal 2 goes to index
        // 3; as a primitive int it is always bound, matching NOT NULL.
        stmt.bindLong(3, entity.getId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteType entity) {
        // Must stay identical to the DatabaseStatement overload above; it takes Android's
        // SQLiteStatement instead.
        stmt.clearBindings();
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        stmt.bindLong(3, entity.getId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NoteType readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 3, typeName is
        // read from column 3, icon from 4 and id from 5.
        NoteType entity = new NoteType(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // typeName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.getInt(offset + 2) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteType entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructing overload.
        entity.setTypeName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read with no null check because the ID column is declared NOT NULL.
        entity.setId(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NoteType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NoteType entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NoteType entity) {
        // Always false, since NoteType has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are declared updateable, yet getKey returns null, so no key value exists to
        // locate a row by.
        return true;
    }
    
}
