/*
 * Robolectric tests of the home screen as the launcher starts it. They check that the panel and
 * part-button heights follow the screen width, that the today box opens ShowWebView with a name
 * and file that match Sking.xml, and that "more" opens a screen whose back button finishes it.
 */
package com.aldaza.Skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aldaza.Bean.LoseWeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new test instance per method, so each test gets its own activity. setup()
	 * brings it to the resumed, visible state.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void sizesThePanelAndThePartButtonsByTheScreenWidth() {
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// The cast truncates. At a width of 480 pixels the panel must be 264 high and a part
		// button 141 (0.295 × 480 = 141.6).
		assertEquals((int) (0.55 * width), activity.findViewById(R.id.main_RL).getLayoutParams().height);
		assertEquals((int) (0.295 * width), activity.findViewById(R.id.main_btn_part9).getLayoutParams().height);
	}

	@Test
	public void todayBoxOpensTheDocItShows() {
		String today = ((TextView) activity.findViewById(R.id.today)).getText().toString();
		activity.findViewById(R.id.today_box).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowWebView.class.getName(), intent.getComponent().getClassName());
		assertEquals(today, intent.getStringExtra("name"));
		String file = null;
		// The expected file comes from parse() with the intent's own dirname. If the name appears
		// twice, the last entry wins; if it is absent, file stays null and the next assertion
		// fails.
		for (LoseWeight doc : activity.parse("com/aldaza/xml/Sking.xml", intent.getStringExtra("dirname"))) {
			if (doc.getName().equals(today)) {
				file = doc.getFile();
			}
		}
		assertTrue(today, file != null);
		assertEquals(file, intent.getStringExtra("File"));
	}

	@Test
	public void moreOpensTheMoreScreenWhoseBackButtonClosesIt() {
		activity.findViewById(R.id.main_btn_more).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName(), intent.getComponent().getClassName());
		OtherActivity other = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
		other.findViewById(R.id.other_btn_back).performClick();
		assertTrue(other.isFinishing());
	}
}
