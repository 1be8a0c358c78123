package com.ai.common.mdb.vo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Three ints, 12 bytes, no padding. Read and write use the same order.
 */
public class MDBCZJAddi extends AbstractMDB {
    /**
     * 客户地区代码
     */
    private int regionCode;

    /**
     * 集团头标志(集团客户扣费时使用,非集团客户用户该值为0)
     */
    private int gotoneFlag;

    /**
     * 销号标志,Flag=0:账号还是有效状态（默认）Flag=1:OCS账号被销号 不参与计费、出账逻辑
     */
    private int woffFlag;

    /**
     * @return the gotoneFlag
     */
    public int getGotoneFlag() {
        return gotoneFlag;
    }

    /**
     * @return the regionCode
     */
    public int getRegionCode() {
        return regionCode;
    }

    /**
     * @return the woffFlag
     */
    public int getWoffFlag() {
        // A new instance returns 0, the valid state, until setWoffFlag or readMDB4Stream changes
        // it.
        return woffFlag;
    }

    /**
     * 销号标志,Flag=0:账号还是有效状态（默认）Flag=1:OCS账号被销号 不参与计费、出账逻辑
     * @param woffFlag
     *            the woffFlag to set
     */
    public void setWoffFlag(int woffFlag) {
        this.woffFlag = woffFlag;
    }

    /**
     * 客户地区代码
     * @param regionCode
     *            the regionCode to set
     */
    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * 集团头标志
     * @param gotoneFlag
     *            the gotoneFlag to set
     */
    public void setGotoneFlag(int gotoneFlag) {
        this.gotoneFlag = gotoneFlag;
    }

    @Override
    public int getMDBLength() throws Exception {
        return 12;
    }

    @Override
    public void readMDB4Stream(DataInputStream ds) throws Exception {
        regionCode = ds.readInt();
        gotoneFlag = ds.readInt();
        woffFlag = ds.readInt();
    }

    @Override
    public void writeMDB2Stream(DataOutputStream ds) throws Exception {
        ds.writeInt(regionCode);
        ds.writeInt(gotoneFlag);
        ds.writeInt(woffFlag);
    }
}
