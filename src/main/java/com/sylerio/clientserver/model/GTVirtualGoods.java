/*
 * Describes an item for sale with an id, a price, stock counts and optional image bytes, and packs
 * a Vector of such items into a byte array and back. encodeVirtualGoods and decodeVirtualGoods
 * share one layout, so they must change together. imageUrl and resolution are not part of that
 * layout.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

public class GTVirtualGoods {
	
	protected int virtualGoodsId;
	protected String imageUrl;
	private byte[] imageData;
	private String resolution;
	private int price;
	private int stock;
	private int initStock;

	/**
	 * Starts with an empty image array, so toString and the encoder see length 0 rather than null.
	 */
	public GTVirtualGoods() {
		this.imageData = new byte[0];
	}
	
	public String toString() {
		StringBuffer strBuf  = new StringBuffer();
		strBuf.append("virtualGoodsId[").append(this.virtualGoodsId).append("]\n")
		.append(" price[").append(this.price).append("]\n")
		.append(" initStock[").append(this.initStock).append("]\n")
		.append(" stock[").append(this.stock).append("]\n")
		.append(" imageData[").append(this.imageData.length).append("]");
		
		return strBuf.toString();
	}


	/**
	 * Layout: int count, then for each item int id, price, initStock and stock, followed by an int
	 * image length and that many bytes. A null or empty image writes length 0 and no bytes.
	 */
	public static byte[] encodeVirtualGoods(Vector gifts) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int numGifts = gifts.size();
		try {
			dos.writeInt(numGifts);
			for (int i = 0; i < numGifts; i++) {
				GTVirtualGoods gift = (GTVirtualGoods) gifts.elementAt(i);
				dos.writeInt(gift.getVirtualGoodsId());
				dos.writeInt(gift.getPrice());
				dos.writeInt(gift.getInitStock());
				dos.writeInt(gift.getStock());
				if (gift.getGiftImgData() != null && gift.getGiftImgData().length > 0) {
					dos.writeInt(gift.getGiftImgData().length);
					dos.write(gift.getGiftImgData());
				} else {
					dos.writeInt(0);
				}
			}
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	public static Vector decodeVirtualGoods(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		Vector gifts = new Vector();
		try {			
			int numGifts = dis.readInt();
			for (int i = 0; i < numGifts; i++) {
				GTVirtualGoods  gift = new GTVirtualGoods();
				gift.setVirtualGoodsId(dis.readInt());
				gift.setPrice(dis.readInt());
				gift.setInitStock(dis.readInt());
				gift.setStock(dis.readInt());
				int giftImgDataLength = dis.readInt();
				// A zero or negative length leaves the empty array set by the constructor.
				if (giftImgDataLength > 0) {
					// A length larger than the bytes left stops decoding. The exception is caught
					// below, and the items finished so far are returned without the current one.
					if (giftImgDataLength > dis.available()) {
						throw new EOFException();
					}
					byte[] buf = new byte[giftImgDataLength];
					// Because the length was checked against available(), the ByteArrayInputStream
					// fills the whole buffer in this single read.
					dis.read(buf);
					gift.setGiftImgData(buf);
				}
				gifts.addElement(gift);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return gifts; 
	}
	
	public int getVirtualGoodsId() {
		return this.virtualGoodsId;
	}

	public void setVirtualGoodsId(int virtualGoodsId) {
		this.virtualGoodsId = virtualGoodsId;
	}
	
	public String getResolution() {
		return this.resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public byte[] getGiftImgData() {
		return imageData;
	}

	public void setGiftImgData(byte[] giftImgData) {
		this.imageData = giftImgData;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getInitStock() {
		return initStock;
	}

	public void setInitStock(int initStock) {
		this.initStock = initStock;
	}
	
	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

}
