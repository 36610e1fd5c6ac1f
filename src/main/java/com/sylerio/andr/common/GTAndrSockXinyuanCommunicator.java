/*
 * Keeps one socket connection to the host and port from ConnectionUrl on a background thread and
 * hands events back to the thread that built the communicator. The constructor resets the
 * disconnect state and starts ReaderAndWriter, which opens the socket, reports success to
 * GTAndrStore and then runs the inherited readWrite loop; an IOException reports a failed
 * connection instead. Received batches reach GTAndrStore through dispatchXinyuans, and send packs
 * outgoing messages for the inherited sendData. doDisconnect and close share the inherited streams
 * and the disconnecting flag, with writerMutex guarding shutdown.
 */
package com.sylerio.andr.common;

import android.os.Handler;
import android.util.Log;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.comm.ConnectionUrl;
import com.sylerio.client.comm.GTXinyuanWorker;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

public class GTAndrSockXinyuanCommunicator extends GTXinyuanWorker {
	private final String TAG = getClass().getSimpleName();
	private Socket socket;
	
	private Handler uiThreadHandler = new Handler(); // posts run on the thread that created this communicator
	private Runnable readWriter;

	public GTAndrSockXinyuanCommunicator() {
		// doDisconnect closes any streams already set and leaves disconnecting true, so the flag
		// must be reset before the worker thread starts or the next doDisconnect would do nothing.
		doDisconnect();
		disconnecting = false;
		
		readWriter = new ReaderAndWriter();
		new Thread(readWriter, "sock comm thread").start();
		Log.i(TAG, "ReaderAndWriter started, active: " + Thread.activeCount());
	}
	
	private class ReaderAndWriter implements Runnable { // this will be placed on worker thread
		public void run() {
			try {
				Log.i(TAG, "start sock io thread");
				open();
				// The outcome is posted rather than called here, so GTAndrStore is only touched on
				// the handler's thread.
				uiThreadHandler.post(new Runnable() { public void run() { GTAndrStore.get().connectedToServer();}});
				readWrite();
				doDisconnect();			
			} catch (IOException e) {
				Log.e(TAG, "IOE in readwriter thread: [" + e.getMessage() + "]", e);
				doDisconnect();
				uiThreadHandler.post(new Runnable() { public void run() { GTAndrStore.get().cannotConnectToServer(); }});
			}
		}
	}
	
	/**
	 * The whole batch goes out as one post, and the Vector is read when the post runs, not when it
	 * is queued; elements reach didReceive in vector order.
	 */
	protected void dispatchXinyuans(final Vector xinyuans) {
		uiThreadHandler.post(new Runnable() {
			public void run() {
				Log.i(TAG, "notify xinyuan observers from thread[" + Thread.currentThread().getName() + "]");
				for (int i=0; i<xinyuans.size(); i++) {
					GTXinyuan xinyuan = (GTXinyuan) xinyuans.elementAt(i);
					GTAndrStore.get().didReceive(xinyuan);
				}
			}
		});
	}
	
	public void registerXinyuanReceiver(GTXinyuanReceiver mtpEventObserver) { GTAndrStore.get().registerXinyuanReceiver(mtpEventObserver);	}
	public void unregisterXinyuanReceiver(GTXinyuanReceiver mtpEventObserver) { GTAndrStore.get().unregisterXinyuanReceiver(mtpEventObserver); }
	
	public void send(GTXinyuan xinyuan) {
		Log.i(TAG, "writing gt msg: " + xinyuan); 
		byte[] data = GTUtils.packMtpEvent(xinyuan);
		sendData(data, 0, data.length);
	}
	
	private void open() throws IOException {
		// Any stream or socket left from an earlier connection is closed before the new socket
		// replaces it.
		if (input != null || output != null || socket != null)
			close();

		Log.i(TAG, "opening connection host[" + ConnectionUrl.getHost() + "] port[" + ConnectionUrl.getPort() + "]");
		socket = new Socket(ConnectionUrl.getHost(), ConnectionUrl.getPort());
		input = socket.getInputStream();
		output = socket.getOutputStream();
	}

	public void close() {
		doDisconnect();
		
		// Each close has its own try, so a failure on one still nulls its field and the others are
		// still closed.
		try { if (input != null) { input.close(); input = null; }} 
		catch (Exception e) { input = null; }
		try { if (output != null)  { output.close(); output = null; }}
		catch (Exception e) { output = null; }
		try { if (socket != null) { socket.close(); socket = null; }}
		catch (Exception e) { socket = null; }
		
		Log.i(TAG, "Connection closed");
	}

	private void doDisconnect() {
		// The flag makes repeat calls do nothing until it is reset; notify wakes one thread
		// waiting on writerMutex after the streams are closed.
		if (!disconnecting) {
			synchronized (writerMutex) {
				disconnecting = true;
				try {
					if (input != null) input.close();
					if (output != null) output.close();
					if (socket != null) socket.close();
				} catch (IOException e) {
				}
				
				writerMutex.notify();
			}
		}
	}
}
