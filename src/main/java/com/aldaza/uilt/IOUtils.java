/*
 * Reads a whole stream, decoded with a named charset, into a list of its lines.
 */
package com.aldaza.uilt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class IOUtils {

	/** The stream's lines, decoded with charsetName, without their line ends. */
	public static List<String> readLines(InputStream input, String charsetName) throws IOException {
		// An unknown charsetName throws here. The reader is never closed, so closing input stays
		// with the caller.
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, charsetName));
		List<String> lines = new ArrayList<String>();
		String line;
		while ((line = reader.readLine()) != null) {
			lines.add(line);
		}
		return lines;
	}
}
