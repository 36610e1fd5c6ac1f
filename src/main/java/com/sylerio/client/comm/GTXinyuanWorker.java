/*
 * Runs a polling read/write loop over a stream pair. Bytes read are buffered until at least one
 * complete frame is present. Frames are then split off, turned into GTXinyuan objects and handed
 * to every registered GTXinyuanReceiver, and the unfinished tail is kept for the next read.
 * Outgoing bytes queued by sendData under writerMutex are flushed in the same loop. Subclasses
 * supply send and close, set input and output before calling readWrite, and end the loop by
 * setting disconnecting.
 */
package com.sylerio.client.comm;

import com.sylerio.clientserver.protocol.GTP;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public abstract class GTXinyuanWorker implements GTXinyuanSender {

    public abstract void send(GTXinyuan xinyuan);
    public abstract void close();

    /**
     * Registered receivers, with no nulls or duplicates; registration and removal lock on this
     * vector.
     */
    private Vector xinyuanObservers = new Vector();
    
	protected InputStream input;
	protected OutputStream output;

	/**
	 * Guards outputBuffer and outputCount between sendData callers and the flush in readWrite.
	 */
	protected Object writerMutex =  new Object();
	
	/**
	 * Number of queued bytes in outputBuffer. The buffer starts at 20 KB, is replaced by an
	 * exactly sized copy when an append would overflow it, and is not shrunk after a flush.
	 */
	protected int outputCount = 0;
	protected byte[] outputBuffer = new byte[20 * 1024];
	/**
	 * Volatile so the readWrite loop sees a change made on another thread; it is checked once per
	 * pass.
	 */
	protected volatile boolean disconnecting;
	
	/**
	 * Bytes left after the last decode that did not form a complete frame; they are put in front
	 * of the buffered socket data on the next pass.
	 */
	private byte[] partialXinyuanData = new byte[0];
	
	private int BUF_SIZE = 80 * 1024;
    /**
     * Raw bytes received since the last successful decode, valid up to bufPosition; replaced by a
     * fresh 80 KB array after each decode.
     */
    private byte[] bufForSocket = new byte[BUF_SIZE];
	private int bufPosition = 0;
	
	public GTXinyuanWorker() {
		super();
	}

	
	public void registerXinyuanReceiver(GTXinyuanReceiver mtpEventObserver) {
    	synchronized (xinyuanObservers) {
    		if (mtpEventObserver != null && !xinyuanObservers.contains(mtpEventObserver)) {
        		xinyuanObservers.addElement(mtpEventObserver);
    		}
    		System.out.println("observer added, total: " + xinyuanObservers.size());
    		for (int i = 0; i < xinyuanObservers.size(); i++) {
        		System.out.println("gt msg observer[" + i + "]: " + xinyuanObservers.elementAt(i));
        	}
		}
    }


	public void unregisterXinyuanReceiver(GTXinyuanReceiver mtpEventObserver) {
    	synchronized (xinyuanObservers) {
    		xinyuanObservers.removeElement(mtpEventObserver);
		}
    }


	/**
	 * Only queues the bytes; they reach the stream at the next write step of readWrite. Example: a
	 * 20480-byte buffer holding 20000 bytes, plus 1000 more, becomes a 21000-byte array.
	 */
	protected void sendData(byte[] data, int offset, int length) {
        synchronized (writerMutex) {
            if (outputCount + length > outputBuffer.length) {
                byte[] newOutput = new byte[outputCount + length];
                System.arraycopy(outputBuffer, 0, newOutput, 0, outputCount);
                outputBuffer = newOutput;
            }
            System.arraycopy(data, offset, outputBuffer, outputCount, length);
            outputCount += length;
            // Wakes one thread waiting on writerMutex, if any; readWrite itself polls and sleeps
            // rather than waiting.
            writerMutex.notify();
		}
    }

	//return true if there still exists partial xinyuan to be handled
	private boolean handleXinyuansPartially(byte[] dataOfMultipleXinyuans, int offset, int length) {

		boolean result = false;
		
		// Appends the new bytes to bufForSocket, then tries to decode partialXinyuanData followed
		// by everything buffered. If the first frame is complete, it parses, dispatches, resets
		// the buffer and keeps the leftover, returning true only if a leftover exists. If the
		// frame is incomplete, it keeps both buffers and returns true. Example: 40 bytes holding a
		// 32-byte frame and 8 more bytes dispatch one xinyuan, keep the 8 bytes and return true.
		if (length > 0) {
			byte[] incomingData = new byte[length];
			System.arraycopy(dataOfMultipleXinyuans, offset, incomingData, 0, length);
			//partially decode xinyuan
			if (incomingData != null && incomingData.length > 0) {
				
				// if exceeded, expand the buffer size
				if (bufPosition + incomingData.length > BUF_SIZE) {
					// Grows by one BUF_SIZE step and keeps the buffered bytes at the same offsets.
					byte[] tmp = new byte[this.bufForSocket.length + BUF_SIZE];
					System.arraycopy(this.bufForSocket, 0, tmp, 0, this.bufForSocket.length);
					this.bufForSocket = tmp;
				}

				System.arraycopy(incomingData, 0, bufForSocket, bufPosition, incomingData.length);
				bufPosition += incomingData.length;

			}
			byte[] contentInBuf = new byte[this.bufPosition];
			System.arraycopy(this.bufForSocket, 0, contentInBuf, 0, contentInBuf.length);
			if (contentInBuf.length > 0) {
				byte[] pendingData = GTUtils.concatenate(partialXinyuanData, contentInBuf);
				// Throws IllegalStateException on a bad leading short or trailing int, which also
				// ends readWrite.
				if (xinyuanDecodable(pendingData)) {
					partialXinyuanData = notifyXinyuanObserversAndReturnUnhandledData(pendingData);
					this.bufForSocket = new byte[BUF_SIZE];
					this.bufPosition = 0;
					if (partialXinyuanData != null && partialXinyuanData.length > 0) {
						result = true;
					}
				}
				else {
					result = true;
				}
			}
		}

		return result;
	}


	// frame: leading short 8774, payload length at offset 4, payload at offset 8, trailing int 268134
	private static Vector parseMultipleXinyuans(byte[] dataOfMultipleXinyuans) {

		// Returns the decoded frames in order, followed by one byte[] holding whatever could not
		// be decoded, so the vector always has at least one element.
		byte[] workingCopy = new byte[dataOfMultipleXinyuans.length];
		System.arraycopy(dataOfMultipleXinyuans, 0, workingCopy, 0, dataOfMultipleXinyuans.length);

		GTXinyuan xinyuan;
		Vector xinyuans = new Vector();

		// Caps one call at 100 frames; any frames beyond that stay in the remainder.
		int maxNumLoops = 100;
		while (maxNumLoops > 0) {
			maxNumLoops--;
			//should check boundary
			if (workingCopy.length < 16 || GTUtils.twoBytesToShort(workingCopy, 0) != 8774) {
				break;
			}
			// A frame is payloadLength + 12 bytes: 8 header bytes, the payload, then 4 trailer
			// bytes. Example: payloadLength 20 puts the trailer at offset 28 and the next frame at
			// 32.
			int payloadLength = GTUtils.fourBytesToInt(workingCopy, 4);

			// Stops and keeps the bytes when the frame is not yet complete or its trailer does not
			// match.
			if (workingCopy.length < payloadLength + 16 - 4
					|| GTUtils.fourBytesToInt(workingCopy, payloadLength + 8) != 268134) {
				break;
			}

			//right at this moment we started composing xinyuan...
			// removing head and tail of xinyuan
			byte[] payload = new byte[payloadLength];
			System.arraycopy(workingCopy, 8, payload, 0, payload.length);

			byte[] leftOverData = new byte[workingCopy.length - (payload.length + 12)];
			System.arraycopy(workingCopy, payload.length + 12, leftOverData, 0, leftOverData.length);

			//safe for next step, which is actually another round of looping and will be subjected to similar conditions above as well...
			workingCopy = leftOverData;

			// decrypt the payload
			payload = GTUtils.rc4(payload, GTP.k1);
			// After GTUtils.rc4 with key GTP.k1, the first four payload bytes give the xinyuan
			// code and the rest its data.
			int xinyuanCode = GTUtils.fourBytesToInt(payload, 0);
			byte[] xinyuanData = new byte[payloadLength - 4];
			System.arraycopy(payload, 4, xinyuanData, 0, xinyuanData.length);

			xinyuan = new GTXinyuan(xinyuanCode, xinyuanData);
			xinyuans.addElement(xinyuan);
		}
		xinyuans.addElement(workingCopy);
		return xinyuans;

	}

	/**
	 * Splits the data into frames, delivers them through dispatchXinyuans and returns the trailing
	 * undecoded bytes, which are empty when every byte was consumed.
	 */
	private byte[] notifyXinyuanObserversAndReturnUnhandledData(byte[] dataOfMultipleXinyuans) {
		GTLogger.getInstance().debug("not dispatched: " + GTUtils.byteArrayInHex(dataOfMultipleXinyuans, 20));
		Vector multipleXinyuansContainer = parseMultipleXinyuans(dataOfMultipleXinyuans);
		if (multipleXinyuansContainer.size() < 1) {
			throw new IllegalStateException("container vector of xinyuans and partial data is empty");
		}
		// The last element is the remainder byte[]; it is removed so that only GTXinyuan objects
		// are dispatched.
		int numXinyuans = multipleXinyuansContainer.size() - 1;
		byte[] remainderOfThisRoundDecoding = (byte[])multipleXinyuansContainer.elementAt(numXinyuans);
		multipleXinyuansContainer.removeElementAt(numXinyuans);
		dispatchXinyuans(multipleXinyuansContainer);

		return remainderOfThisRoundDecoding;
	}

	
    /**
     * Overridable delivery hook; by default observers are called synchronously on the thread that
     * read the data.
     */
    protected void dispatchXinyuans(Vector xinyuans) {
    	notifyXinyuanObservers(xinyuans);
	}


	/**
	 * Delivers each xinyuan to every observer in registration order before moving on to the next
	 * xinyuan.
	 */
	public void notifyXinyuanObservers(Vector xinyuans) {
		for (int i = 0; i < xinyuans.size(); i++) {
			GTXinyuan xinyuan = (GTXinyuan)xinyuans.elementAt(i);
    		GTLogger.getInstance().debug("xinyuan received: " + xinyuan);
        	for (int j = 0; j < xinyuanObservers.size(); j++) {
        		GTXinyuanReceiver observer = (GTXinyuanReceiver)xinyuanObservers.elementAt(j);
        		observer.didReceive(xinyuan);
        	}
		}
	}

	/**
	 * True only when data has at least 16 bytes and its first frame is complete (payloadLength +
	 * 12 bytes); false means wait for more. Throws IllegalStateException when the leading short,
	 * or the trailing int of a complete frame, is wrong.
	 */
	private static boolean xinyuanDecodable(byte[] data) {
		
		boolean decodable = false;
		
		if (data != null && data.length >= 16) {
			short leadingShort = GTUtils.twoBytesToShort(data[0], data[1]);
			if (leadingShort != 8774) {
				throw new IllegalStateException("invalid leading short[" + leadingShort + "]");
			}
			int payloadLength = GTUtils.fourBytesToInt(data, 4);

			if (data.length >= payloadLength + 12) {
				int trailingInt = GTUtils.fourBytesToInt(data, payloadLength + 8);
				if (trailingInt != 268134) {
					throw new IllegalStateException("invalid trailing int[" + trailingInt + "]");
				}
				decodable = true;
			}
		}
		return decodable;
	}
	
	/**
	 * Polls until disconnecting is set. Each pass reads at most 20 KB of what the stream reports
	 * as available, feeds it to the frame decoder, then flushes queued output, and sleeps 100 ms
	 * when neither step did anything. A read of -1, a stream error or a framing error ends the
	 * loop with an exception.
	 */
	protected void readWrite() throws IOException {
    	byte[] buf = new byte[20 * 1024];
        while (!disconnecting) {
			boolean doneSomething = false;
			// read
			int available = input.available();
			if (available > 0) {
				int bytesRead = input.read(buf, 0, Math.min(available, buf.length));
				if (bytesRead == -1) {
					throw new IOException("end of file, socket broken");
				}
				// While an incomplete frame or a leftover remains, the pass skips the write step
				// and the sleep and reads again at once.
				if(handleXinyuansPartially(buf, 0, bytesRead)) {
					continue;
				}
				GTLogger.getInstance().debug(bytesRead + " bytes read by MidpSocketConnection");
				doneSomething = true;
			}
			// write
			synchronized (writerMutex) {
				if (outputCount > 0) {
					// Holding writerMutex during the write keeps sendData from changing the buffer
					// mid-write; afterwards outputCount is reset and the array is kept.
					output.write(outputBuffer, 0, outputCount);
					output.flush();
					GTLogger.getInstance().debug(outputCount + " bytes written");
					outputCount = 0;
					doneSomething = true;
				}
			}
			if (!doneSomething) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					// shouldn't happen
				}
			}
		}
        GTLogger.getInstance().info("ReadWriter stopped, active: " + Thread.activeCount());
	}

	/**
	 * Sends each observer a xinyuan with code 10005 and null data while holding the observer lock.
	 */
	protected void notifyConnectedToServer() {
    	synchronized (xinyuanObservers) {
        	for (int j = 0; j < xinyuanObservers.size(); j++) {
        		GTXinyuanReceiver observer = (GTXinyuanReceiver)xinyuanObservers.elementAt(j);
        		observer.didReceive(new GTXinyuan(10005, null));
        	}
		}
	}


	/**
	 * Same as notifyConnectedToServer, but with code 10010.
	 */
	protected void notifyFailedToConnectToServer() {
    	synchronized (xinyuanObservers) {
        	for (int j = 0; j < xinyuanObservers.size(); j++) {
        		GTXinyuanReceiver observer = (GTXinyuanReceiver)xinyuanObservers.elementAt(j);
        		observer.didReceive(new GTXinyuan(10010, null));
        	}
		}
	}

}
