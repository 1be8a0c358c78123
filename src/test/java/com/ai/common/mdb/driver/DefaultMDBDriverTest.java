/*
 * Calls the static underscore methods of DefaultMDBDriver directly against the MDB server, under
 * the server key 571 that SCLoadbalanceFactory maps to a pool. Each test checks fields of the rows
 * the server data holds. Several pass a month, product or start time to show how the result
 * narrows. One test stops the server so that the failure empties the available server list for the
 * key, and CheckTask4SC then brings the server back. Another test runs every method against a user
 * that no data holds.
 */
package com.ai.common.mdb.driver;

import com.ai.common.mdb.CheckTask4SC;
import com.ai.common.mdb.StandIn;
import com.ai.common.mdb.policy.SCLoadbalanceFactory;
import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBCZJBillDetail;
import com.ai.common.mdb.vo.MDBEmendTax;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumNew;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.PackRtaEmendDayBill;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.PackUserBill;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

import java.net.ConnectException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The old-protocol driver DefaultMDBDriver against the MDB stand-in server: user and account
 * 2020291457, user 202091457 for a month bill, 7112660000 held by no MDB.
 */
public class DefaultMDBDriverTest {
    private static final String KEY = "571";

    private static final long USER = 2020291457L;

    /**
     * User and account that no server data holds, used to drive the error path.
     */
    private static final long UNKNOWN = 7112660000L;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void userBills() throws Exception {
        // The server's row order is kept, so index 0 is bill 3001 with total 4200 and discount
        // 600.
        MDBUserBillDtl[] rta = DefaultMDBDriver._getRtaUserBill(KEY, "571", USER, 0);
        assertEquals(2, rta.length);
        assertEquals(3001L, rta[0].getBillSeq());
        assertEquals(4200L, rta[0].getTotalFee());
        assertEquals(600L, rta[0].getDiscountFee());
        PackUserBill bill = DefaultMDBDriver._getUserBill(KEY, "571", USER, 0);
        assertEquals(4001L, bill.getBillDtlPkg()[0].getBillSeq());
        assertEquals(3000, bill.getBillDtlPkg()[0].getTotalFeeMon());
        assertEquals(502, bill.getPromDetailPkg()[0].getPromID());
    }

    @Test
    public void freeResourceSumsNowAndOfAHistoryDay() throws Exception {
        MDBFreeResSum[] sums = DefaultMDBDriver._getRtaFreeResSum(KEY, "571", USER, 0);
        assertEquals(2, sums.length);
        assertEquals(5201, sums[1].getAccCode());
        assertEquals(2048L, sums[1].getRatingMeter());
        MDBFreeResSumNew[] news = DefaultMDBDriver._getRtaFreeResSumNew(KEY, "571", USER, 0);
        assertEquals(1, news.length);
        assertEquals(201106, news[0].getBillMomth());
        // History month 201105 returns two bills and a free resource fee of 250. Month 201104
        // holds no data and yields an empty bill array rather than an exception.
        PackRtaHisBill his = DefaultMDBDriver._getRtaHisBill(KEY, "571", USER, 0, 201105, 0);
        MDBBillDtl[] bills = his.getBillDtl();
        assertEquals(2, bills.length);
        assertEquals(3800L, bills[0].getBillTotal());
        assertEquals(500L, bills[0].getDiscountFee());
        assertEquals(250L, his.getFreeResSum()[0].getFee());
        assertEquals(0, DefaultMDBDriver._getRtaHisBill(KEY, "571", USER, 0, 201104, 0).getBillDtl().length);
    }

