package com.aldaza.Bean;

/**
 * An entry of Sking.xml: a body part, or a doc with the name of its page under assets/html/.
 */
public class LoseWeight {

	private String name;
	private String file;

	public LoseWeight(String name, String file) {
		this.name = name;
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public String getFile() {
		return file;
	}
}
