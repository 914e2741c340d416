/*
 * Builds the home screen. It loads the part list through the inherited parse under the
 * "LoseWeight" key and sizes the header frame and the nine part buttons from the screen width. It
 * also shows one randomly chosen document as today's item. Tapping that item opens ShowWebView
 * with the document's file, the part name and the title. A part button opens SubListActivity with
 * that part's name, and the more button opens OtherActivity. getDisplayMetrics must run before
 * initButton and the frame sizing, since both scale from disWidth.
 */
package com.aldaza.Skin;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldaza.Bean.LoseWeight;

import java.util.List;

public class MainActivity extends BaseActivity {

	
	private TextView today;
	private LinearLayout today_box;
	private FrameLayout RL;
	
	private int disWidth;
	private int disHeight;

	/**
	 * Filled once by loadParts in onCreate; onClick maps the nine buttons to indices 0 to 8, so
	 * every button works only if the list has at least nine entries.
	 */
	private List<LoseWeight> loseWeightInfo = null; // 显示parts
	private List<LoseWeight> docs = null; // 显示docs
	private LoseWeight loseWeight = null;
	private String dirname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_main);

		// Runs before the random pick below, which reads loseWeightInfo.
		loadParts("LoseWeight");
		RL = (FrameLayout) findViewById(R.id.main_RL);
		today_box = (LinearLayout) findViewById(R.id.today_box);
		today = (TextView) findViewById(R.id.today);
		
		getDisplayMetrics();
		initButton();
		
		//设置RL高度
		int width = RL.getLayoutParams().width;
		// The frame keeps its layout width and gets a height of 55% of the screen width, e.g. 1080
		// px wide gives 594 px.
		int height = (int) (0.55 * disWidth);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
		RL.setLayoutParams(param);
		
		
		//设置文件显示
		int partIndex = (int) (Math.random() * loseWeightInfo.size());
		final LoseWeight part = loseWeightInfo.get(partIndex);
		// A second parse of the same XML, keyed by the chosen part's name, yields that part's
		// documents.
		docs = parse("com/aldaza/xml/Sking.xml", loseWeightInfo.get(partIndex).getName());
		int docIndex = (int) (Math.random() * docs.size());
		final LoseWeight doc = docs.get(docIndex);
		today.setText(doc.getName());

		
		// part and doc are final so this listener can capture them; the link stays on this one
		// pick until onCreate runs again.
		today_box.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.this, ShowWebView.class);
				intent.putExtra("File", doc.getFile());
				intent.putExtra("dirname", part.getName());
				intent.putExtra("name", doc.getName());
				startActivity(intent);
			}
		});
	}
	
	private void initButton(){
		
		Button btn_part1 = (Button) findViewById(R.id.main_btn_part1);
		Button btn_part2 = (Button) findViewById(R.id.main_btn_part2);
		Button btn_part3 = (Button) findViewById(R.id.main_btn_part3);
		Button btn_part4 = (Button) findViewById(R.id.main_btn_part4);
		Button btn_part5 = (Button) findViewById(R.id.main_btn_part5);
		Button btn_part6 = (Button) findViewById(R.id.main_btn_part6);
		Button btn_part7 = (Button) findViewById(R.id.main_btn_part7);
		Button btn_part8 = (Button) findViewById(R.id.main_btn_part8);
		Button btn_part9 = (Button) findViewById(R.id.main_btn_part9);
		
		//设置btn高度
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) btn_part1.getLayoutParams();
		// Each button is 29.5% of the screen width tall, e.g. 1080 px gives 318 px; the same
		// params object is then set on all nine buttons.
		param.height = (int) (0.295 * disWidth);
		
		
		btn_part1.setLayoutParams(param);
		btn_part2.setLayoutParams(param);
		btn_part3.setLayoutParams(param);
		btn_part4.setLayoutParams(param);
		btn_part5.setLayoutParams(param);
		btn_part6.setLayoutParams(param);
		btn_part7.setLayoutParams(param);
		btn_part8.setLayoutParams(param);
		btn_part9.setLayoutParams(param);
	}

	/**
	 * Dispatches on view id: part buttons 1 to 9 pick loseWeightInfo entries 0 to 8 in order.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(MainActivity.this, SubListActivity.class);
		int id = view.getId();
		
		if (id == R.id.main_btn_part1) {
			loseWeight = loseWeightInfo.get(0);
		} else if (id == R.id.main_btn_part2) {
			loseWeight = loseWeightInfo.get(1);
		} else if (id == R.id.main_btn_part3) {
			loseWeight = loseWeightInfo.get(2);
		} else if (id == R.id.main_btn_part4) {
			loseWeight = loseWeightInfo.get(3);
		} else if (id == R.id.main_btn_part5) {
			loseWeight = loseWeightInfo.get(4);
		} else if (id == R.id.main_btn_part6) {
			loseWeight = loseWeightInfo.get(5);
		} else if (id == R.id.main_btn_part7) {
			loseWeight = loseWeightInfo.get(6);
		} else if (id == R.id.main_btn_part8) {
			loseWeight = loseWeightInfo.get(7);
		} else if (id == R.id.main_btn_part9) {
			loseWeight = loseWeightInfo.get(8);
		} else if (id == R.id.main_btn_more) {
			System.out.println("更多按钮响应");
			Intent intent2 = new Intent(MainActivity.this, OtherActivity.class);
			startActivity(intent2);
			return;
		} 
		// The part name is the only extra SubListActivity receives.
		dirname = loseWeight.getName();
		intent.putExtra("dirname", dirname);
		startActivity(intent);
	}
	private void loadParts(String dirname) {
		String urlStr = "com/aldaza/xml/Sking.xml";
		loseWeightInfo = parse(urlStr, dirname);
	}
	
	

	/**
	 * Reads the default display's size in pixels into disWidth and disHeight.
	 */
	public void getDisplayMetrics()
	{
		DisplayMetrics dm=new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		disWidth=dm.widthPixels;
		disHeight=dm.heightPixels;
	}
}
