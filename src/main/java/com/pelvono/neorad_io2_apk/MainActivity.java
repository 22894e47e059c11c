/*
 * Starts MainService when created and shows the app version with a live list of RADIOLog entries.
 * onResume builds a LogAdapter from a copy of the current entries and registers a receiver for
 * RADIOLog.ACTION_LOG_ENTRY. Each broadcast then replaces the adapter with one built from a fresh
 * copy. onPause unregisters that receiver, so registration is tied to the resume/pause pair.
 * LogAdapter fills one row per entry with timestamp, tag and message, and draws error entries in
 * red.
 */
package com.pelvono.neorad_io2_apk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvono.neorad_io2_apk.singletons.RADIOLog;

import java.util.ArrayList;
import java.util.List;

/**
 * App's main activity
 *
 */

public class MainActivity extends Activity
{
    private static final String TAG = "MainActivity";

    // widgets
    private ListView logList;

    // receiver
    private BroadcastReceiver logReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A whole new adapter is built on every broadcast, each holding its own ArrayList copy
            // rather than the list RADIOLog returns.
            logList.setAdapter(new LogAdapter(App.getAppContext(), new ArrayList<RADIOLog.LogEntry>(RADIOLog.getLogEntries())));
        }
    };

    // -----------------------------------------------------------------------------------------------------------------------------
    // listener
    // -----------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // start Service
        ComponentName serviceName = startService(new Intent(this, MainService.class));
        // A null result means the service could not be found; the screen still loads and the
        // failure is only logged.
        if(serviceName == null)
            RADIOLog.e(TAG, "Failed to start RAD-IO2 main service");

        // store reference to list view widget
        logList = findViewById(R.id.RADIO_log_list);

        // set app version string
        TextView version = findViewById(R.id.app_version);
        try
        {
            // Flag 0 asks for basic package info only, which already includes versionName.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // The version text is rendered in bold through the HTML b tag.
            version.setText(Html.fromHtml("<b>Ver " + pInfo.versionName + "</b>"));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // On failure the version field keeps whatever text the layout gives it.
            Log.e(TAG, "NameNotFoundException thrown in version");
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // set adapter to ListView
        logList.setAdapter(new LogAdapter(this, new ArrayList<RADIOLog.LogEntry>(RADIOLog.getLogEntries())));

        // register receiver
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RADIOLog.ACTION_LOG_ENTRY);
        // Only registered while resumed, so entries logged while paused appear through the fresh
        // adapter built on the next resume.
        registerReceiver(logReceiver, intentFilter);
    }

    @Override
    protected void onPause()
    {
        // unregisterReceiver throws if the receiver is not registered; here it is always preceded
        // by the registration in onResume.
        super.onPause();

        // unregister receiver
        unregisterReceiver(logReceiver);
    }

    // -----------------------------------------------------------------------------------------------------------------------------
    // private class
    // -----------------------------------------------------------------------------------------------------------------------------

    /**
     * Adapter for mapping log entries to a list view
     *
     */
    private class LogAdapter extends ArrayAdapter<RADIOLog.LogEntry>
    {
        // log entries
        ArrayList<RADIOLog.LogEntry> logEntries;

        public LogAdapter(Context context, List<RADIOLog.LogEntry> entries)
        {
            // Resource id 0 is passed because getView inflates its own row layout instead of using
            // ArrayAdapter's default text view.
            super(context, 0, entries);
            // The cast holds because both callers pass an ArrayList; any other List type would
            // throw ClassCastException here.
            logEntries = (ArrayList<RADIOLog.LogEntry>) entries;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled rows are reused and only a missing row is inflated, so every field must be
            // reset below.
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.radio_log_list_item, parent, false);

            // map timestamp
            TextView timestamp = convertView.findViewById(R.id.radio_log_item_timestamp);
            timestamp.setText(logEntries.get(position).timestamp);

            // map tag
            TextView tag = convertView.findViewById(R.id.radio_log_item_tag);
            tag.setText(logEntries.get(position).tag);

            // map message
            TextView message = convertView.findViewById(R.id.radio_log_item_message);
            message.setText(logEntries.get(position).message);

            // set color for errors
            if(logEntries.get(position).level == RADIOLog.LogEntry.LogLevel.ERROR)
            {
                timestamp.setTextColor(Color.RED);
                tag.setTextColor(Color.RED);
                message.setTextColor(Color.RED);
            }
            else // regular log
            {
                // Black is set explicitly because a recycled row may still be red from an earlier
                // error entry.
                timestamp.setTextColor(Color.BLACK);
                tag.setTextColor(Color.BLACK);
                message.setTextColor(Color.BLACK);
            }

            return convertView;
        }
    }
}
