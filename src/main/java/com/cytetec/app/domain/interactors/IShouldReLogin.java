package com.cytetec.app.domain.interactors;

/**
 * Interface definition of calling view
 */
public interface IShouldReLogin {
    /**
     * Tells the view whether a fresh login is needed.
     */
    void showReLogin(boolean shouldReLogin);

}
