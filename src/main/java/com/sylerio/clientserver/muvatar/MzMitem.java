/*
 * Holds one shop item's id, one-byte category, name, image URL, price and stock, each read and
 * written through its own getter and setter.
 */
package com.sylerio.clientserver.muvatar;

/**
 * One item of a resource category, as GTResourceCodec writes and reads it.
 */
public class MzMitem {
	
	private int mitemId;
	/**
	 * A byte holds -128 to 127, so a category code outside that range does not fit here.
	 */
	private byte categoryId;
	private String mitemName;
	private String imageUrl;
	private int price;
	private int stock;
	
	public int getMitemId() {
		return mitemId;
	}
	public void setMitemId(int mitemId) {
		this.mitemId = mitemId;
	}
	public byte getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(byte categoryId) {
		this.categoryId = categoryId;
	}
	public String getMitemName() {
		return mitemName;
	}
	public void setMitemName(String mitemName) {
		this.mitemName = mitemName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public int getStock() {
		return stock;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
}
