/*
 * Robolectric tests of ShowWebView opened with a source extra: either "File", a page name under
 * assets/html, or "WebHtml", an address. They check the titles, the loaded URL, both ways of
 * closing, and what the share button hands to the chooser for a UTF-8 page, a GBK page, a web
 * address and an unreadable page.
 */
package com.aldaza.Skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The article page, opened with the extras that the home screen and the doc list give it. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebViewTest {

	@Before
	public void runAsyncTasksAtOnce() {
		// Any AsyncTask executes at once on the thread that starts it, so a task the page starts
		// completes before the test goes on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private ShowWebView open(String extra, String value) {
		// The dirname and name extras are the same in every test; only the source extra and its
		// value vary.
		Intent intent = new Intent().putExtra(extra, value).putExtra("dirname", "面部").putExtra("name", "早晚洁面");
		return Robolectric.buildActivity(ShowWebView.class, intent).setup().get();
	}

	private Intent share(ShowWebView page) {
		page.findViewById(R.id.show_btn_share).performClick();
		// idle() runs work posted to the main looper before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when nothing was started, which sharesNothingWhenThePageCannotBeRead relies
		// on.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void showsThePartAndTitleAndLoadsTheLocalPageOrTheWebUrl() {
		ShowWebView page = open("File", "bureau1.html");
		assertEquals("面部", ((TextView) page.findViewById(R.id.show_tv_dir)).getText().toString());
		assertEquals("早晚洁面", ((TextView) page.findViewById(R.id.show_tv_title)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.web_view_ShowId);
		// A File value is loaded as an asset URL under html/, while a WebHtml value is loaded
		// unchanged.
		assertEquals("file:///android_asset/html/bureau1.html", shadowOf(web).getLastLoadedUrl());

		page = open("WebHtml", "http://localhost/page.html");
		web = (WebView) page.findViewById(R.id.web_view_ShowId);
		assertEquals("http://localhost/page.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void backButtonAndBackKeyClose() {
		ShowWebView page = open("File", "bureau1.html");
		page.findViewById(R.id.show_btn_back).performClick();
		assertTrue(page.isFinishing());

		page = open("File", "bureau1.html");
		// A single ACTION_DOWN of the back key is enough to finish the page.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void sharesTheBodyTextOfAUtf8Page() {
		Intent chooser = share(open("File", "bureau1.html"));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("早晚各洗一次脸 水温与体温相近为好，洗后轻拍干。 面部护理。", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharesTheBodyTextOfAGbkPage() {
		Intent send = share(open("File", "hair1.html")).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("先梳后洗 洗发水在手心起泡后再上头。 头发护理。", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharesTheAddressOfAWebPage() {
		Intent send = share(open("WebHtml", "http://localhost/page.html")).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://localhost/page.html", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharesNothingWhenThePageCannotBeRead() {
		// A missing asset starts no activity at all, not even a chooser.
		assertNull(share(open("File", "missing.html")));
	}
}
