/*
 * A plain holder that a contacts query fills field by field. The lists start empty, so a contact
 * without numbers or addresses gives empty lists, not null.
 */
package com.cytetec.app.domain.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A person read from the device's contacts (ContactUtil.getContact): the contact id, the names,
 * the phone numbers and e-mail addresses, and the thumbnail picture when there is one.
 */
public class Contact {

    private String id;
    private String displayName;
    private String givenName;
    private String familyName;
    /**
     * The contacts provider's HAS_PHONE_NUMBER value: "1" when the contact has a phone number.
     */
    private String hasPhone;
    /**
     * getPhones returns this list itself, so adding to the returned list changes the contact;
     * setPhones replaces it, and passing null there makes getPhones return null.
     */
    private List<String> phones = new ArrayList<>();
    /**
     * Same rules as phones: returned as is and replaced by setEmailAddresses.
     */
    private List<String> emailAddresses = new ArrayList<>();
    /**
     * Stays null unless setBitmap is called.
     */
    private Bitmap bitmap;

    public Contact() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(String hasPhone) {
        this.hasPhone = hasPhone;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<String> getEmailAddresses() {
        return emailAddresses;
    }

    public void setEmailAddresses(List<String> emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        // Leaves out hasPhone and the bitmap; the lists print through their own toString, as in
        // [a, b].
        return "Contact{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", phones=" + phones +
                ", emailAddresses=" + emailAddresses +
                '}';
    }
}