    @Test
    public void detailsFilteredByProductRegionAndStartDate() throws Exception {
        // Product 0 takes all details, giving 2. Product 90202775 narrows them to the single
        // detail with done code 88002.
        assertEquals(2, DefaultMDBDriver._getRtaFreeResDtl(KEY, USER, 0, 20100501000000L, 0).length);
        MDBFreeResDtl[] dtl = DefaultMDBDriver._getRtaFreeResDtl(KEY, USER, 90202775, 20100501000000L, 0);
        assertEquals(1, dtl.length);
        assertEquals(88002L, dtl[0].getDoneCode());
        MDBRtaAddDetail[] add = DefaultMDBDriver._getRtaAddDetail(KEY, "571", USER, 20100501000000L, 0);
        assertEquals(1, add.length);
        assertEquals(300L, add[0].getRatingValue());
        MDBItemAddupDtl[] items = DefaultMDBDriver._getItemAddupDtl(KEY, "571", USER, 20100501000000L, 0);
        assertEquals(1, items.length);
        assertEquals(1800L, items[0].getChargeFee());
        // From 20100501000000 one item is returned. From the earlier 20090101000000 two are
        // returned, so the start time bounds the details from below.
        assertEquals(2, DefaultMDBDriver._getItemAddupDtl(KEY, "571", USER, 20090101000000L, 0).length);
    }

    @Test
    public void emendedBillsOfTheDayAndOfAMonthAndTheirTax() throws Exception {
        PackRtaEmendDayBill day = DefaultMDBDriver._getRtaEmendDayBill(KEY, "571", USER, 0);
        assertEquals("local call", day.getEmendDtl()[0].getItem3Name());
        assertEquals(1800L, day.getEmendDtl()[0].getFee());
        assertEquals("test user", day.getEmendInfo().getUserName());
        // Month bills are read for another user, 202091457. That user holds data for 201106, and
        // 201105 gives an empty detail array.
        long monthUser = 202091457L;
        PackRtaEmendMonthBill month = DefaultMDBDriver._getRtaEmendMonthBill(KEY, "571", monthUser, 201106, 0);
        assertEquals(2048L, month.getEmendDtl()[0].getAmount());
        assertEquals("13900000001", month.getEmendInfo().getBillId());
        assertEquals(0, DefaultMDBDriver._getRtaEmendMonthBill(KEY, "571", monthUser, 201105, 0).getEmendDtl().length);
        MDBEmendTax tax = DefaultMDBDriver._getRtaEmendDayBillTax(KEY, "571", USER).getEmendtax()[0];
        assertEquals("voice", tax.getItem1Name());
        assertEquals(102L, tax.getTaxFee());
    }

    @Test
    public void accountBillsOfAMonthAndBooks() throws Exception {
        // Month 0 returns both bills of the account. Month 201105 narrows them to one bill, whose
        // unpaid fee is 3300.
        PackMDBAcctBill all = DefaultMDBDriver._getMDBBillDetialByAcctId(KEY, "571", USER, 0, 0);
        assertEquals(2, all.getBill().length);
        assertEquals(10000L, all.getBook()[0].getAcctBookFeeLimit());
        MDBCZJBillDetail[] may =
                DefaultMDBDriver._getMDBBillDetialByAcctId(KEY, "571", USER, 201105, 0).getBill();
        assertEquals(1, may.length);
        assertEquals(3300L, may[0].getUnpayFee());
    }

    @Test
    public void simulatedMonthOfTheOrderedProducts() throws Exception {
        RequestGetOdaSimulateMonth request = new RequestGetOdaSimulateMonth();
        request.setRangeBegin(20110401);
        request.setRangeEnd(20110430);
        request.setUserId(USER);
        request.setRegionCode(571);
        // Three orders, of product types 1, 2 and 2. The answer splits fees into function and
        // promotion details, with 90608002 first among the promotions, and sums them into one bill
        // of 6800 with a discount of 800.
        request.setOrder(new MDBOrder[] { order(70000172, 1), order(90608002, 2), order(90202775, 2) });
        PackOdaSimulateMonth month = DefaultMDBDriver._getOdaSimulateMonth(KEY, request, 0);
        assertEquals(5800L, month.getFuncFeeDtl()[0].getTotalFee());
        assertEquals(90608002, month.getPromFeeDtl()[0].getProductId());
        assertEquals(1, month.getBillDtl().length);
        assertEquals(6800L, month.getBillDtl()[0].getBillTotal());
        assertEquals(800L, month.getBillDtl()[0].getDiscountFee());
    }

