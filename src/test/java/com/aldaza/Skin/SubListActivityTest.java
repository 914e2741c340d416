/*
 * Drives the home screen's nine part buttons and then the doc list of the last one. Each button
 * must show its part's label and start SubListActivity with that label as dirname. The list must
 * show that part's two entries in order, a tap on the second must start ShowWebView with its file,
 * part and name, and the back button must finish the list.
 */
package com.aldaza.Skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The part buttons of the home screen, and the doc list that each opens. */
@RunWith(RobolectricTestRunner.class)
public class SubListActivityTest {

	/**
	 * PARTS and BUTTONS pair by index: PARTS[i] is both the expected label of BUTTONS[i] and the
	 * dirname that button sends.
	 */
	private static final String[] PARTS = { "面部", "眼部", "唇部", "颈部", "手部", "足部", "头发", "背部", "身体" };
	private static final int[] BUTTONS = { R.id.main_btn_part1, R.id.main_btn_part2, R.id.main_btn_part3,
			R.id.main_btn_part4, R.id.main_btn_part5, R.id.main_btn_part6, R.id.main_btn_part7,
			R.id.main_btn_part8, R.id.main_btn_part9 };

	@Test
	public void partButtonOpensItsDocsAndADocOpensItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = null;
		for (int i = 0; i < 9; i++) {
			TextView button = (TextView) main.findViewById(BUTTONS[i]);
			assertEquals(PARTS[i], button.getText().toString());
			button.performClick();
			// Each click's intent is taken before the next click. Only the ninth survives the
			// loop, and it builds the list screen below.
			intent = shadowOf(main).getNextStartedActivity();
			assertEquals(SubListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(PARTS[i], intent.getStringExtra("dirname"));
		}

		SubListActivity sub = Robolectric.buildActivity(SubListActivity.class, intent).setup().get();
		assertEquals("身体", ((TextView) sub.findViewById(R.id.sub_tv_title)).getText().toString());
		ListView list = (ListView) sub.findViewById(R.id.sub_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("沐浴的水温", list.getAdapter().getItem(0));
		assertEquals("身体乳的用法", list.getAdapter().getItem(1));

		shadowOf(list).performItemClick(1);
		Intent page = shadowOf(sub).getNextStartedActivity();
		assertEquals(ShowWebView.class.getName(), page.getComponent().getClassName());
		assertEquals("body2.html", page.getStringExtra("File"));
		assertEquals("身体", page.getStringExtra("dirname"));
		assertEquals("身体乳的用法", page.getStringExtra("name"));

		sub.findViewById(R.id.sub_btn_back).performClick();
		assertTrue(sub.isFinishing());
	}
}
