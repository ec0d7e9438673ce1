/*
 * Serializable holder for one username string, exposed through a single getter.
 */
package com.bratevan.ensales.models.envato_models;

import java.io.Serializable;

/**
 * Class for username parsing
 */
public class Username implements Serializable {

	String username;

	public String getUsername() {
		return username;
	}

}
