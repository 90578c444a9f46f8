/*
 * Stores behavior types (a positive or negative category with a title, icon, owner and sync
 * timestamps) in one SQLite table. createTable builds the full schema and seeds four rows owned by
 * "owner_all" with fixed tk_id values; addPredefinedOldUser adds four more such rows only when
 * they are absent; onUpgrade brings older tables forward through fall-through cases. Reads go
 * through BaseDao helpers that return rx Observables, or through the synchronous *Directly methods
 * that look up one column by primary key. Every insert here builds its ContentValues with
 * getValues. The same eight fixed tk_id values recur in the seeding, the upgrade helpers and
 * updateLastSyncLastModified, so they must stay identical in all of them.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorTypeMapper;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BehaviorTypeDao extends BaseDao<BehaviorType> {

    private static final String TABLE_NAME = "tbl_behavior";

    // Table Columns
    private static final String KEY_PRIMARY = "id";
    /**
     * Holds the model's objectId, which getValues sets from its ownerId argument for unsaved
     * models; shared seeded rows use "owner_all".
     */
    private static final String KEY_OWNER_ID = "owner_id";
    /**
     * Text id used to match rows across sync; getValues generates one when an unsaved model has
     * none, and the upgrade helpers match seeded rows by their fixed values in this column.
     */
    private static final String KEY_TKID = "tk_id";
    private static final String KEY_LAST_MODIFIED_DATE = "last_modified_date";
    private static final String KEY_CREATED_DATE = "created_date";
    private static final String KEY_TITLE = "title";
    private static final String KEY_NOTE = "note";
    private static final String KEY_BEHAVIOR_TYPE = "behavior_type";
    private static final String KEY_IS_POSITIVE = "is_positive";
    private static final String KEY_ICON_PATH = "icon_path";
    /**
     * Set to the current time by getSyncValues and reset to 0 for every row by
     * updateLastSyncLastModified.
     */
    private static final String KEY_LAST_SYNC_DATE = "last_sync_date";
    private static final String KEY_IS_DELETED = "is_deleted";


    public BehaviorTypeDao(Context context) {
        super(context);
    }


    @Override
    public void createTable(SQLiteDatabase db) {

        // A fresh install only runs this and not onUpgrade, so this column list must already
        // contain every column that the upgrade cases add with ALTER TABLE.
        CREATE_TABLE(TABLE_NAME,
                KEY_PRIMARY + " INTEGER PRIMARY KEY AUTOINCREMENT",
                KEY_OWNER_ID + " TEXT",
                KEY_TKID + " TEXT",
                KEY_LAST_MODIFIED_DATE + " INT",
                KEY_CREATED_DATE + " INT",
                KEY_TITLE + " TEXT",
                KEY_NOTE + " TEXT",
                KEY_BEHAVIOR_TYPE + " INTEGER",
                KEY_IS_POSITIVE + " BOOLEAN",
                KEY_ICON_PATH + " TEXT",
                KEY_LAST_SYNC_DATE + " INTEGER",
                KEY_IS_DELETED + " BOOLEAN"

        ).execute(db);

        // Seeding happens only when the table is first created; tables created by older schemas
        // get their fixed tk_ids, icons and timestamps from the onUpgrade helpers instead.
        predefinedData(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only oldVersion picks the first step; for example oldVersion 1 gives upgradeTo 2, and
        // oldVersion 6 gives upgradeTo 7.
        int upgradeTo = oldVersion + 1;

        // No case before default has a break, so control falls through: entering at 2 runs every
        // step of cases 2 through 7, entering at 4 runs the 4–6 block and then case 7, and any
        // value above 7 does nothing.
        switch (upgradeTo) {
            case 2:

                /**
                 * Add Columns TKID and lastModifiedDate
                 */
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_TKID + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_LAST_MODIFIED_DATE + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_CREATED_DATE + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_TITLE + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_IS_POSITIVE + " BOOLEAN"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_ICON_PATH + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_LAST_SYNC_DATE + " INTEGER"), db);

                // Must follow the ADD_COLUMN for title, because it copies each row's note into the
                // new title column.
                updateNoteToTilte(db);

            case 3:
                // The is_deleted column is added before the tk_id and is_positive backfills run,
                // and is_positive itself was added in case 2.
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(KEY_IS_DELETED + " BOOLEAN"), db);
                addTkId(db);
                updatePredefinedWithTkID(db);
                prepareIsPositiveData(db);


            case 4:
            case 5:
            case 6:
                // Cases 4, 5 and 6 share one block. Upper-casing tk_ids comes first, and the icon
                // update that follows matches tk_id with COLLATE NOCASE, so it finds the seeded
                // rows whatever case they are stored in.
                updateTkIdToUpperCase(db);
                updatePredefinedIconNameWithTkID(db);
                updateLastSyncLastModified(db);
            case 7:
                // Calls BaseDao's version rather than this class's override, so entering at 7
                // skips the predefined-row timestamp rule, while entering at 4–6 runs the override
                // and then the base version.
                super.updateLastSyncLastModified(db);
            default:
                break;
        }
    }


    /**
     * Backfills is_positive from behavior_type: rows equal to BEHAVIOR_POSITIVE get 1 and rows
     * equal to BEHAVIOR_NEGATIVE get 0. Rows with any other behavior_type value keep whatever
     * is_positive they had.
     */
    private void prepareIsPositiveData(SQLiteDatabase db) {

        ContentValues value = new ContentValues();
        value.put(KEY_IS_POSITIVE, "" + 1);

        db.update(getTableName(), value, KEY_BEHAVIOR_TYPE + " = ?",
                new String[]{"" + BehaviorType.BEHAVIOR_POSITIVE});


        ContentValues value2 = new ContentValues();
        value2.put(KEY_IS_POSITIVE, "" + 0);

        db.update(getTableName(), value2, KEY_BEHAVIOR_TYPE + " = ?",
                new String[]{"" + BehaviorType.BEHAVIOR_NEGATIVE});

    }

    /**
     * Inserts the four shared behavior types for a new table, each with a fixed tk_id and title
     * text taken from string resources. The teacher is looked up from default shared preferences
     * by UIUtilities.getObjectId().
     */
    private void predefinedData(SQLiteDatabase db) {

        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences
                (CyteTecApplication.getInstance()), UIUtilities.getObjectId());

        Resources resource = context.getResources();

        BehaviorType postitiveGood = new BehaviorType();
        postitiveGood.setType(BehaviorType.BEHAVIOR_POSITIVE);
        postitiveGood.setPositive(true);
        postitiveGood.setIconPath("P_general_good");
        postitiveGood.setTitle(resource.getString(R.string.str_behavior_general));
        postitiveGood.setObjectId("owner_all");
        postitiveGood.setTkID("2EAD7FDF-52E6-4E61-B122-347D9E484485");

        ContentValues valuesPositiveGood = getValues(postitiveGood, "owner_all");
        // getValues has already stamped last_modified_date with the current time; this put
        // replaces it. A teacher with no successful sync keeps the current time, otherwise the
        // value becomes 0, which marks the row as not locally modified.
        valuesPositiveGood.put(KEY_LAST_MODIFIED_DATE, (teacher.getLastSyncSuccessDate() == null)
                ? DateUtil.now() : 0L);

        db.insert(TABLE_NAME, null, valuesPositiveGood);

        BehaviorType postitiveGoodProgress = new BehaviorType();
        postitiveGoodProgress.setType(BehaviorType.BEHAVIOR_POSITIVE);
        postitiveGoodProgress.setPositive(true);
        postitiveGoodProgress.setTitle(resource.getString(R.string.str_behavior_good_progress));
        postitiveGoodProgress.setIconPath("P_GoodProgress");
        postitiveGoodProgress.setObjectId("owner_all");
        postitiveGoodProgress.setTkID("E27EF4F6-9EA8-45E1-94B2-FF1462AAF378");

        ContentValues valuesPositiveGoodProgress = getValues(postitiveGoodProgress, "owner_all");
        valuesPositiveGoodProgress.put(KEY_LAST_MODIFIED_DATE, (teacher.getLastSyncSuccessDate() == null)
                ? DateUtil.now() : 0L);

        db.insert(TABLE_NAME, null, valuesPositiveGoodProgress);


        BehaviorType negativeChatty = new BehaviorType();
        negativeChatty.setType(BehaviorType.BEHAVIOR_NEGATIVE);
        negativeChatty.setPositive(false);
        negativeChatty.setTitle(resource.getString(R.string.str_behavior_chatty));
        negativeChatty.setIconPath("N_chatty");
        negativeChatty.setObjectId("owner_all");

        negativeChatty.setTkID("991720-EA6B-1C40-3481-094104F0381B2E");

        ContentValues valuesNegativeChatty = getValues(negativeChatty, "owner_all");
        valuesNegativeChatty.put(KEY_LAST_MODIFIED_DATE, (teacher.getLastSyncSuccessDate() == null)
                ? DateUtil.now() : 0L);

        db.insert(TABLE_NAME, null, valuesNegativeChatty);


        BehaviorType negativeGeneral = new BehaviorType();
        negativeGeneral.setType(BehaviorType.BEHAVIOR_NEGATIVE);
        negativeGeneral.setPositive(false);
        negativeGeneral.setTitle(resource.getString(R.string.str_behavior_general));
        negativeGeneral.setIconPath("N_general_bad");
        negativeGeneral.setObjectId("owner_all");

        negativeGeneral.setTkID("74FC46A6-FDD8-45D0-9ECE-21309ECD1425");

        ContentValues valuesNegativeGeneral = getValues(negativeGeneral, "owner_all");
        valuesNegativeGeneral.put(KEY_LAST_MODIFIED_DATE, (teacher.getLastSyncSuccessDate() == null)
                ? DateUtil.now() : 0L);

        db.insert(TABLE_NAME, null, valuesNegativeGeneral);


    }

    /**
     * Adds four further shared behavior types to an existing table, each going through
     * addPredefined. Rows whose tk_id is already present are skipped, so calling this more than
     * once does not duplicate them; the boolean results are ignored.
     */
    public void addPredefinedOldUser() {

        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences
                (CyteTecApplication.getInstance()), UIUtilities.getObjectId());

        Resources resource = context.getResources();

        BehaviorType positiveHomeworkIsOnTime = new BehaviorType();
        positiveHomeworkIsOnTime.setType(BehaviorType.BEHAVIOR_POSITIVE);
        positiveHomeworkIsOnTime.setPositive(true);
        positiveHomeworkIsOnTime.setTitle(resource.getString(R.string.str_behavior_homework_ontime));
        positiveHomeworkIsOnTime.setObjectId("owner_all");
        positiveHomeworkIsOnTime.setIconPath("P_homework_onTime");
        positiveHomeworkIsOnTime.setTkID("B5A93117-8742-420C-8DBB-190EBB20129E");

        addPredefined(positiveHomeworkIsOnTime, positiveHomeworkIsOnTime.getTkID(), teacher);


        BehaviorType positiveParticipant = new BehaviorType();
        positiveParticipant.setType(BehaviorType.BEHAVIOR_POSITIVE);
        positiveParticipant.setPositive(true);
        positiveParticipant.setTitle(resource.getString(R.string.str_behavior_participant));
        positiveParticipant.setIconPath("P_participate_inClass");

        positiveParticipant.setObjectId("owner_all");

        positiveParticipant.setTkID("3CA904AD-75E4-40D8-AF36-0064D1051752");

        addPredefined(positiveParticipant, positiveParticipant.getTkID(), teacher);


        BehaviorType negativeFighting = new BehaviorType();
        negativeFighting.setType(BehaviorType.BEHAVIOR_NEGATIVE);
        negativeFighting.setPositive(false);
        negativeFighting.setTitle(resource.getString(R.string.str_behavior_fighting));
        negativeFighting.setIconPath("N_Fighting");
        negativeFighting.setObjectId("owner_all");

        negativeFighting.setTkID("3B5F7177-97BA-489B-A4D1-DD9744D1252E");

        addPredefined(negativeFighting, negativeFighting.getTkID(), teacher);

        BehaviorType negativeHomeworkIssue = new BehaviorType();
        negativeHomeworkIssue.setType(BehaviorType.BEHAVIOR_NEGATIVE);
        negativeHomeworkIssue.setPositive(false);
        negativeHomeworkIssue.setTitle(resource.getString(R.string.str_behavior_homework_issye));
        negativeHomeworkIssue.setIconPath("N_homework_issue");
        negativeHomeworkIssue.setObjectId("owner_all");

        negativeHomeworkIssue.setTkID("1E8BE9AF-DFE7-4E5C-9C23-ABD9F8A24AA3");

        addPredefined(negativeHomeworkIssue, negativeHomeworkIssue.getTkID(), teacher);

    }


    /**
     * Inserts behaviorType only when isExistDirectly reports nothing for behaviorId (the callers
     * pass the tk_id). It applies the same last_modified_date rule as predefinedData, and returns
     * true only when addDirectly returns a positive value; otherwise, or when the row already
     * exists, it returns false.
     */
    public boolean addPredefined(BehaviorType behaviorType, String behaviorId, Teacher teacher) {

        if (!isExistDirectly(behaviorId)) {
            Log.i(TAG(), "Add INSERT: " + behaviorType);
            ContentValues values = getValues(behaviorType, "owner_all");
            values.put(KEY_LAST_MODIFIED_DATE, (teacher.getLastSyncSuccessDate() == null)
                    ? DateUtil.now() : 0L);
            if (addDirectly(values) > 0)
                return true;
        }
        return false;
    }

    /**
     * Binds each fixed tkID to a primary key from 1 to 8, in the same order as the tkID lists in
     * updateLastSyncLastModified and updatePredefinedIconNameWithTkID.
     */
    private void updatePredefinedWithTkID(SQLiteDatabase db) {
        addTkId(db, "2EAD7FDF-52E6-4E61-B122-347D9E484485", 1L);
        addTkId(db, "E27EF4F6-9EA8-45E1-94B2-FF1462AAF378", 2L);
        addTkId(db, "B5A93117-8742-420C-8DBB-190EBB20129E", 3L);
        addTkId(db, "3CA904AD-75E4-40D8-AF36-0064D1051752", 4L);

        addTkId(db, "74FC46A6-FDD8-45D0-9ECE-21309ECD1425", 5L);
        addTkId(db, "3B5F7177-97BA-489B-A4D1-DD9744D1252E", 6L);
        addTkId(db, "991720-EA6B-1C40-3481-094104F0381B2E", 7L);
        addTkId(db, "1E8BE9AF-DFE7-4E5C-9C23-ABD9F8A24AA3", 8L);
    }

    /**
     * Runs three unconditional UPDATEs in order. The first sets rows outside the eight fixed
     * tk_ids to now. The second sets the eight seeded rows to now if the teacher has never synced
     * successfully, otherwise to 0. The third zeroes last_sync_date for every row. Because of SQL
     * NULL rules, a row whose tk_id is NULL matches neither IN nor NOT IN and keeps its
     * last_modified_date.
     */
    @Override
    public void updateLastSyncLastModified(SQLiteDatabase db) {
        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences
                (CyteTecApplication.getInstance()), UIUtilities.getObjectId());

        // The timestamp and tk_ids are concatenated into the SQL text rather than bound, so the
        // lists must stay valid quoted literals separated by "','".
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() +
                " = " + DateUtil.now() +
                " WHERE " + getTKIDColumn() + " NOT IN ('" + "2EAD7FDF-52E6-4E61-B122-347D9E484485" +
                "','" + "E27EF4F6-9EA8-45E1-94B2-FF1462AAF378" + "','" + "B5A93117-8742-420C-8DBB-190EBB20129E" +
                "','" + "3CA904AD-75E4-40D8-AF36-0064D1051752" + "','" + "991720-EA6B-1C40-3481-094104F0381B2E" +
                "','" + "3B5F7177-97BA-489B-A4D1-DD9744D1252E" + "','" + "74FC46A6-FDD8-45D0-9ECE-21309ECD1425" +
                "','" + "1E8BE9AF-DFE7-4E5C-9C23-ABD9F8A24AA3" + "')").execute();

        // The CASE is decided once in Java, so all eight seeded rows receive the same value in
        // this one statement.
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() +
                " = " + ((teacher.getLastSyncSuccessDate() == null) ? DateUtil.now() : 0L) +
                " WHERE " + getTKIDColumn() + " IN ('" + "2EAD7FDF-52E6-4E61-B122-347D9E484485" +
                "','" + "E27EF4F6-9EA8-45E1-94B2-FF1462AAF378" + "','" + "B5A93117-8742-420C-8DBB-190EBB20129E" +
                "','" + "3CA904AD-75E4-40D8-AF36-0064D1051752" + "','" + "991720-EA6B-1C40-3481-094104F0381B2E" +
                "','" + "3B5F7177-97BA-489B-A4D1-DD9744D1252E" + "','" + "74FC46A6-FDD8-45D0-9ECE-21309ECD1425" +
                "','" + "1E8BE9AF-DFE7-4E5C-9C23-ABD9F8A24AA3" + "')").execute();

        // reset lastSyncDate for all records.
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastSyncDateColumn() +
                " = " + 0).execute();
    }

    /**
     * Writes the fixed icon name for each of the eight seeded rows. The single ContentValues
     * object is reused, and each put replaces icon_path before the next update.
     */
    private void updatePredefinedIconNameWithTkID(SQLiteDatabase db) {

        ContentValues value = new ContentValues();

        // NOCASE lets the match succeed whether or not updateTkIdToUpperCase has changed the
        // stored tk_id.
        String whereClause = getTKIDColumn() + " = ? COLLATE NOCASE";

        value.put(KEY_ICON_PATH, "P_general_good");

        // Each update has its own try, so a failure for one tk_id is logged and the other seven
        // still run.
        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"2EAD7FDF-52E6-4E61-B122-347D9E484485"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "P_GoodProgress");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"E27EF4F6-9EA8-45E1-94B2-FF1462AAF378"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "P_homework_onTime");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"B5A93117-8742-420C-8DBB-190EBB20129E"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "P_participate_inClass");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"3CA904AD-75E4-40D8-AF36-0064D1051752"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "N_chatty");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"991720-EA6B-1C40-3481-094104F0381B2E"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "N_Fighting");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"3B5F7177-97BA-489B-A4D1-DD9744D1252E"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

        value.put(KEY_ICON_PATH, "N_general_bad");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"74FC46A6-FDD8-45D0-9ECE-21309ECD1425"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }
        value.put(KEY_ICON_PATH, "N_homework_issue");

        try {
            db.update(getTableName(), value, whereClause,
                    new String[]{"1E8BE9AF-DFE7-4E5C-9C23-ABD9F8A24AA3"});
        } catch (Exception e) {
            Log.e(TAG(), e.getMessage());
        }

    }


    /**
     * classRoomId is passed to getValues as the owner id, so an unsaved model is stored with it as
     * its objectId.
     */
    @Override
    public Observable<Long> add(BehaviorType behaviorType, String classRoomId) {
        return insert(TABLE_NAME, getValues(behaviorType, classRoomId));
    }

    public Observable<List<BehaviorType>> getBehaviorsTypes(int type) {
        // Returns only rows of the given type whose is_deleted equals '0'; rows where is_deleted
        // is NULL fail this comparison in SQL and are left out too.
        String where = KEY_BEHAVIOR_TYPE + " = ?" + " AND " + getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName())
                .WHERE(where)).args("" + type, "0").run().mapToList(getMapper());
    }

    /**
     * Removes the row physically by primary key instead of setting is_deleted, and emits the
     * number of rows removed.
     */
    public Observable<Integer> delete(long tableDBId) {

        return delete(TABLE_NAME, KEY_PRIMARY + " = ?",
                new String[]{String.valueOf(tableDBId)});
    }


    //   Direct Call
    public String getIconDirectly(long id) {

        // Stays null when no row has this id or when reading the cursor throws; the exception is
        // printed, not passed to the caller.
        String iconName = null;
        String[] selectionArgs = {"" + id};
        String query = "SELECT " + KEY_ICON_PATH + " FROM " + getTableName()
                + " WHERE " + getPrimaryKey() + " = ?";

        // Runs synchronously on the DAO's db field, so the method returns the value directly
        // instead of an Observable.
        Cursor cursor = db.query(query, selectionArgs);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    iconName = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return iconName;
    }

    /**
     * Same lookup as getIconDirectly but for the title column, returning null when the id has no
     * row or the read fails.
     */
    public String getTitleDirectly(long id) {

        String icon = null;
        String[] selectionArgs = {"" + id};
        String query = "SELECT " + KEY_TITLE + " FROM " + getTableName()
                + " WHERE " + getPrimaryKey() + " = ?";

        Cursor cursor = db.query(query, selectionArgs);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                icon = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return icon;
    }


    /**
     * Returns false both when no row has this id and when the stored flag is 0; callers cannot
     * tell those cases apart.
     */
    public boolean isPositive(long id) {

        boolean isPositive = false;
        String[] selectionArgs = {"" + id};
        String query = "SELECT " + KEY_IS_POSITIVE + " FROM " + getTableName()
                + " WHERE " + getPrimaryKey() + " = ?";

        Cursor cursor = db.query(query, selectionArgs);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // The BOOLEAN column is read as a short, so any stored value above 0 counts as
                // positive.
                isPositive = cursor.getShort(0) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return isPositive;
    }

    /**
     * Moves every row's note into title and then clears note; concatenating the Java null produces
     * the SQL literal NULL.
     */
    public void updateNoteToTilte(SQLiteDatabase db) {
        String query = "UPDATE " + TABLE_NAME + " SET " + KEY_TITLE + "=" + KEY_NOTE
                + "," + KEY_NOTE + "=" + null;

        // rawQuery only prepares the UPDATE; Android's cursor runs it when it is first filled, and
        // getCount below triggers that, so the count call is what actually applies the change.
        Cursor cursor = db.rawQuery(query, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }


    /**
     * Uses the model's own primary key as the row to update, so the model must already have been
     * read from or stored in this table.
     */
    public Observable<Integer> update(BehaviorType behaviorType, String classRoomId) {
        return update(behaviorType, behaviorType.getId(), classRoomId);
    }
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getPrimaryKey() {
        return KEY_PRIMARY;
    }

    @Override
    public String getIsDeletedColumn() {
        return KEY_IS_DELETED;
    }

    @Override
    public String getLastModifiedDateColumn() {
        return KEY_LAST_MODIFIED_DATE;
    }

    @Override
    public String getLastSyncDateColumn() {
        return KEY_LAST_SYNC_DATE;
    }

    @Override
    public String getTKIDColumn() {
        return KEY_TKID;
    }

    @Override
    public String getDeleteWhereRef() {
        return null;
    }

    @Override
    public Func1<Cursor, BehaviorType> getMapper() {
        return BehaviorTypeMapper.MAPPER;
    }

    @Override
    public String getCode() {
        return "";
    }

    /**
     * Builds the full row for a model. For a model whose id is 0 or less it first sets objectId to
     * ownerId and, if tkID is null or empty, generates a new one. For example, a fresh model with
     * no tkID passed with "owner_all" is stored with owner "owner_all" and a generated tkID.
     */
    @Override
    public ContentValues getValues(BehaviorType model, String ownerId) {

        if (model.getId() <= 0) {
            model.setObjectId(ownerId);

            if (model.getTkID() == null || model.getTkID().isEmpty()) {
                model.setTkID(GenerationUUID.generate());
            }
        }

        // last_modified_date is always now, and created_date is now only when the model's created
        // date is 0; a stored created date is kept unchanged.
        return BehaviorTypeMapper.contentValues()
                .objectId(model.getObjectId())
                .tkID(model.getTkID())
                .title(model.getTitle())
                .notes(model.getNotes())
                .type(model.getType())
                .positive(model.isPositive())
                .lastModifiedDate(DateUtil.now())
                .createdDate(model.getCreatedDate() == 0 ? DateUtil.now() : model.getCreatedDate())
                .lastSyncDate(model.getLastSyncDate())
                .deleted(model.isDeleted())
                .iconPath(model.getIconPath())
                .build();
    }

    @Override
    public ContentValues getSyncValues(BehaviorType model, String ownerId) {
        // Same row as getValues, but last_sync_date is set to now, so rows written by the sync
        // process are recorded as synced at write time.
        ContentValues cv = getValues(model, ownerId);
        // override last synchronization date for sync process.
        cv.put(getLastSyncDateColumn(), Long.valueOf(DateUtil.now()));
        return cv;
    }
}
