package com.ai.common.mdb.vo;

/**
 * 响铃,語音信箱的免费资源数据文件
 * 
 *
 */
public class MDBFreeResDtl extends AbstractMDB {

	/**
	 * Fields are declared in record order. Both stream methods must keep this order and these
	 * widths, since a record holds only raw values.
	 */
	private long servID; // 业务号码
    private long groupId; // 集团ID
    private long doneCode; // 订购关系ID
    private int regionCode; // 所属地区
    private int recordType; // 记录类型
    /**
     * freeResProdID is an int here (4 bytes). MDBFreeResDtlForNew holds it as a long, so the two
     * record types are not interchangeable.
     */
    private int freeResProdID; // 免费资源产品ID
    private int freeResItemID; // 免费资源帐目ID
    private long freeResLimit; // 免费资源月限额
    private long validDate; // 当前日历生效日（当记录类型为套餐明细时，属性不能为空）
    private long expireDate; // 当前日历失效日（当记录类型为套餐明细时，属性不能为空）
    private long newValidDate; // 产生新纪录的生效月份
    private long newExpireDate; // 产生新纪录的失效月份
    private long cycleDate; // 周期日
    private int serviceType; // 业务类型
    private long freeResUsed; // 当前免费资源已使用（单位：分或秒）（不包括隐性套餐）
    private long riskFreeResUsed; // 当前免费资源已使用（单位：分或秒）（仅限智能隐性套餐）（不带风险控制）
    private long freezeFreeResUsed; // 批价算费已使用免费资源量，包括冻结的和记入话单的，不包括累计至下月初的部分
    private long freezeRiskFreeResUsed; // 计费算费已使用风险免费资源，包括冻结的和记入话单的，不包括累计至下月初的部分
    private long onlineFreeResUsed; // 实时免费资源已使用量，以保证本月内实时扣减
	private long	historyUsed;			//历史免费资源已使用量，计数产品结束后把剩余量转移至历史免费资源已使用量
	private long	forwardExpireDate;		//累计未来失效日，   　　预留字段
    
    public MDBFreeResDtl() {
    }

    /**
     * 获取周期日
     * @return
     */
    public long getCycleDate() {
        return cycleDate;
    }

    /**
     * 获取订购关系ID
     * @return
     */
    public long getDoneCode() {
        return doneCode;
    }

    /**
     * 获取记录失效时间
     * @return
     */
    public long getExpireDate() {
        return expireDate;
    }

    /**
     * 获取帐目编号
     * @return
     */
    public int getFreeResItemID() {
        return freeResItemID;
    }

    /**
     * 获取免费额度
     * @return
     */
    public long getFreeResLimit() {
        return freeResLimit;
    }

    /**
     * 获取产品编码
     * @return
     */
    public int getFreeResProdID() {
        return freeResProdID;
    }

    /**
     * 获取累计使用
     * @return
     */
    public long getFreeResUsed() {
        return freeResUsed;
    }

    /**
     * 获取批价算费已使用免费资源量，包括冻结的和记入话单的，不包括累计至下月初的部分
     * @return Returns the freezeFreeResUsed.
     */
    public long getFreezeFreeResUsed() {
        return freezeFreeResUsed;
    }

    /**
     * 获取计费算费已使用风险免费资源，包括冻结的和记入话单的，不包括累计至下月初的部分
     * @return Returns the freezeRiskFreeResUsed.
     */
    public long getFreezeRiskFreeResUsed() {
        return freezeRiskFreeResUsed;
    }

    /**
     * 获取产生新纪录的失效月份
     * 如果产品已经失效，该时间是个较早的时间
     * 
     * @return
     */
    public long getNewExpireDate() {
        return newExpireDate;
    }

    /**
     * 获取产生新纪录的生效日
     * 如果产品已经生效，该时间是个较早的时间
     * 
     * @return
     */
    public long getNewValidDate() {
        return newValidDate;
    }

    /**
     * 获取实时免费资源已使用量，以保证本月内实时扣减
     * @return Returns the onlineFreeResUsed.
     */
    public long getOnlineFreeResUsed() {
        return onlineFreeResUsed;
    }

