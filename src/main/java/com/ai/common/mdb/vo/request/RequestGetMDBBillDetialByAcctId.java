/*
 * Builds a fixed 24-byte request for an account's bill, made from the account ID, region code,
 * bill month and a query-type flag, plus trailing padding.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

/**
 * 根据帐户ID获取当月账单;获取帐户状态为转移、付清实例的预存账单，包含主账户、子账户 <br>
 */
public class RequestGetMDBBillDetialByAcctId extends AbstractRequestMDB
{

    // 帐户ID
    // unsigned int64 long 8个byte 1-8
    private long accId;
    // 行政区划代码 int 4个byte 9-12
    private int regionCode;
    // 当月账期代码 int 4个byte 13-16
    private int billMonth;
    // 查询类型
    private int queryAllFlag;

    /**
     * Must equal the bytes writeMDB2Stream emits: 8 for accId, 4 each for regionCode, billMonth
     * and queryAllFlag, and 4 padding bytes, 24 in all.
     */
    @Override
    public int getMDBLength() throws Exception
    {
        return 24;
    }

    /**
     * DataOutputStream writes each value high byte first, and the fields keep the fixed positions
     * noted on them, so reordering these calls changes the layout.
     */
    @Override
    public void writeMDB2Stream( DataOutputStream dos )  throws Exception
    {
        dos.writeLong( accId );
        dos.writeInt( regionCode );
        dos.writeInt( billMonth );
        dos.writeInt( queryAllFlag );
        // 补位
        byte[] b = new byte[4];
        // A new byte array is all zeros, so this pads the packet out to the 24 bytes reported.
        dos.write( b );
    }

    public void setRegionCode( int regionCode )
    {
        this.regionCode = regionCode;
    }

    public void setQueryAllFlag( int queryAllFlag )
    {
        this.queryAllFlag = queryAllFlag;
    }

    public void setBillMonth( int billMonth )
    {
        this.billMonth = billMonth;
    }

    public void setAccId( long accId )
    {
        this.accId = accId;
    }

}
