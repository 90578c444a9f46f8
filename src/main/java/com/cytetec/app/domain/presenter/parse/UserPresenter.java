/*
 * Thin front for user account actions: each method forwards to one UserParse instance and, for the
 * account calls, passes along whichever view is set at call time, so results go to the view
 * registered then.
 */
package com.cytetec.app.domain.presenter.parse;

import com.cytetec.app.domain.interactors.IShouldReLogin;
import com.cytetec.app.domain.model.User;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.ui.listener.IUserView;

public class UserPresenter {

    //Interface for callback
    IUserView view;

    UserParse parse = new UserParse();

    public UserPresenter() {
        //Empty constructor
    }

    public void setView(IUserView varView) {
        view = varView;
    }

    public void removeView() {
        // Calls made after this still run, but they hand a null view to UserParse.
        view = null;
    }

    public void login(User varUser) {
        parse.login(varUser, view);
    }

    public void register(User varUser) {
        parse.register(varUser, view);
    }

    public void updateUserParseData(String varSchoolCode, String varUserType, String varArea, String varCountry) {
        parse.updateUserData(varSchoolCode, varUserType, varArea, varCountry, view);
    }

    public void resetPassword(String varEmail) {
        parse.resetPassword(varEmail, view);
    }

    public void refresh(IShouldReLogin varShouldReLogin) {
        // The current user is refreshed first, then the configuration is reloaded in the same
        // call.
        parse.refreshCurrentUser(varShouldReLogin);

        refreshConfiguration();
    }

    public void refreshConfiguration() {
        parse.refreshConfiguration();
    }
}