    /**
     * Every order is valid from 20110401 to 20991231, so each covers the whole April 2011 range.
     */
    private static MDBOrder order(int productId, int productType) throws Exception {
        MDBOrder order = new MDBOrder();
        order.setProductId(productId);
        order.setProductType((short) productType);
        order.setValidDate(20110401);
        order.setExpireDate(20991231);
        return order;
    }

    @Test
    public void aServerDownFailsTheCallAndIsTakenOutOfItsPool() throws Exception {
        // With the server stopped, the call must fail with ConnectException. The finally block
        // starts the server again, so the rest of the test and the later tests can reach it.
        StandIn.stop();
        try {
            DefaultMDBDriver._getRtaFreeResSum(KEY, "571", USER, 0);
            fail("a server that is down must fail the call");
        } catch (ConnectException expected) {
        } finally {
            StandIn.start();
        }
        // After the failure the available list for 571 is empty. One run of CheckTask4SC brings
        // the restarted server back, and the same call then returns its 2 rows.
        assertEquals(0, ((List) SCLoadbalanceFactory.getInstance().getArivableServers().get(KEY)).size());
        new CheckTask4SC().run();
        assertEquals(2, DefaultMDBDriver._getRtaFreeResSum(KEY, "571", USER, 0).length);
    }

    /** Each method ends in an exception carrying the error code of the stand-in, ERROR_NOT_FOUND. */
    @Test
    public void aUserOrAccountNotHeldEndsInTheErrorCode() throws Exception {
        // Only the user id is set on the request, and its other fields keep their defaults.
        RequestGetOdaSimulateMonth request = new RequestGetOdaSimulateMonth();
        request.setUserId(UNKNOWN);
        Call[] calls = {
            () -> DefaultMDBDriver._getRtaUserBill(KEY, "571", UNKNOWN, 0),
            () -> DefaultMDBDriver._getUserBill(KEY, "571", UNKNOWN, 0),
            () -> DefaultMDBDriver._getRtaFreeResSum(KEY, "571", UNKNOWN, 0),
            () -> DefaultMDBDriver._getRtaFreeResSumNew(KEY, "571", UNKNOWN, 0),
            () -> DefaultMDBDriver._getRtaHisBill(KEY, "571", UNKNOWN, 0, 201105, 0),
            () -> DefaultMDBDriver._getRtaFreeResDtl(KEY, UNKNOWN, 0, 0L, 0),
            () -> DefaultMDBDriver._getRtaAddDetail(KEY, "571", UNKNOWN, 0L, 0),
            () -> DefaultMDBDriver._getItemAddupDtl(KEY, "571", UNKNOWN, 0L, 0),
            () -> DefaultMDBDriver._getRtaEmendDayBill(KEY, "571", UNKNOWN, 0),
            () -> DefaultMDBDriver._getRtaEmendMonthBill(KEY, "571", UNKNOWN, 201106, 0),
            () -> DefaultMDBDriver._getRtaEmendDayBillTax(KEY, "571", UNKNOWN),
            () -> DefaultMDBDriver._getMDBBillDetialByAcctId(KEY, "571", UNKNOWN, 0, 0),
            () -> DefaultMDBDriver._getOdaSimulateMonth(KEY, request, 0) };
        // Each call runs in turn, and a call that returns normally fails the test with its index.
        // String.valueOf turns a null message into text, so the endsWith check reports a failure
        // instead of throwing NullPointerException.
        for (int i = 0; i < calls.length; i++) {
            try {
                calls[i].run();
                fail("call " + i + " must fail");
            } catch (Exception e) {
                assertTrue(i + ": " + e, String.valueOf(e.getMessage()).endsWith("-1001"));
            }
        }
    }

    /**
     * Lets the lambdas throw checked exceptions, which Runnable does not allow.
     */
    private interface Call {
        void run() throws Exception;
    }
}
