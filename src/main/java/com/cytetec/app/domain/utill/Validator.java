/*
 * Holds two checks that take no arguments and always return false.
 */
package com.cytetec.app.domain.utill;

public class Validator {
    public static boolean isApreviousDay() {
        return false;
    }

    public static boolean validateName() {
        boolean status = false;

        return status;
    }
}
