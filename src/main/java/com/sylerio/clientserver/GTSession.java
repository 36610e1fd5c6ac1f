/*
 * Session contract: reports connection and closing state, stores keyed attributes, writes protocol
 * messages and can be closed.
 */
package com.sylerio.clientserver;

import com.sylerio.clientserver.protocol.GTXinyuan;

public interface GTSession 
{
	boolean isConnected();

	public boolean isClosing();

	Object getAttribute(String key);

	void setAttribute(String key, Object value);

	Object write(GTXinyuan mpm);

	void removeAttribute(String key);

	void close(boolean flag);
}
