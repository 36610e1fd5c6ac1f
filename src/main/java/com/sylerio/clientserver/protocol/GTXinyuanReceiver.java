/*
 * Callback that receives delivered messages and is told of errors.
 */
package com.sylerio.clientserver.protocol;

public interface GTXinyuanReceiver
{
	public void didReceive(final GTXinyuan xinyuan);

	public void handleError(final Exception e);
}
