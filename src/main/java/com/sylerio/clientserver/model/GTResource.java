/*
 * Describes a resource by id, name, description, raw data and thumbnail bytes, along with fields
 * such as price and stock that neither binary layout includes. There are two separate layouts.
 * encode() and the byte[] constructor share one: id, name, description, then length-prefixed data
 * and thumbnail. encodeResource and decodeResource share the other: resolution, game, name, then
 * length-prefixed data. Bytes written by one pair cannot be read by the other pair.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

public class GTResource {
	private int resourceId; //资源id
	private String resourceUrl; //访问资源的url
	private String resolution; //分辨率
	private String game; //游戏
	private byte categoryId; //资源分类id
	private String resName; //资源名
	private String resourceDesc; //资源描述
	/**
	 * Both arrays start empty, and toString reads resData.length, so resData must not be set to
	 * null.
	 */
	private byte[] resData = new byte[0];
	private byte[] thumbnailData = new byte[0]; //二进制数据
	private int price; //单价
	private int initStock; //原始库存
	private int stock; //当前库存
	
	public GTResource() {
		
	}
	
	/**
	 * Reads the encode() layout. A length of zero or less leaves the matching array at its empty
	 * default. Every IOException, including one from a short buffer, is swallowed without a trace.
	 * Fields read before the failure stay set, and the rest keep their defaults.
	 */
	public GTResource(byte[] objectData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(objectData));
		try {
			this.setResourceId(dis.readInt());
			this.setResName(dis.readUTF());
			this.setResourceDesc(dis.readUTF());
			int resDataLength = dis.readInt();
			if(resDataLength > 0) {
				byte[] buf = readBytes(dis, resDataLength);
				this.setResData(buf);
			}
			int thumbnailDataLength = dis.readInt();
			if(thumbnailDataLength > 0) {
				byte[] buf = readBytes(dis, thumbnailDataLength);
				this.setThumbnailData(buf);
			}
		} catch (IOException e) {
		}
	}
	
	/**
	 * The declared length is checked against the unread bytes before anything is allocated. A
	 * corrupt length therefore fails with EOFException instead of allocating a huge array. For
	 * example, a length of 1000 with 10 bytes left throws at once. On a ByteArrayInputStream,
	 * available() is exactly the number of unread bytes.
	 */
	private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
		if(length > dis.available()) {
			throw new EOFException();
		}
		byte[] buf = new byte[length];
		dis.readFully(buf);
		return buf;
	}
	
	/**
	 * Writes the id and the two strings, then each array as an int length followed by its bytes. A
	 * null or empty array is written as length 0, which the constructor skips. resName and
	 * resourceDesc have no default and must be set first, because writeUTF(null) throws
	 * NullPointerException, which the catch does not handle.
	 */
	public byte[] encode() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(this.getResourceId());
			dos.writeUTF(this.getResName());
			dos.writeUTF(this.getResourceDesc());
			if(this.getResData() != null && this.getResData().length > 0) {
				dos.writeInt(this.getResData().length);
				dos.write(this.getResData());
			}else {
				dos.writeInt(0);
			}
			if(this.getThumbnailData() != null && this.getThumbnailData().length > 0) {
				dos.writeInt(this.getThumbnailData().length);
				dos.write(this.getThumbnailData());
			}else {
				dos.writeInt(0);
			}
		} catch (IOException e) {
		}
		return baos.toByteArray();
	}
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("resourceId[").append(resourceId).append("]");
		strBuf.append("\n resolution[").append(resolution).append("]");
		strBuf.append("\n game[").append(game).append("]");
		strBuf.append("\n resName[").append(resName).append("]");
		strBuf.append("\n categoryId[").append(categoryId).append("]");
		strBuf.append("\n resourceUrl[").append(resourceUrl).append("]");
		strBuf.append("\n price[").append(price).append("]");
		strBuf.append("\n initStock[").append(initStock).append("]");
		strBuf.append("\n stock[").append(stock).append("]");
		strBuf.append("\n resDataLength[").append(resData.length).append("]");
		return strBuf.toString();
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceDesc() {
		return resourceDesc;
	}

	public void setResourceDesc(String resourceDesc) {
		this.resourceDesc = resourceDesc;
	}
	
	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getGame() {
		return game;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public byte[] getResData() {
		return resData;
	}

	public void setResData(byte[] resData) {
		this.resData = resData;
	}

	public byte[] getThumbnailData() {
		return thumbnailData;
	}

	public void setThumbnailData(byte[] thumbnailData) {
		this.thumbnailData = thumbnailData;
	}
	
	public byte getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(byte categoryId) {
		this.categoryId = categoryId;
	}
	
	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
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

	/**
	 * 
	 * 仅取二进制信息，属于临时内存中的数据，不进行数据库处理！
	 * 
	 */
	public static byte[] encodeResource(GTResource res) {
		// Only the resolution, game, name and data are written; the id, description and thumbnail
		// are left out. All three strings start null and must be set, otherwise writeUTF throws
		// NullPointerException.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeUTF(res.getResolution());
			dos.writeUTF(res.getGame());
			dos.writeUTF(res.getResName());
			
			if(res.getResData() != null && res.getResData().length > 0) {
				dos.writeInt(res.getResData().length);
				dos.write(res.getResData());
			}else {
				dos.writeInt(0);
			}
		} catch (IOException e) {
		}
		return baos.toByteArray();
	}
	
	/**
	 * Reads the encodeResource layout into a new GTResource. On any IOException the partly filled
	 * object is still returned, so the return value alone does not show whether the input was
	 * complete.
	 */
	public static GTResource decodeResource(byte[] msgData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(msgData));
		GTResource res = new GTResource();
		try {
			res.setResolution(dis.readUTF());
			res.setGame(dis.readUTF());
			res.setResName(dis.readUTF());
			
			int resDataLength = dis.readInt();
			if(resDataLength > 0) {
				byte[] buf = readBytes(dis, resDataLength);
				res.setResData(buf);
			}
		} catch (IOException e) {
		}
		return res;
	}
}
