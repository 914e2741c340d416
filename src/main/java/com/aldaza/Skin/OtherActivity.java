/*
 * Shows the ui_other layout, and its only behaviour is that the back button finishes the activity,
 * returning to the screen below it in the task.
 */
package com.aldaza.Skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** The "more" screen. */
public class OtherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_other);

		findViewById(R.id.other_btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
