/*
 * Holds an avatar's id, image file name and price, all fixed at construction. A null or empty file
 * name is replaced by the id followed by ".png", so avatar 12 gets "12.png".
 */
package com.sylerio.clientserver.model;

public class GTAvatar 
{
	private int avatarId;

	private String imageFileName;

	private int price;
	
	public GTAvatar(int avatarId, String imageFileName, int price)
	{
		this.avatarId = avatarId;

		if (imageFileName != null && imageFileName.length() > 0)
		{
			this.imageFileName = imageFileName;
		}
		else
		{
			this.imageFileName = new StringBuffer(String.valueOf(avatarId)).append(".png").toString();
		}
		
		this.price = price;
	}

	public int getAvatarId()
	{
		return avatarId;
	}

	public int getPrice()
	{
		return price;
	}
	
	public String getImageFileName()
	{
		return imageFileName;
	}
	
	/**
	 * Formats as avatarId[12] imageFileName[12.png] price[50], for logging.
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		
		strBuf.
			append("avatarId[").
			append(avatarId).
			append("] imageFileName[").
			append(imageFileName).
			append("] price[").
			append(price).
			append("]");
		
		return strBuf.toString();
	}
}
