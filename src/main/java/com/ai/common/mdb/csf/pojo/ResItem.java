/*
 * Plain mutable holder of one integer resource item id, which defaults to 0; unlike the other
 * holders here, it is not Serializable.
 */
package com.ai.common.mdb.csf.pojo;

public class ResItem {
	private int resItemId;

	public int getResItemId() {
		return resItemId;
	}

	public void setResItemId(int resItemId) {
		this.resItemId = resItemId;
	}


	
}
