/*
 * The chosen product arrives only as its sku string.
 */
package com.cytetec.app.ui.listener;

/**
 * Told which subscription product the user chose to buy.
 */
public interface IPurchaseType {

    void onPurchaseClicked(String sku);
}
