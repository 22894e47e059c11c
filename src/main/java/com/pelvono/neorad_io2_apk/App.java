package com.pelvono.neorad_io2_apk;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, giving the singletons a context outside of any activity or service
 *
 */
public class App extends Application
{
    private static Context context;

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext()
    {
        return context;
    }
}
