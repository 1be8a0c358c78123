/*
 * Builds a 16-byte account bill request from the account ID, region code and a reserved int.
 * billMonth and queryAllFlag can be set, but writeMDB2Stream never sends them.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

/**
 * 根据帐户ID获取当月账单;获取帐户状态为转移、付清实例的预存账单，包含主账户、子账户 <br>
 */
public class RequestGetMDBBillDetialByAcctIdForNew extends AbstractRequestMDB
{
    // 帐户ID
    // unsigned int64 long 8个byte 1-8
    private long accId;
    // 行政区划代码 int 4个byte 9-12
    private int regionCode;
    // 当月账期代码，不写入请求包
    private int billMonth;
    // 查询类型，不写入请求包
    private int queryAllFlag;

    // 预留字段
    private int reserved;

    /**
     * 8 bytes for accId, 4 for regionCode and 4 for reserved; keep this in step with
     * writeMDB2Stream if a field is added.
     */
    @Override
    public int getMDBLength() throws Exception
    {
        return 16;
    }

    @Override
    public void writeMDB2Stream( DataOutputStream dos ) throws Exception
    {
        dos.writeLong( accId );
        dos.writeInt( regionCode );
        // reserved takes the last four bytes and is 0 unless setReserved was called.
        dos.writeInt( reserved ); // reserved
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

    public void setReserved( int reserved )
    {
        this.reserved = reserved;
    }
}
