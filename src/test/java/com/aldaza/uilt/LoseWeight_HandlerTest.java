/*
 * Parses the Sking.xml classpath resource with LoseWeight_Handler alone, outside any activity, and
 * checks what each dirname yields. These are the parts under the entry named LoseWeight, one
 * part's two docs with their files, and nothing for a name no entry has.
 */
package com.aldaza.uilt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldaza.Bean.LoseWeight;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

/** The rule that picks a part's entries out of Sking.xml. */
public class LoseWeight_HandlerTest {

	private static List<LoseWeight> read(String dirname) throws Exception {
		List<LoseWeight> info = new ArrayList<LoseWeight>();
		// Nothing is caught here, unlike BaseActivity.parse, so a parse failure fails the test
		// instead of giving an empty list.
		SAXParserFactory.newInstance().newSAXParser().parse(
				LoseWeight_HandlerTest.class.getClassLoader().getResourceAsStream("com/aldaza/xml/Sking.xml"),
				new LoseWeight_Handler(info, dirname));
		return info;
	}

	private static String[] names(List<LoseWeight> info) {
		String[] names = new String[info.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = info.get(i).getName();
		}
		return names;
	}

	@Test
	public void takesOnlyTheEntriesDirectlyUnderTheNamedOne() throws Exception {
		assertArrayEquals(new String[] { "面部", "眼部", "唇部", "颈部", "手部", "足部", "头发", "背部", "身体" },
				names(read("LoseWeight")));

		List<LoseWeight> docs = read("颈部");
		assertArrayEquals(new String[] { "颈部按摩", "颈部防晒" }, names(docs));
		assertEquals("experience1.html", docs.get(0).getFile());
		assertEquals("experience2.html", docs.get(1).getFile());

		assertTrue(read("脚踝").isEmpty());
	}
}
