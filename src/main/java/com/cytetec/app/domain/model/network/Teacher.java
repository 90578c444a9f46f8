/*
 * Holds a teacher's account profile as a plain object that is filled once from a Parse user record
 * and then passed between Android components as a Parcelable. The ParseUser constructor copies
 * each column named by the string constants into a field. It also turns the stored photo file into
 * Base64 text, so every field is a simple value. Account checks such as isAccountPremium and
 * isShowAds combine the account type code with the redeemed, school offer and ad type fields.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * carries values with no names.
 */
package com.cytetec.app.domain.model.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Utils;

import java.util.Date;

public class Teacher implements Parcelable
{
    /**
     * Column names on the Parse user record that the ParseUser constructor reads. The four
     * constants at the end without the KEY_ prefix are column names in the same way.
     */
    public static final String KEY_FIRST_NAME = "FirstName";
    public static final String KEY_LAST_NAME = "LastName";
    public static final String KEY_IS_ENVITE_ENABLED = "IsInviteEnabled";
    public static final String KEY_COUNTRY = "Country";
    public static final String KEY_EXPIRATION_DATE = "ExpirationDate";
    public static final String KEY_IS_SYNC_ENABLED = "IsSyncEnabled";
    public static final String KEY_IS_MESSAGES_ENABLED = "IsMessagesEnabled";
    public static final String KEY_ACCOUNT_TYPE = "AccountType";
    public static final String KEY_IS_REDEEMED = "IsRedeemed";
    public static final String KEY_POINTS = "Points";
    public static final String KEY_LAST_SYNC_DATE = "LastSyncDate";
    public static final String KEY_LAST_SYNC_SUCCESS_DATE = "LastSyncSuccessDate";
    public static final String KEY_LAST_SYNC_ERROR_DATE = "LastSyncErrorDate";
    public static final String KEY_LAST_SYNC_ERROR = "LastSyncError";
    public static final String KEY_LAST_BACKUP_DATE = "LastBackupDate";
    public static final String KEY_LAST_AUTO_BACKUP_DATE = "LastAutoBackupDate";
    public static final String KEY_AUTO_BACKUP_FREQUENCY = "autoBackupFrequency";
    public static final String KEY_OPEN_COUNT = "openCount";
    public static final String KEY_TITLE = "Title";
    public static final String KEY_EMAIL_VERIFIED = "emailVerified";
    public static final String KEY_LAST_OPEN = "lastOpenAt";
    public static final String KEY_PHOTO = "Photo";
    public static final String KEY_SCHOOL = "School";
    public static final String KEY_IS_SCHOOL_OFFER = "IsSchoolOffer";
    public static final String KEY_IS_FREE_LIMITED = "IsFreeLimited";
    public static final String PRIVACY_STATUS = "PrivacyStatus";
    public static final String PRIVACY_STATUS_DATE = "PrivacyStatusDate";
    public static final String ORGANIZATION_ID = "OrganizationId";
    public static final String AD_TYPE = "adType";

    /**
     * Codes stored in AccountType. Only 0 to 3 get their own label in getTypeAccount. Code 99 is
     * set by the SKU overload of setAccountType and falls to the default label Free there.
     */
    public static final int ACCOUNT_TYPE_FREE = 0;
    public static final int ACCOUNT_TYPE_MONTHLY = 1;
    public static final int ACCOUNT_TYPE_YEARLY = 2;
    public static final int ACCOUNT_TYPE_EXPIRED = 3;
    public static final int ACCOUNT_TYPE_SCHOOL_OFFER = 99;
    /**
     * Field names follow the Parse column names in mixed case. Each one is set from the record in
     * the ParseUser constructor and carried through the parcel.
     */
    private String objectId;
    private String lastName;
    private int openCount;
    private String Country;
    private boolean emailVerified;
    private boolean IsSyncEnabled;
    private Date ExpirationDate;
    private Date updatedAt;
    private Date createdAt;
    private Date lastOpenAt;
    private String username;
    private String email;
    private String firstName;
    private int AccountType;
    private boolean isRedeemed;
    private String organizationId;
    private int Points;
    private String title;
    /**
     * Base64 text of the profile image bytes, encoded without line breaks. Null means there is no
     * photo, which both getPhoto and havePhotoProfile test.
     */
    private String photoString;
    private boolean IsFreeLimited;
    private boolean IsInviteEnabled;
    private Date LastSyncDate;
    private Date LastSyncSuccessDate;
    private Date LastSyncErrorDate;
    private String LastSyncError;
    private Date LastBackupDate;
    private Date LastAutoBackupDate;
    private int autoBackupFrequency;
    private String school;
    private boolean IsSchoolOffer;
    private boolean IsMessagesEnabled;
    private Date PrivacyStatusDate;
    private int PrivacyStatus;
    private int adType;
    private int isPremium;