    /**
     * 获取记录类型
     * @return
     */
    public int getRecordType() {
        return recordType;
    }

    /**
     * 获取地区代码
     * @return
     */
    public int getRegionCode() {
        return regionCode;
    }

    /**
     * 获取当前免费资源已使用（单位：分或秒）（仅限智能隐性套餐）
     * 
     * @return
     */
    public long getRiskFreeResUsed() {
        return riskFreeResUsed;
    }

    /**
     * 获取业务类型
     * 0：ALL
     * 1: Voice
     * 2: Data
     * 3: SMS
     * 4: MMS
     * 
     * @return
     */
    public int getServiceType() {
        return serviceType;
    }

    /**
     * 获取集团编码
     * @return
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * 获取号码
     * @return
     */
    public long getServID() {
        return servID;
    }

    /**
     * 获取记录生效时间
     * @return
     */
    public long getValidDate() {
        return validDate;
    }

    /**
     * 设置周期日
     * @param cycleDate
     */
    public void setCycleDate(long cycleDate) {
        this.cycleDate = cycleDate;
    }

    /**
     * 设置订购关系ID
     * @param doneCode
     */
    public void setDoneCode(long doneCode) {
        this.doneCode = doneCode;
    }

    /**
     * 设置失效日期
     * @param expireDate
     */
    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * 设置帐目代码
     * @param freeResItemID
     */
    public void setFreeResItemID(int freeResItemID) {
        this.freeResItemID = freeResItemID;
    }

    /**
     * 设置免费Limit
     * @param freeResLimit
     */
    public void setFreeResLimit(long freeResLimit) {
        this.freeResLimit = freeResLimit;
    }

    /**
     * 设置产品代码
     * @param freeResProdID
     */
    public void setFreeResProdID(int freeResProdID) {
        this.freeResProdID = freeResProdID;
    }

    /**
     * 设置使用Limit
     * @param freeResUsed
     */
    public void setFreeResUsed(long freeResUsed) {
        this.freeResUsed = freeResUsed;
    }

    /**
     * 设置批价算费已使用免费资源量，包括冻结的和记入话单的，不包括累计至下月初的部分
     * @param freezeFreeResUsed The freezeFreeResUsed to set.
     */
    public void setFreezeFreeResUsed(long freezeFreeResUsed) {
        this.freezeFreeResUsed = freezeFreeResUsed;
    }

    /**
     * 设置计费算费已使用风险免费资源，包括冻结的和记入话单的，不包括累计至下月初的部分
     * @param freezeRiskFreeResUsed The freezeRiskFreeResUsed to set.
     */
    public void setFreezeRiskFreeResUsed(long freezeRiskFreeResUsed) {
        this.freezeRiskFreeResUsed = freezeRiskFreeResUsed;
    }

    /**
     * 设置产生新纪录的失效月份
     * 
     * @param newExpireDate
     */
    public void setNewExpireDate(long newExpireDate) {
        this.newExpireDate = newExpireDate;
    }

    /**
     * 设置产生新纪录的生效月份
     * 
     * @param newValidDate
     */
    public void setNewValidDate(long newValidDate) {
        this.newValidDate = newValidDate;
    }

