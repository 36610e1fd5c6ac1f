/*
 * Contract for a closable channel that sends messages and keeps a set of registered receivers to
 * notify.
 */
package com.sylerio.clientserver.protocol;

import java.util.Vector;

public interface GTXinyuanSender {

	public void close();
	
	public void send(GTXinyuan xinyuan);
	
	public void registerXinyuanReceiver(GTXinyuanReceiver receiver);

	public void unregisterXinyuanReceiver(GTXinyuanReceiver receiver);
	
	public void notifyXinyuanObservers(Vector observers);
}
