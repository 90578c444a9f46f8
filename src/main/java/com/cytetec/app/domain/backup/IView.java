/*
 * Receives an error, as a Throwable, from export work for display.
 */
package com.cytetec.app.domain.backup;

public interface IView {

    void showError(Throwable throwable);
}
