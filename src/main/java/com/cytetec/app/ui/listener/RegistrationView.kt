package com.cytetec.app.ui.listener

/**
 * Registration screen updated with user type and errors.
 */
interface RegistrationView {
    /**
     * Update the user type through the ui
     *
     * @param type
     */
    fun updateUserType(type: Int)

    /**
     * Use this to notify the ui of an Error occuring
     *
     */
    fun onError(error: Throwable)
}
