package com.sylerio.client.comm;

public class ConnectionUrl {

	public static final int PORT_0 = 4042;
	public static final int PORT_1 = 80;
	
	private static String DEFAULT_HOST = "unknown_host";
	
	protected static String host = DEFAULT_HOST;
	protected static int port = PORT_0;
	protected String scheme = "socket";
	
	private ConnectionUrlParameterizeBehavior connectionUrlParameterizeBehavior;
		
	public void setConnectionUrlParameterizeBehavior(
			ConnectionUrlParameterizeBehavior connectionUrlParameterizeBehavior) {
		this.connectionUrlParameterizeBehavior = connectionUrlParameterizeBehavior;
	}
	public String getHostAndPortPart() {
		if (DEFAULT_HOST.equals(host)) {
			throw new RuntimeException("Connection host unknown.  Please provide the valid host to connect to.");
		}
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(scheme).append("://").append(host).append(':').append(port);
		return strBuf.toString(); 
	}
	public String getParams(boolean autoDetect) {
		// A behavior must be set through setConnectionUrlParameterizeBehavior before this is
		// called.
		return connectionUrlParameterizeBehavior.connectionUrlparameterize(autoDetect);
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public static void setHost(String host) {
		ConnectionUrl.host = host;
	}
	public static void setPort(int port) {
		ConnectionUrl.port = port;
	}
	public static String getHost() {
		return host;
	}
	public static int getPort() {
		return port;
	}
	
}
