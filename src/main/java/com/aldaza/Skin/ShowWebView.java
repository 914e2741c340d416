/*
 * Shows one HTML page in a WebView and lets the user share it. onCreate reads the extras: a
 * WebHtml URL is loaded directly, otherwise the File name is loaded from the app's html asset
 * folder, and dirname and name fill the header. The share button runs ShareTask. For asset pages
 * it reads the file into HtmlContent off the UI thread, then shareEvent, back on the UI thread,
 * turns that into plain text and sends it through a chooser. For URL pages the URL itself is
 * shared. Back, by button or key, finishes the activity.
 */
package com.aldaza.Skin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.aldaza.uilt.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ShowWebView extends Activity {

	private WebView wv;
	private TextView tv_dir, tv_title;
	private Button btn_back, btn_share;
	private String fileName = null;
	/**
	 * A non-null value marks a remote page and decides both how the page loads and what gets
	 * shared.
	 */
	private String HtmlWebURL = null;
	/**
	 * Stays null until readHtml succeeds; shareEvent uses that to skip sharing.
	 */
	private StringBuilder HtmlContent;
	private String strContent; // 分享的网页内容
	private String localUrl; // 本地html路径

	private int disWidth;
	private int disHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_web_view);
		super.onCreate(savedInstanceState);
		getDisplayMetrics();
		// 获得WebView对象
		wv = (WebView) findViewById(R.id.web_view_ShowId);
		// 启用JavaScript
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDefaultFontSize(18);// 设置字体
		wv.setBackgroundColor(this.getResources().getColor(R.color.color4)); // 设置背景颜色

		Bundle bundle = getIntent().getExtras(); // 获得主页面传递的数据
		String dirname = bundle.getString("dirname");
		String name = bundle.getString("name");
		tv_dir = (TextView) findViewById(R.id.show_tv_dir);
		tv_title = (TextView) findViewById(R.id.show_tv_title);
		btn_back = (Button) findViewById(R.id.show_btn_back);
		btn_share = (Button) findViewById(R.id.show_btn_share);
		
		// Caps the title at 85% of the screen width, e.g. 1080 px gives 918 px, so it must follow
		// getDisplayMetrics.
		tv_title.setMaxWidth((int) (0.85 * disWidth));
		tv_dir.setText(dirname);
		tv_title.setText(name);
		btn_back.setOnClickListener(mylistener);
		btn_share.setOnClickListener(mylistener);
		

		HtmlWebURL = bundle.getString("WebHtml");

		if (bundle != null) {
			if (HtmlWebURL != null) {
				wv.loadUrl(HtmlWebURL);
			} else {
				fileName = bundle.getString("File");
				wv.loadUrl("file:///android_asset/html/" + fileName);
			}
		}

		// localUrl is read only by the share task, and only when no WebHtml is given.
		localUrl = "html/" + fileName;
	}

	/**
	 * One listener serves both header buttons and tells them apart by view id.
	 */
	private View.OnClickListener mylistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.show_btn_back) {
				finish();
			} else if (id == R.id.show_btn_share){
				new ShareTask().execute();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 拦截手机按键 重写back快捷键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key after finishing, so the default handling never
		// runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) // 按下的如果是BACK
		{
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * doInBackground keeps asset reading off the UI thread; onPostExecute runs on the UI thread,
	 * where the share chooser is started.
	 */
	private class ShareTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// URL pages skip reading because their address is what gets shared.
			if (HtmlWebURL == null) // 网页没有本地文件可读
				readHtml();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			shareEvent();
		}
	}

	// 读取指定文件内容，主要是为了分享
	private void readHtml() {

		AssetManager assetManager = getAssets();
		// try-with-resources closes the stream on success and on IOException; localUrl is relative
		// to the assets root.
		try (InputStream is = assetManager.open(localUrl)) {
			List<String> list;
			System.out.println(fileName);
			// Names starting with these prefixes are decoded as UTF-8 and all others as GBK; a
			// wrong charset garbles the text without throwing.
			if (fileName.startsWith("bureau") || fileName.startsWith("drug")
					|| fileName.startsWith("eat")
					|| fileName.startsWith("experience")
					|| fileName.startsWith("nous")
					|| fileName.startsWith("sport")) {
				list = IOUtils.readLines(is, "utf-8");
			} else {
				list = IOUtils.readLines(is, "gbk");
			}

			// Lines are joined with no separator, and any line that begins with <title> is dropped
			// so the page title stays out of the shared text.
			HtmlContent = new StringBuilder("");
			for (String line : list) {
				System.out.println(line);
				if (line.startsWith("<title>"))
					continue;
				HtmlContent.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// 分享
	private void shareEvent() {
		if (HtmlWebURL != null) {
			strContent = HtmlWebURL; // 网页分享它的地址
		} else if (HtmlContent == null) {
			// 读取失败时没有可分享的内容
			return;
		} else {
			// Jsoup parses the joined HTML, and text() returns its text content without tags.
			Document doc = Jsoup.parse(HtmlContent.toString());
			strContent = doc.text();
			// convert then rewrites any &nbsp;, <br>, <b> and </b> strings still left in the text.
			convert();
		}
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, strContent);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "分享给好友!"));
	}

	private void convert() {
		strContent = replace(strContent, "&nbsp;", " ");
		strContent = replace(strContent, "<br>", "\n");
		strContent = replace(strContent, "<b>", "\t");
		strContent = replace(strContent, "</b>", "\t");
	}

	/**
	 * Recursive: it copies the text before the first match plus rep, then recurses on the rest.
	 * E.g. replace("a<br>b<br>", "<br>", "\n") appends "a\n" and recurses on "b<br>", which
	 * appends "b\n" and stops at the end, giving "a\nb\n".
	 */
	private String replace(String parentStr, String ch, String rep) {
		int i = parentStr.indexOf(ch);
		StringBuffer sb = new StringBuffer();
		if (i == -1) {
			return parentStr;
		}
		sb.append(parentStr.substring(0, i) + rep);
		if (i + ch.length() < parentStr.length()) {
			sb.append(replace(
					parentStr.substring(i + ch.length(), parentStr.length()),
					ch, rep));
		}
		return sb.toString();
	}
	
	/**
	 * Same screen-size read as in MainActivity; only disWidth is used here, for the title width.
	 */
	public void getDisplayMetrics()
	{
		DisplayMetrics dm=new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		disWidth=dm.widthPixels;
		disHeight=dm.heightPixels;
	}
}
