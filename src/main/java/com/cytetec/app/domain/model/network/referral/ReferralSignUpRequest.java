/*
 * Request body for a referral sign-up, with the same four Gson-mapped fields as
 * RedeemPointsRequest: referral code, email, ParseId and an int user type.
 */
package com.cytetec.app.domain.model.network.referral;

import com.google.gson.annotations.SerializedName;

public class ReferralSignUpRequest {

    @SerializedName("ReferralCode")
    private String referralCode;

    @SerializedName("Email")
    private String email;

    @SerializedName("ParseId")
    private String parseId;

    /**
     * As a primitive int, userType defaults to 0 and is always present in the serialized JSON.
     */
    @SerializedName("UserType")
    private int userType;

    public void setReferralCode(String referralCode){
        this.referralCode = referralCode;
    }

    public String getReferralCode(){
        return referralCode;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public String getEmail(){
        return email;
    }

    public void setParseId(String parseId){
        this.parseId = parseId;
    }

    public String getParseId(){
        return parseId;
    }

    public void setUserType(int userType){
        this.userType = userType;
    }

    public int getUserType(){
        return userType;
    }

    @Override
    public String toString(){
        // The label printed here is ReferralRegisterRequest rather than the class name, so log
        // lines from this object carry that text.
        return
                "ReferralRegisterRequest{" +
                        "referralCode = '" + referralCode + '\'' +
                        ",email = '" + email + '\'' +
                        ",parseId = '" + parseId + '\'' +
                        ",userType = '" + userType + '\'' +
                        "}";
    }
}
