/*
 * Keeps the teacher list as one JSON string under the "teacher_list_object" preference key, with a
 * static in-memory mirror in teachers that is parsed from that string. Reads go through
 * getTeachers, which parses on first use or once the key is gone. Writes go through saveTeachers,
 * which serializes the whole list, applies it and parses it again so the mirror matches what was
 * stored. saveTeacher replaces an entry with the same objectId or appends a new one, stamping
 * lastOpenAt. The sync-date helpers set fields on a Teacher, update a dialog flag, then save
 * through saveTeacher.
 */
package com.cytetec.app.domain.database.orm.model;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.ParseUser;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.UIUtilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TeacherManager {


    private static final String TAG = "Teacher MANAGER!";


    /**
     * Null until the first parse, and null again if the key is missing, because Gson returns null
     * for null JSON.
     */
    private static volatile List<Teacher> teachers;
    static int updateList = 1;


    public static Boolean isExist(SharedPreferences prefs, String teacherID) {
        return getTeacher(prefs, teacherID) != null;
    }

    /**
     * Linear scan over the mirror that skips entries with a null objectId; returns the first
     * match, or null when the list is missing or has no match.
     */
    public static Teacher getTeacher(SharedPreferences prefs, String teacherID) {
        List<Teacher> teachers = getTeachers(prefs);
        if (teachers != null) {
            for (Teacher teacher : teachers) {
                if (teacher.getObjectId() != null && teacher.getObjectId().equals(teacherID)) {
                    return teacher;
                }
            }
        }
        return null;
    }

    /**
     * Every entry with the same objectId is replaced by the passed object. Because it is the same
     * reference, the lastOpenAt stamp set after the loop is included in what saveTeachers writes.
     */
    public static void saveTeacher(SharedPreferences prefs, Teacher teacher) {
        List<Teacher> teachers = getTeachers(prefs);
        if (teachers != null && isExist(prefs, teacher.getObjectId())) {
            for (int i = 0; i < teachers.size(); i++) {
                if (teacher.getObjectId().equals(teachers.get(i).getObjectId())) {
                    teachers.set(i, teacher);
                }
            }
            teacher.setLastOpenAt(Calendar.getInstance().getTime());
            saveTeachers(prefs, teachers);
        } else {
            // Reached when no list is stored yet or when no entry has this objectId.
            addNewAndSave(prefs, teacher, teachers);
        }

    }

    private static void addNewAndSave(SharedPreferences prefs, Teacher teacher, List<Teacher> teachers) {
        if (teachers == null) {
            teachers = new ArrayList<>();
        }

        teacher.setLastOpenAt(Calendar.getInstance().getTime());
        teachers.add(teacher);
        saveTeachers(prefs, teachers);
    }


    /**
     * A parse exception is swallowed and leaves the previous mirror in place; with null prefs
     * nothing changes at all.
     */
    private static void buildTeachers(SharedPreferences prefs) {
        if (prefs != null) {
            String json = prefs.getString("teacher_list_object", null);
            try {
                Type listType = new TypeToken<List<Teacher>>() {
                }.getType();
                TeacherManager.teachers = new Gson().fromJson(json, listType);
            } catch (Exception e) {
            }
        }

    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so buildTeachers
     * reads the new string straight away. After this runs, the mirror holds freshly parsed objects
     * rather than the caller's list, so getTeacher returns different instances from the ones
     * passed in.
     */
    public static void saveTeachers(SharedPreferences prefs, List<Teacher> newTeachers) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("teacher_list_object", new Gson().toJson(newTeachers));
            editor.apply();
            buildTeachers(prefs);
        }

    }

    /**
     * Double-checked locking on Teacher.class keeps two threads from parsing at once. The returned
     * list is the shared mirror itself, so changes made to it, as saveTeacher makes, are visible
     * before they are saved.
     */
    public static List<Teacher> getTeachers(SharedPreferences prefs) {
        // Preferences cleared since (logout): the mirror is read again, so it is emptied too.
        boolean cleared = prefs != null && !prefs.contains("teacher_list_object");
        if (TeacherManager.teachers == null || cleared) {
            synchronized (Teacher.class) {
                if (TeacherManager.teachers == null || cleared) {
                    buildTeachers(prefs);
                }
            }
        }

        return TeacherManager.teachers;
    }


    public static void saveLastSyncDate(SharedPreferences prefs, Teacher teacher, Date lastSyncDate) {
        teacher.setLastSyncDate(lastSyncDate);
        saveTeacher(prefs, teacher);
    }

    public static void saveLastSyncSuccessDate(SharedPreferences prefs, Teacher teacher, Date lastSyncSuccessDate) {
        teacher.setLastSyncSuccessDate(lastSyncSuccessDate);
        // A success clears the interruption-dialog flag and an error sets it. The flag is applied
        // on its own before the teacher list is saved.
        prefs.edit().putBoolean("KEY_SHOW_SYNC_INTERRUPTION_DIALOG", false).apply();
        saveTeacher(prefs, teacher);
    }

    public static void saveLastSyncErrorDate(SharedPreferences prefs, Teacher teacher, Date lastSyncErrorDate, String t) {
        teacher.setLastSyncErrorDate(lastSyncErrorDate);
        teacher.setLastSyncError(t);
        prefs.edit().putBoolean("KEY_SHOW_SYNC_INTERRUPTION_DIALOG", true).apply();
        saveTeacher(prefs, teacher);
    }

    public static void saveShowInterruptionErrorDialog(SharedPreferences prefs, Teacher teacher, boolean value) {

        prefs.edit().putBoolean("KEY_SHOW_SYNC_INTERRUPTION_DIALOG", value).apply();
        saveTeacher(prefs, teacher);
    }


    /**
     * Falls back to a Teacher built from the current ParseUser when no stored entry matches, and
     * copies IsSyncEnabled from the current user when there is one. The local stamp and the remote
     * lastOpenAt come from two separate getTime calls, so they can differ slightly.
     * saveInBackground sends the user update asynchronously.
     */
    public static void updateLastOpenDate(SharedPreferences prefs, String teacherId) {
        Teacher teacher = getTeacher(prefs, teacherId);
        if (teacher == null) {
            teacher = new Teacher(ParseUser.getCurrentUser());
        }
        if (UIUtilities.getCurrentUser() != null) {
            teacher.setSyncEnabled(UIUtilities.getCurrentUser().getBoolean("IsSyncEnabled"));
        }
        teacher.setLastOpenAt(Calendar.getInstance().getTime());
        saveTeacher(prefs, teacher);

        Date lastOpenDate = Calendar.getInstance().getTime();
        ParseUser teacherUser = UIUtilities.getCurrentUser();
        if (teacherUser != null) {
            teacherUser.put("lastOpenAt", lastOpenDate);
            teacherUser.saveInBackground();
        }
    }
}
