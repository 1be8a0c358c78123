/*
 * Builds a 16-byte request for a user's real-time day emend bill: user ID, region code and four
 * bytes of zero padding.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetRtaEmendDayBill extends AbstractRequestMDB
{
    private long userId;
    private int  regionCode;

    @Override
    public int getMDBLength() throws Exception
    {
        // 8 bytes for userId, 4 for regionCode and 4 for padding.
        return 16;
    }

    @Override
    public void writeMDB2Stream( DataOutputStream dos ) throws Exception
    {
        dos.writeLong( userId );
        dos.writeInt( regionCode );
        // 补位
        byte[] b = new byte[4];
        // The zero bytes bring the packet up to the 16 bytes that getMDBLength reports.
        dos.write( b );
    }

    public int getRegionCode()
    {
        return regionCode;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId( long userId )
    {
        this.userId = userId;
    }

    public void setRegionCode( int regionCode )
    {
        this.regionCode = regionCode;
    }
}
