package com.sylerio.clientserver.protocol;

/**
 * Checked exception carrying a byte status code with its message; NOT_ENOUGH_BALANCE is the only
 * code defined here.
 */
public class GTException extends Exception {
    public static final byte NOT_ENOUGH_BALANCE = 1;

    private static final long serialVersionUID = 1L;
    private byte statusCode;
    public GTException(byte statusCode, String msg) {super(msg); this.statusCode = statusCode;}
    public byte getStatusCode() {return statusCode;}
}
