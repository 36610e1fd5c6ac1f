/*
 * Message unit that pairs an int code with an optional byte payload. It is built either from its
 * parts or from raw bytes whose first four bytes give the code and whose remaining bytes become
 * the payload. equals compares the code and then the payload content byte by byte.
 */
package com.sylerio.clientserver.protocol;

import com.sylerio.clientserver.util.GTUtils;

public class GTXinyuan {

	private int code;
	private byte[] data;

	public GTXinyuan(int code)
	{
	    this(code, null);
	}

	public GTXinyuan(int code, byte[] data)
	{
		this.code = code;
		this.data = data;
	}

	public GTXinyuan(byte[] payload)
	{
		// first 4 bytes of the payload hold the code as an int
		this.code = GTUtils.fourBytesToInt(payload, 0);
		// A payload of exactly 4 bytes leaves data null rather than an empty array, so it equals
		// new GTXinyuan(code).
		if (payload.length > 4) {
		    this.data = new byte[payload.length - 4];
		    System.arraycopy(payload, 4, this.data, 0, this.data.length);
		}
	}

	public int getCode() { return this.code; }

	public byte[] getData() { return this.data; }

	public boolean equals(Object obj)
	{
	    boolean result = true;
	    // The same reference is equal at once; otherwise the code, whether data is null, the
	    // length and every byte must all match.
	    if (!super.equals(obj)) {
	        if (!(obj instanceof GTXinyuan)) {
	            result = false;
	        }
	        else {
	            GTXinyuan other = (GTXinyuan) obj;
	            if ((this.code != other.code) || ((this.data == null) != (other.data == null))
	                    || (this.data != null && this.data.length != other.data.length)) {
	                result = false;
	            }
	            else if (this.data != null) {
	                for (int i = 0; i < this.data.length; i++) {
	                    if (this.data[i] != other.data[i]) {
	                        return false;
	                    }
	                }
	            }
	        }
	    }
	    return result;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer("code[");
		strBuf.append(new StringBuffer(String.valueOf(this.code)).append("] data[").toString());
		strBuf.append(new StringBuffer(String.valueOf(GTUtils.byteArrayInHex(this.data, 32))).append("]").toString());
		return strBuf.toString();
	}
}
