package com.pelvono.neorad_io2_apk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvono.neoRADIO2.ShadowLibneoRADIO2;
import com.pelvono.neorad_io2_apk.singletons.NeoVIServer;
import com.pelvono.neorad_io2_apk.singletons.RADIOLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: runs the app as the gateway runs it, under Robolectric with the stand-ins from stubs/,
 * on the readings file named by -Dreadings. It does the host's part only (init, boot, the service
 * and activity lifecycles, the USB port) and prints what the screen shows. It asserts nothing, and
 * its name keeps it out of the ordinary test run:
 *
 *     mvn -B test -Dtest=GatewayRun -Dreadings=stubs/readings.txt
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayRun {
	private static final long MIN_RUN_MS = 5000;    // at least one watcher tick after plugging in
	private static final long MAX_RUN_MS = 60000;

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NeoVIServer.getInstance().start();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ServiceController<MainService> service =
				Robolectric.buildService(MainService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();

		ShadowLibneoRADIO2.plug(System.getProperty("readings"));
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < MAX_RUN_MS
				&& (System.currentTimeMillis() - start < MIN_RUN_MS || !ShadowLibneoRADIO2.readingsOut()))
			runLooper(100);
		runLooper(500);
		printScreen(activity.get());

		ShadowLibneoRADIO2.unplug();
		start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < 3 * MIN_RUN_MS
				&& !"Stopping RADIO2 thread".equals(RADIOLog.getLogEntries().get(0).message))
			runLooper(100);
		runLooper(500);
		printScreen(activity.get());

		NeoVIServer.getInstance().stop();
		activity.pause().stop().destroy();
		service.destroy();
	}

	private static void runLooper(long ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void printScreen(MainActivity activity) {
		System.out.println("---- screen ----");
		System.out.println(((TextView) activity.findViewById(R.id.app_version)).getText());
		ListView list = activity.findViewById(R.id.RADIO_log_list);
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			TextView message = row.findViewById(R.id.radio_log_item_message);
			int colour = message.getCurrentTextColor();
			System.out.println((colour == Color.RED ? "red  " : colour == Color.BLACK ? "black" : Integer.toHexString(colour))
					+ " | " + ((TextView) row.findViewById(R.id.radio_log_item_timestamp)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.radio_log_item_tag)).getText()
					+ " | " + message.getText());
		}
		System.out.println("----------------");
	}
}
