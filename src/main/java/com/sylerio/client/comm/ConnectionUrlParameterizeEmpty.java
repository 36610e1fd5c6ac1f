/*
 * Parameter strategy that adds nothing: returns an empty string whatever autoDetect is.
 */
package com.sylerio.client.comm;

public class ConnectionUrlParameterizeEmpty implements
		ConnectionUrlParameterizeBehavior {

	public String connectionUrlparameterize(boolean autoDetect) {
		return "";
	}

}
