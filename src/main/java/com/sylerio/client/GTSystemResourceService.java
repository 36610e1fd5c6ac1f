package com.sylerio.client;

/**
 * Provide system resources such as network status, etc.
 * <p>
 * Attention: don't use this iface in game player, game controller, game model, etc. 
 * - these classes should only focus on the game specific service and separate from 
 * system service(s).
 */
public interface GTSystemResourceService {

	/**
	 * Callback used when the client fails to reach the server; connectedToServer reports the
	 * opposite case.
	 */
	public void cannotConnectToServer();
	
	public void connectedToServer();
}