    /**
     * 设置实时免费资源已使用量，以保证本月内实时扣减
     * @param onlineFreeResUsed The onlineFreeResUsed to set.
     */
    public void setOnlineFreeResUsed(long onlineFreeResUsed) {
        this.onlineFreeResUsed = onlineFreeResUsed;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * 设置地区代码
     * @param regionCode
     */
    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * 设置当前风险免费资源已使用（单位：分或秒）（仅限智能隐性套餐）
     * 
     * @param riskFreeResUsed
     */
    public void setRiskFreeResUsed(long riskFreeResUsed) {
        this.riskFreeResUsed = riskFreeResUsed;
    }

    /**
     * 设置业务类型
     * @param serviceType
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 设置集团编码
     * @param groupId
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置号码
     * @param servID
     */
    public void setServID(long servID) {
        this.servID = servID;
    }

    /**
     * 设置生效日期
     * @param validDate
     */
    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    /**
     * 得到MDB结构的长度
     * @return
     * @throws Exception
     */
    public int getMDBLength() throws Exception {
        return 152;
    }
    
    

    /**
	 * @return 返回 historyUsed。
	 */
		public long getHistoryUsed() {
			return historyUsed;
	
	}
    /**
	 * @param historyUsed 要设置的 historyUsed。
	 */
		public void setHistoryUsed(long historyUsed) {
			this.historyUsed = historyUsed;
	
	}
    /**
	 * @return 返回 forwardExpireDate。
	 */
		public long getForwardExpireDate() {
			return forwardExpireDate;
	
	}
    /**
	 * @param forwardExpireDate 要设置的 forwardExpireDate。
	 */
		public void setForwardExpireDate(long forwardExpireDate) {
			this.forwardExpireDate = forwardExpireDate;
	
	}
    /**
     * 从MDB文件流中读取数据
     * @param in
     * @throws Exception
     */
    public void readMDB4Stream(java.io.DataInputStream in) throws Exception {
        // Big-endian values in declaration order. Offsets: servID 0, groupId 8, doneCode 16, the
        // four ints 24 to 39, freeResLimit 40, then the five date longs from 48 to 87, then
        // serviceType 88.
        this.servID = in.readLong();
        this.groupId = in.readLong();
        this.doneCode = in.readLong();
        this.regionCode = in.readInt();
        this.recordType = in.readInt();
        this.freeResProdID = in.readInt();
        this.freeResItemID = in.readInt();
        this.freeResLimit = in.readLong();
        this.validDate = in.readLong();
        this.expireDate = in.readLong();
        this.newValidDate = in.readLong();
        this.newExpireDate = in.readLong();
        this.cycleDate = in.readLong();
        this.serviceType = in.readInt();
		// serviceType ends at offset 91. These four bytes are discarded, so freeResUsed starts at
		// offset 96, a multiple of 8.
		in.readFully(new byte[4]); //占位字段 
        this.freeResUsed = in.readLong();
        this.riskFreeResUsed = in.readLong();
        this.freezeFreeResUsed = in.readLong();
        this.freezeRiskFreeResUsed =  in.readLong();
        this.onlineFreeResUsed = in.readLong();
		this.historyUsed = in.readLong();		//历史免费资源已使用量，计数产品结束后把剩余量转移至历史免费资源已使用量
		this.forwardExpireDate = in.readLong();		//累计未来失效日，   　　预留字段
    }

    /**
     * 从VO写入MDB文件流
     * 
     * @param out
     * @throws Exception
     */
    public void writeMDB2Stream(java.io.DataOutputStream out) throws Exception {
        // Write order must match readMDB4Stream exactly, pad included. Dropping or moving one line
        // shifts every later field by its width.
        out.writeLong(servID);
        out.writeLong(groupId);
        out.writeLong(doneCode);
        out.writeInt(regionCode);
        out.writeInt(recordType);
        out.writeInt(freeResProdID);
        out.writeInt(freeResItemID);
        out.writeLong(freeResLimit);
        out.writeLong(validDate);
        out.writeLong(expireDate);
        out.writeLong(newValidDate);
        out.writeLong(newExpireDate);
        out.writeLong(cycleDate);
        out.writeInt(serviceType);
		// Writes four zero bytes as the pad after serviceType, matching the four bytes the reader
		// skips.
		out.write(new byte[4]); //占位字段 
        out.writeLong(freeResUsed);
        out.writeLong(riskFreeResUsed);
        out.writeLong(freezeFreeResUsed);
        out.writeLong(freezeRiskFreeResUsed);
        out.writeLong(onlineFreeResUsed);
		out.writeLong(historyUsed);				//历史免费资源已使用量，计数产品结束后把剩余量转移至历史免费资源已使用量
		out.writeLong(forwardExpireDate);		//累计未来失效日，   　　预留字段
    }
}
