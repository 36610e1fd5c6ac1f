package com.sylerio.client.comm;

import static org.junit.Assert.assertEquals;

import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The socket reader under every screen's replies, fed as the network cuts the stream. */
public class GTXinyuanWorkerTest {

	@Test
	public void aMessageSplitAcrossTwoReadsArrivesWhole() throws Exception {
		byte[] first = GTUtils.packMtpEvent(new GTXinyuan(100075, new byte[] { 1 }));
		byte[] second = GTUtils.packMtpEvent(new GTXinyuan(100008, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		// one read brings the first message and the head of the second, the next read the rest
		final byte[][] reads = { GTUtils.concatenate(first, Arrays.copyOf(second, 5)), Arrays.copyOfRange(second, 5, second.length) };
		final GTXinyuanWorker worker = new GTXinyuanWorker() {
			public void send(GTXinyuan xinyuan) {
			}
			public void close() {
				disconnecting = true;
			}
		};
		worker.output = new ByteArrayOutputStream();
		worker.input = new InputStream() {
			private int next;

			public int available() {
				return next < reads.length ? reads[next].length : 0;
			}
			public int read(byte[] buf, int off, int len) {
				System.arraycopy(reads[next], 0, buf, off, reads[next].length);
				return reads[next++].length;
			}
			public int read() {
				throw new UnsupportedOperationException();
			}
		};
		final List<Integer> codes = new Vector<Integer>();
		worker.registerXinyuanReceiver(new GTXinyuanReceiver() {
			public void didReceive(GTXinyuan xinyuan) {
				codes.add(xinyuan.getCode());
			}
			public void handleError(Exception e) {
			}
		});
		Thread reader = new Thread() {
			public void run() {
				try {
					worker.readWrite();
				} catch (Exception e) {
					// the reader died; the messages show it
				}
			}
		};
		reader.start();
		for (int i = 0; i < 100 && codes.size() < 2 && reader.isAlive(); i++) {
			Thread.sleep(30);
		}
		worker.close();
		reader.join(1000);
		assertEquals(Arrays.asList(100075, 100008), codes);
	}
}
