/*
 * Starts MainActivity and checks the version label, that MainService is started, and how the log
 * list renders RADIOLog entries, including colours and row reuse.
 */
package com.pelvono.neorad_io2_apk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvono.neorad_io2_apk.singletons.RADIOLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void showsTheVersionAndTheLogAndStartsTheService() {
		// Clearing the shared log first means the list shows only the rows this test adds.
		RADIOLog.getLogEntries().clear();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertEquals("Ver 1.04", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
		assertEquals(MainService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		RADIOLog.o("Tag", "output row");
		RADIOLog.e("Tag", "error row");
		RADIOLog.d("Tag", "debug row");
		// The list picks up the new entries only after the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = activity.findViewById(R.id.RADIO_log_list);
		// Three entries were logged but only two rows are shown: the debug entry is left out, and
		// the newest entry, the error, comes first.
		assertEquals(2, list.getAdapter().getCount());
		View error = list.getAdapter().getView(0, null, list);
		TextView errorMessage = error.findViewById(R.id.radio_log_item_message);
		assertEquals("error row", errorMessage.getText().toString());
		assertEquals(Color.RED, errorMessage.getCurrentTextColor());
		assertEquals("Tag", ((TextView) error.findViewById(R.id.radio_log_item_tag)).getText().toString());
		// a recycled row that showed the error turns black for the output entry
		TextView outputMessage = list.getAdapter().getView(1, error, list).findViewById(R.id.radio_log_item_message);
		assertEquals("output row", outputMessage.getText().toString());
		assertEquals(Color.BLACK, outputMessage.getCurrentTextColor());
		// The activity is run through the rest of its lifecycle so it is torn down before the next
		// test.
		controller.pause().stop().destroy();
	}
}
