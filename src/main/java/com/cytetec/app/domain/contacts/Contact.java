/*
 * Mutable holder for one device contact. Its checked flag records the user's selection separately
 * from the public contact data. The constructor keeps the default empty e-mail list when it is
 * passed null, so emails is never null after construction.
 */
package com.cytetec.app.domain.contacts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A device contact offered in the invite list (ContactsInviteAdapter): its name, its e-mail
 * addresses and the uri of its photo, plus whether the teacher has ticked it. Adapters read the
 * fields directly.
 */
public class Contact {

    public String id;
    public String displayName;
    public List<String> emails = new ArrayList<>();
    /**
     * Null when the contact has no photo; the adapter then shows the default student picture.
     */
    public Uri photo;

    /**
     * Private and false by default, unlike the other fields, so every contact starts unticked
     * until setChecked is called.
     */
    private boolean checked;

    public Contact() {
    }

    /**
     * The e-mail list that is passed in is kept as the same object, not copied.
     */
    public Contact(String id, String displayName, List<String> emails, Uri photo) {
        this.id = id;
        this.displayName = displayName;
        if (emails != null) {
            this.emails = emails;
        }
        this.photo = photo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                ", emails=" + emails +
                ", photo=" + photo +
                ", checked=" + checked +
                '}';
    }
}
