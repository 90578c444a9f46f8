/*
 * Reads one contact from the Android contacts provider into a Contact model. getContact takes the
 * id and has-phone flag from the given contact URI, then uses that id to fill in the name, emails
 * and thumbnail photo, and the phones only when the flag is "1". Each helper runs its own content
 * resolver query, copies columns into the shared Contact and closes its cursor. openDisplayPhoto
 * separately opens the full-size photo as a stream.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.cytetec.app.domain.model.Contact;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * ContactUtil class that reads a contact's data from the contact book <br/>
 * <p>
 * methods getContact(), getEmail(), getPhone(), getPhoto() are used to read the data like name contact
 * contact_id, emails, phone, photo
 * </>
 */

public class ContactUtil {

    /**
     * Tag for the error log written by getPhoto.
     */
    public static String TAG = ContactUtil.class.getName();

    /**
     * The id must be set before the helper calls, because each helper filters its query or builds
     * its URI from contact.getId().
     */
    public static Contact getContact(Activity context, Uri contactUri) {
        Contact c = new Contact();
        Cursor cursor = context.getContentResolver().query(contactUri,
                null, null, null, null, null);
        // Only the first row of the result is read; with no row, neither the id nor the has-phone
        // flag is set.
        if (cursor.moveToFirst()) {
            c.setId(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)));
            c.setHasPhone(cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)));
        }
        cursor.close();

        // The cursor is closed before the helpers run, so only one query cursor is open at a time.
        getName(context, c);
        getEmail(context, c);
        getPhoto(context, c);

        // The provider stores HAS_PHONE_NUMBER as "1" when the contact has at least one number, so
        // the phone query is skipped otherwise.
        if (c.getHasPhone().equalsIgnoreCase("1"))
            getPhone(context, c);

        return c;
    }

    /**
     * Matches Data rows by structured-name MIME type and contact id, sorted by given name, and
     * copies the given, family and display name from the first row only; with no row, the names
     * are left unset.
     */
    private static void getName(Activity context, Contact contact) {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?",
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        contact.getId()},
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
        if (cursor.moveToFirst()) {
            contact.setGivenName(cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)));
            contact.setFamilyName(cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)));
            contact.setDisplayName(cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)));
        }
        cursor.close();
    }

    /**
     * Collects the NUMBER of every phone row for the contact id, in cursor order. The id is
     * concatenated into the selection rather than bound as an argument, so it must be numeric.
     * With no rows the contact gets an empty list.
     */
    private static void getPhone(Activity context, Contact contact) {

        List<String> phones = new ArrayList<>();

        Cursor pCur = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                        + contact.getId(), null, null);
        while (pCur.moveToNext()) {
            String contactNumber = pCur
                    .getString(pCur
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            phones.add(contactNumber);
        }
        pCur.close();
        contact.setPhones(phones);
    }

    /**
     * Works like getPhone but reads the Email DATA column; a contact with no emails gets an empty
     * list.
     */
    private static void getEmail(Activity context, Contact contact) {

        List<String> emails = new ArrayList<>();

        Cursor emailCur = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = "
                        + contact.getId(),
                null, null);
        while (emailCur.moveToNext()) {
            String email = emailCur
                    .getString(emailCur
                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            emails.add(email);
        }
        emailCur.close();

        contact.setEmailAddresses(emails);
    }

    public static void getPhoto(Activity context, Contact contact) {

        Uri contactUri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                        Long.parseLong(contact.getId())),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

        Cursor cur = context.getContentResolver().query(contactUri,
                new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null);

        try {
            if (cur.moveToFirst()) {
                byte[] data = cur.getBlob(0);
                if (data != null)
                    contact.setBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(data)));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            cur.close();
        }
    }

    /**
     * Opens the contact's full-size display photo read-only. The caller owns the returned stream
     * and must close it. A missing photo raises FileNotFoundException, an IOException, so the
     * method returns null.
     */
    public static InputStream openDisplayPhoto(Activity context, Contact contact) {
        Uri contactUri = Uri.withAppendedPath(ContentUris
                        .withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                Long.parseLong(contact.getId())),
                ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        try {
            AssetFileDescriptor fd =
                    context.getContentResolver().openAssetFileDescriptor(contactUri, "r");
            return fd.createInputStream();
        } catch (IOException e) {
            return null;
        }
    }
}
