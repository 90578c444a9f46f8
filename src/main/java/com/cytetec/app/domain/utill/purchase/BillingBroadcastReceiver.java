/*
 * Receives broadcasts and passes each one on to the listener given at construction, if that
 * listener is not null. The intent and its contents are ignored, so the listener only learns that
 * some broadcast arrived.
 */
package com.cytetec.app.domain.utill.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BillingBroadcastReceiver extends BroadcastReceiver {
    
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }
    
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final IabBroadcastListener mListener;

    public BillingBroadcastReceiver(IabBroadcastListener listener) {
        super();
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.mListener != null) {
            this.mListener.receivedBroadcast();
        }
    }
}
