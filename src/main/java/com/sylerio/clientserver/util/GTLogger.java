/*
 * Buffers log messages in memory: one shared instance from getInstance filters each call by the
 * static logLevel, prefixes the level tag, strips carriage returns, prints the message to standard
 * output and keeps a timestamped copy in a bounded list that getLogEntries reads.
 */
package com.sylerio.clientserver.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class GTLogger
{
	public final static int LEVEL_ERROR = 1;
	public final static int LEVEL_WARN = 2;
	public final static int LEVEL_INFO = 3;
	public final static int LEVEL_DEBUG = 4;
	/**
	 * A message passes only when logLevel is at least its level, so LEVEL_WARN (2) keeps error and
	 * warn and drops info and debug.
	 */
	public static int logLevel = LEVEL_DEBUG;

	private static GTLogger instance = null;
	public final static int MAX_NUM_ENTRIES = 100;
	private Vector logEntries = new Vector();

	private GTLogger()
	{
	}

	public static GTLogger getInstance()
	{
		if (instance == null) {
			instance = new GTLogger();
		}
		return instance;
	}

	public void error(String msg)
	{
		if (logLevel >= LEVEL_ERROR) {
			recordLogMsg(new StringBuffer("[ERROR]").append(msg).toString());
		}
	}

	public void warn(String msg)
	{
		if (logLevel >= LEVEL_WARN) {
			recordLogMsg(new StringBuffer("[WARN]").append(msg).toString());
		}
	}

	public void info(String msg)
	{
		if (logLevel >= LEVEL_INFO) {
			recordLogMsg(new StringBuffer("[INFO]").append(msg).toString());
		}
	}

	public void debug(String msg)
	{
		if (logLevel >= LEVEL_DEBUG) {
			recordLogMsg(new StringBuffer("[DEBUG]").append(msg).toString());
		}
	}

	private void recordLogMsg(String msg)
	{
		String s = removeChar(msg, '\r');
		// Drops the oldest entry before adding once the list holds MAX_NUM_ENTRIES, so it never
		// grows past 100 entries.
		if (logEntries.size() >= MAX_NUM_ENTRIES) {
			logEntries.removeElementAt(0);
		}
		StringBuffer strBuf = new StringBuffer("________");
		strBuf.append(currentTime());
		// A stored entry holds the separator and time, then the message on a new line, while the
		// console gets the message alone.
		strBuf.append('\n').append(s);
		logEntries.addElement(strBuf.toString());
		System.out.println(s);
	}

	public void clearLogEntries()
	{
		logEntries.removeAllElements();
	}

	public String[] getLogEntries()
	{
		// The placeholder is stored in the list itself, so it stays as the first entry until
		// clearLogEntries runs.
		if (logEntries.isEmpty()) {
			logEntries.addElement("no log entry yet");
		}
		int numEntries = logEntries.size();
		String[] entries = new String[numEntries];
		for (int i = 0; i < numEntries; i++) {
			entries[i] = (String) logEntries.elementAt(i);
		}
		return entries;
	}

	private static String removeChar(String originalString, char targetCharacter)
	{
		String r = "";
		for (int i = 0; i < originalString.length(); i++) {
			if (originalString.charAt(i) != targetCharacter) {
				r = new StringBuffer(String.valueOf(r)).append(originalString.charAt(i)).toString();
			}
		}
		return r;
	}

	private static String currentTime()
	{
		Date d = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// The fields are not zero-padded, so 9:05:03.007 comes out as 9:5:3:7.
		String time = new StringBuffer(String.valueOf(c.get(Calendar.HOUR_OF_DAY))).append(":").append(
				c.get(Calendar.MINUTE)).append(":").append(c.get(Calendar.SECOND)).append(":").append(
				c.get(Calendar.MILLISECOND)).toString();
		return time;
	}
}
