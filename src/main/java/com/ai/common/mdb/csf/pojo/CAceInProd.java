/*
 * Carries one product-instance record for the product-data call: instance, order, service and
 * product-spec ids, creation time, a validity window in yyyymmdd days, the owning tariff and a
 * product type code. It has plain getters and setters with no validation. Every numeric field
 * defaults to 0, which for prodType is the code its comment gives for no product.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 产品资料接口调用类
 */
public class CAceInProd {

	private long servId; // 产品实例标识

	private long soId; // 订单标识

	private long serviceId;// 服务标识

	private long prodId; // 产品规格标识

	private long createDate; // 创建时间

	private long validDate; // 生效时间 （以日为单位 yyyymmdd）

	private long expireDate; // 失效时间（以日为单位 yyyymmdd）

	private long planId; // 所属资费

	/**
	 * An instance where setProdType is never called reads the same as one set explicitly to 0.
	 */
	private int prodType; // 产品类型（1-一般产品，2-策划，3-子产品，0-无产品）

	public long getServId() {
		return servId;
	}

	public void setServId(long servId) {
		this.servId = servId;
	}

	public long getSoId() {
		return soId;
	}

	public void setSoId(long soId) {
		this.soId = soId;
	}

	public long getServiceId() {
		return serviceId;
	}

	public void setServiceId(long serviceId) {
		this.serviceId = serviceId;
	}

	public long getProdId() {
		return prodId;
	}

	public void setProdId(long prodId) {
		this.prodId = prodId;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public long getValidDate() {
		return validDate;
	}

	public void setValidDate(long validDate) {
		this.validDate = validDate;
	}

	public long getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}

	public long getPlanId() {
		return planId;
	}

	public void setPlanId(long planId) {
		this.planId = planId;
	}

	public int getProdType() {
		return prodType;
	}

	public void setProdType(int prodType) {
		this.prodType = prodType;
	}

}
