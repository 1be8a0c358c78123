/*
 * Checks that MDBFactory's writes reach the MDB server and show in the reads that follow. Each
 * test first reads item 6002 of product 70002 through getRtaFreeResDtl, then applies a change,
 * then reads it again. The server keeps its data for the whole run, so each test compares against
 * the value it read first and not against a fixed number. A change too large to apply must throw a
 * BusinessException and leave the value as it was.
 */
package com.ai.common.mdb;

import com.ai.common.i18n.BusinessException;
import com.ai.common.mdb.csf.pojo.FreeResDecrBean;
import com.ai.common.mdb.csf.pojo.ResItem;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBNewFreeResDtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The updates of MDBFactory against the MDB stand-in server: free resource
 * deduction and decrease on user 7112661816's item 6002, and the real-time compare.
 */
public class MDBFactoryUpdateTest {
    private static final long USER = 7112661816L;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    /**
     * Reads the free resource detail of product 70002 from the given start time. The data must
     * hold exactly one such row, so the assertion keeps the later comparisons from reading some
     * other row.
     */
    private static MDBFreeResDtl item6002() throws Exception {
        MDBFreeResDtl[] dtl = MDBFactory.getRtaFreeResDtl(USER, 70002, 20240601000000L);
        assertEquals(1, dtl.length);
        return dtl[0];
    }

    private static MDBNewFreeResDtl deduction(long amount) {
        MDBNewFreeResDtl dtl = new MDBNewFreeResDtl();
        dtl.setServID(USER);
        // System.nanoTime gives every deduction built in this run its own done code.
        dtl.setDoneCode(System.nanoTime());
        dtl.setRegionCode(571);
        dtl.setFreeResProdID(70002);
        dtl.setFreeResItemID(6002);
        dtl.setFreeResDeduct(amount);
        return dtl;
    }

    @Test
    public void deductionShowsInTheFreeResourcesUnlessNotEnoughIsLeft() throws Exception {
        // Worked example: if 20 is used, then after deducting 5 it must read 25, and after the
        // refused 1000000 it must still read 25.
        long used = item6002().getFreeResUsed();
        MDBFactory.deductMdbFreeRes(USER, new MDBNewFreeResDtl[] {deduction(5)});
        assertEquals(used + 5, item6002().getFreeResUsed());
        try {
            MDBFactory.deductMdbFreeRes(USER, new MDBNewFreeResDtl[] {deduction(1000000)});
            fail("more than is left must not be deducted");
        } catch (BusinessException e) {
            // The refused deduction must leave the used amount where the first deduction put it.
            assertEquals(used + 5, item6002().getFreeResUsed());
        }
    }

    @Test
    public void decreaseShowsInTheFreeResources() throws Exception {
        // A decrease lowers the limit rather than raising the used amount. A limit of 100 must
        // read 93 after a decrease of 7, and still 93 after the refused 1000000.
        long limit = item6002().getFreeResLimit();
        ResItem item = new ResItem();
        item.setResItemId(6002);
        FreeResDecrBean decr = new FreeResDecrBean();
        decr.setUserId(USER);
        decr.setAmount(7);
        decr.setRegionCode(571);
        decr.setBusilogId("decr-" + System.nanoTime());
        decr.setBusiInfo("free resource decrease");
        decr.setResItem(new ResItem[] {item});
        MDBFactory.freeResDecr(decr);
        assertEquals(limit - 7, item6002().getFreeResLimit());
        decr.setAmount(1000000);
        // The second call gets its own business log id, and the amount and every other field are
        // reused from the first call.
        decr.setBusilogId("decr-" + System.nanoTime());
        try {
            MDBFactory.freeResDecr(decr);
            fail("more than is left must not be decreased");
        } catch (BusinessException e) {
            assertEquals(limit - 7, item6002().getFreeResLimit());
        }
    }

    @Test
    public void realTimeCompareAgreesOnceThenIsAlreadyDoneAndFailsOnAnotherFee() throws Exception {
        long doneCode = System.nanoTime();
        // The fee 5000 on account code 1101 compares with result 0. The failed-deal call with the
        // same done code then returns 6. The fee 4999 under the next done code throws, with the
        // message 1.
        assertEquals(0, MDBFactory.realTimeCompare(USER, 1101, 5000, 0, doneCode, 20240601120000L));
        assertEquals(6, MDBFactory.realTimeCompareFailedDeal("new_realaccp.571", USER, "571", 1101, 5000, 0,
                doneCode, 20240601120000L));
        try {
            MDBFactory.realTimeCompare(USER, 1101, 4999, 0, doneCode + 1, 20240601120000L);
            fail("a fee other than the one held must not compare");
        } catch (Exception e) {
            assertEquals("1", e.getMessage());
        }
    }
}
