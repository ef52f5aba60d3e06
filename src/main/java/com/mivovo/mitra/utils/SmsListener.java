/*
 * Callback that SmsReceiver calls with the code it takes from an SMS.
 */
package com.mivovo.mitra.utils;

public interface SmsListener {
    public void messageReceived(String messageText);

}
