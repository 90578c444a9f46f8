/*
 * A single callback carries all three entered fields at once.
 */
package com.cytetec.app.ui.listener;

/**
 * Host of the teacher details dialog; receives the entered title and names.
 */
public interface IUserInfoUpdated {

    void onUpdate(String title, String firstName, String lastName);
}
