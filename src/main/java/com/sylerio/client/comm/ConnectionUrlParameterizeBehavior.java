/*
 * Strategy that supplies the parameter part of a connection URL, chosen per ConnectionUrl.
 */
package com.sylerio.client.comm;

public interface ConnectionUrlParameterizeBehavior {

	public String connectionUrlparameterize(boolean autoDetect);
	
}
