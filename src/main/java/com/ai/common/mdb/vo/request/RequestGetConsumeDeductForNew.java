package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;

import java.io.DataOutputStream;

public class RequestGetConsumeDeductForNew extends AbstractRequestMDB
{
    private static final long serialVersionUID = -5444278336524384135L;
    private long              userId;
    private int               regionId;
    private int               reserved;

    @Override
    public int getMDBLength() throws Exception
    {
        // 16 bytes = userId (8) + regionId (4) + reserved (4). This must stay equal to what
        // writeMDB2Stream writes.
        return 16;
    }

    @Override
    public void writeMDB2Stream( DataOutputStream dos ) throws Exception
    {
        // Field order and widths here are the wire layout; changing either shifts every later
        // field as the receiver reads it.
        dos.writeLong( userId );
        dos.writeInt( regionId );
        dos.writeInt( reserved ); // reserved
    }

    /**
     * @return the userId
     */
    public long getUserId()
    {
        return userId;
    }

    /**
     * @return the regionId
     */
    public int getRegionId()
    {
        return regionId;
    }

    /**
     * @return the reserved
     */
    public int getReserved()
    {
        return reserved;
    }

    /**
     * @param userId
     *            the userId to set
     */
    public void setUserId( long userId )
    {
        this.userId = userId;
    }

    /**
     * @param regionId
     *            the regionId to set
     */
    public void setRegionId( int regionId )
    {
        this.regionId = regionId;
    }

    /**
     * @param reserved
     *            the reserved to set
     */
    public void setReserved( int reserved )
    {
        this.reserved = reserved;
    }

}
