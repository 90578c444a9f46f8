/*
 * Wraps the Parse backend calls for the signed-in user: login, sign-up, password change and reset,
 * subscription and redeem flags, profile edits, config reads, and sync and backup timestamps. Most
 * methods get the user from UIUtilities.getCurrentUser(), set fields on it and save in the
 * background. They report the outcome later through a listener the caller passes in, not through a
 * return value. Several methods also write a Teacher or sync dates into the app's default
 * SharedPreferences via TeacherManager and Preferences, which keeps a local copy in step with the
 * server record. refreshCurrentUser fetches over the network and blocks, which is why
 * changePrivacyPolicyStatus runs it with Task.callInBackground.
 */
package com.cytetec.app.domain.parse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.parse.ConfigCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.ISuccessCallBack;
import com.cytetec.app.domain.controllers.communicator.OnChangePasswordCallback;
import com.cytetec.app.domain.controllers.communicator.OnChangeProfileCallback;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.interactors.IShouldReLogin;
import com.cytetec.app.domain.model.LastSyncedDatesLocal;
import com.cytetec.app.domain.model.SubscriptionState;
import com.cytetec.app.domain.model.User;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.IPurchaseImgListView;
import com.cytetec.app.ui.listener.IUserUpdate;
import com.cytetec.app.ui.listener.IUserView;

import bolts.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance state: every method reads the current Parse user afresh, so any instance
 * behaves the same as another.
 */
public class UserParse {
    private static final String TAG = UserParse.class.getCanonicalName();

    /**
     * Logs in by user name or, when none is given, first looks the user name up by e-mail. Either
     * path reports to mView with the code 13 on both success and failure. On success it also hands
     * the logged-in ParseUser to didLoggedInSuccessfully.
     */
    public void login(final User user, final IUserView mView) {
        if (user.getUserName() == null) {
            // No user name given: look the user name up by e-mail first
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            query.whereEqualTo("email", user.getEmail());
            query.getFirstInBackground(new GetCallback<ParseUser>() {
                @Override
                public void done(ParseUser object, ParseException e) {
                    // If no user has that e-mail, object is null and the failure goes to
                    // showFailerResult with whatever exception the query returned.
                    if (object != null) {
                        // Logs in with the found record's stored username and the password the
                        // caller supplied, because logInInBackground takes a user name, not an
                        // e-mail.
                        ParseUser.logInInBackground(object.getString("username"), user.getPassword(), new LogInCallback() {
                            public void done(ParseUser user, ParseException e) {
                                // This user is the ParseUser returned by the login and shadows the
                                // outer User parameter.
                                if (user != null) {
                                    mView.returnSuccessResult(13);
                                    mView.didLoggedInSuccessfully(user);
                                } else {
                                    mView.showFailerResult(e, 13);
                                }
                            }
                        });

                    } else {
                        mView.showFailerResult(e, 13);
                    }
                }
            });

        } else {
            ParseUser.logInInBackground(user.getUserName(), user.getPassword(), new LogInCallback() {
                public void done(ParseUser user, ParseException e) {
                    if (user != null) {
                        mView.returnSuccessResult(13);
                        mView.didLoggedInSuccessfully(user);
                    } else {
                        mView.showFailerResult(e, 13);
                    }
                }
            });
        }
    }

