/*
 * Maps VideoDraft objects to rows of the VIDEO_DRAFT SQLite table through greenDAO, keyed by the
 * draft's text id. createTable defines ten columns in one order. That same order sets the 1-based
 * bind indexes in bindValues, the 0-based cursor offsets in readEntity and the ordinals in
 * Properties, so all four must change together. StringListConverter and MarkInfoListConverter turn
 * the two list fields into text on write and back on read. The remaining VideoDraft fields are not
 * stored.
 */
package com.sysavik.lib_showme.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysavik.lib_common.bean.MarkInfo;

import app.converter.MarkInfoListConverter;
import app.converter.StringListConverter;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoDraftDao extends AbstractDao<VideoDraft, String> {

    public static final String TABLENAME = "VIDEO_DRAFT";

    public VideoDraftDao(DaoConfig config) {
        super(config);
    }

    public VideoDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Primitive fields map to INTEGER NOT NULL columns since they cannot be null on the entity,
     * and the lists are stored as TEXT; with ifNotExists true an existing table is left as is even
     * if its columns differ.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DRAFT\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PART_PATHS\" TEXT," + // 2: partPaths
                "\"VIDEO_CUT_PATH\" TEXT," + // 3: videoCutPath
                "\"MARK_INFO_LIST\" TEXT," + // 4: markInfoList
                "\"TIME_EFFECT\" INTEGER NOT NULL ," + // 5: timeEffect
                "\"TIME_EFFECT_START_MS\" INTEGER NOT NULL ," + // 6: timeEffectStartMs
                "\"FILTER_POSITION\" INTEGER NOT NULL ," + // 7: filterPosition
                "\"COVER_TIME\" INTEGER NOT NULL ," + // 8: coverTime
                "\"TITLE\" TEXT);"); // 9: title
    }

    /**
     * Drops the table with every stored draft; ifExists avoids an error when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DRAFT\"";
        db.execSQL(sql);
    }

    /**
     * One converter instance per DAO, reused by every bind and read.
     */
    private final StringListConverter partPathsConverter = new StringListConverter();

    private final MarkInfoListConverter markInfoListConverter = new MarkInfoListConverter();

    /**
     * Clearing first matters because the statement may be reused: a null field is simply not bound
     * and must read as NULL, not as the previous entity's value. Bind index is column index plus
     * one, e.g. TITLE is column 9 and binds at 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDraft entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        // This null check always passes because getPartPaths substitutes an empty list, so
        // PART_PATHS is never written as NULL.
        List<String> partPaths = entity.getPartPaths();
        if (partPaths != null) {
            stmt.bindString(3, partPathsConverter.convertToDatabaseValue(partPaths));
        }

        String videoCutPath = entity.getVideoCutPath();
        if (videoCutPath != null) {
            stmt.bindString(4, videoCutPath);
        }

        LinkedList<MarkInfo> markInfoList = entity.getMarkInfoList();
        if (markInfoList != null) {
            stmt.bindString(5, markInfoListConverter.convertToDatabaseValue(markInfoList));
        }
        // Primitives are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getTimeEffect());
        stmt.bindLong(7, entity.getTimeEffectStartMs());
        stmt.bindLong(8, entity.getFilterPosition());
        stmt.bindLong(9, entity.getCoverTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
    }

    /**
     * Same binding as the Database overload above, for a raw Android SQLiteStatement; the two
     * bodies must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDraft entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        List<String> partPaths = entity.getPartPaths();
        if (partPaths != null) {
            stmt.bindString(3, partPathsConverter.convertToDatabaseValue(partPaths));
        }

        String videoCutPath = entity.getVideoCutPath();
        if (videoCutPath != null) {
            stmt.bindString(4, videoCutPath);
        }

        LinkedList<MarkInfo> markInfoList = entity.getMarkInfoList();
        if (markInfoList != null) {
            stmt.bindString(5, markInfoListConverter.convertToDatabaseValue(markInfoList));
        }
        stmt.bindLong(6, entity.getTimeEffect());
        stmt.bindLong(7, entity.getTimeEffectStartMs());
        stmt.bindLong(8, entity.getFilterPosition());
        stmt.bindLong(9, entity.getCoverTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
    }

    /**
     * True lets greenDAO issue UPDATE statements for drafts already stored.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Null-safe, unlike hasKey below, which dereferences entity and needs a non-null argument.
     */
    @Override
    public String getKey(VideoDraft entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoDraft entity) {
        return entity.getId() != null;
    }

    /**
     * The SQLite rowId is ignored because the primary key is the text ID the entity already
     * carries before insert.
     */
    @Override
    protected final String updateKeyAfterInsert(VideoDraft entity, long rowId) {
        return entity.getId();
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so the key sits at offset +
     * 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new draft through the ten-argument constructor, so fields without a column get
     * their defaults; NULL text columns become null, while NOT NULL integer columns are read
     * directly. Example: with offset 2, TITLE is read from cursor column 11.
     */
    @Override
    public VideoDraft readEntity(Cursor cursor, int offset) {
        VideoDraft entity = new VideoDraft( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : partPathsConverter.convertToEntityProperty(cursor.getString(offset + 2)), // partPaths
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoCutPath
                cursor.isNull(offset + 4) ? null : markInfoListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // markInfoList
                cursor.getInt(offset + 5), // timeEffect
                cursor.getLong(offset + 6), // timeEffectStartMs
                cursor.getInt(offset + 7), // filterPosition
                cursor.getLong(offset + 8), // coverTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // title
        );
        return entity;
    }

    /**
     * Refreshes an existing draft in place: only the ten stored fields are overwritten, so values
     * such as firstFramePath or isChanged already on the object stay as they were.
     */
    @Override
    public void readEntity(Cursor cursor, VideoDraft entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartPaths(cursor.isNull(offset + 2) ? null : partPathsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setVideoCutPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMarkInfoList(cursor.isNull(offset + 4) ? null : markInfoListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTimeEffect(cursor.getInt(offset + 5));
        entity.setTimeEffectStartMs(cursor.getLong(offset + 6));
        entity.setFilterPosition(cursor.getInt(offset + 7));
        entity.setCoverTime(cursor.getLong(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Properties of entity VideoDraft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the 0-based column positions used by readEntity offsets. PartPaths and
         * MarkInfoList are typed String because their columns hold converted text, so query
         * conditions on them must compare against that text form.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property PartPaths = new Property(2, String.class, "partPaths", false, "PART_PATHS");
        public final static Property VideoCutPath = new Property(3, String.class, "videoCutPath", false, "VIDEO_CUT_PATH");
        public final static Property MarkInfoList = new Property(4, String.class, "markInfoList", false, "MARK_INFO_LIST");
        public final static Property TimeEffect = new Property(5, int.class, "timeEffect", false, "TIME_EFFECT");
        public final static Property TimeEffectStartMs = new Property(6, long.class, "timeEffectStartMs", false, "TIME_EFFECT_START_MS");
        public final static Property FilterPosition = new Property(7, int.class, "filterPosition", false, "FILTER_POSITION");
        public final static Property CoverTime = new Property(8, long.class, "coverTime", false, "COVER_TIME");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
    }

}
