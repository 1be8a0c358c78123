/*
 * Reads user bills through MDBFactory from the MDB server that StandIn starts once for the class.
 * It checks the fields of the rows the server data holds for two users, and the failure for a user
 * the data does not hold.
 */
package com.ai.common.mdb;

import com.ai.common.mdb.vo.MDBCRTABillDtlPkg;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackUserBill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 7011 through MDBFactory to the MDB stand-in server.
 */
public class MDBFactoryUserBillTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void rtaUserBillReturnsTheBillsTheUserHolds() throws Exception {
        // The bills come back in the server's order, so the checks by index depend on that order.
        MDBUserBillDtl[] bills = MDBFactory.getRtaUserBill(7112661816L, 123);
        assertEquals(2, bills.length);
        assertEquals(1001L, bills[0].getBillSeq());
        assertEquals(7112661817L, bills[0].getAccId());
        assertEquals(1101, bills[0].getAccCode());
        // Total fee 5800 and discount fee 800 are read as separate fields of the same bill.
        assertEquals(5800, bills[0].getTotalFee());
        assertEquals(800, bills[0].getDiscountFee());
        assertEquals(1250, bills[1].getTotalFee());
    }

    @Test
    public void userBillReturnsThePackageBills() throws Exception {
        PackUserBill bill = MDBFactory.getUserBill(2020291457L);
        MDBCRTABillDtlPkg[] dtl = bill.getBillDtlPkg();
        assertEquals(1, dtl.length);
        assertEquals(2001L, dtl[0].getBillSeq());
        assertEquals(3000, dtl[0].getTotalFeeMon());
        // A user with package bills but no promotions yields an empty promotion array, not null,
        // so its length can be taken directly.
        assertEquals(0, bill.getPromDetailPkg().length);
    }

    @Test
    public void userTheServerDoesNotHoldFailsAfterTheRetries() throws Exception {
        try {
            MDBFactory.getRtaUserBill(7112660000L);
            fail("a user the MDB does not hold must fail");
        } catch (Exception e) {
            // The message must hold MDBFactory.retry as the first of its args and the interface
            // code 7011, so the failure surfaces only after that retry count.
            assertTrue(e.getMessage(), e.getMessage().contains("args={" + MDBFactory.retry));
            assertTrue(e.getMessage(), e.getMessage().contains("7011"));
        }
    }
}
