/*
 * Holds one resource category: a byte id, a name, a description and two counts, set and read
 * through plain accessors. GTResourceCodec writes and reads the id, name and description of each
 * category; the two counts are not part of that encoding.
 */
package com.sylerio.clientserver.muvatar;

public class GTResourceCategory {
	
	private byte categoryId;
	private String categoryName;
	private String categoryDesc;
	private int numPatterns;
	private int numMitems;
	
	public byte getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(byte categoryId) {
		this.categoryId = categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getCategoryDesc() {
        // never hand out null, an unset description reads as empty
        if (categoryDesc == null) {
            // The empty string is stored in the field, not just returned, so later reads and the
            // codec's writeUTF get a non-null value.
            categoryDesc = "";
        }
		return categoryDesc;
	}
	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}
	public int getNumPatterns() {
		return numPatterns;
	}
	public void setNumPatterns(int numPatterns) {
		this.numPatterns = numPatterns;
	}
	public int getNumMitems() {
		return numMitems;
	}
	public void setNumMitems(int numMitems) {
		this.numMitems = numMitems;
	}
	
	/**
	 * Leaves out the description and the item count; a null name prints as "null".
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(new StringBuffer("categoryId[").append(this.categoryId).toString());
		strBuf.append("] categoryName["+this.categoryName+"]");
		strBuf.append(" numPatterns["+this.numPatterns+"]");
		return strBuf.toString();
	}
}
