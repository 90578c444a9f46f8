/*
 * Holds an access-token reply whose fields Gson fills from the JSON keys access_token, expires_in
 * and token_type, and lets it pass between Android components as a Parcelable.
 */
package com.cytetec.app.domain.model.network.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse implements Parcelable {

    @SerializedName("access_token")
    public String token;

    @SerializedName("expires_in")
    public Long expiryDate;

    @SerializedName("token_type")
    public String tokenType;

    protected AuthTokenResponse(Parcel in) {
        token = in.readString();
        // Reads must mirror writeToParcel exactly: token, then a presence byte, then the long only
        // when that byte is 1, then tokenType. A 0 byte restores a null expiryDate.
        expiryDate = in.readByte() == 0 ? null : in.readLong();
        tokenType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        // expiryDate is a boxed Long and may be null, so a marker byte comes first; calling
        // writeLong on null would unbox it and throw.
        if (expiryDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expiryDate);
        }
        dest.writeString(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthTokenResponse> CREATOR = new
            Creator<AuthTokenResponse>() {
                public AuthTokenResponse createFromParcel(Parcel source) {
                    return new AuthTokenResponse(source);
                }

                public AuthTokenResponse[] newArray(int size) {
                    return new AuthTokenResponse[size];
                }
            };
}
