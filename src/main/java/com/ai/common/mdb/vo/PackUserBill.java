/*
 * Groups three arrays for one user's bill: bill detail packages, promotion detail packages and
 * rent detail packages. Each field starts as null and changes only through its setter. Getters
 * hand back the same array reference, so edits by a caller show through.
 */
package com.ai.common.mdb.vo;

public class PackUserBill
{
    private MDBCRTABillDtlPkg[]   billDtlPkg    = null;

    private MDBCRTAPromDetailPkg[] promDetailPkg = null;

    private MDBCRTARentDetailPkg[] rentDetailPkg = null;

    public MDBCRTABillDtlPkg[] getBillDtlPkg()
    {
        return billDtlPkg;
    }

    public MDBCRTAPromDetailPkg[] getPromDetailPkg()
    {
        return promDetailPkg;
    }

    public void setPromDetailPkg( MDBCRTAPromDetailPkg[] promDetailPkg )
    {
        this.promDetailPkg = promDetailPkg;
    }

    public void setBillDtlPkg( MDBCRTABillDtlPkg[] billDtlPkg )
    {
        this.billDtlPkg = billDtlPkg;
    }

    public MDBCRTARentDetailPkg[] getRentDetailPkg()
    {
        return rentDetailPkg;
    }

    public void setRentDetailPkg( MDBCRTARentDetailPkg[] rentDetailPkg )
    {
        this.rentDetailPkg = rentDetailPkg;
    }

}
