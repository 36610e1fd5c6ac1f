/*
 * Turns arrays of categories and items into byte arrays and back, using DataOutputStream and
 * DataInputStream over in-memory buffers. Each encoder writes a count byte and then every entry's
 * fields in a fixed order, and the matching decoder must read the same fields in the same order,
 * so a field added on one side must be added on the other. IOExceptions are swallowed: a decoder
 * given empty input returns null, and one that runs short returns the array with a partly filled
 * entry and null slots after it.
 */
package com.sylerio.clientserver.muvatar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Static helpers only; every list is prefixed by a single length byte, read as unsigned, so at
 * most 255 entries fit.
 */
public class GTResourceCodec {
	
	private GTResourceCodec() {}
	
	public static byte[] encodeMzMitemCategories(GTResourceCategory[] mzMitemCategories) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// writeByte keeps only the low 8 bits of the length, so 256 entries write a count of 0
			// while all 256 entries still follow.
			dos.writeByte(mzMitemCategories.length);
			for (int i = 0; i < mzMitemCategories.length; i++) {
				dos.writeByte(mzMitemCategories[i].getCategoryId());
				// A null name makes writeUTF throw NullPointerException, which leaves this method
				// because only IOException is caught; the description cannot be null since its
				// getter maps null to empty.
				dos.writeUTF(mzMitemCategories[i].getCategoryName());
				dos.writeUTF(mzMitemCategories[i].getCategoryDesc());
			}
			dos.flush();
		} catch (IOException e) {}
		return baos.toByteArray();
	}
	
	public static GTResourceCategory[] decodeMzMitemCategories(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		GTResourceCategory[] categories = null;
		try {
			int numCategories = dis.readUnsignedByte();
			// The count byte is read unsigned, so counts up to 255 decode correctly.
			categories = new GTResourceCategory[numCategories];
			for (int i = 0; i < numCategories; i++) {
				categories[i] = new GTResourceCategory();
				// readByte is signed, so an id written as 200 comes back as -56, the same value
				// the byte field held before encoding.
				categories[i].setCategoryId(dis.readByte());
				categories[i].setCategoryName(dis.readUTF());
				categories[i].setCategoryDesc(dis.readUTF());
			}
		} catch (IOException e) {}
		return categories;
	}
	
	public static byte[] encodeMzMitems(MzMitem[] mzMitems) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeByte(mzMitems.length);
			for (int i = 0; i < mzMitems.length; i++) {
				// Entry layout is a 4-byte id, a 1-byte category, two UTF strings (2-byte length
				// then bytes), and 4-byte price and stock; a name "ab" with an empty URL takes
				// 4+1+4+2+4+4 = 19 bytes.
				dos.writeInt(mzMitems[i].getMitemId());
				dos.writeByte(mzMitems[i].getCategoryId());
				dos.writeUTF(mzMitems[i].getMitemName());
				dos.writeUTF(mzMitems[i].getImageUrl());
				dos.writeInt(mzMitems[i].getPrice());
				dos.writeInt(mzMitems[i].getStock());
			}
			dos.flush();
		} catch (IOException e) {}
		return baos.toByteArray();
	}
	
	public static MzMitem[] decodeMzMitems(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		MzMitem[] mitems = null;
		try {
			int numMitems = dis.readUnsignedByte();
			// Same single unsigned byte count as categories, with the same 255-entry limit.
			mitems = new MzMitem[numMitems];
			for (int i = 0; i < numMitems; i++) {
				mitems[i] = new MzMitem();
				mitems[i].setMitemId(dis.readInt());
				mitems[i].setCategoryId(dis.readByte());
				mitems[i].setMitemName(dis.readUTF());
				mitems[i].setImageUrl(dis.readUTF());
				mitems[i].setPrice(dis.readInt());
				mitems[i].setStock(dis.readInt());
			}
		} catch (IOException e) {}
		return mitems;
	}
}
