/*
 * Holds one product parameter record: order id, parameter key, product instance id and a packed
 * string of extra parameters.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 月租退订搜索接口调用类
 */
public class CProdParam {

	private long soId; // 订单标识

	private long key; // 产品参数键值

	private long servId; // 产品实例标识

	/**
	 * Kept as one string and never parsed in this class, so the main-key/sub-key layout is handled
	 * only by whatever reads or writes it.
	 */
	private String spromPara; // 附加产品参数 "主Key1:子Key1,子值1;子Key2,子值2;主Key2:子Key1,子值1"

	public long getSoId() {
		return soId;
	}

	public void setSoId(long soId) {
		this.soId = soId;
	}

	public long getKey() {
		return key;
	}

	public void setKey(long key) {
		this.key = key;
	}

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public String getSpromPara() {
		return spromPara;
	}

	public void setSpromPara(String spromPara) {
		this.spromPara = spromPara;
	}

}
