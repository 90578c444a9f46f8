package com.cytetec.app.domain.model.network.referral;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the reply to a referral sign-up as Gson parses it. The reply is the Result string plus a
 * set of status fields: a numeric Status, CreationOptions and Id, three boolean flags (IsCanceled,
 * IsCompleted, IsFaulted), and two loosely typed values. Callers read the flags and Result through
 * the getters. The setters and toString serve building and logging instances.
 */
public class ReferralSignUpResponse {

    /**
     * If the Status or Id key is missing, the primitive stays at 0, which cannot be told apart
     * from a real 0 sent by the server.
     */
    @SerializedName("Status")
    private int status;

    /**
     * The boolean fields use the doubled isIs prefix in Java, while the annotation keeps the wire
     * key as IsCanceled. The same holds for IsCompleted and IsFaulted.
     */
    @SerializedName("IsCanceled")
    private boolean isIsCanceled;

    @SerializedName("CreationOptions")
    private int creationOptions;

    /**
     * AsyncState and Exception are typed Object, so Gson fills them with whatever generic
     * structure the JSON holds (maps, lists, strings, numbers, booleans or null) instead of a
     * specific class.
     */
    @SerializedName("AsyncState")
    private Object asyncState;

    @SerializedName("IsCompleted")
    private boolean isIsCompleted;

    @SerializedName("Id")
    private int id;

    @SerializedName("Exception")
    private Object exception;

    @SerializedName("Result")
    private String result;

    @SerializedName("IsFaulted")
    private boolean isIsFaulted;

    public void setStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return status;
    }

    public void setIsCanceled(boolean isCanceled){
        this.isIsCanceled = isCanceled;
    }

    public boolean isIsCanceled(){
        return isIsCanceled;
    }

    public void setCreationOptions(int creationOptions){
        this.creationOptions = creationOptions;
    }

    public int getCreationOptions(){
        return creationOptions;
    }

    public void setAsyncState(Object asyncState){
        this.asyncState = asyncState;
    }

    public Object getAsyncState(){
        return asyncState;
    }

    public void setIsCompleted(boolean isCompleted){
        this.isIsCompleted = isCompleted;
    }

    public boolean isIsCompleted(){
        return isIsCompleted;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setException(Object exception){
        this.exception = exception;
    }

    public Object getException(){
        return exception;
    }

    public void setResult(String result){
        this.result = result;
    }

    public String getResult(){
        return result;
    }

    public void setIsFaulted(boolean isFaulted){
        this.isIsFaulted = isFaulted;
    }

    public boolean isIsFaulted(){
        return isIsFaulted;
    }

    @Override
    public String toString(){
        return
                "ReferralSignUpResponse{" +
                        "status = '" + status + '\'' +
                        ",isCanceled = '" + isIsCanceled + '\'' +
                        ",creationOptions = '" + creationOptions + '\'' +
                        ",asyncState = '" + asyncState + '\'' +
                        ",isCompleted = '" + isIsCompleted + '\'' +
                        ",id = '" + id + '\'' +
                        ",exception = '" + exception + '\'' +
                        ",result = '" + result + '\'' +
                        ",isFaulted = '" + isIsFaulted + '\'' +
                        "}";
    }
}
