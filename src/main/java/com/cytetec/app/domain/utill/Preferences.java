/*
 * Reads and writes app settings through SharedPreferences in two groups. Sort and view choices are
 * stored as plain strings and ints in one file, keyed by a prefix plus a class, classroom or user
 * id, each with a fixed default. The backup, sync-date and restore records each live in their own
 * file whose name equals the key prefix, stored per user as Gson JSON. Their getters fall back to
 * a freshly constructed model when the entry is missing or its JSON fails to parse. Saving a
 * backup record also passes its last backup date on through UserParse.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.backup.model.DatabaseBackupModel;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.LastRestoreDatabase;
import com.cytetec.app.domain.model.LastSyncedDatesLocal;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.parse.UserParse;

import java.util.Calendar;
import java.util.Date;

public class Preferences {

    public static final String PREF_FILE = "shared_preference";
    public static final String KEY_STUDENTS_SORT_PREF = "student_sort_pref";
    /**
     * Same text as KEY_STUDENTS_SORT_PREF. Entries stay apart only because classroom keys add "_"
     * before the user id while student keys append the class id directly, e.g.
     * "student_sort_pref42" versus "student_sort_pref_42".
     */
    public static final String KEY_CLASSROOMS_SORT_PREF = "student_sort_pref";
    public static final String KEY_MODE_CLASSROOM_VIEW = "classroom_view_mode";

    public static final String AUTO_BACKUP_DATABASE_PREF = "auto_backup_settings_";
    public static final String LAST_SYNCED_DATES_LOCAL_PREF = "last_synced_dates_local_";
    public static final String LAST_RESTORE_DATABASE_PREF = "last_restore_database_";


    public static final String MODE_SORT_LAST_NAME = "sort_last";
    public static final String MODE_SORT_FIRST_NAME = "sort_first";
    public static final String MODE_SORT_START_DATE = "start_date";
    public static final String MODE_SORT_TITLE = "title";
    public static final String MODE_SORT_CODE = "code";
    public static final String MODE_SORT_MOST_PRESENT = "sort_present";
    public static final String MODE_SORT_MOST_ABSENT = "sort_absent";

    /**
     * classId must not be null, since toString is called on it; with no saved entry the first-name
     * sort is returned.
     */
    public static String getStudentsSortPrefForClassId(Context context, Long classId) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);
        return preferences.getString(KEY_STUDENTS_SORT_PREF + classId.toString(),
                 MODE_SORT_FIRST_NAME);
    }

    public static void saveStudentSortPrefForClassId(Context context, Long classId, String pref){
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_STUDENTS_SORT_PREF + classId.toString(), pref);
        // commit writes synchronously and blocks until the disk write finishes, unlike the apply
        // used for the view mode.
        editor.commit();

    }

    public static String getClassroomsSortPrefForUser(Context context, String userId){
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);

        // Falls back to the title sort when nothing is saved for this user.
        return preferences.getString(KEY_CLASSROOMS_SORT_PREF + "_" + userId,
                MODE_SORT_TITLE);
    }

    public static void saveSortPrefForClassrooms(Context context, String userId, String pref){
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_CLASSROOMS_SORT_PREF+ "_"+ userId,
                pref);
        editor.commit();
    }


    public static void saveClassroomsViewMode(Context context,long classroomId, int position)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_MODE_CLASSROOM_VIEW + "_"+ classroomId,
                position);
        // apply writes in the background, but the value is readable from the same
        // SharedPreferences immediately.
        editor.apply();
    }

    public static int getClassroomsViewMode(Context context, long classroomId)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_APPEND);
        // A classroom with no saved mode gets 0.
        return preferences.getInt(KEY_MODE_CLASSROOM_VIEW + "_"+classroomId, 0);
    }






    /* Methods to manage auto-db-backup settings */

    public static DatabaseBackupModel getBackupModel(String user) {
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(AUTO_BACKUP_DATABASE_PREF,
                        Context.MODE_PRIVATE);

        // The default string is the JSON of a new model, so a user with no entry gets an
        // equivalent fresh model through the same parse path. A parse failure is logged and also
        // yields a new model.
        String json = aPref.getString(AUTO_BACKUP_DATABASE_PREF+user, new Gson().toJson(new DatabaseBackupModel()));

        try{
           return new Gson().fromJson(json, new TypeToken<DatabaseBackupModel>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new DatabaseBackupModel();
        }
    }

    /**
     * Stores the model under the user's key. If the model carries a last backup date, it also
     * records that date through UserParse: with the auto-backup frequency when isAuto is true,
     * otherwise as a plain last backup date.
     */
    public static void saveBackupModel(DatabaseBackupModel model, String userId, boolean isAuto){
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(AUTO_BACKUP_DATABASE_PREF,
                        Context.MODE_PRIVATE);

        if(aPref == null) return;

        SharedPreferences.Editor editor = aPref.edit();

        editor.putString(AUTO_BACKUP_DATABASE_PREF + userId, new Gson().toJson(model));
        editor.apply();

        Date lastBkDate = model.getLastBackupDateTime();
        if(lastBkDate != null){
            UserParse parse = new UserParse();
            // The teacher comes from the default SharedPreferences and UIUtilities.getObjectId(),
            // not from the userId parameter.
            Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()) ,UIUtilities.getObjectId());
            if(isAuto)
                parse.saveLastAutoBackupDate(teacher, lastBkDate, model.getAutoBackupFrequency());
            else
                parse.saveLastBackupDate(teacher, lastBkDate);
        }
    }

    public static LastSyncedDatesLocal getLastSyncedDatesLocal(String user) {
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(LAST_SYNCED_DATES_LOCAL_PREF,
                        Context.MODE_PRIVATE);

        // Same fallback as getBackupModel: a missing or unparsable entry yields a new
        // LastSyncedDatesLocal.
        String json = aPref.getString(LAST_SYNCED_DATES_LOCAL_PREF+user, new Gson().toJson(new LastSyncedDatesLocal()));

        try{
            return new Gson().fromJson(json, new TypeToken<LastSyncedDatesLocal>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new LastSyncedDatesLocal();
        }
    }

    public static void saveLastSyncedDatesLocal(LastSyncedDatesLocal model, String userId){
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(LAST_SYNCED_DATES_LOCAL_PREF,
                        Context.MODE_PRIVATE);

        if(aPref == null) return;

        SharedPreferences.Editor editor = aPref.edit();

        // Replaces the user's whole entry with the serialized model; nothing stored before is
        // merged in.
        editor.putString(LAST_SYNCED_DATES_LOCAL_PREF + userId, new Gson().toJson(model));
        editor.apply();

    }

    /**
     * Read-modify-write: loads the user's record, stamps the current time as the restore time and
     * sets syncedDoneAfter false, so saveLastRestoreDatabasePrepared can later mark the sync done.
     */
    public static void saveLastRestoreDatabase(String userId) {
        LastRestoreDatabase model = getLastRestoreDatabase(userId);
        model.setLastRestoreDatabase(Calendar.getInstance().getTime());
        model.setSyncedDoneAfter(false);
        saveLastRestoreDatabase(model, userId);
    }

    /**
     * Flips only syncedDoneAfter to true and keeps the stored restore time; with no prior record,
     * it saves a fresh model with just that flag set.
     */
    public static void saveLastRestoreDatabasePrepared(String userId) {
        LastRestoreDatabase model = getLastRestoreDatabase(userId);
        model.setSyncedDoneAfter(true);
        saveLastRestoreDatabase(model, userId);
    }

    public static void saveLastRestoreDatabase(LastRestoreDatabase model, String userId){
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(LAST_RESTORE_DATABASE_PREF,
                        Context.MODE_PRIVATE);

        if(aPref == null) return;

        SharedPreferences.Editor editor = aPref.edit();

        editor.putString(LAST_RESTORE_DATABASE_PREF + userId, new Gson().toJson(model));
        editor.apply();

    }




    public static LastRestoreDatabase getLastRestoreDatabase(String user) {
        SharedPreferences aPref = CyteTecApplication.getInstance()
                .getApplicationContext().getSharedPreferences(LAST_RESTORE_DATABASE_PREF,
                        Context.MODE_PRIVATE);

        // A missing or unparsable entry yields a new LastRestoreDatabase, as with the other
        // getters.
        String json = aPref.getString(LAST_RESTORE_DATABASE_PREF+user, new Gson().toJson(new LastRestoreDatabase()));

        try{
            return new Gson().fromJson(json, new TypeToken<LastRestoreDatabase>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new LastRestoreDatabase();
        }
    }
}
