/*
 * Sends every message to logcat. OUTPUT and ERROR messages are also kept in a static list capped
 * at 100 entries, newest first. After each stored entry it sends a broadcast with ACTION_LOG_ENTRY
 * that carries no data, so receivers reread the list through getLogEntries. The methods o, d and e
 * all route through one synchronized broadcastLog.
 */
package com.pelvono.neorad_io2_apk.singletons;

import android.content.Intent;
import android.util.Log;

import com.pelvono.neorad_io2_apk.App;

import java.util.ArrayList;
import java.util.Date;

public class RADIOLog {
	private static final int MAX_LOG_ENTRIES = 100;

	public static final String ACTION_LOG_ENTRY = "com.pelvono.neorad_io2_apk.radiolog";

	public static class LogEntry {
		public static enum LogLevel {
			DEBUG((byte)0),
			OUTPUT((byte)1),
			ERROR((byte)2);

			/**
			 * Turns a stored byte back into its level; any byte other than 0, 1 or 2 gives null.
			 */
			public static LogLevel fromPrimitiveLevel(byte primitiveLevel) {
				LogLevel level;
				switch(primitiveLevel) {
					case 0:
						level = LogLevel.DEBUG;
						break;
					case 1:
						level = LogLevel.OUTPUT;
						break;
					case 2:
						level = LogLevel.ERROR;
						break;
					default:
						level = null;
						break;
				};
				return level;
			}

			public final byte primitiveLevel;

			LogLevel(byte primitiveLevel) {
				this.primitiveLevel = primitiveLevel;
			}
		};

		public final String timestamp;
		public final LogLevel level;
		public final String tag;
		public final String message;

		public LogEntry(long timestamp, LogLevel level, String tag, String message) {
			// The time is formatted once, as a GMT string, when the entry is created.
			this.timestamp = new Date(timestamp).toGMTString();
			this.level = level;
			this.tag = tag;
			this.message = message;
		}
	};

	private static final Intent logBroadcast = new Intent();

	public final static RADIOLog INSTANCE = new RADIOLog();

	private static ArrayList<LogEntry> logEntries = new ArrayList<LogEntry>();

	public RADIOLog getInstance() {
		return INSTANCE;
	}
	
	public static ArrayList<LogEntry> getLogEntries() {
		// Returns the live list, not a copy, so callers see later additions and evictions made by
		// broadcastLog.
		return logEntries;
	}

	public static void o(String tag, Object msg) {
		broadcastLog(LogEntry.LogLevel.OUTPUT, tag, objectToString(msg));
	}

	public static void d(String tag, Object msg) {
		broadcastLog(LogEntry.LogLevel.DEBUG, tag, objectToString(msg));
	}

	public static void e(String tag, Object msg) {
		broadcastLog(LogEntry.LogLevel.ERROR, tag, objectToString(msg));
	}

	/**
	 * Only String, Long and Double are rendered; anything else, including null or an Integer such
	 * as 5, becomes an empty string.
	 */
	private static String objectToString(Object msg) {
		String formatted;
		if(msg instanceof String) {
			formatted = (String)msg;
		} else if(msg instanceof Long) {
			formatted = Long.toString((Long)msg);
		} else if(msg instanceof Double) {
			formatted = Double.toString((Double)msg);
		} else {
			formatted = "";
		}
		return formatted;
	}

	private static synchronized void broadcastLog(LogEntry.LogLevel level, String tag, String msg) {
		long timestamp = System.currentTimeMillis();
		switch(level) {
			case OUTPUT:
				Log.i(tag, msg);
				break;
			case DEBUG:
				// Debug messages only go to logcat, not the in-app log
				Log.d(tag, msg);
				return;
			case ERROR:
				Log.e(tag, msg);
				break;
		}

		// Evicts from the tail, where the oldest entries are, until there is room for one more;
		// with 100 entries stored, one is dropped and the list is back to 100 after the insert.
		while(logEntries.size() >= MAX_LOG_ENTRIES)
			logEntries.remove(logEntries.size() - 1);
		logEntries.add(0, new LogEntry(timestamp, level, tag, msg));
		// One shared Intent is reused for every broadcast.
		logBroadcast.setAction(ACTION_LOG_ENTRY);
		App.getAppContext().sendBroadcast(logBroadcast);
	}
}
