/*
 * Reads the PDUs of an incoming SMS broadcast. It keeps only messages whose sender address ends
 * with a fixed suffix and pulls the first run of digits from each one. It passes those digits to a
 * static listener set through bindListener. When the digits come out blank, it shows a toast.
 */
package com.mivovo.mitra.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

public class SmsReceiver   extends BroadcastReceiver
{
    /**
     * Static, so a listener set once serves whatever receiver instance the system creates. A new
     * bindListener call replaces the old listener.
     */
    private static SmsListener mListener;
    Boolean fromSender;
    String otpCode;
    String  msg;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle data  = intent.getExtras();

        Object[] pdus = (Object[]) data.get("pdus");

        if (pdus != null) {
            // Handles each PDU on its own, so a message split across several PDUs is read part by
            // part.
            for(int i=0;i<pdus.length;i++){
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i]);

                fromSender = smsMessage.getDisplayOriginatingAddress().endsWith("CLBEHR");
                String body = smsMessage.getMessageBody();
                // Keeps the first run of digits in the body. For example, "OTP 1234 valid 10 min"
                // gives "1234".
                otpCode = body.replaceAll("(?s)^\\D*(\\d*).*$", "$1");
                if(fromSender == true)
                {
                    // The replacement gives an empty string when the body has no digits.
                    if (!otpCode.trim().isEmpty()){
                        // If no listener is bound, the code found here is dropped without notice.
                        if (mListener != null) mListener.messageReceived(otpCode);
                    } else{
                        Toast.makeText(context , "Not able to read the otp", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
