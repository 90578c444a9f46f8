/*
 * Keeps key/value configuration rows in one SQLite table, each value a JSON string, and makes sure
 * a fixed set of shared rows exists with owner "owner_all" and fixed tk_id values. Table creation
 * and each schema upgrade seed or repair those rows through predefinedData, addAlertsData and
 * addGradebookConfiguration. Each of these looks a row up by tk_id before inserting, so repeat
 * calls add no duplicates. Regular reads and writes go through the inherited reactive CRUD
 * helpers, and the row values they write are built in getValues. Seeding sets last_modified_date
 * from the stored teacher's last successful sync date: now if the teacher has never synced,
 * otherwise 0.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItemMapper;
import com.cytetec.app.domain.database.orm.model.configuration.item.CustomFieldsConfigurationValues;
import com.cytetec.app.domain.model.configuration.GradeTypeModel;
import com.cytetec.app.domain.model.configuration.ThresholdModel;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Supplies the table name, column names, cursor mapper and ContentValues builder to the generic
 * BaseDao helpers that the CRUD methods below call.
 */
public class ConfigurationItemDao extends BaseDao<ConfigurationItem> {

    public void getConfigurationByKey() {

    }

    public ConfigurationItemDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {

        // configurationValue is NOT NULL, so every seed below sets a value before it inserts.
        // tk_id is the key the seeding code looks rows up by, while the autoincrement id is the
        // key the CRUD methods match on.
        CREATE_TABLE(getTableName(),
                getPrimaryKey() + " INTEGER PRIMARY KEY AUTOINCREMENT",
                "configurationKey TEXT",
                "configurationValue TEXT NOT NULL",
                "owner_id TEXT",
                "tk_id TEXT",
                "created_date INTEGER",
                "last_modified_date INTEGER",
                "last_sync_date INTEGER",
                "is_deleted BOOLEAN",
                "configration_id INTEGER"


        ).execute(sqLiteDatabase);

        // Seeding runs right after the table is created, so a fresh install gets the same shared
        // rows an upgraded database receives.
        predefinedData(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // The first migration applied is the one for the version after oldVersion. For example,
        // upgrading from 5 enters at case 6 and runs the steps under 6, 7 and 13. An oldVersion of
        // 13 or more matches no case and changes nothing.
        int version = oldVersion + 1;

        // Each step falls through so that all later migrations are applied too
        switch (version) {

            case 2:
                // Version 2 adds the sync and identity columns that createTable declares up front
                // for new installs.
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("tk_id TEXT"), sqLiteDatabase);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("created_date INTEGER"), sqLiteDatabase);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_modified_date INTEGER"), sqLiteDatabase);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_sync_date INTEGER"), sqLiteDatabase);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("configration_id INTEGER"), sqLiteDatabase);

            case 3:

                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("is_deleted BOOLEAN"), sqLiteDatabase);
                // tk_id values are filled in first; updatepredefinedWithTkID then overwrites the
                // three shared rows' values by configurationKey with their fixed ids.
                addTkId(sqLiteDatabase);
                updatepredefinedWithTkID(sqLiteDatabase);

            case 4:

            case 5:

            case 6:

                // Upper-casing runs first. The fixed ids are then rewritten so the three shared
                // rows keep the exact tk_id values that updateLastSyncLastModified matches in its
                // IN lists.
                updateTkIdToUpperCase(sqLiteDatabase);
                updatepredefinedWithTkID(sqLiteDatabase);
                reformatCustomFieldsProperties(sqLiteDatabase);
                updateLastSyncLastModified(sqLiteDatabase);

            case 7:

                // predefinedData also calls addAlertsData. That second call is a no-op because
                // both alert rows already exist by then.
                addAlertsData(sqLiteDatabase);
                predefinedData(sqLiteDatabase);

            case 8:

            case 9:

            case 10:

            case 11:

            case 12:

            case 13:

                // Cases 8 to 12 have no steps of their own and fall through to here. The break
                // ends the switch after the last migration.
                addGradebookConfiguration(sqLiteDatabase);
                break;
        }
    }


    private void predefinedData(SQLiteDatabase database) {
        // Reads the current teacher from default shared preferences, keyed by the current object
        // id. The teacher must be non-null, since getLastSyncSuccessDate is called on it.
        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), UIUtilities.getObjectId());
        predefinedData(database, teacher.getLastSyncSuccessDate());

        //Added for Attendance and Behavior Alerts
        addAlertsData(database);

        //Add gradeBookConfiguration for all user
        addGradebookConfiguration(database);
    }

    // add local Data to db
    private void predefinedData(SQLiteDatabase database, Date lastSyncSuccessDate) {

        //Classes Order
        ConfigurationItem configurationItem = new ConfigurationItem();
        // Each of the three shared items goes through the same upsert: look it up by its fixed
        // tk_id, keep the stored JSON if there is any, else fall back to a default, then insert a
        // new row or update the existing one by tk_id.
        configurationItem.setObjectId("owner_all");
        configurationItem.setTkID("D7FE54C5-74E7-41A0-A145-16A3D8A24F86");
        configurationItem.setKey("ClassesOrder");
        boolean isExist = isExistDirectly(database, configurationItem.getTkID());
        if (!isExist) {
            configurationItem.setValue("{}");
        } else {
            String configurationValue = getValueDirectly(database, configurationItem.getTkID(), "configurationValue");
            // A missing or blank stored value falls back to an empty JSON object, which keeps
            // configurationValue non-null.
            configurationValue = configurationValue == null || configurationValue.isEmpty() ? "{}" : configurationValue;
            configurationItem.setValue(configurationValue);
        }

        // getValues stamps last_modified_date with now, and the put below replaces it: now if the
        // teacher has never synced successfully, 0 otherwise. For example, a teacher with a
        // recorded sync date gets 0 on every shared row rewritten here.
        ContentValues contentValues = getValues(configurationItem, "owner_all");
        contentValues.put(getLastModifiedDateColumn(),
                lastSyncSuccessDate == null ? DateUtil.now() : 0);

        if (!isExist) {
            database.insert(getTableName(), null, contentValues);
        } else {
            // The item is new in memory (id 0, createdDate 0), so getValues gives it created_date
            // now. An update here therefore rewrites created_date along with the value.
            database.update(getTableName(), contentValues, getTKIDColumn() + " = ?", new String[]{configurationItem.getTkID()});
        }

        //Class Configuration

        ConfigurationItem gradeConfigurationItem = new ConfigurationItem();
        gradeConfigurationItem.setObjectId("owner_all");
        gradeConfigurationItem.setTkID("22F098F7-2D35-485D-9FE4-AF5712C0C41A");
        gradeConfigurationItem.setKey("ClassConfiguration");
        boolean gradeConfigurationExist = isExistDirectly(database, gradeConfigurationItem.getTkID());
        if (!gradeConfigurationExist) {
            gradeConfigurationItem.setValue("{}");
        } else {
            String configurationGradeValue = getValueDirectly(database, gradeConfigurationItem.getTkID(), "configurationValue");
            configurationGradeValue = configurationGradeValue == null || configurationGradeValue.isEmpty() ? "{}" : configurationGradeValue;
            gradeConfigurationItem.setValue(configurationGradeValue);
        }
        ContentValues contentGradeConfig = getValues(gradeConfigurationItem, "owner_all");
        contentGradeConfig.put(getLastModifiedDateColumn(),
                lastSyncSuccessDate == null ? DateUtil.now() : 0);
        if (!gradeConfigurationExist) {
            database.insert(getTableName(), null, contentGradeConfig);
        } else {
            database.update(getTableName(), contentGradeConfig, getTKIDColumn() + " = ?", new String[]{gradeConfigurationItem.getTkID()});
        }


        //Configuration Custom Fields
        ConfigurationItem customFieldsConfigurationItem = new ConfigurationItem();
        customFieldsConfigurationItem.setObjectId("owner_all");
        customFieldsConfigurationItem.setTkID("32138F25-507F-4835-BF00-9084B77EF154");
        customFieldsConfigurationItem.setKey("CustomProperties");
        boolean isExists = isExistDirectly(database, customFieldsConfigurationItem.getTkID());
        if (!isExists) {
            // Custom properties default to the Gson JSON of a fresh
            // CustomFieldsConfigurationValues rather than an empty object.
            customFieldsConfigurationItem.setValue(new Gson().toJson(new CustomFieldsConfigurationValues()));
        } else {
            String configurationValue = getValueDirectly(database, customFieldsConfigurationItem.getTkID(), "configurationValue");
            configurationValue = (configurationValue == null || configurationValue.isEmpty()) ? new Gson().toJson(new CustomFieldsConfigurationValues()) : configurationValue;
            customFieldsConfigurationItem.setValue(configurationValue);
        }

        ContentValues values = getValues(customFieldsConfigurationItem, "owner_all");
        values.put(getLastModifiedDateColumn(),
                lastSyncSuccessDate == null ? DateUtil.now() : 0);

        if (!isExists) {
            database.insert(getTableName(), null, values);

        } else {
            database.update(getTableName(), values, getTKIDColumn() + " = ?", new String[]{customFieldsConfigurationItem.getTkID()});
        }
    }


    /**
     * Inserts the two threshold rows only when they are missing, so stored values are never
     * overwritten. Both start with a threshold value of 3.
     */
    private void addAlertsData(SQLiteDatabase sqLiteDatabase) {
        //Default Attendance Threshold
        if (!isExistDirectly(sqLiteDatabase, "448BA5DD-CD6D-4571-859F-65A113A8E16F")) {
            ConfigurationItem configItem = new ConfigurationItem();
            configItem.setObjectId("owner_all");
            configItem.setTkID("448BA5DD-CD6D-4571-859F-65A113A8E16F");
            configItem.setKey("AttendanceThreshold");
            ThresholdModel thresholdModel = new ThresholdModel();
            thresholdModel.setThresholdID("CC6CC590-1B29-42B5-935A-630E70F5F841");
            thresholdModel.setThresholdValue(3);
            configItem.setValue(new Gson().toJson(thresholdModel));
            ContentValues values = getValues(configItem, "owner_all");
            // 0 replaces the now stamp from getValues on these inserts, whatever the teacher's
            // sync state is.
            values.put(getLastModifiedDateColumn(), 0);
            sqLiteDatabase.insert(getTableName(), null, values);
        }

        //Default Behavior Threshold Values
        if (!isExistDirectly(sqLiteDatabase, "5145A387-66BF-4B34-95D2-246F88DFBACC")) {
            ConfigurationItem configItem = new ConfigurationItem();
            configItem.setObjectId("owner_all");
            configItem.setTkID("5145A387-66BF-4B34-95D2-246F88DFBACC");
            configItem.setKey("BehaviorThreshold");
            ThresholdModel thresholdModel = new ThresholdModel();
            thresholdModel.setThresholdID("Negative");
            thresholdModel.setThresholdValue(3);
            configItem.setValue(new Gson().toJson(thresholdModel));
            ContentValues values = getValues(configItem, "owner_all");
            values.put(getLastModifiedDateColumn(), 0);
            sqLiteDatabase.insert(getTableName(), null, values);
        }
    }

    /**
     * Follows the same insert-if-missing rule as addAlertsData, storing a GradeTypeModel with a
     * fixed grade type id as JSON.
     */
    private void addGradebookConfiguration(SQLiteDatabase sqLiteDatabase) {
        //Default Gradebook type Values
        if (!isExistDirectly(sqLiteDatabase, "8EDF10E4-DC08-4B30-8F58-D4FC77A236AF")) {
            ConfigurationItem configItem = new ConfigurationItem();
            configItem.setObjectId("owner_all");
            configItem.setTkID("8EDF10E4-DC08-4B30-8F58-D4FC77A236AF");
            configItem.setKey("GradebookConfiguration");
            GradeTypeModel gradeTypeModel = new GradeTypeModel();
            gradeTypeModel.setGradeTypeID("21C8438E-0A8C-4507-9931-DAFDF52D7539");
            configItem.setValue(new Gson().toJson(gradeTypeModel));
            ContentValues values = getValues(configItem, "owner_all");
            values.put(getLastModifiedDateColumn(), 0);
            sqLiteDatabase.insert(getTableName(), null, values);
        }
    }

    /**
     * Gives each shared item's fixed tk_id to every row with that configurationKey. Keys with no
     * row are left untouched.
     */
    private void updatepredefinedWithTkID(SQLiteDatabase sqLiteDatabase) {
        updateTkId(sqLiteDatabase, "D7FE54C5-74E7-41A0-A145-16A3D8A24F86", "ClassesOrder");
        updateTkId(sqLiteDatabase, "22F098F7-2D35-485D-9FE4-AF5712C0C41A", "ClassConfiguration");
        updateTkId(sqLiteDatabase, "32138F25-507F-4835-BF00-9084B77EF154", "CustomProperties");
    }

    @Override
    public void updateLastSyncLastModified(SQLiteDatabase sqLiteDatabase) {
        // Same teacher lookup as in predefinedData. Its sync date decides the value for the shared
        // rows in the second statement.
        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), UIUtilities.getObjectId());

        // Every row except the three shared items gets last_modified_date now.
        SQLiteStatement statement = sqLiteDatabase.compileStatement("UPDATE " + getTableName() +
                " SET " +
                getLastModifiedDateColumn() + " = " + DateUtil.now() +
                " WHERE " + getTKIDColumn() + " NOT IN " +
                "('" + "D7FE54C5-74E7-41A0-A145-16A3D8A24F86" + "','" + "22F098F7-2D35-485D-9FE4-AF5712C0C41A" + "','" + "32138F25-507F-4835-BF00-9084B77EF154"
                + "')");

        statement.execute();

        // The three shared items follow the same rule as seeding: now if the teacher has never
        // synced, else 0.
        statement = sqLiteDatabase.compileStatement("UPDATE " + getTableName() +
                " SET " +
                getLastModifiedDateColumn() + " = " + (teacher.getLastSyncSuccessDate() == null ? DateUtil.now() : 0) +
                " WHERE " + getTKIDColumn() + " IN ('" + "D7FE54C5-74E7-41A0-A145-16A3D8A24F86" + "','" + "22F098F7-2D35-485D-9FE4-AF5712C0C41A" + "','" + "32138F25-507F-4835-BF00-9084B77EF154" + "')"
        );

        statement.execute();

        // Clears last_sync_date on every row, with no WHERE clause. This runs after both
        // last_modified_date updates.
        statement = sqLiteDatabase.compileStatement("UPDATE " + getTableName() +
                " SET " +
                getLastSyncDateColumn() + " = 0");

        statement.execute();


    }

    /**
     * Round-trips the stored CustomProperties JSON through getCustomFieldsProperties and Gson,
     * which rewrites it in the current serialized form. It stamps last_modified_date now, and
     * every row with that key gets the same new value.
     */
    private void reformatCustomFieldsProperties(SQLiteDatabase sqLiteDatabase) {

        String json = getColumnValueAsString(sqLiteDatabase, "configurationValue", "configurationKey = ?", new String[]{"CustomProperties"});
        ConfigurationItem configurationItem = new ConfigurationItem();
        configurationItem.setValue(json);
        CustomFieldsConfigurationValues customFieldsConfigurationValues = configurationItem.getCustomFieldsProperties();
        ContentValues cv = new ContentValues();
        cv.put("last_modified_date", DateUtil.now());
        cv.put("configurationValue", new Gson().toJson(customFieldsConfigurationValues));
        sqLiteDatabase.update(getTableName(), cv, "configurationKey = ?", new String[]{"CustomProperties"});

    }

    /**
     * Matches rows by configurationKey, not tk_id, and sets the given tk_id on all of them.
     */
    public void updateTkId(SQLiteDatabase sqLiteDatabase, String tkId, String configurationKey) {
        ContentValues values = new ContentValues();
        values.put(getTKIDColumn(), tkId);

        sqLiteDatabase.update(getTableName(), values,
                "configurationKey =? ",
                new String[]{configurationKey});
    }

    /**
     * Returns the first column of the first matching row, or "" when nothing matches or the query
     * throws. WhereClause is concatenated into the SQL, and args bind its ? placeholders.
     */
    public String getColumnValueAsString(SQLiteDatabase sqLiteDatabase, String columnName, String WhereClause, String[] args) {
        String cursor_str = "";
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + columnName + " FROM " + getTableName() + " WHERE " + WhereClause, args);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cursor_str = cursor.getString(0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cursor_str;
    }

    //region CRUD
    @Override
    public Observable<Long> add(ConfigurationItem item, String ownerID) {
        // getValues fills in the owner, and for unsaved items a tk_id, before the insert.
        return insert(getTableName(), getValues(item, ownerID));
    }

    public Observable<Integer> delete(long id) {
        // Matches on the primary key, not tk_id. The id is passed as its string form.
        return delete(getPrimaryKey() + " = ?", id + "");
    }

    public void updateDirectly(ConfigurationItem item) {
        // Runs synchronously on db instead of returning an Observable. It passes the item's own
        // objectId as owner, so a saved item keeps its owner.
        db.update(getTableName(), getValues(item, item.getObjectId()), getPrimaryKey() + " = ?", new String[]{item.getId() + ""});
    }

    public Observable<Integer> update(ConfigurationItem item, String ownerID) {
        // The row is matched by the item's own id; ownerID only reaches getValues, which uses it
        // only for unsaved items.
        return update(item, item.getId(), ownerID);
    }

    public Observable<ConfigurationItem> getById(long id) {
        return get(id);
    }

    public Observable<List<ConfigurationItem>> getAll(ConfigurationItem item) {
        return getAll();
    }

    //endregion

    @Override
    public Func1<Cursor, ConfigurationItem> getMapper() {
        // Cursors from the inherited query helpers are turned into ConfigurationItem objects by
        // this shared mapper.
        return ConfigurationItemMapper.MAPPER;
    }


    @Override
    public ContentValues getValues(ConfigurationItem object, String ownerId) {

        // Only unsaved items (id 0 or less) take ownerId, plus a generated tk_id when none is set;
        // saved items keep their owner and tk_id. For example, an item with id 0 and a null tk_id
        // gets a new UUID, while an item with id 5 is written as it is.
        if (object.getId() <= 0) {
            object.setObjectId(ownerId);
            if (object.getTkID() == null || object.getTkID().isEmpty())
                object.setTkID(GenerationUUID.generate());
        }

        // last_modified_date is always now here, and callers that need another value overwrite it
        // afterwards. created_date is kept unless it is 0, in which case it becomes now.
        return ConfigurationItemMapper
                .contentValues()
                .key(object.getKey())
                .value(object.getValue())
                .tkID(object.getTkID())
                .objectId(object.getObjectId())
                .lastModifiedDate(DateUtil.now())
                .createdDate(object.getCreatedDate() == 0 ? DateUtil.now() : object.getCreatedDate())
                .lastSyncDate(object.getLastSyncDate())
                .configurationId(object.getConfigurationId())
                .lastSyncDate(object.getLastSyncDate())
                .deleted(object.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(ConfigurationItem object, String ownerID) {
        // Gives the same values as a normal write plus last_sync_date set to now.
        ContentValues values = getValues(object, ownerID);
        values.put(getLastSyncDateColumn(), DateUtil.now());
        return values;
    }

    @Override
    public String getDeleteWhereRef() {
        return null;
    }

    @Override
    public String getCode() {
        return "";
    }


    @Override
    public String getTableName() {
        // The single table that every statement and query in this DAO targets.
        return "tbl_configurations";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public String getTKIDColumn() {
        // The column that seeding, migrations and the updateLastSyncLastModified IN lists match
        // shared rows on.
        return "tk_id";
    }

    @Override
    public String getLastModifiedDateColumn() {
        // getValues always writes this column; seeding and the migration updates then overwrite it
        // with now or 0.
        return "last_modified_date";
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
    }

    @Override
    public String getLastSyncDateColumn() {
        // Set to now by getSyncValues and reset to 0 for all rows by updateLastSyncLastModified.
        return "last_sync_date";
    }

}
