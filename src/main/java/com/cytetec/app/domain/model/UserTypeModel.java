/*
 * Describes the user's account type: flags for premium, expired, old and school offer, plus
 * monthly and yearly prices and offer prices kept as strings. isPremiumOrSchoolOffer and
 * isUnLimited both combine the premium and school-offer flags. The class can be cloned and sent
 * through a Parcel.
 */
package com.cytetec.app.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTypeModel implements Parcelable, Cloneable {
    private boolean premium;
    private boolean expired;
    private boolean old;
    private boolean isSchoolOffer;
    private String monthlyPrice;
    private String yearlyPrice;
    private String monthlyOfferPrice;
    private String yearlyOfferPrice;

    public UserTypeModel() {}

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setOld(boolean old) {
        this.old = old;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getYearlyPrice() {
        return yearlyPrice;
    }

    public void setYearlyPrice(String yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Returns the same result as isUnLimited: true when either flag is set. For example, premium
     * false and school offer true gives true.
     */
    public boolean isPremiumOrSchoolOffer() {
        return isPremium() || isSchoolOffer();
    }

    public boolean isOld() {
        return old;
    }

    public boolean isUnLimited() {
        return isPremium() || isSchoolOffer();
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getYearlyOfferPrice() {
        return yearlyOfferPrice;
    }

    public String getMonthlyOfferPrice() {
        return monthlyOfferPrice;
    }

    public void setYearlyOfferPrice(String yearlyOfferPrice) {
        this.yearlyOfferPrice = yearlyOfferPrice;
    }

    public void setMonthlyOfferPrice(String monthlyOfferPrice) {
        this.monthlyOfferPrice = monthlyOfferPrice;
    }

    public boolean isSchoolOffer() {
        return isSchoolOffer;
    }

    public void setSchoolOffer(boolean schoolOffer) {
        isSchoolOffer = schoolOffer;
    }

    /**
     * Object.clone copies each field. Since all fields are booleans or immutable Strings, the copy
     * shares no mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four flags as bytes 1 or 0, then the prices, with the yearly offer before the
     * monthly offer. The Parcel constructor reads in this same order, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.premium ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.old ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSchoolOffer ? (byte) 1 : (byte) 0);
        dest.writeString(this.monthlyPrice);
        dest.writeString(this.yearlyPrice);
        dest.writeString(this.yearlyOfferPrice);
        dest.writeString(this.monthlyOfferPrice);
    }

    /**
     * Any nonzero byte reads back as true.
     */
    protected UserTypeModel(Parcel in) {
        this.premium = in.readByte() != 0;
        this.expired = in.readByte() != 0;
        this.old = in.readByte() != 0;
        this.isSchoolOffer = in.readByte() != 0;
        this.monthlyPrice = in.readString();
        this.yearlyPrice = in.readString();
        this.yearlyOfferPrice = in.readString();
        this.monthlyOfferPrice = in.readString();
    }

    /**
     * Factory Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserTypeModel> CREATOR = new Parcelable.Creator<UserTypeModel>() {
        @Override
        public UserTypeModel createFromParcel(Parcel source) {
            return new UserTypeModel(source);
        }

        @Override
        public UserTypeModel[] newArray(int size) {
            return new UserTypeModel[size];
        }
    };
}
