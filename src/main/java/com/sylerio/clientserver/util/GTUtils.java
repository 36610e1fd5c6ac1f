/*
 * Static helpers for client and server code: big-endian conversion between numbers and byte
 * arrays, hex dumps, packet framing with RC4 encryption, input length checks, version parsing, the
 * balance-to-level scale, game id lookups, date formatting and screen-size bucketing. packMtpEvent
 * is the one method that chains others: it builds its header and length field with shortToTwoBytes
 * and intToFourBytes, then encrypts the payload with rc4. No field is written after class load, so
 * the methods share no mutable state and can be called in any order.
 */
package com.sylerio.clientserver.util;

import com.sylerio.clientserver.model.GTAvatar;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTP;
import com.sylerio.clientserver.protocol.GTXinyuan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class GTUtils {

    public static final String AVATAR_DIR_ON_SERVER = "avatar";
    public static final String GIFT_DIR_ON_SERVER = "gift";


    // key: avatar id, value: price (in balance); no record means it is free!
    private static int[][] avatarIdPricePairs = {
        {5, 25000}, {6, 25000}, {42, 25000}, {43, 25000}, {44, 25000}, {45, 25000}, {46, 25000}, {47, 25000}, {48, 25000}, {49, 25000},
        {3, 50000}, {4, 50000}, {8, 50000}, {10, 50000}, {11, 50000}, {13, 50000}, {14, 50000}, {16, 50000}, {20, 50000}, {23, 50000}, {24, 50000}, {25, 50000},
        {12, 100000}, {15, 100000}, {17, 100000}, {18, 100000}, {19, 100000}, {22, 100000}, {26, 100000}, {27, 100000},
        {2, 250000}, {7, 250000}, {37, 250000}, {39, 250000},
        {38, 500000}, {21, 500000}, {41, 500000}, {9, 500000},
        {1, 1000000}, {40, 1000000}
    };


	/**
	 * Throwing, and not only being private, stops creation through reflection as well.
	 */
	private GTUtils() { // so that this class can't be instantiated
		throw new AssertionError();
	}
	

	// when encoding, use the highest 4-bit for x and lower 4-bit for y
	public static int[] byteToXY(byte xy) {
        int[] coordinates = new int[2];
        // Masking before the shift drops the sign bits that a negative byte gets when promoted to
        // int, so 0xA3 (byte -93) gives x = 10 and y = 3.
        coordinates[0] = (xy & 0xf0) >> 4;
        coordinates[1] = xy & 0xf;
        return coordinates;
    }

    
    /**
     * Inverse of byteToXY: x = 10, y = 3 gives (10 << 4) | 3 = 0xA3. Any value of 16 or more
     * cannot fit in four bits and is rejected.
     */
    public static byte compactXY(int x, int y) {
    	if (x >= 16 || y >= 16) {
    		throw new IllegalArgumentException("x or y larger than 15");
    	}
    	
    	return (byte) (((x & 0x0f) << 4) | y);
    }

    
    /**
     * Frame layout: 2-byte header constant, 2-byte code 0, 4-byte payload length, the
     * RC4-encrypted payload (4-byte event type then the data) and a 4-byte trailer constant. The
     * packet is always data length + 16 bytes. With 5 bytes of data, the length field holds 9, the
     * payload fills bytes 8 to 16 and the trailer fills 17 to 20 of a 21-byte array.
     */
    public static byte[] packMtpEvent(GTXinyuan mtpEvent) {
		int eventType = mtpEvent.getCode();
        byte[] eventData = mtpEvent.getData();
        // Null data is sent as empty, which gives a 16-byte packet whose payload holds only the
        // event type.
        if (eventData == null) {
        	eventData = new byte[0];
        }

        // protocol header: 2 bytes(8774)
        byte[] toSend = new byte[eventData.length + 4 + 8 + 4]; // 4-byte entropy data
        // shortToTwoBytes is big-endian, so index 0 is the high byte.
        toSend[0] = shortToTwoBytes((short)8774)[0];
        toSend[1] = shortToTwoBytes((short)8774)[1];

        // protocol code: 2 bytes(0)
        toSend[2] = shortToTwoBytes((short)0)[0];
        toSend[3] = shortToTwoBytes((short)0)[1];
        
        // This works out to eventData.length + 4, the event-type int plus the data. It counts only
        // the payload, not the header or trailer.
        int payloadLength = eventData.length + 8 - 8 +4; // 8: the payload length data despite entropy data. 8: 4-byte header and 4-byte length. 4: 4-byte data length of event type
        System.arraycopy(intToFourBytes(payloadLength), 0, toSend, 4, 4);

        // payload        
        // 1. event type
        byte[] payload = new byte[payloadLength];
        System.arraycopy(intToFourBytes(eventType), 0, payload, 0, 4);
        // 2. event data
        System.arraycopy(eventData, 0, payload, 4, eventData.length);

        // 3. encrypt
        payload = rc4(payload, GTP.k1);

        // RC4 keeps the length, so the encrypted payload exactly fills the bytes between the
        // length field and the trailer.
        System.arraycopy(payload, 0, toSend, 8, payload.length);
        // The trailer always goes in the last four bytes, whatever the data length.
        System.arraycopy(intToFourBytes(268134), 0, toSend, toSend.length - 4, 4);
        
		return toSend;
	}


	public static boolean validDisplayName(String displayName) {
		// Length counts UTF-16 chars: 2 to 10 inclusive, and null is rejected.
		return displayName != null && displayName.length() >= 2 && displayName.length() <= 10;
	}


	public static boolean validPassword(String password) {
		// && binds tighter than ||, so this accepts null-free lengths 4 to 20 or exactly 32.
		// Lengths 21 to 31 fail.
		return password != null && (password.length() >= 4 && password.length() <= 20 || password.length() == 32);
	}


	public static boolean validAccount(String account) {
		// Accepts 2 to 60 chars inclusive. Null is rejected.
		return account != null && account.length() >= 2 && account.length() <= 60;
	}
	
	
	public static boolean validGtId(String gtId) {
		// Valid exactly when Integer.parseInt accepts the string. Signs such as "-5" pass, while
		// empty, null and out-of-int-range values throw NumberFormatException and give false.
		boolean valid = true;
		try {
			Integer.parseInt(gtId);
		} catch (NumberFormatException e) {
			valid = false;
		}
		
		return valid;
	}


	public static int fourBytesToInt(byte b3, byte b2, byte b1, byte b0) {
        // Big-endian. Each byte is masked after shifting to drop sign extension, and + acts like |
        // because the fields don't overlap: 0, 0, 1, 0x2C gives 300.
        return ((b3 << 24) & 0xff000000) + ((b2 << 16) & 0xff0000) + ((b1 << 8) & 0xff00) + (b0 & 0xff);
    }


    public static int fourBytesToInt(byte[] byteArray, int offset) {
        // Rejects null, a negative offset or fewer than four bytes from offset before reading.
        if (byteArray == null || offset < 0 || byteArray.length < offset + 4) {
            throw new IllegalArgumentException("no valid 4 bytes for an int");
        }

        return ((byteArray[offset] << 24) & 0xff000000) + ((byteArray[offset+1] << 16) & 0xff0000) 
            + ((byteArray[offset+2]<<8) & 0xff00) + (byteArray[offset+3] & 0xff);
    }
	
	
	public static long eightBytesToLong(byte[] byteArray, int offset) {
		if (byteArray == null || offset < 0 || byteArray.length < offset + 8) {
			throw new IllegalArgumentException("no valid 8 bytes for an long");
		}

		// Each byte is cast to long before shifting, since an int shift by 32 or more would wrap.
		// The masks drop sign extension as in fourBytesToInt.
		return (((long) byteArray[offset + 0] << 56) & 0xff00000000000000L) + (((long) byteArray[offset + 1] << 48) & 0x00ff000000000000L)
				+ (((long) byteArray[offset + 2] << 40) & 0x0000ff0000000000L) + (((long) byteArray[offset + 3] << 32) & 0x000000ff00000000L)
				+ (((long) byteArray[offset + 4] << 24) & 0x00000000ff000000L) + (((long) byteArray[offset + 5] << 16) & 0x0000000000ff0000L)
				+ (((long) byteArray[offset + 6] << 8) & 0x000000000000ff00L) + (((long) byteArray[offset + 7] << 0) & 0x00000000000000ffL);
	}
	
	
	public static byte[] intToFourBytes(int data) {
	    // Big-endian; each cast keeps only the low 8 bits, so 300 gives {0, 0, 1, 44}.
	    byte[] result = new byte[] { 
	    	(byte)(data >>> 24), (byte)(data >>> 16), (byte)(data >>> 8), (byte)data};
	    return result;
	}


    /**
     * Writes the ints back to back at offsets 0, 4 and 8, each big-endian through the in-place
     * intToFourBytes.
     */
    public static byte[] threeIntsTo12Bytes(int int1, int int2, int int3) {
        byte[] result = new byte[12];
        intToFourBytes(int1, result, 0);
        intToFourBytes(int2, result, 4);
        intToFourBytes(int3, result, 8);
        return result;
    }


    /**
     * Same layout as threeIntsTo12Bytes, with a fourth int at offset 12.
     */
    public static byte[] fourIntsTo16Bytes(int int1, int int2, int int3, int int4) {
        byte[] result = new byte[16];
        intToFourBytes(int1, result, 0);
        intToFourBytes(int2, result, 4);
        intToFourBytes(int3, result, 8);
        intToFourBytes(int4, result, 12);
        return result;
    }


    /**
     * Same layout, with two ints at offsets 0 and 4.
     */
    public static byte[] twoIntsToEightBytes(int int1, int int2) {
        byte[] result = new byte[8];
        intToFourBytes(int1, result, 0);
        intToFourBytes(int2, result, 4);
        return result;
    }

      
    /**
     * Writes in place with no bounds check, so buf needs offset + 4 bytes or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static void intToFourBytes(int data, byte[] buf, int offset) {
        buf[offset] = (byte)(data >>> 24);
        buf[offset+1] = (byte)(data >>> 16);
        buf[offset+2] = (byte)(data >>> 8);
        buf[offset+3] = (byte)data;
    }
    
    
    public static short twoBytesToShort(byte b1, byte b0) {
        // The sum lies in 0..65535, and the short cast folds the top half to negative: 0xFF, 0xFF
        // gives -1.
        return (short) (((b1 << 8) & 0xff00) + (b0 & 0xff));
    }
    
    
    public static short twoBytesToShort(byte[] buf, int offset) {
    	// Unlike fourBytesToInt, there is no bounds check here, so a short buffer throws
    	// ArrayIndexOutOfBoundsException.
    	return (short)((buf[offset] << 8 & 0xff00) + (buf[offset+1] & 0xff));
    }
        

    /**
     * Big-endian: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToTwoBytes(short data){
       byte[] result = new byte[] { 
    		   (byte)(data >>> 8), (byte)data};
       return result;
    }
	
	
    public static void shortToTwoBytes(short shortValue, byte[] buf, int offset) {
        buf[offset] = (byte)(shortValue >>> 8);
        buf[offset+1] = (byte)shortValue;
    }


    // returns -1 when fewer than 4 bytes remain from pos
    public static long fourBytesToUInt(byte[] byteArray, int pos) {
        // Each byte is masked to 0..255 before widening, so a result lies in 0..4294967295. The -1
        // sentinel therefore can't clash with a real value.
        return byteArray.length - pos < 4 ? -1 : ((long)(byteArray[pos] & 0xff) << 24) | ((long)(byteArray[pos + 1] & 0xff) << 16) | ((long)(byteArray[pos + 2] & 0xff) << 8) | (long)(byteArray[pos + 3] & 0xff);
    }


    private static String byteToHex(byte b) {
        char high, low;
        // Masking turns a negative byte into 0..255 so the high nibble comes out as 0..15.
        int bb = b & 0xff;

        byte h = (byte) (bb >> 4);
        byte l = (byte) (bb & 0xf);

        // 48 and 65 are the ASCII codes of '0' and 'A', so 0xAF gives 'A' and 'F'. The letters are
        // always uppercase.
        if (h <= 9) high = (char) (h + 48);
        else high = (char) (h - 10 + 65);
        if (l <= 9) low = (char) (l + 48);
        else low = (char) (l - 10 + 65);

        return new StringBuffer().append(high).append(low).toString();
    }


    /**
     * Has no bounds check: offset + length past the end of data throws. Each byte is followed by a
     * space, the last one included.
     */
    public static String byteArrayInHex(byte[] data, int offset, int length) {
        if (data != null) {
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < length; i++) {
                buf.append(new StringBuffer((byteToHex(data[i + offset])))
                    .append(" ").toString());
            }
            return buf.toString();
        } else {
            return " null ";
        }
    }


    /**
     * Hex dump of at most maxLength bytes; longer data is cut and ends with "...".
     */
    public static String byteArrayInHex(final byte[] data, final int maxLength) {
        // Data of exactly maxLength bytes or less is dumped whole without "...". Null goes to the
        // else branch and gives " null ".
        if (data != null && data.length > maxLength) {
            byte[] tmp = new byte[maxLength];
            System.arraycopy(data, 0, tmp, 0, maxLength);
            return new StringBuffer(byteArrayInHex(tmp)).append("...").toString();
        } else {
            return byteArrayInHex(data);
        }
    }

    /**
     * With space ' ' between hex data.
     */
    public static String byteArrayInHex(byte[] data) {
        // Output keeps a trailing space: {1, 0xAB} gives "01 AB ".
        if (data != null) {
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < data.length; i++) {
                buf.append(new StringBuffer((byteToHex(data[i])))
                        .append(" ").toString());
            }
            return buf.toString();
        } else {
            return " null ";
        }
    }


	/**
	 * Unlike the spaced versions, null returns null rather than " null ": {1, 0xAB} gives "01AB".
	 */
	public static String byteArrayInHexNoSpace(byte[] data) {
		if (data != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < data.length; i++) {
				buf.append(byteToHex(data[i]));
			}
			return buf.toString();
		} else {
			return null;
		}
	}


    /**
     * Builds Java source declaring a byte[] literal named outputByteArrayName. There is a line
     * break before each element whose index is a multiple of numColumns. With 6 bytes and 5
     * columns, the first line holds five elements and the second holds one.
     */
    public static String byteArrayReverseEngineering(String outputByteArrayName, byte[] data, int numColumns) {
        // Column counts below 5 are raised to 5.
        if (numColumns < 5) {
            numColumns = 5;
        }

        // Null or empty data gives "" instead of an empty literal.
        if (data == null || data.length < 1) {
            return "";
        }

        StringBuffer strBuf = new StringBuffer();

        strBuf.append(new StringBuffer("byte[] ").append(outputByteArrayName)
            .append(" = new byte[]{").toString());

        // All bytes except the last get a trailing ", ". The last is written separately so no
        // comma follows it.
        for (int i = 0; i < (data.length - 1); i++) {
            if (i % numColumns == 0) {
                strBuf.append("\n    ");
            }
            strBuf.append(new StringBuffer("(byte)0x").append(byteToHex(data[i]))
                .append(", ").toString());
        }

        // Repeats the loop's column test for the last index so it wraps at the same column.
        if ((data.length - 1) % numColumns == 0) {
            strBuf.append("\n    ");
        }
        strBuf.append(new StringBuffer("(byte)0x")
            .append(byteToHex(data[data.length - 1])).toString());

        strBuf.append("\n};");

        return strBuf.toString();
    }
    
    
    /**
     * Expects "a.b.c". With a dot missing, indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException. A non-numeric part throws NumberFormatException.
     */
    public static byte[] versionToThreeBytes(String version) {
    	byte[] versionIn3bytes = new byte[3];
    	
    	int tempPos1 = version.indexOf('.');
    	String bigVersion = version.substring(0, tempPos1);
    	int tempPos2 = version.indexOf('.', tempPos1 + 1);
    	String midVersion = version.substring(tempPos1 + 1, tempPos2);
    	String smallVersion = version.substring(tempPos2 + 1);
    	
    	// The byte cast keeps the low 8 bits, so a part above 127 comes back negative (200 becomes
    	// -56).
    	versionIn3bytes[0] = (byte)Integer.parseInt(bigVersion);
    	versionIn3bytes[1] = (byte)Integer.parseInt(midVersion);
    	versionIn3bytes[2] = (byte)Integer.parseInt(smallVersion);
    	
    	return versionIn3bytes;
    }
    
    
    public static int versionToInt(String version) {
    	byte[] versionIn3bytes = versionToThreeBytes(version);
    	// "1.0.2" gives 1000002 and "12.21.0" gives 12021000. Because the bytes are signed,
    	// ordering by this value holds only while each part is 0 to 127.
    	return versionIn3bytes[0] * 1000000 + versionIn3bytes[1] * 1000 + versionIn3bytes[2];
    }


	/**
	 * Prints versionToInt for sample strings. With this name, the JVM does not treat it as an
	 * entry point.
	 */
	public static void main_(String[] args) {
		System.out.println(new StringBuffer("_____1.0.2________").append(versionToInt("1.0.2")));
		System.out.println(new StringBuffer("_____1.0.0________").append(versionToInt("1.0.0")));
		System.out.println(new StringBuffer("_____2.0.0________").append(versionToInt("2.0.0")));
		System.out.println(new StringBuffer("_____12.0.0________").append(versionToInt("12.0.0")));
		System.out.println(new StringBuffer("_____12.1.0________").append(versionToInt("12.1.0")));
		System.out.println(new StringBuffer("_____12.21.0________").append(versionToInt("12.21.0")));
		System.out.println(new StringBuffer("_____12.2.9________").append(versionToInt("12.2.9")));
		System.out.println(new StringBuffer("_____12.2.99________").append(versionToInt("12.2.99")));
	}


    public static String getOrdinalFor(int value) {
        int hundredRemainder = value % 100;
        int tenRemainder = value % 10;
        String s;
        // The two remainders differ by 10 only when the tens digit is 1 (11 to 19), which all take
        // "th": 112 gives 12 - 2 = 10, so "th". 21 gives 20, so it falls to the switch and gets
        // "st".
        if (hundredRemainder - tenRemainder == 10) {
        	s = "th";
        } else {
            // Negative input gives a negative tenRemainder, which reaches default and gets "th".
            switch (tenRemainder) {
                case 1:
                	s = "st";
                	break;
                case 2:
                	s = "nd";
                	break;
                case 3:
                	s = "rd";
                	break;
                default:
                	s = "th";
                	break;
            }
        }
        return s;
    }



    /**
     * Copies references, first array then second. Null elements are kept, but a null array throws
     * IllegalArgumentException.
     */
    public static String[] mergeTwoStringArrays(String[] strArrOne, String[] strArrTwo) {
        if (strArrOne == null || strArrTwo == null) {
            throw new IllegalArgumentException("invalid param(s)");
        }

        String[] merged = new String[strArrOne.length + strArrTwo.length];
        int i;
        for (i = 0; i < strArrOne.length; i++) {
            merged[i] = strArrOne[i];
        }

        for (i = 0; i < strArrTwo.length; i++) {
            merged[i + strArrOne.length] = strArrTwo[i];
        }

        return merged;
    }
    
    
	public static byte[] concatenate(byte[] firstByteArray, byte[] secondByteArray) {
		// There is no null check, so a null argument throws NullPointerException when reading its
		// length.
		byte[] concatenated = new byte[firstByteArray.length + secondByteArray.length];
		System.arraycopy(firstByteArray, 0, concatenated, 0, firstByteArray.length);
		System.arraycopy(secondByteArray, 0, concatenated, firstByteArray.length, secondByteArray.length);
		
		return concatenated;
	}
	
	
	public static Vector split(byte[] byteArray, int firstArrayLengh) {
		Vector splitedByteArray = new Vector();
		
		// When the split point is at or past the end, the Vector holds the same array, not a copy.
		// Otherwise it holds two new arrays: 10 bytes split at 4 give arrays of 4 and 6.
		if (firstArrayLengh >= byteArray.length) {
			splitedByteArray.addElement(byteArray);
		} else {
			// A negative length throws NegativeArraySizeException. Zero gives an empty first array
			// and a full copy as the second.
			byte[] firstByteArray = new byte[firstArrayLengh];
			byte[] secondByteArray = new byte[byteArray.length - firstArrayLengh];
			System.arraycopy(byteArray, 0, firstByteArray, 0, firstArrayLengh);
			System.arraycopy(byteArray, firstArrayLengh, secondByteArray, 0, byteArray.length - firstArrayLengh);
			
			splitedByteArray.addElement(firstByteArray);
			splitedByteArray.addElement(secondByteArray);
		}
		
		return splitedByteArray;
	}
    

    public static int balance2gtLevel(int balance) {
        // balance-2000, i.e. 2000 KTs equal to GT Level 1
        int gtLevel = 1;
        // Thresholds double from 1000 above a 2000 baseline: balance 10000 earns 8000 and gets
        // level 5. Anything below 3000, negatives included, stays level 1.
        int balanceEarned = balance - 2000;
        if (balanceEarned >= 256000) {
            gtLevel = 10;
        } else if (balanceEarned >= 128000) {
            gtLevel = 9;
        } else if (balanceEarned >= 64000) {
            gtLevel = 8;
        } else if (balanceEarned >= 32000) {
            gtLevel = 7;
        } else if (balanceEarned >= 16000) {
            gtLevel = 6;
        } else if (balanceEarned >= 8000) {
            gtLevel = 5;
        } else if (balanceEarned >= 4000) {
            gtLevel = 4;
        } else if (balanceEarned >= 2000) {
            gtLevel = 3;
        } else if (balanceEarned >= 1000) {
            gtLevel = 2;
        }
        return gtLevel;
    }


    public static int gtLevel2balanceBottom(int gtLevel) { // the smallest balance which could get the specific gtLevel
        // 1->0, 2->1000, 3->2000, 4->4000, 5->8000, 6->16000, 7->32000, 8->64000, 9->128000, 10->256000
        int balanceBottom = 0;
        // Inverse of balance2gtLevel. Level 5 returns 8000 + 2000 = 10000, which balance2gtLevel
        // maps back to 5. Levels outside 2 to 10 return 2000.
        switch (gtLevel) {
            case 10:
                balanceBottom = 256000;
                break;
            case 9:
                balanceBottom = 128000;
                break;
            case 8:
                balanceBottom = 64000;
                break;
            case 7:
                balanceBottom = 32000;
                break;
            case 6:
                balanceBottom = 16000;
                break;
            case 5:
                balanceBottom = 8000;
                break;
            case 4:
                balanceBottom = 4000;
                break;
            case 3:
                balanceBottom = 2000;
                break;
            case 2:
                balanceBottom = 1000;
                break;
            default:
                // any other level keeps balanceBottom at 0
                break;
        }

        // balance-2000, i.e. 2000 KTs equal to GT Level 1
        return balanceBottom + 2000;
    }

	
    public static byte[] encodeStringArray(final String[] strings) {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	DataOutputStream dos = new DataOutputStream(baos);
        try {
        	// Layout is a 4-byte big-endian count, then each string as a 2-byte length and
        	// modified UTF-8 bytes: {"ab"} gives 00 00 00 01 00 02 61 62. A caught IOException
        	// returns whatever was written before it.
        	dos.writeInt(strings.length);
            for (int i = 0; i < strings.length; i++) {
                dos.writeUTF(strings[i]);
            }
            dos.flush();
        } catch (IOException e) {
    	}
        
        return baos.toByteArray();
    }
	

    public static String[] decodeStringArray(final byte[] eventData) {
    	DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
    	String[] strings = null;
		try {
            // Reads the layout written by encodeStringArray.
            int numStrings = dis.readInt();
            // The cap is checked before allocating, so a huge count never reaches the array. A
            // negative count still throws NegativeArraySizeException.
            if(numStrings > 1000) {
            	throw new RuntimeException(new StringBuffer("num of strings too big[").append(numStrings)
    					.append("]").toString());
            }
            
        	strings = new String[numStrings];
            for (int i = 0; i < strings.length; i++) {
            	// If the data ends early, the IOException is caught and the partly filled array is
            	// returned with null in the unread slots. If the count itself can't be read, the
            	// result is null.
            	strings[i] = dis.readUTF();
            }
    	} catch (IOException e) {    		
    	}
    	
    	return strings;
    }
    
	
	/**
     * RC4 stream cipher; encrypting and decrypting are the same operation.
     */
    public static byte[] rc4(byte[] cipherText, byte[] key){
    	// key bytes may be negative, so they are turned into unsigned ints
    	int K;

    	// RC4 key schedule begins with the identity permutation of 0..255.
    	int[] memory = new int[256];
    	for (int memoryElement = 0; memoryElement < 256; memoryElement++) {
    	    memory[memoryElement] = memoryElement;
    	}
    	
    	int memorySwapCursor = 0, memoryElementValue;
    	int keyCursor = 0;
    	int memoryCursor;
    	for (memoryCursor = 0; memoryCursor < 256; memoryCursor++) {
    	    memoryElementValue = memory[memoryCursor];
    	    
    	    K = key[keyCursor];
    	    if(K < 0){
    	            // For negative K this equals K & 0xff: -1 gives 128 + 127 = 255.
    	            K = 128 + (K & 127);
    	    }
    	    
    	    // & 255 is mod 256 here because every term is non-negative.
    	    memorySwapCursor = (memorySwapCursor + memoryElementValue + K) & 255;
    	    memory[memoryCursor] = memory[memorySwapCursor];
    	    memory[memorySwapCursor] = memoryElementValue;
    	    
    	    keyCursor++;
    	    // Wraps the key index so short keys repeat. The key needs at least one byte, since
    	    // key[0] is read first.
    	    if (key.length <= keyCursor) {
    	        keyCursor = 0;
    	    }
    	}
    	
    	int memoryCipherCursor;
    	int textElementCount = cipherText.length;
    	byte[] plainText = new byte[textElementCount];
    	// Works on a copy, so the caller's array is left as it was.
    	System.arraycopy(cipherText, 0, plainText, 0, textElementCount);
    	
    	int textCursor;
    	for (memoryCursor = 0, memorySwapCursor = 0, textCursor = 0; textCursor < textElementCount; textCursor++) {
    	    // The index is incremented before use, so the first keystream step uses position 1.
    	    memoryCursor++;
    	    if (memory.length <= memoryCursor) {
    	        memoryCursor = 0;
    	    }
    	    memoryElementValue = memory[memoryCursor];
    	    
    	    memorySwapCursor = (memorySwapCursor + memoryElementValue) & 255;
    	    memory[memoryCursor] = memory[memorySwapCursor];
    	    memory[memorySwapCursor] = memoryElementValue;
    	    
    	    // XOR
    	    memoryCipherCursor = (memory[memoryCursor] + memoryElementValue) & 255;
    	    // XOR with the keystream byte. Applying the same key to the output restores the input.
    	    plainText[textCursor] ^= memory[memoryCipherCursor];
    	}
    	
    	return plainText;
    }
	

    public static String gameDirOnServer(final int gameId) {
    	String game;
        // Unknown ids throw RuntimeException. This id set matches gameIdToGameDisplayName and
        // defaultGameOrdinals.
        switch (gameId) {
        case 102000:
        	game = "roulette";
        	break;
        case 103000:
        	game = "blackjack";
        	break;
        case 106000:
        	game = "slots";
        	break;
        case 107000:
        	game = "warship";
        	break;
        case 108000:
        	game = "texasholdem";
        	break;
        case 110000:
        	game = "linkfour";
        	break;
        case 112000:
        	game = "tetris";
        	break;
        case 113000:
        	game = "snake";
        	break;
        default:
        	throw new RuntimeException(new StringBuffer("unknown game id: ").append(gameId).toString());
        }
        
        return game;
    }
    
    
    public static String gameIdToGameDisplayName(final int gameId) {
    	String game;
        // Covers the same ids as gameDirOnServer, and unknown ids throw in the same way.
        switch (gameId) {
        case 102000:
        	game = "Roulette";
        	break;
        case 103000:
        	game = "Blackjack";
        	break;
        case 106000:
        	game = "Slots";
        	break;
        case 107000:
        	game = "Warship";
        	break;
        case 108000:
        	game = "Texas Holdem";
        	break;
        case 110000:
        	game = "Link Four";
        	break;
        case 112000:
        	game = "Tetris";
        	break;
        case 113000:
        	game = "Snake";
        	break;
        default:
        	throw new RuntimeException(new StringBuffer("unknown game id: ").append(gameId).toString());
        }
        
        return game;
    }
    

    public static Vector createAvatarList() {
        Vector avatars = new Vector();
        int i;
        // Ids 28 to 36 have no price record, so they are added first at price 0. The table adds
        // the other 40 in table order, for 49 avatars covering ids 1 to 49 once each.
        for (i = 28; i < 37; i++) {
            avatars.addElement(new GTAvatar(i, null, 0));
        }

        for (i = 0; i < avatarIdPricePairs.length; i++) {
            avatars.addElement(new GTAvatar(avatarIdPricePairs[i][0], null, avatarIdPricePairs[i][1]));
        }

        return avatars;
    }

    public static String dateTimeToString(final long timestampInMilliseconds, final boolean showYear){
		// Calendar.getInstance uses the default time zone and locale, so the text depends on the
		// machine running it.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(timestampInMilliseconds));
		int y = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence + 1.
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);
		int h = c.get(Calendar.HOUR_OF_DAY);
		int mi = c.get(Calendar.MINUTE);
		int s = c.get(Calendar.SECOND);

        String yearSection = "";
        if (showYear) {
            // The year gets a leading zero only below 10. The full pattern is year-MM-dd HH:mm:ss,
            // or MM-dd HH:mm:ss without the year.
            yearSection = new StringBuffer(String.valueOf(y < 10 ? "0" : "")).append(y).append("-").toString();
        }

		String t = new StringBuffer(String.valueOf(yearSection)).append(m < 10 ? "0" : "").append(m)
            .append("-").append(d < 10 ? "0" : "").append(d)
            .append(" ").append(h < 10 ? "0" : "").append(h)
            .append(":").append(mi < 10 ? "0" : "").append(mi)
            .append(":").append(s < 10 ? "0" : "").append(s)
            .toString();

		return t;
	}
    
    public static String dateToString(final long timestampInMilliseconds){
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(timestampInMilliseconds));
		int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);

		// Gives year-MM-dd in the default time zone. Month 3, day 5 become "03" and "05".
		String t = new StringBuffer(String.valueOf(y < 10 ? "0" : "")).append(y)
		.append("-").append(m < 10 ? "0" : "").append(m)
		.append("-").append(d < 10 ? "0" : "").append(d)
		.toString();

		return t;
	}
    
    public static String timeToString(final long timestampInMilliseconds){
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(timestampInMilliseconds));
		int h = c.get(Calendar.HOUR_OF_DAY);
		int mi = c.get(Calendar.MINUTE);
		int s = c.get(Calendar.SECOND);

		// Gives HH:mm:ss on a 24-hour clock in the default time zone: 9:05:07 becomes "09:05:07".
		String t = new StringBuffer(String.valueOf(h < 10 ? "0" : "")).append(h)
		.append(":").append(mi < 10 ? "0" : "").append(mi)
		.append(":").append(s < 10 ? "0" : "").append(s)
		.toString();

		return t;
	}


    public static boolean isEmpty(String input) {
        // Whitespace-only strings count as empty, because trim removes every char up to and
        // including space.
        return input == null || "".equals(input.trim());
    }

    public static Vector defaultGameOrdinals() {
        // Returns a new Vector each call, holding all eight ids that gameDirOnServer knows, in the
        // order added.
        Vector ascendingGameIds = new Vector();
        ascendingGameIds.addElement(new Integer(106000));
        ascendingGameIds.addElement(new Integer(103000));
        ascendingGameIds.addElement(new Integer(110000));
        ascendingGameIds.addElement(new Integer(108000));
        ascendingGameIds.addElement(new Integer(102000));
        ascendingGameIds.addElement(new Integer(107000));
        ascendingGameIds.addElement(new Integer(112000));
        ascendingGameIds.addElement(new Integer(113000));

        return ascendingGameIds;
    }

    public static String parseGoldMembershipFlog(byte goldMembershipFlag) {
        String yesOrNo = "No";
        // Only 1 gives "Yes". Every other value gives "No".
        if (goldMembershipFlag == 1) {
        	yesOrNo = "Yes";
        }

        return yesOrNo;
    }

    public static char parseGender(byte sex) {
        char gender = ' ';
        // 1 gives 'F', 2 gives 'M', and any other value gives a space.
        if (sex == 1) {
        	gender = 'F';
        } else if (sex == 2) {
        	gender = 'M';
        }

        return gender;
    }

    public static GTPoint getSupportedScreenWH(GTPoint actualScreenWH) {
        // This is the caller's object, not a copy. A null argument throws NullPointerException on
        // wh.x.
        GTPoint wh = actualScreenWH;
        GTPoint supportedResolution;
        // A square screen fails x > y and takes the portrait branch. In each branch the first
        // matching half-open range wins.
        if (wh.x > wh.y) {
            // landscape
            if (wh.x >= 320 && wh.x < 480 && wh.y >= 240 && wh.y < 320) {
                supportedResolution = new GTPoint(320, 240);
            } else if (wh.x >= 480 && wh.x < 640 && wh.y >= 320 && wh.y < 360) {
                supportedResolution = new GTPoint(480, 320);
            } else if (wh.x >= 480 && wh.x < 640 && wh.y >= 360 && wh.y < 480) {
                supportedResolution = new GTPoint(480, 360);
            } else if (wh.x >= 640 && wh.x < 800 && wh.y >= 480 && wh.y < 540) {
                supportedResolution = new GTPoint(640, 480);
            } else if (wh.x >= 800 && wh.x < 854 && wh.y >= 480 && wh.y < 540) {
                supportedResolution = new GTPoint(800, 480);
            } else if (wh.x >= 854 && wh.x < 960 && wh.y >= 480 && wh.y < 540) {
                supportedResolution = new GTPoint(854, 480);
            } else if (wh.x >= 960 && wh.x < 1024 && wh.y >= 540 && wh.y < 600) {
                supportedResolution = new GTPoint(960, 540);
            } else if (wh.x >= 1024 && wh.x < 1280 && wh.y >= 600 && wh.y < 720) {
                supportedResolution = new GTPoint(1024, 600);
            } else if (wh.x >= 1280 && wh.x < 2048 && wh.y >= 720 && wh.y < 800) {
                supportedResolution = new GTPoint(1280, 720);
            } else if (wh.x >= 1280 && wh.x < 2048 && (wh.y + 48) >= 800 && (wh.y + 48) < 1536) {
                supportedResolution = new GTPoint(1280, 800);
            } else {
                // Any landscape size matching no range falls back to 1280x800.
                supportedResolution = new GTPoint(1280, 800);
            }
        } else {
            // portrait
            if (wh.x >= 240 && wh.x < 320 && wh.y >= 260 && wh.y < 320) {
                supportedResolution = new GTPoint(240, 260);
            } else if (wh.x >= 240 && wh.x < 320 && wh.y >= 320 && wh.y < 360) {
                supportedResolution = new GTPoint(240, 320);
            } else if (wh.x >= 320 && wh.x < 360 && wh.y >= 480 && wh.y < 640) {
                supportedResolution = new GTPoint(320, 480);
            } else if (wh.x >= 360 && wh.x < 480 && wh.y >= 400 && wh.y < 480) {
                supportedResolution = new GTPoint(360, 400);
            } else if (wh.x >= 360 && wh.x < 480 && wh.y >= 480 && wh.y < 640) {
                supportedResolution = new GTPoint(360, 480);
            } else if (wh.x >= 480 && wh.x < 540 && wh.y >= 640 && wh.y < 800) {
                supportedResolution = new GTPoint(480, 640);
            } else if (wh.x >= 480 && wh.x < 540 && wh.y >= 800 && wh.y < 854) {
                supportedResolution = new GTPoint(480, 800);
            } else if (wh.x >= 480 && wh.x < 540 && wh.y >= 854 && wh.y < 960) {
                supportedResolution = new GTPoint(480, 854);
            } else if (wh.x >= 540 && wh.x < 600 && wh.y >= 960 && wh.y < 1024) {
                supportedResolution = new GTPoint(540, 960);
            } else if (wh.x >= 600 && wh.x < 720 && (wh.y + 48) >= 1024 && (wh.y + 48) < 1280) {
                supportedResolution = new GTPoint(600, 1024);
            } else if (wh.x >= 720 && wh.x < 800 && (wh.y + 48) >= 1280 && (wh.y + 48) < 2048) {
                supportedResolution = new GTPoint(720, 1280);
            } else if (wh.x >= 800 && wh.x < 1536 && (wh.y + 48) >= 1280 && (wh.y + 48) < 2048) {
                supportedResolution = new GTPoint(800, 1280);
            } else {
                // Any portrait size matching no range falls back to 800x1280.
                supportedResolution = new GTPoint(800, 1280);
            }
        }

        // Prints the chosen size to standard output on every call.
        System.out.println(new StringBuffer("___________supportedResolution___________").append(supportedResolution));
        return supportedResolution;
    }


  public static String padIntWithZeros(final int toPad, final int size) {
    // Rejects negatives, values above 100000 and sizes above 5.
    if (toPad > 100000 || toPad < 0 || size > 5) {
      throw new IllegalArgumentException("number too big");
    }

    // Adding 1000000 makes the decimal string seven digits, so the last size chars hold the
    // zero-padded number: 42 with size 4 gives "1000042", then "0042". A size smaller than the
    // digit count cuts leading digits (123 with size 2 gives "23").
    int toPad_x_1000000 = toPad + 1000000;
    String toPad_x_1000000_Str = new StringBuffer().append(toPad_x_1000000).toString();
    return toPad_x_1000000_Str.substring(toPad_x_1000000_Str.length() - size);
  }


  public static boolean isVipRoom(int roomId) {
    // The room id must be non-negative with its last four digits below 10: 20005 leaves 5 and is
    // VIP, while 20015 leaves 15 and is not.
    return roomId >= 0 && (roomId % 10000 < 10);
  }
  
}
