/*
 * Starts the background MainService when the boot broadcast is delivered, and logs an error if the
 * system returns no component for it.
 */
package com.pelvono.neorad_io2_apk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelvono.neorad_io2_apk.singletons.RADIOLog;

/**
 * Starts the MainService in response to the device boot.
 *
 */

public class BootReceiver extends BroadcastReceiver
{
    private static final String     TAG = "BootReciever";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        RADIOLog.o(TAG, "Android booted, starting RAD-IO2 main service");

        // start Service
        ComponentName serviceName = context.startService(new Intent(context, MainService.class));
        // startService returns null when the service cannot be found, and that case is only
        // logged, not retried.
        if(serviceName == null)
            RADIOLog.e(TAG, "Failed to start RAD-IO2 main service");
    }
}
