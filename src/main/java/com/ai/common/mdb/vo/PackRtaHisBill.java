package com.ai.common.mdb.vo;

/**
 * real time his query result pack
 */
public class PackRtaHisBill
{
    /**
     * Both arrays start null and are returned as stored, so an unset part reads as null rather
     * than as an empty array.
     */
    private MDBBillDtl[]    billDtl    = null;

    private MDBFreeResSum[] freeResSum = null;

    public MDBBillDtl[] getBillDtl()
    {
        return billDtl;
    }

    public MDBFreeResSum[] getFreeResSum()
    {
        return freeResSum;
    }

    /**
     * @param freeResSum
     *            the freeResSum to set
     */
    public void setFreeResSum( MDBFreeResSum[] freeResSum )
    {
        this.freeResSum = freeResSum;
    }

    /**
     * @param billDtl
     *            the billDtl to set
     */
    public void setBillDtl( MDBBillDtl[] billDtl )
    {
        this.billDtl = billDtl;
    }
}
