/*
 * Lists one part's docs. The part arrives as the "dirname" extra, and parse() collects the entries
 * directly under it in Sking.xml. Their names fill the list, and a tap hands the chosen entry's
 * file, the part and the entry's name to ShowWebView.
 */
package com.aldaza.Skin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldaza.Bean.LoseWeight;

import java.util.ArrayList;
import java.util.List;

/** A part's docs, by name; a tap opens the doc's page. */
public class SubListActivity extends BaseActivity {

	private String dirname;
	private List<LoseWeight> docs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_sublist);

		// If the extra is absent, dirname is null and the handler's dirname.equals call throws.
		// parse() prints that and returns an empty list.
		dirname = getIntent().getStringExtra("dirname");
		((TextView) findViewById(R.id.sub_tv_title)).setText(dirname);
		docs = parse("com/aldaza/xml/Sking.xml", dirname);

		// names is filled in docs order, so a list position is also an index into docs, which
		// onItemClick relies on.
		List<String> names = new ArrayList<String>();
		for (LoseWeight doc : docs) {
			names.add(doc.getName());
		}
		ListView lv = (ListView) findViewById(R.id.sub_lv);
		lv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_sub, R.id.item_sub_tv, names));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LoseWeight doc = docs.get(position);
				Intent intent = new Intent(SubListActivity.this, ShowWebView.class);
				intent.putExtra("File", doc.getFile());
				intent.putExtra("dirname", dirname);
				intent.putExtra("name", doc.getName());
				startActivity(intent);
			}
		});

		findViewById(R.id.sub_btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
