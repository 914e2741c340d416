/*
 * Reads an XML resource from the classpath with SAX and returns the LoseWeight entries that a
 * LoseWeight_Handler, given dirname, adds to a new list.
 */
package com.aldaza.Skin;

import android.app.Activity;

import com.aldaza.Bean.LoseWeight;
import com.aldaza.uilt.LoseWeight_Handler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

/** The activities that read Sking.xml. */
public class BaseActivity extends Activity {

	protected List<LoseWeight> parse(String xmlStr, String dirname) {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<LoseWeight> info = new ArrayList<LoseWeight>();
	
		try {
			// A missing resource yields null, and parsing null then throws, which the catch below
			// absorbs.
			InputStream inputStream = this.getClassLoader().getResourceAsStream(xmlStr); //从classpath读取XML
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			LoseWeight_Handler handler = new LoseWeight_Handler(info, dirname);
			xmlreader.setContentHandler(handler);
			parser.parse(inputStream, handler);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Failures are only printed, so callers get whatever entries were added before the error,
		// possibly an empty list but never null.
		return info;
	}
}
