/*
 * Serializes a free resource release request into mdb's fixed binary layout. Callers set the
 * fields; getBodyLength then gives the body size, and write emits the same fields in the same
 * order, with numbers big-endian as DataOutputStream writes them. printInfoForError logs the
 * values when mdb reports an error. Text fields are padded to fixed byte widths through
 * AbstractMdbRequest, so the body size varies only with the number of resource ids. Any change to
 * order or widths in write must be matched in getBodyLength.
 */
package com.ai.common.mdb.csf.pojo;

import java.io.DataOutputStream;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @Description: mdb资源释放调用类
 * 
 */

public class FreeResDecrRequest extends AbstractMdbRequest {

	private transient Log log = LogFactory.getLog(FreeResDecrRequest.class);

	/**
	 * 交易标识字节长度
	 */
	private static final int BUSI_LOG_ID_BYTE_COUNT = 32;

	/**
	 * 消费描述字节长度
	 */
	private static final int BUSI_INFO_BYTE_COUNT = 128;

	private long billId = 0;// 款单标识
	private long userId = 0;// 服务标识
	private long amount = 0;// 金额
	private long opId = 0;// 操作标识
	private long doneDate = 0;// 操作时间
	private int regionCode = 0;// 地区代码
	private int busiType = 0;// 业务类型
	/**
	 * Must fit 32 UTF-8 bytes once written; it is padded with spaces up to that width.
	 */
	private String busilogId = null;// 交易标识
	/**
	 * Must fit 128 UTF-8 bytes once written; it is padded the same way.
	 */
	private String busiInfo = null;// 本次消费费用的描述(msg)
	private int reserve = 0;// 预留字段
	/**
	 * Null or empty both mean no resource items.
	 */
	private int[] resItemIds = null;

	public long getBillId() {
		return billId;
	}

	public void setBillId(long billId) {
		this.billId = billId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public long getOpId() {
		return opId;
	}

	public void setOpId(long opId) {
		this.opId = opId;
	}

	public long getDoneDate() {
		return doneDate;
	}

	public void setDoneDate(long doneDate) {
		this.doneDate = doneDate;
	}

	public int getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}

	public int getBusiType() {
		return busiType;
	}

	public void setBusiType(int busiType) {
		this.busiType = busiType;
	}

	public String getBusilogId() {
		return busilogId;
	}

	public void setBusilogId(String busilogId) {
		this.busilogId = busilogId;
	}

	public String getBusiInfo() {
		return busiInfo;
	}

	public void setBusiInfo(String busiInfo) {
		this.busiInfo = busiInfo;
	}

	public int getReserve() {
		return reserve;
	}

	public void setReserve(int reserve) {
		this.reserve = reserve;
	}

	public int[] getResItemIds() {
		return resItemIds;
	}

	public void setResItemIds(int[] resItemIds) {
		this.resItemIds = resItemIds;
	}

	/**
	 * 获取资源数量
	 * 
	 * @return int
	 */
	public int getResItemIdsCnt() {
		// Turns null and an empty array into 0, so the count written, the write loop and
		// getBodyLength all agree.
		if (resItemIds != null && resItemIds.length > 0) {
			return resItemIds.length;
		} else {
			return 0;
		}
	}

	@Override
	public void write(DataOutputStream od) throws Exception, RemoteException,
			SocketException {
		try {

			// All fields are logged at debug level before any byte is written, so the values are
			// on record even if the write fails part way.
			log.debug("FreeResDecrRequest body info:");
			log.debug("billid:" + getBillId());
			log.debug("userId:" + getUserId());
			log.debug("amount:" + amount);
			log.debug("opId:" + getOpId());
			log.debug("doneDate:" + getDoneDate());
			log.debug("regionCode:" + getRegionCode());
			log.debug("busiType:" + getBusiType());
			log.debug("busiLogId:" + getBusilogId());
			log.debug("busiInfo:" + getBusiInfo());
			log.debug("reseve:" + getReserve());
			if (getResItemIds() != null) {
				log.debug("resItemCnt:" + resItemIds.length);
				log.debug("resItemIds:" + Arrays.toString(getResItemIds()));

			} else {
				log.debug("resItemCnt:0");

			}

			// Five longs in this order (bill, user, amount, operator, done date) take 40 bytes,
			// matching the five 8s in getBodyLength.
			od.writeLong(getBillId());
			od.writeLong(getUserId());
			od.writeLong(getAmount());
			od.writeLong(getOpId());

			od.writeLong(getDoneDate());
			// Two ints, 8 bytes: region, then business type.
			od.writeInt(getRegionCode());
			od.writeInt(getBusiType());

			// Pads busilogId to 32 UTF-8 bytes. A longer value makes fixStringUTF throw
			// BusinessException, which the catch below logs and rethrows.
			od.write(getUTFBytes(fixStringUTF(getBusilogId(),
					BUSI_LOG_ID_BYTE_COUNT)));

			// Same for busiInfo with a 128-byte slot.
			od.write(getUTFBytes(fixStringUTF(getBusiInfo(),
					BUSI_INFO_BYTE_COUNT)));

			// The reserved int comes first, then the item count that tells the reader how many id
			// pairs follow.
			od.writeInt(getReserve());
			od.writeInt(getResItemIdsCnt());

			if (getResItemIdsCnt() > 0) {
				// Each item is written as its id followed by a zero int, 8 bytes per item; ids {5,
				// 7} give the tail 5, 0, 7, 0, which is 16 bytes.
				for (int i = 0; i < getResItemIdsCnt(); i++) {
					od.writeInt(getResItemIds()[i]);
					od.writeInt(0);
				}
			}

			// Pushes any buffered bytes to the underlying stream before returning.
			od.flush();

		} catch (Exception e) {
			// Logs the exception with an empty message and rethrows it unchanged, so the caller
			// still sees the failure.
			log.error("", e);
			throw e;
		}

	}

	/**
	 * Sums the widths write uses: 5×8 + 2×4 + 32 + 128 + 2×4 = 216 bytes, plus 8 per resource id.
	 * Two ids give 232.
	 */
	public int getBodyLength() throws Exception, RemoteException {
		int length = 0;

		length += 8;
		length += 8;
		length += 8;
		length += 8;
		length += 8;
		length += 4;
		length += 4;

		length += BUSI_LOG_ID_BYTE_COUNT;
		length += BUSI_INFO_BYTE_COUNT;

		length += 4;
		length += 4;
		length += 8 * getResItemIdsCnt(); // 每条记录有一个int和一个reseve

		return length;
	}

	@Override
	public void printInfoForError() throws Exception {
		log.error("FreeResDecrRequest body info:");
		log.error("billid:" + getBillId());
		log.error("userId:" + getUserId());
		log.error("amount:" + amount);
		log.error("opId:" + getOpId());
		log.error("doneDate:" + getDoneDate());
		log.error("regionCode:" + getRegionCode());
		log.error("busiType:" + getBusiType());
		log.error("busiLogId:" + getBusilogId());
		log.error("busiInfo:" + getBusiInfo());
		log.error("reseve:" + getReserve());
		if (getResItemIds() != null) {
			log.error("resItemCnt:" + resItemIds.length);
			log.error("resItemIds:" + Arrays.toString(getResItemIds()));

		} else {
			log.error("resItemCnt:0");
			log.error("resItemIds:null");

		}

	}

}