    /**
     * Builds a new ParseUser from the form fields and signs it up. Every new account starts with
     * AccountType 0, and the outcome is reported with code 12.
     */
    public void register(User user, final IUserView mView) {
        ParseUser parseUser = new ParseUser();
        parseUser.setEmail(user.getEmail());
        parseUser.setUsername(user.getUserName());
        parseUser.setPassword(user.getPassword());

        parseUser.put("FirstName", user.getFirstName());
        parseUser.put("LastName", user.getLastName());
        parseUser.put("School", user.getSchool());
        parseUser.put("Country", user.getCountry());

        parseUser.put("AccountType", 0);
        parseUser.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    mView.returnSuccessResult(12);
                } else {
                    mView.showFailerResult(e, 12);
                }
            }
        });
    }

    /**
     * Stores the given account type and expiry date on the current user. If nobody is logged in,
     * nothing is saved and mView is never called, so the caller gets no reply.
     */
    public void subscribe(int type, Date expireDate, final IUserView mView) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            currentUser.put("AccountType", type);
            currentUser.put("ExpirationDate", expireDate);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mView.returnSuccessResult(12);
                    } else {
                        mView.showFailerResult(e, 12);
                    }
                }
            });
        }
    }

    /**
     * Only non-null arguments overwrite stored fields. For example, updateUserData("Ann", null,
     * null, "UK", v) changes the first name and country and leaves the last name and e-mail as
     * they are. It reports with the same code 12 as register and subscribe, so the view cannot
     * tell these calls apart by code.
     */
    public void updateUserData(String fName, String lName, String email, String country, final IUserView mView) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            if (fName != null)
                currentUser.put("FirstName", fName);
            if (lName != null)
                currentUser.put("LastName", lName);
            // Sets the e-mail through setEmail rather than put because Parse keeps e-mail as a
            // built-in user field.
            if (email != null)
                currentUser.setEmail(email);
            if (country != null)
                currentUser.put("Country", country);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mView.returnSuccessResult(12);
                    } else {
                        mView.showFailerResult(e, 12);
                    }
                }
            });
        }
    }

    /**
     * Unlike updateUserData, writes both names even when they are null, and reports through
     * IUserUpdate onSuccess/onError instead of result codes. Makes no call at all when no user is
     * logged in.
     */
    public void updateTeacherName(String fName, String lName, final IUserUpdate mView) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {

            currentUser.put("FirstName", fName);
            currentUser.put("LastName", lName);

            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mView.onSuccess();
                    } else {
                        mView.onError(e);
                    }
                }
            });
        }
    }

    /**
     * Chains three steps: log in with the old password to check it, save the new password, then
     * log in again with the new one. changePasswordSuccess fires before the second login finishes,
     * so a caller can receive success followed by changePasswordReLoginFail with an empty message.
     */
    public void changePassword(final String oldPassword, final String newPassword, final OnChangePasswordCallback callback) {
        final ParseUser currentUser = UIUtilities.getCurrentUser();
        // Any failure of this check, including a network error, is reported as invalidOldPassword.
        ParseUser.logInInBackground(currentUser.getUsername(), oldPassword, new LogInCallback() {
            public void done(ParseUser user, ParseException e) {
                if (user != null) {
                    currentUser.setPassword(newPassword);
                    currentUser.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                callback.changePasswordSuccess();
                                // Logs in again with the new password. Its result reaches the
                                // callback separately from the save result.
                                ParseUser.logInInBackground(currentUser.getUsername(), newPassword, new LogInCallback() {
                                    @Override
                                    public void done(ParseUser parseUser, ParseException e) {
                                        if (parseUser != null) {
                                            callback.changePasswordReLoginSuccess();
                                        } else {
                                            callback.changePasswordReLoginFail("");
                                        }
                                    }
                                });
                            } else {
                                e.printStackTrace();
                                callback.changePasswordFail(e.getMessage());
                            }
                        }
                    });
                } else {
                    callback.invalidOldPassword();
                }
            }
        });
    }

    /**
     * Sets AccountType to 3 and the expiration date to now, so the subscription ends from this
     * moment. After a successful save it also logs a subscription state.
     */
    public void unSubscribe(final ISuccessCallBack callback) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            currentUser.put("AccountType", 3);
            currentUser.put("ExpirationDate", Calendar.getInstance().getTime());
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        // Passing null purchases is fine here because isExpired is true, so
                        // getSubscriptionState returns EXPIRED before it reaches the purchase
                        // loop.
                        logSubscriptionState(null, true, false);
                        callback.success();
                        Log.d(TAG, "SUCCESS");
                    } else {
                        callback.failed();
                        Log.d(TAG, "FAILED");
                    }
                }
            });
        }

    }

    /**
     * Reverses redeem by setting AccountType back to 0 and IsRedeemed to false. With no logged-in
     * user, nothing happens and the callback is not called.
     */
    public void cancelRedeem(final ISuccessCallBack callback) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            currentUser.put("AccountType", 0);
            currentUser.put("IsRedeemed", false);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        callback.success();
                        Log.d(TAG, "SUCCESS");
                    } else {
                        callback.failed();
                        Log.d(TAG, "FAILED");
                    }
                }
            });
        }
    }

    /**
     * Sets AccountType to 2 and IsRedeemed to true. This is the counterpart of cancelRedeem, and
     * it likewise skips everything, callback included, when no user is logged in.
     */
    public void redeem(final ISuccessCallBack callback) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            currentUser.put("AccountType", 2);
            currentUser.put("IsRedeemed", true);
            currentUser.put("IsRedeemed", true);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        callback.success();
                        Log.d(TAG, "SUCCESS");
                    } else {
                        callback.failed();
                        Log.d(TAG, "FAILED");
                    }
                }
            });
        }
    }

    /**
     * Asks Parse to send a password-reset e-mail to the address, and reports the outcome with code
     * 14.
     */
    public void resetPassword(String email, final IUserView mView) {
        ParseUser.requestPasswordResetInBackground(email, new RequestPasswordResetCallback() {
            public void done(ParseException e) {
                if (e == null) {
                    mView.returnSuccessResult(14);
                } else {
                    mView.showFailerResult(e, 14);
                }
            }
        });
    }

    /**
     * Fetches the current user synchronously and caches it as a Teacher in the default
     * SharedPreferences. fetch() blocks on network I/O, so this must run off the main thread.
     * showReLogin is called exactly once when a user exists and not at all when none does.
     */
    public void refreshCurrentUser(IShouldReLogin login) {

        try {
            if (UIUtilities.getCurrentUser() != null) {
                // Builds the Teacher from the object fetch() returns, so the cache reflects the
                // server's current values.
                ParseUser currentUser = UIUtilities.getCurrentUser().fetch();
                Teacher t = new Teacher(currentUser);
                TeacherManager.saveTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), t);
                login.showReLogin(false);
            }
        } catch (Exception e) {
            // Other ParseException codes, such as a connection failure, and non-Parse exceptions
            // keep the session and report false, so a passing network problem does not force a
            // logout.
            if (e instanceof ParseException) {
                ParseException pe = (ParseException) e;
                // Session errors: log out and ask for a new login
                if (pe.getCode() == ParseException.INVALID_SESSION_TOKEN || pe.getCode() == 206
                        || pe.getCode() == 251) {
                    ParseUser.logOut();
                    login.showReLogin(true);
                } else {
                    login.showReLogin(false);
                }
            } else {
                login.showReLogin(false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Does the same fetch-and-cache as the overload above but tells no listener. A session error
     * logs the user out silently. changePrivacyPolicyStatus calls it on a background thread.
     */
    public void refreshCurrentUser() {

        try {
            if (UIUtilities.getCurrentUser() != null) {
                UIUtilities.getCurrentUser().fetch();
                Teacher t = new Teacher(ParseUser.getCurrentUser());
                TeacherManager.saveTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), t);
            }
        } catch (Exception e) {
            if (e instanceof ParseException) {
                ParseException pe = (ParseException) e;
                // Session errors: log out
                if (pe.getCode() == ParseException.INVALID_SESSION_TOKEN || pe.getCode() == 206
                        || pe.getCode() == 251) {
                    ParseUser.logOut();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Fetches Parse Config asynchronously and copies two offer flags into the default
     * SharedPreferences, each defaulting to false when its key is missing. On a fetch error the
     * stored flags keep their previous values. The try/catch covers only starting the request,
     * because errors arrive later as e in the callback.
     */
    public void refreshConfiguration() {
        try {
            ParseConfig.getInBackground(new ConfigCallback() {
                @Override
                public void done(ParseConfig config, ParseException e) {
                    if (e == null) {
                        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
                        boolean isNewOfferEnabled = config.getBoolean("AndroidIsOfferEnabled", false);
                        boolean isNewOfferMonthlyEnabled = config.getBoolean("AndroidIsMonthlyOfferEnabled", false);
                        // Each flag gets its own edit and apply, and each apply writes to disk
                        // asynchronously.
                        preferences.edit().putBoolean("AndroidIsOfferEnabled", isNewOfferEnabled).apply();
                        preferences.edit().putBoolean("AndroidIsMonthlyOfferEnabled", isNewOfferMonthlyEnabled).apply();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the config list stored under the key deviceType. The listener is called in both
     * branches: with an empty list when the fetch fails and config is null, or when the key is
     * absent.
     */
    public void getListOfPurchaseImages(final String deviceType, final IPurchaseImgListView iPurchaseImgListView) {
        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {
                if (config != null) {
                    List list = config.getList(deviceType, new ArrayList());
                    iPurchaseImgListView.onListOfImageReturned(list);
                } else {
                    iPurchaseImgListView.onListOfImageReturned(new ArrayList());
                }
            }
        });
    }

    /**
     * Copies title, names and school onto the current user, then decides the Photo field. With
     * isProfileChange and a file, the file is uploaded and attached. With isProfileChange and no
     * file, the photo is removed. Without isProfileChange, the photo is left untouched. Every path
     * that succeeds ends in saveUser.
     */
    public void saveChangedProfile(final Teacher teacher, final boolean isProfileChange, File imageCompressedFile, final OnChangeProfileCallback callback) {
        final ParseUser user = UIUtilities.getCurrentUser();
        user.put("Title", teacher.getTitle());
        user.put("FirstName", teacher.getFirstName());
        user.put("LastName", teacher.getLastName());
        user.put("School", teacher.getSchool());

        // The upload has to finish before the user is saved, because Photo must point at the
        // stored ParseFile. If the upload fails, the callback gets the failure and the name
        // changes stay only on the unsaved local object.
        if (isProfileChange && imageCompressedFile != null) {
            final ParseFile parseFile = new ParseFile(imageCompressedFile);
            parseFile.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        user.put("Photo", parseFile);
                        saveUser(user, teacher, isProfileChange, callback);
                    } else {
                        callback.changeProfileFail(e.getMessage());
                    }

                }
            });
        } else {
            if (isProfileChange && imageCompressedFile == null)
                user.remove("Photo");
            saveUser(user, teacher, isProfileChange, callback);
        }

    }

    /**
     * Saves the user and, only on success, writes the teacher into the SharedPreferences cache, so
     * the local copy never gets ahead of the server. It passes isProfileChange back so the caller
     * knows whether the photo was part of the change.
     */
    private void saveUser(final ParseUser user, final Teacher teacher, final boolean isProfileChange, final OnChangeProfileCallback callback) {
        user.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    TeacherManager.saveTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), teacher);
                    callback.changeProfileSuccess(isProfileChange);
                } else {
                    callback.changeProfileFail(e.getMessage());
                }
            }
        });
    }

    /**
     * Records the current time as the last sync locally through TeacherManager and on the user
     * record. The server save has no callback, so a failed save goes unreported.
     */
    public void saveLastSyncDate(Teacher subscriptionTeacher) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        Date syncDate = Calendar.getInstance().getTime();
        TeacherManager.saveLastSyncDate(preferences, subscriptionTeacher, syncDate);

        ParseUser currentUser = UIUtilities.getCurrentUser();
        currentUser.put("LastSyncDate", syncDate);
        currentUser.saveInBackground();
    }

    /**
     * Writes one timestamp to three places: the TeacherManager cache, the per-teacher
     * LastSyncedDatesLocal, and the server user record.
     */
    public void saveLastSyncSuccessDate(Teacher subscriptionTeacher) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        Date syncDate = Calendar.getInstance().getTime();
        TeacherManager.saveLastSyncSuccessDate(preferences, subscriptionTeacher, syncDate);

        // Reads, updates and writes back the record keyed by the teacher's objectId, so the error
        // date stored in the same record is kept.
        LastSyncedDatesLocal lastSyncedDatesLocal = Preferences.getLastSyncedDatesLocal(subscriptionTeacher.getObjectId());
        lastSyncedDatesLocal.setLastSyncSuccessDate(syncDate);
        Preferences.saveLastSyncedDatesLocal(lastSyncedDatesLocal, subscriptionTeacher.getObjectId());


        ParseUser currentUser = UIUtilities.getCurrentUser();
        currentUser.put("LastSyncSuccessDate", syncDate);
        currentUser.saveInBackground();
    }

    /**
     * Like saveLastSyncSuccessDate, but for failures. LastSyncError is overwritten only when a
     * message is given, so passing null moves the date on the server while the previous message
     * stays.
     */
    public void saveLastSyncErrorDate(Teacher subscriptionTeacher, String lastSyncError) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        Date syncDate = Calendar.getInstance().getTime();
        TeacherManager.saveLastSyncErrorDate(preferences, subscriptionTeacher, syncDate, lastSyncError);

        LastSyncedDatesLocal lastSyncedDatesLocal = Preferences.getLastSyncedDatesLocal(subscriptionTeacher.getObjectId());
        lastSyncedDatesLocal.setLastSyncErrorDate(syncDate);
        Preferences.saveLastSyncedDatesLocal(lastSyncedDatesLocal, subscriptionTeacher.getObjectId());

        ParseUser currentUser = UIUtilities.getCurrentUser();
        currentUser.put("LastSyncErrorDate", syncDate);
        if (lastSyncError != null)
            currentUser.put("LastSyncError", lastSyncError);
        currentUser.saveInBackground();
    }

    /**
     * Sets the date on the Teacher passed in, so the caller's object shows the new value, then
     * saves the whole teacher. Unlike the sync methods, it stores the given date rather than the
     * current time.
     */
    public void saveLastBackupDate(Teacher subscriptionTeacher, Date lastBackupDate) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());

        subscriptionTeacher.setLastBackupDate(lastBackupDate);

        TeacherManager.saveTeacher(preferences, subscriptionTeacher);

        ParseUser currentUser = UIUtilities.getCurrentUser();
        currentUser.put("LastBackupDate", lastBackupDate);
        currentUser.saveInBackground();
    }

    /**
     * Stores the auto-backup date and frequency on both the Teacher cache and the server user. The
     * server save is unchecked, as in the other timestamp writers.
     */
    public void saveLastAutoBackupDate(Teacher subscriptionTeacher, Date autoBackupDate, int autoBackupFrequency) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());

        subscriptionTeacher.setLastAutoBackupDate(autoBackupDate);
        subscriptionTeacher.setAutoBackupFrequency(autoBackupFrequency);

        TeacherManager.saveTeacher(preferences, subscriptionTeacher);

        ParseUser currentUser = UIUtilities.getCurrentUser();
        currentUser.put("LastAutoBackupDate", autoBackupDate);
        currentUser.put("autoBackupFrequency", autoBackupFrequency);
        currentUser.saveInBackground();
    }

    /**
     * Uploads the log file, then creates a LogHistory object linking it to the current user.
     * saveEventually queues that save so it is retried once the device is online. If the upload
     * fails, no LogHistory object is created and saveCallback is never called.
     */
    public void saveSyncLogFile(File logFile, final SaveCallback saveCallback) {
        final ParseFile parseFile = new ParseFile(logFile);
        parseFile.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    ParseObject logHistory = new ParseObject("LogHistory");
                    logHistory.put("user", UIUtilities.getCurrentUser());
                    logHistory.put("log", parseFile);
                    if (saveCallback == null) {
                        logHistory.saveEventually();
                    } else {
                        logHistory.saveEventually(saveCallback);
                    }
                }
            }
        });
    }

    /**
     * Stores the privacy status and the time it was set. After a successful save it refreshes the
     * cached user before calling success. refreshCurrentUser catches its own exceptions, so
     * success still fires when that refresh fails.
     */
    public void changePrivacyPolicyStatus(int privacyPolicyStatus, final ISuccessCallBack callback) {
        final ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser != null) {
            currentUser.put("PrivacyStatus", privacyPolicyStatus);
            currentUser.put("PrivacyStatusDate", Calendar.getInstance().getTime());
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        // The user is fetched off the main thread; success follows on it.
                        Task.callInBackground(() -> {
                            refreshCurrentUser();
                            return null;
                        }).continueWith(task -> {
                            callback.success();
                            return null;
                        }, Task.UI_THREAD_EXECUTOR);
                    } else {
                        callback.failed();
                    }
                }
            });
        }
    }

    /**
     * Writes a SubscriptionStateLog object holding the user, the state's value and the current
     * date. It does nothing when no user is logged in or when no state can be worked out, for
     * example when no purchase id is recognised. A failed save is only logged.
     */
    public static void logSubscriptionState(ArrayList<String> currentPurchases, boolean isExpired, boolean isFreeTrial) {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser == null)
            return;
        SubscriptionState state = getSubscriptionState(currentPurchases, isExpired, isFreeTrial);
        if (state == null)
            return;
        ParseObject subscriptionLog = new ParseObject("SubscriptionStateLog");
        subscriptionLog.put("user", currentUser);
        subscriptionLog.put("state", state.getValue());
        subscriptionLog.put("date", new Date());
        subscriptionLog.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Checks in this order: expired first, then free trial, then the first recognised product id
     * in list order. For example, ["x", "tk_p_1_y", "tk_p_1_m"] gives YEARLY, because "x" is
     * skipped and "tk_p_1_y" comes before the monthly id. When both flags are false the loop reads
     * currentPurchases, so the list must be non-null.
     */
    private static SubscriptionState getSubscriptionState(ArrayList<String> currentPurchases, boolean isExpired, boolean isFreeTrial) {
        if (isExpired)
            return SubscriptionState.EXPIRED;

        if (isFreeTrial)
            return SubscriptionState.FREE_TRIAL;

        for (String purchase : currentPurchases) {

            switch (purchase) {
                case "tk_p_1_m":
                case "tk_p_1_m_offer":
                    return SubscriptionState.MONTHLY;

                case "tk_p_1_y":
                case "p_tk_offer_30":
                    return SubscriptionState.YEARLY;
            }
        }
        return null;
    }
}
