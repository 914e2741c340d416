package com.aldaza.uilt;

import com.aldaza.Bean.LoseWeight;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds to info, in document order, one LoseWeight (name, file) for each entry directly under the
 * entry named dirname. A name that no entry has adds nothing.
 */
public class LoseWeight_Handler extends DefaultHandler {

	private List<LoseWeight> info;
	private String dirname;
	private int depth = 0; // 当前元素的层数
	private int dirDepth = -1; // dirname 所在的层数, -1 表示不在其中

	public LoseWeight_Handler(List<LoseWeight> info, String dirname) {
		this.info = info;
		this.dirname = dirname;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		depth++;
		String name = attributes.getValue("name");
		if (dirDepth == -1 && dirname.equals(name)) {
			dirDepth = depth;
		} else if (dirDepth != -1 && depth == dirDepth + 1) {
			info.add(new LoseWeight(name, attributes.getValue("file")));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (depth == dirDepth) {
			dirDepth = -1;
		}
		depth--;
	}
}
