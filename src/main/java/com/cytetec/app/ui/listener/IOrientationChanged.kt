package com.cytetec.app.ui.listener

/**
 * Callback for screen rotation done by the user.
 */
interface IOrientationChanged {

    /**
     * Method triggered when the Orientation is Changed by the user
     */
    fun onRotationChanged()
}
