/*
 * Holds string keys, an int mode and two enums, with a private constructor so it is never
 * instantiated. AUTO_EXPORT_DESTINATION pairs each constant with the string saved in preferences
 * and maps a saved string back to its constant.
 */
package com.cytetec.app.domain.utill;

/**
 * Keys and fixed values shared between screens: student list display modes, the registration
 * mode, and where imports, exports and automatic backups go.
 */
public final class Constants {

    /**
     * Argument key under which a student list fragment receives its display mode.
     */
    public static final String KEY_DISPLAY_MODE = "KEY_DISPLAY_MODE";

    /**
     * Display modes of the student grids and cards: every student of the teacher, the students of
     * one classroom, or the students of one classroom with their behaviors.
     */
    public static final String KEY_DISPLAY_ALL_STUDENTS = "KEY_DISPLAY_ALL_STUDENTS";
    public static final String KEY_DISPLAY_STUDENTS_IN_CLASS = "KEY_DISPLAY_STUDENTS_IN_CLASS";
    public static final String KEY_DISPLAY_BEHAVIORS_IN_CLASS = "KEY_DISPLAY_BEHAVIORS_IN_CLASS";

    /**
     * Registration "mode" extra: sign up with email and password.
     */
    public static final int EMAIL_REG_MODE = 1;

    /**
     * Private, so the class only serves as a holder of constants.
     */
    private Constants() {
    }

    /**
     * Where a classroom is imported from or exported to.
     */
    public enum IMPORT_EXPORT_TYPE {
        LOCAL,
        DROPBOX,
        EMAIL
    }

    /**
     * Destination of automatic backups, stored as its value under PREF_AUTO_EXPORT_DESTINATION.
     */
    public enum AUTO_EXPORT_DESTINATION {
        LOCAL("local"),
        DROPBOX("dropbox");

        /**
         * The stored form; fromVal matches it exactly, including case.
         */
        private final String val;

        AUTO_EXPORT_DESTINATION(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }

        /**
         * The destination stored as this value, or LOCAL for an unknown or missing value.
         */
        public static AUTO_EXPORT_DESTINATION fromVal(String val) {
            for (AUTO_EXPORT_DESTINATION destination : values()) {
                // Called on the constant's value, so a null val matches nothing and ends at LOCAL;
                // e.g. "dropbox" gives DROPBOX, while "Dropbox" gives LOCAL.
                if (destination.val.equals(val)) {
                    return destination;
                }
            }
            return LOCAL;
        }
    }
}
