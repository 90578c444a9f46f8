/*
 * Flattens a network Teacher into a mutable model with getters and setters, copying each value
 * once in the constructor. The four timestamp fields go through the inherited parseDate before
 * being stored as strings. Names, counts, flags, account type and points are copied unchanged.
 * After construction the object keeps no link to the Teacher, so later changes to either side do
 * not reach the other. toString reports most fields under a "ClassPojo" label.
 */
package com.cytetec.app.domain.model.network.teacher;

import com.cytetec.app.domain.model.network.BaseModel;
import com.cytetec.app.domain.model.network.Teacher;

public class TeacherModel extends BaseModel {
    private String lastName;
    private int openCount;
    private String Country;
    private boolean emailVerified;
    /**
     * Holds the parseDate result for the teacher's expiration value, not the raw value from
     * Teacher.
     */
    private String ExpirationDate;
    private String updatedAt;
    private String lastOpenAt;
    private String username;
    private String email;
    private String objectId;
    private String firstName;
    private int AccountType;
    private String createdAt;
    private int Points;
    private boolean isRedeemed;

    /**
     * Reads every value from teacher, so a null argument throws NullPointerException at the first
     * getter call. BaseModel is built from fixed arguments that do not depend on teacher.
     */
    public TeacherModel(Teacher teacher) {
        super(null, false, 0L, 0L);
        this.objectId = teacher.getObjectId();
        this.username = teacher.getUsername();
        this.email = teacher.getEmail();
        this.lastName = teacher.getLastName();
        this.openCount = teacher.getOpenCount();
        this.Country = teacher.getCountry();
        this.emailVerified = teacher.getEmailVerified();
        // Only the constructor applies parseDate. The string setters below store whatever they are
        // given, so to stay consistent with constructed objects, pass a value in the form
        // parseDate produces.
        this.ExpirationDate = parseDate(teacher.getExpirationDate());
        this.updatedAt = parseDate(teacher.getUpdatedAt());
        this.lastOpenAt = parseDate(teacher.getLastOpenAt());
        this.createdAt = parseDate(teacher.getCreatedAt());
        this.firstName= teacher.getFirstName();
        // AccountType and Points are copied as plain ints with no range check.
        this.AccountType = teacher.getAccountType();
        this.Points = teacher.getPoints();
        this.isRedeemed = teacher.isRedeemed();
    }

    public String getLastName ()
    {
        return lastName;
    }

    public void setLastName (String lastName)
    {
        this.lastName = lastName;
    }

    public int getOpenCount ()
    {
        return openCount;
    }

    public void setOpenCount (int openCount)
    {
        this.openCount = openCount;
    }

    public String getCountry ()
    {
        return Country;
    }

    public void setCountry (String Country)
    {
        this.Country = Country;
    }

    public boolean getEmailVerified ()
    {
        return emailVerified;
    }

    public void setEmailVerified (boolean emailVerified)
    {
        this.emailVerified = emailVerified;
    }

    public String getExpirationDate ()
    {
        return ExpirationDate;
    }

    public void setExpirationDate (String ExpirationDate)
    {
        this.ExpirationDate = ExpirationDate;
    }

    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public String getLastOpenAt ()
    {
        return lastOpenAt;
    }

    public void setLastOpenAt (String lastOpenAt)
    {
        this.lastOpenAt = lastOpenAt;
    }

    public String getUsername ()
    {
        return username;
    }

    public void setUsername (String username)
    {
        this.username = username;
    }

    public String getEmail ()
    {
        return email;
    }

    public void setEmail (String email)
    {
        this.email = email;
    }

    public String getFirstName ()
    {
        return firstName;
    }

    public void setFirstName (String firstName)
    {
        this.firstName = firstName;
    }

    public int getAccountType ()
    {
        return AccountType;
    }

    public void setAccountType (int AccountType)
    {
        this.AccountType = AccountType;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public int getPoints ()
    {
        return Points;
    }

    public void setPoints (int Points)
    {
        this.Points = Points;
    }

    /**
     * Uses the boolean is-prefix accessor form, unlike getEmailVerified, which uses get.
     */
    public boolean isRedeemed ()
    {
        return isRedeemed;
    }

    public void setRedeemed (boolean isRedeemed)
    {
        this.isRedeemed = isRedeemed;
    }

    @Override
    public String toString()
    {
        // The output covers lastName through AccountType but leaves out createdAt, Points and
        // isRedeemed, so those three never appear when this object is printed or logged.
        return "ClassPojo [lastName = "+lastName+", openCount = "+openCount+", Country = "+Country+", emailVerified = "+emailVerified+", ExpirationDate = "+ExpirationDate+", updatedAt = "+updatedAt+", lastOpenAt = "+lastOpenAt+", username = "+username+", email = "+email+", objectId = "+objectId+", firstName = "+firstName+", AccountType = "+AccountType+"]";
    }
}