    /**
     * Decodes the Base64 text back to bytes and then to a Bitmap, so a new Bitmap is built on
     * every call. With no photo, it loads the bundled default picture through the application
     * instance's resources instead.
     */
    public Bitmap getPhoto() {
        if(photoString != null) {
            return Utils.getBitmapFromByteArray(Base64.decode(photoString, Base64.NO_WRAP));
        }else {
            return BitmapFactory.decodeResource(CyteTecApplication.getInstance().getResources(),
                    R.drawable.default_tk_profile_pic);
        }
    }

    /**
     * Expects Base64 text of the kind the constructor produces, not raw bytes. setPhotoString
     * writes the same field.
     */
    public void setPhoto(String photoString) {
        this.photoString = photoString;
    }

    /**
     * Also false when the constructor could not fetch the photo, since that leaves photoString
     * null.
     */
    public boolean havePhotoProfile() {
        return photoString != null;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Columns missing from the record come back as the Parse defaults of 0, false or null. A fresh
     * user therefore reads as AccountType 0 (free), with null dates and not redeemed.
     */
    public Teacher(ParseUser user) {
        objectId = user.getObjectId();
        username = user.getUsername();
        email = user.getEmail();
        lastName = user.getString(KEY_LAST_NAME);
        openCount = user.getInt(KEY_OPEN_COUNT);
        Country = user.getString(KEY_COUNTRY);
        emailVerified = user.getBoolean(KEY_EMAIL_VERIFIED);
        IsSyncEnabled = user.getBoolean(KEY_IS_SYNC_ENABLED);
        ExpirationDate = user.getDate(KEY_EXPIRATION_DATE);
        updatedAt = user.getUpdatedAt();
        lastOpenAt = user.getDate(KEY_LAST_OPEN);
        createdAt = user.getCreatedAt();
        firstName = user.getString(KEY_FIRST_NAME);
        // Stored as a raw int code and compared against the ACCOUNT_TYPE_ constants by the
        // isAccount methods.
        AccountType = user.getInt(KEY_ACCOUNT_TYPE);
        title = user.getString(KEY_TITLE);
        IsFreeLimited = user.getBoolean(KEY_IS_FREE_LIMITED);
        IsInviteEnabled = user.getBoolean(KEY_IS_ENVITE_ENABLED);
        LastSyncDate = user.getDate(KEY_LAST_SYNC_DATE);
        LastSyncSuccessDate = user.getDate(KEY_LAST_SYNC_SUCCESS_DATE);
        LastSyncErrorDate = user.getDate(KEY_LAST_SYNC_ERROR_DATE);
        LastSyncError = user.getString(KEY_LAST_SYNC_ERROR);
        LastBackupDate = user.getDate(KEY_LAST_BACKUP_DATE);
        LastAutoBackupDate = user.getDate(KEY_LAST_AUTO_BACKUP_DATE);
        autoBackupFrequency = user.getInt(KEY_AUTO_BACKUP_FREQUENCY);
        organizationId = user.getString(ORGANIZATION_ID);
        school = user.getString(KEY_SCHOOL);
        IsSchoolOffer = user.getBoolean(KEY_IS_SCHOOL_OFFER);
        IsMessagesEnabled = user.getBoolean(KEY_IS_MESSAGES_ENABLED);
        Points = user.getInt(KEY_POINTS);
        isRedeemed = user.getBoolean(KEY_IS_REDEEMED);
        PrivacyStatus = user.getInt(PRIVACY_STATUS);
        PrivacyStatusDate = user.getDate(PRIVACY_STATUS_DATE);
        adType = user.getInt(AD_TYPE);

        // getData returns the file's bytes and can wait until they are fetched, so building a
        // Teacher may block when the user has a photo.
        ParseFile parseFile = user.getParseFile(KEY_PHOTO);
        if(parseFile != null) {

            try {
                this.photoString = Base64.encodeToString(parseFile.getData(), Base64.NO_WRAP);

            } catch (ParseException e) {
                // On a failed fetch the error is only printed and photoString stays null, so
                // getPhoto falls back to the default picture.
                e.printStackTrace();
            }
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getOpenCount() {
        return openCount;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isSyncEnabled() {
        return IsSyncEnabled;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        IsSyncEnabled = syncEnabled;
    }

    public Date getExpirationDate() {
        return ExpirationDate;
    }

    /**
     * Formats with DateUtil.FORMATTER_DATE_PROFILE. A null expiration date shows as a single dash.
     */
    public String getExpirationDateFormatted() {
        return ExpirationDate != null ? DateUtil.FORMATTER_DATE_PROFILE.format(ExpirationDate) : "-";
    }

    public void setExpirationDate(Date expirationDate) {
        ExpirationDate = expirationDate;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getLastOpenAt() {
        return lastOpenAt;
    }

    public void setLastOpenAt(Date lastOpenAt) {
        this.lastOpenAt = lastOpenAt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Plain concatenation, so a null part appears as the text null. For example, firstName null
     * and lastName Smith give "null Smith".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getAccountType() {
        return AccountType;
    }

    /**
     * True only for code 0. An expired (3) or school offer (99) account is not free by this test.
     */
    public boolean isAccountFree() {
        return AccountType == ACCOUNT_TYPE_FREE;
    }

    /**
     * Premium means monthly or yearly by type code, or either of the school offer and redeemed
     * flags. Setting AccountType to 99 alone does not make this true, because the school offer
     * part reads the IsSchoolOffer flag. Likewise, an account of type 0 with isRedeemed true
     * counts as premium.
     */
    public boolean isAccountPremium() {
        return isAccountYearly()
                || isAccountMonthly()
                || isSchoolOffer()
                || isRedeemed();
    }

    /**
     * Ads need all three conditions at once: not premium, adType 1 or 2, and a network connection
     * per Utils.isNetworkOnline. A free account with adType 2 online gives true, while the same
     * account offline or with adType 0 gives false. A redeemed account never shows ads, whatever
     * its adType.
     */
    public boolean isShowAds(Context context) {
        return !isAccountPremium() && (getAdType() == 1 || getAdType() == 2)&& Utils.isNetworkOnline(context);
    }

    public boolean isAccountMonthly() {
        return AccountType == ACCOUNT_TYPE_MONTHLY;
    }

    public boolean isAccountYearly() {
        return AccountType == ACCOUNT_TYPE_YEARLY;
    }

    public boolean isAccountExpired() {
        return AccountType == ACCOUNT_TYPE_EXPIRED;
    }

    public boolean isSchoolOffer() {
        return IsSchoolOffer;
    }

    // Maps a purchase SKU to the matching account type; unknown SKUs fall back to free.
    public void setAccountType(String purchaseId) {
        // Switching on a null String throws NullPointerException, so the SKU must not be null. The
        // school offer case sets code 99 but leaves the IsSchoolOffer flag unchanged.
        switch (purchaseId) {
            case "tk_p_1_m":
                this.AccountType = ACCOUNT_TYPE_MONTHLY;
                break;
            case "tk_p_1_y":
                this.AccountType = ACCOUNT_TYPE_YEARLY;
                break;
            case "p_tk_offer_30":
                this.AccountType = ACCOUNT_TYPE_SCHOOL_OFFER;
                break;
            default:
                this.AccountType = ACCOUNT_TYPE_FREE;
                break;
        }
    }

    /**
     * Stores the code as given, with no range check. A value outside the constants is labelled
     * Free by getTypeAccount and matches none of the isAccount checks.
     */
    public void setAccountType(int accountType) {
        this.AccountType = accountType;
    }

    /**
     * Label for the type code. Code 0 splits on the IsFreeLimited flag into FreeLimited or Free.
     * Code 99 and any unknown code also give Free, so AccountType 99 returns Free even when
     * isAccountPremium is true.
     */
    public String getTypeAccount() {
        switch (AccountType) {
            case ACCOUNT_TYPE_FREE:
                return isFreeLimited() ? "FreeLimited" : "Free";
            case ACCOUNT_TYPE_MONTHLY:
                return "Monthly";
            case ACCOUNT_TYPE_YEARLY:
                return "Yearly";
            case ACCOUNT_TYPE_EXPIRED:
                return "Expired";
            default:
                return "Free";
        }
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSchoolOffer(boolean schoolOffer) {
        IsSchoolOffer = schoolOffer;
    }

    /**
     * Reads the same IsMessagesEnabled field as isMessagesEnabled, and setMessageEnabled writes
     * the same field as setMessagesEnabled.
     */
    public boolean isMessageEnabled() {
        return IsMessagesEnabled;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        this.Points = points;
    }

    public void setMessageEnabled(boolean messageEnabled) {
        this.IsMessagesEnabled = messageEnabled;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFreeLimited() {
        return IsFreeLimited;
    }

    public void setFreeLimited(boolean freeLimited) {
        IsFreeLimited = freeLimited;
    }

    public boolean isInviteEnabled() {
        return IsInviteEnabled;
    }

    public void setInviteEnabled(boolean inviteEnabled) {
        IsInviteEnabled = inviteEnabled;
    }

    /**
     * Returns the same field as getEmailVerified.
     */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Date getLastSyncDate() {
        return LastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        LastSyncDate = lastSyncDate;
    }

    public Date getLastSyncSuccessDate() {
        return LastSyncSuccessDate;
    }

    public void setLastSyncSuccessDate(Date lastSyncSuccessDate) {
        LastSyncSuccessDate = lastSyncSuccessDate;
    }

    public Date getLastSyncErrorDate() {
        return LastSyncErrorDate;
    }

    public void setLastSyncErrorDate(Date lastSyncErrorDate) {
        LastSyncErrorDate = lastSyncErrorDate;
    }

    public String getLastSyncError() {
        return LastSyncError;
    }

    public void setLastSyncError(String lastSyncError) {
        LastSyncError = lastSyncError;
    }

    public Date getLastBackupDate() {
        return LastBackupDate;
    }

    public void setLastBackupDate(Date lastBackupDate) {
        LastBackupDate = lastBackupDate;
    }

    public Date getLastAutoBackupDate() {
        return LastAutoBackupDate;
    }

    public void setLastAutoBackupDate(Date lastAutoBackupDate) {
        LastAutoBackupDate = lastAutoBackupDate;
    }

    public int getAutoBackupFrequency() {
        return autoBackupFrequency;
    }

    public void setAutoBackupFrequency(int autoBackupFrequency) {
        this.autoBackupFrequency = autoBackupFrequency;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPhotoString() {
        return photoString;
    }

    /**
     * Writes the same field as setPhoto.
     */
    public void setPhotoString(String photoString) {
        this.photoString = photoString;
    }

    public boolean isMessagesEnabled() {
        return IsMessagesEnabled;
    }

    public void setMessagesEnabled(boolean messagesEnabled) {
        IsMessagesEnabled = messagesEnabled;
    }

    public Date getPrivacyStatusDate() {
        return PrivacyStatusDate;
    }

    public void setPrivacyStatusDate(Date privacyStatusDate) {
        PrivacyStatusDate = privacyStatusDate;
    }

    public int getPrivacyStatus() {
        return PrivacyStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        PrivacyStatus = privacyStatus;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Lists only some of the fields. The photo appears as its full Base64 text, which can make the
     * result very long.
     */
    @Override
    public String toString() {
        return "Teacher{" +
                "objectId='" + objectId + '\'' +
                ", lastName='" + lastName + '\'' +
                ", openCount=" + openCount +
                ", Country='" + Country + '\'' +
                ", emailVerified=" + emailVerified +
                ", IsSyncEnabled=" + IsSyncEnabled +
                ", ExpirationDate=" + ExpirationDate +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", lastOpenAt=" + lastOpenAt +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", AccountType=" + AccountType +
                ", title='" + title + '\'' +
                ", photoString='" + photoString + '\'' +
                ", IsFreeLimited=" + IsFreeLimited +
                ", LastSyncDate=" + LastSyncDate +
                ", LastSyncSuccessDate=" + LastSyncSuccessDate +
                ", LastSyncErrorDate=" + LastSyncErrorDate +
                ", LastSyncError='" + LastSyncError + '\'' +
                ", LastBackupDate=" + LastBackupDate +
                ", LastAutoBackupDate=" + LastAutoBackupDate +
                ", autoBackupFrequency=" + autoBackupFrequency +
                ", school='" + school + '\'' +
                '}';
    }

    /**
     * Android looks up this static field by name to rebuild a Teacher from a Parcel. Each parcel
     * is handed to the protected constructor below.
     */
    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel in) {
            return new Teacher(in);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side must change the other side the same way, or every later value is read from the
     * wrong bytes. Dates come back from epoch milliseconds, with -1 meaning null. Booleans come
     * back from a byte, where any non-zero value means true.
     */
    protected Teacher(Parcel in) {
        objectId = in.readString();
        lastName = in.readString();
        openCount = in.readInt();
        Country = in.readString();
        emailVerified = in.readByte() != 0;
        IsSyncEnabled = in.readByte() != 0;
        long tmpExpirationDate = in.readLong();
        ExpirationDate = tmpExpirationDate != -1 ? new Date(tmpExpirationDate) : null;
        long tmpUpdatedAt = in.readLong();
        updatedAt = tmpUpdatedAt != -1 ? new Date(tmpUpdatedAt) : null;
        long tmpCreatedAt = in.readLong();
        createdAt = tmpCreatedAt != -1 ? new Date(tmpCreatedAt) : null;
        long tmpLastOpenAt = in.readLong();
        lastOpenAt = tmpLastOpenAt != -1 ? new Date(tmpLastOpenAt) : null;
        username = in.readString();
        email = in.readString();
        firstName = in.readString();
        AccountType = in.readInt();
        isRedeemed = in.readByte() != 0;
        organizationId = in.readString();
        Points = in.readInt();
        title = in.readString();
        // The photo travels as its Base64 string. Android limits how much data a parcel can carry
        // between components, so a large image makes the whole object large.
        photoString = in.readString();
        IsFreeLimited = in.readByte() != 0;
        IsInviteEnabled = in.readByte() != 0;
        long tmpLastSyncDate = in.readLong();
        LastSyncDate = tmpLastSyncDate != -1 ? new Date(tmpLastSyncDate) : null;
        long tmpLastSyncSuccessDate = in.readLong();
        LastSyncSuccessDate = tmpLastSyncSuccessDate != -1 ? new Date(tmpLastSyncSuccessDate) : null;
        long tmpLastSyncErrorDate = in.readLong();
        LastSyncErrorDate = tmpLastSyncErrorDate != -1 ? new Date(tmpLastSyncErrorDate) : null;
        LastSyncError = in.readString();
        long tmpLastBackupDate = in.readLong();
        LastBackupDate = tmpLastBackupDate != -1 ? new Date(tmpLastBackupDate) : null;
        long tmpLastAutoBackupDate = in.readLong();
        LastAutoBackupDate = tmpLastAutoBackupDate != -1 ? new Date(tmpLastAutoBackupDate) : null;
        autoBackupFrequency = in.readInt();
        school = in.readString();
        IsSchoolOffer = in.readByte() != 0;
        IsMessagesEnabled = in.readByte() != 0;
        long tmpPrivacyStatusDateLong = in.readLong();
        PrivacyStatusDate = tmpPrivacyStatusDateLong != -1 ? new Date(tmpPrivacyStatusDateLong) : null;
        PrivacyStatus = in.readInt();
        adType = in.readInt();
        isPremium = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(lastName);
        dest.writeInt(openCount);
        dest.writeString(Country);
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeByte((byte) (IsSyncEnabled ? 1 : 0));
        // For example, a date 1000 ms after the epoch is written as 1000 and read back as new
        // Date(1000), while null is written as -1 and read back as null.
        dest.writeLong(ExpirationDate != null ? ExpirationDate.getTime() : -1);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(lastOpenAt != null ? lastOpenAt.getTime() : -1);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeInt(AccountType);
        dest.writeByte((byte) (isRedeemed ? 1 : 0));
        dest.writeString(organizationId);
        dest.writeInt(Points);
        dest.writeString(title);
        dest.writeString(photoString);
        dest.writeByte((byte) (IsFreeLimited ? 1 : 0));
        dest.writeByte((byte) (IsInviteEnabled ? 1 : 0));
        dest.writeLong(LastSyncDate != null ? LastSyncDate.getTime() : -1);
        dest.writeLong(LastSyncSuccessDate != null ? LastSyncSuccessDate.getTime() : -1);
        dest.writeLong(LastSyncErrorDate != null ? LastSyncErrorDate.getTime() : -1);
        dest.writeString(LastSyncError);
        dest.writeLong(LastBackupDate != null ? LastBackupDate.getTime() : -1);
        dest.writeLong(LastAutoBackupDate != null ? LastAutoBackupDate.getTime() : -1);
        dest.writeInt(autoBackupFrequency);
        dest.writeString(school);
        dest.writeByte((byte) (IsSchoolOffer ? 1 : 0));
        dest.writeByte((byte) (IsMessagesEnabled ? 1 : 0));
        dest.writeLong(PrivacyStatusDate != null ? PrivacyStatusDate.getTime() : -1);
        dest.writeInt(PrivacyStatus);
        dest.writeInt(adType);
        dest.writeInt(isPremium);
    }
}
