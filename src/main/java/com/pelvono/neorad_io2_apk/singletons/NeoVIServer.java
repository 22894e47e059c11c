/*
 * Starts and stops a native server process through Android system properties and checks whether it
 * is listening on a fixed TCP port. start and stop pass a ctl.start or ctl.stop command to
 * Utils.doCmds, then confirm the outcome with isRunning. isRunning filters netstat output for the
 * port in LISTEN state. An exception from either shell helper makes the method return false.
 */
package com.pelvono.neorad_io2_apk.singletons;

import com.pelvono.neorad_io2_apk.Utils;

import java.util.ArrayList;
import java.util.List;

public class NeoVIServer {

	private static final String TAG = "NeoVIServer";

	private static final NeoVIServer instance = new NeoVIServer();

	//Port neoVI Server is configured on
	private static final int port  = 27501;

	public static NeoVIServer getInstance() {
		return instance;
	}

	public boolean start() {
		RADIOLog.d(TAG, "Starting native neoVI Server");
		try {
			List<String> cmds = new ArrayList<String>();
			cmds.add("setprop ctl.start neoviserver");
			Utils.doCmds(cmds);
		}
		catch(Exception e) {
			RADIOLog.e(TAG, "Couldn't start native neoVI Server: " + e.getMessage());
			return false;
		}
		return isRunning();
	}

	public boolean stop() {
		RADIOLog.d(TAG, "Stopping native neoVI Server");
		try {
			List<String> cmds = new ArrayList<String>();
			cmds.add("setprop ctl.stop neoviserver");
			Utils.doCmds(cmds);
		}
		catch(Exception e) {
			RADIOLog.e(TAG, "Couldn't stop native neoVI Server: " + e.getMessage());
			return false;
		}
		return !isRunning();
	}

	public boolean isRunning() {
		List<String> output = new ArrayList<String>();
		try {
			Utils.doCmdAndGetOutput("netstat -l tcp | busybox grep " + port + " | busybox grep LISTEN", output);
		}
		catch(Exception e) {
			RADIOLog.e(TAG, "Unable to determine if native neoVI Server is running: " + e.getMessage());
			return false;
		}
		// Any line that passes both greps counts as a listener, so an empty output list means not
		// running.
		return !output.isEmpty();
	}
}
