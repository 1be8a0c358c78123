/*
 * Request for a one-off simulation of product fees or bill pre-generation for one user and account
 * in a given bill month. It bundles the user's subscriptions and discounts as arrays alongside
 * their declared counts, plus flags for open and close states and day counts. The object only
 * holds values: setters store what they are given with no range or consistency checks, and the
 * arrays are kept by reference without copying.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBBargain;
import com.ai.common.mdb.vo.MDBOrder;

import java.io.Serializable;

/**
 * 单次产品费用/账单预产生接口
 */
public class OdaSimulateMonthIn implements Serializable 
{
	private static final long serialVersionUID = 8412982939472612075L;
	private long requestId; // 计算请求ID
	private long rangeBegin; // 产品起始时间
	/**
	 * rangeEnd is an int, while rangeBegin is a long, so the two ends of the range do not share a
	 * type. Any conversion between them is left to the code that uses them.
	 */
	private int rangeEnd; // 产品结束时间
	private int billMonth; // 预处理账单月
	/**
	 * The boolean fields use is-prefixed names, but their accessors follow JavaBeans rules
	 * (isThroughout/setThroughout), so bean-based mappers see the property as throughout, not
	 * isThroughout. The same holds for allOpen, allClose, busiClose and newCreate.
	 */
	private boolean isThroughout; // 是否表示预处理的账单月中间一直是一个账户
	private long userId; // 用户实例ID
	private long acctId; // 帐户实例ID
	private int createDate; // 产品创建时间
	private boolean isAllOpen; // 开通所有套餐标识
	private boolean isAllClose; // 所有主产品销户标记
	private boolean isBusiClose; // 是否为业务销户
	private boolean isNewCreate; // 是否新建产品
	private int status; // 用户状态
	private int regionCode; // 区域编码
	/**
	 * openDays and closeDays are shorts, so they hold values from -32768 to 32767.
	 */
	private short openDays; // 预产生的开通天数
	private short closeDays; // 预产生的退订天数
	/**
	 * orderCount is set separately from the order array; nothing here keeps it equal to
	 * order.length, so callers must set both consistently.
	 */
	private int orderCount; // 当前用户订购个数
	private MDBOrder[] order; // 订购明细
	/**
	 * As with orderCount, bargainCount is independent of bargain.length, and a null bargain array
	 * with a nonzero count is not rejected.
	 */
	private int bargainCount; // 优惠个数
	private MDBBargain[] bargain; // 优惠明细
	
	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getRangeBegin() {
		return rangeBegin;
	}

	public void setRangeBegin(long rangeBegin) {
		this.rangeBegin = rangeBegin;
	}

	public int getRangeEnd() {
		return rangeEnd;
	}

	public void setRangeEnd(int rangeEnd) {
		this.rangeEnd = rangeEnd;
	}

	public int getBillMonth() {
		return billMonth;
	}

	public void setBillMonth(int billMonth) {
		this.billMonth = billMonth;
	}

	public boolean isThroughout() {
		return isThroughout;
	}

	public void setThroughout(boolean isThroughout) {
		this.isThroughout = isThroughout;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getAcctId() {
		return acctId;
	}

	public void setAcctId(long acctId) {
		this.acctId = acctId;
	}

	public int getCreateDate() {
		return createDate;
	}

	public void setCreateDate(int createDate) {
		this.createDate = createDate;
	}

	public boolean isAllOpen() {
		return isAllOpen;
	}

	public void setAllOpen(boolean isAllOpen) {
		this.isAllOpen = isAllOpen;
	}

	public boolean isAllClose() {
		return isAllClose;
	}

	public void setAllClose(boolean isAllClose) {
		this.isAllClose = isAllClose;
	}

	public boolean isBusiClose() {
		return isBusiClose;
	}

	public void setBusiClose(boolean isBusiClose) {
		this.isBusiClose = isBusiClose;
	}

	public boolean isNewCreate() {
		return isNewCreate;
	}

	public void setNewCreate(boolean isNewCreate) {
		this.isNewCreate = isNewCreate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public short getOpenDays() {
		return openDays;
	}

	public void setOpenDays(short openDays) {
		this.openDays = openDays;
	}

	public short getCloseDays() {
		return closeDays;
	}

	public void setCloseDays(short closeDays) {
		this.closeDays = closeDays;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public MDBOrder[] getOrder() {
		return order;
	}

	public void setOrder(MDBOrder[] order) {
		this.order = order;
	}

	public int getBargainCount() {
		return bargainCount;
	}

	public void setBargainCount(int bargainCount) {
		this.bargainCount = bargainCount;
	}

	public MDBBargain[] getBargain() {
		return bargain;
	}

	public void setBargain(MDBBargain[] bargain) {
		this.bargain = bargain;
	}
}
