/*
 * Plain holder for the sign-in and registration forms; nothing here checks or combines the values.
 * Every field stays null until its setter runs, so fields a form never sets reach the account
 * calls as null.
 */
package com.cytetec.app.domain.model;

/**
 * What the sign-in and registration screens collect before the account calls (UserParse.login,
 * UserParse.register). For a login either the user name or the e-mail is set, together with the
 * password.
 */
public class User {

    private String userName;
    private String email;
    /**
     * Held as an ordinary String for as long as the object lives; toString leaves it out, but
     * getPassword returns it as entered.
     */
    private String password;
    private String firstName;
    private String lastName;
    private String school;
    private String country;

    public User() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        // The password is left out.
        return "User{" +
                "userName='" + userName + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", school='" + school + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
