/*
 * greenDAO mapping between ImNotificationEntity and the IM_NOTIFICATION_ENTITY table, keyed by a
 * text id. Writing goes through bindValues, which binds each field to a statement slot. Reading
 * goes through readEntity, which pulls the same columns back from a cursor starting at an offset.
 * The Properties ordinals, the CREATE TABLE column order, the bind slots (ordinal plus one) and
 * the cursor offsets (offset plus ordinal) all follow one order. Changing a column means changing
 * all four together. The subtype passes through a converter both ways, and the boolean is stored
 * as 0 or 1.
 */
package com.sysavik.lib_showme.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converters.StaticResourceNotificationSubTypeConverter;

/**
 * DAO for table "IM_NOTIFICATION_ENTITY".
 */
public class ImNotificationEntityDao extends AbstractDao<ImNotificationEntity, String> {

    public static final String TABLENAME = "IM_NOTIFICATION_ENTITY";

    /**
     * Properties of entity ImNotificationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. For query building, the column name "ID" must match the
         * table definition.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Declared as String because the column holds the converter's text, not the enum.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property EventJson = new Property(2, String.class, "eventJson", false, "EVENT_JSON");
        /**
         * Stored as INTEGER. readEntity treats any non-zero value as true.
         */
        public final static Property HasRead = new Property(3, boolean.class, "hasRead", false, "HAS_READ");
        public final static Property EventTime = new Property(4, long.class, "eventTime", false, "EVENT_TIME");
    }

    /**
     * One converter per DAO instance, shared by every bind and read.
     */
    private final StaticResourceNotificationSubTypeConverter typeConverter = new StaticResourceNotificationSubTypeConverter();

    public ImNotificationEntityDao(DaoConfig config) {
        super(config);
    }

    public ImNotificationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table is already there.
        // Otherwise a second create fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity must have a non-null id before it is
        // inserted. HAS_READ and EVENT_TIME are also NOT NULL, and they are always bound because
        // they are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_NOTIFICATION_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"EVENT_JSON\" TEXT," + // 2: eventJson
                "\"HAS_READ\" INTEGER NOT NULL ," + // 3: hasRead
                "\"EVENT_TIME\" INTEGER NOT NULL );"); // 4: eventTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_NOTIFICATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImNotificationEntity entity) {
        // Statements are reused across rows. Null fields below are skipped rather than bound, so
        // without clearing, a null slot would keep the previous row's value instead of becoming
        // NULL. For example, id "n1", null type, eventJson "{}", read, time 1000 binds slot 1
        // "n1", slot 2 NULL, slot 3 "{}", slot 4 1 and slot 5 1000.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        StaticResourceNotificationSubType type = entity.getType();
        if (type != null) {
            // The enum is written as the converter's string, which readEntity turns back with
            // convertToEntityProperty.
            stmt.bindString(2, typeConverter.convertToDatabaseValue(type));
        }
 
        String eventJson = entity.getEventJson();
        if (eventJson != null) {
            stmt.bindString(3, eventJson);
        }
        // The boolean becomes 1 or 0 to fit the INTEGER column.
        stmt.bindLong(4, entity.getHasRead() ? 1L: 0L);
        stmt.bindLong(5, entity.getEventTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImNotificationEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        StaticResourceNotificationSubType type = entity.getType();
        if (type != null) {
            stmt.bindString(2, typeConverter.convertToDatabaseValue(type));
        }
 
        String eventJson = entity.getEventJson();
        if (eventJson != null) {
            stmt.bindString(3, eventJson);
        }
        stmt.bindLong(4, entity.getHasRead() ? 1L: 0L);
        stmt.bindLong(5, entity.getEventTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice, so a NULL there yields a null key
        // rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ImNotificationEntity readEntity(Cursor cursor, int offset) {
        // The argument order follows the full constructor: id, type, eventJson, hasRead,
        // eventTime. It is the same as the column order, so each column's offset matches its
        // ordinal.
        ImNotificationEntity entity = new ImNotificationEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 1)), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eventJson
            cursor.getShort(offset + 3) != 0, // hasRead
            cursor.getLong(offset + 4) // eventTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImNotificationEntity entity, int offset) {
        // Overwrites every persisted field of an existing entity in place. Parsed event fields are
        // left alone, so they may still hold data from before the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setEventJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHasRead(cursor.getShort(offset + 3) != 0);
        entity.setEventTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ImNotificationEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ImNotificationEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImNotificationEntity entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities may be updated in place through this DAO.
        return true;
    }
    
}
