package com.ai.common.mdb;

import com.ai.common.mdb.util.AccMdbQryUtil;
import com.ai.common.mdb.vo.MDBBargain;
import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumNew;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.PackRtaEmendDayBill;
import com.ai.common.mdb.vo.PackRtaEmendDayBillTax;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The socket queries of MDBFactory and AccMdbQryUtil against the MDB stand-in server, for user
 * 7112661816 and account 7112661817.
 */
public class MDBFactoryQueryTest {
    /**
     * Most queries use this user; the account queries use 7112661817.
     */
    private static final long USER = 7112661816L;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void freeResourceSums() throws Exception {
        MDBFreeResSum[] sums = MDBFactory.getRtaFreeResSum(USER);
        assertEquals(2, sums.length);
        assertEquals(6001, sums[0].getAccCode());
        assertEquals(4096, sums[0].getRatingMeter());
        MDBFreeResSumNew[] sumsNew = MDBFactory.getRtaFreeResSumNew(USER);
        assertEquals(1, sumsNew.length);
        assertEquals(150, sumsNew[0].getFee());
    }

    @Test
    public void freeResourceDetailOfTheProductsNotExpired() throws Exception {
        // With product id 0 both detail rows come back, while 70001 narrows them to the single row
        // for free resource item 6001.
        MDBFreeResDtl[] all = MDBFactory.getRtaFreeResDtl(USER, 0, 20240601000000L);
        assertEquals(2, all.length);
        MDBFreeResDtl[] dtl = MDBFactory.getRtaFreeResDtl(USER, 70001, 20240601000000L);
        assertEquals(1, dtl.length);
        assertEquals(6001, dtl[0].getFreeResItemID());
        // Limit 512000 and used 5120 are compared as raw numbers, with no unit conversion.
        assertEquals(512000, dtl[0].getFreeResLimit());
        assertEquals(5120, dtl[0].getFreeResUsed());
        assertEquals(20, dtl[0].getRiskFreeResUsed());
    }

    @Test
    public void addUpAndItemAccumulation() throws Exception {
        // Both accumulation queries take the user and the same start value, and each returns one
        // row.
        MDBRtaAddDetail[] add = MDBFactory.getRtaAddDetail(USER, 20240601000000L);
        assertEquals(1, add.length);
        assertEquals(7101, add[0].getRatingItemID());
        assertEquals(250, add[0].getRatingValue());
        MDBItemAddupDtl[] items = MDBFactory.getItemAddupDtl(USER, 20240601000000L);
        assertEquals(1, items.length);
        assertEquals(1500, items[0].getChargeFee());
    }

    @Test
    public void simulatedMonthBillOfTheOrderedAndBargainedProducts() throws Exception {
        MDBOrder order1 = new MDBOrder();
        order1.setProductId(80001);
        MDBOrder order2 = new MDBOrder();
        order2.setProductId(80002);
        MDBBargain bargain = new MDBBargain();
        bargain.setProductId(80003);
        RequestGetOdaSimulateMonth request = new RequestGetOdaSimulateMonth();
        request.setUserId(USER);
        request.setRegionCode(571);
        request.setBillMonth(202403);
        // Two orders and one bargain are sent. The test expects two function fee lines and one
        // promotion line with a total of 300.
        request.setOrder(new MDBOrder[] {order1, order2});
        request.setBargain(new MDBBargain[] {bargain});
        PackOdaSimulateMonth month = MDBFactory.getOdaSimulateMonth(request);
        assertEquals(2, month.getFuncFeeDtl().length);
        assertEquals(1, month.getPromFeeDtl().length);
        assertEquals(300, month.getPromFeeDtl()[0].getTotalFee());
        assertEquals(1101, month.getBillDtl()[0].getAccCode());
        // The first bill line carries total 2300 and discount 200; the second carries total 500.
        assertEquals(2300, month.getBillDtl()[0].getBillTotal());
        assertEquals(200, month.getBillDtl()[0].getDiscountFee());
        assertEquals(500, month.getBillDtl()[1].getBillTotal());
        assertEquals(1, month.getDiscountDtl().length);
    }

    @Test
    public void emendedDayMonthHistoryAndTaxBills() throws Exception {
        // The emended day bill holds several sections: emend details, items, version 2 info with
        // the bill id, others and groups. Each section is checked by one value.
        PackRtaEmendDayBill day = MDBFactory.getRtaEmendDayBill(USER);
        assertEquals(1, day.getEmendDtl().length);
        assertEquals("Local call fee", day.getEmendDtl()[0].getItem3Name());
        assertEquals(2400, day.getItemDtl()[0].getFee());
        assertEquals("13711261816", day.getEmendInfoVer2().getBillId());
        assertEquals(500, day.getEmendOther()[0].getFee());
        assertEquals(5710001L, day.getEmendGroup()[0].getGroupId());

        PackRtaEmendMonthBill month = MDBFactory.getRtaEmendMonthBill(USER, 202401);
        assertEquals(1, month.getEmendDtl().length);
        assertEquals(3000, month.getEmendDtl()[0].getFee());
        assertEquals("Zhang San", month.getEmendInfo().getUserName());

        // The history bill takes the user, 1 and month 202401. It also carries free resource sums,
        // the first with the same 4096 meter seen in freeResourceSums.
        PackRtaHisBill his = MDBFactory.getRtaHisBill(USER, 1, 202401);
        assertEquals(1, his.getBillDtl().length);
        assertEquals(5600, his.getBillDtl()[0].getBillTotal());
        assertEquals(4096, his.getFreeResSum()[0].getRatingMeter());

        PackRtaEmendDayBillTax tax = MDBFactory.getRtaEmendDayBillTax(USER);
        assertEquals(1, tax.getEmendtax().length);
        assertEquals(136, tax.getEmendtax()[0].getTaxFee());
    }

    @Test
    public void accountBillsBooksAndWhatItOwes() throws Exception {
        // Account 7112661817 with month 202402 gives two bills and three books, and the first bill
        // has 5000 unpaid.
        PackMDBAcctBill acct = MDBFactory.getMDBBillDetialByAcctId(7112661817L, 202402);
        assertEquals(2, acct.getBill().length);
        assertEquals(5000, acct.getBill()[0].getUnpayFee());
        assertEquals(3, acct.getBook().length);

        List owe = AccMdbQryUtil.qryOweByAcctId(7112661817L, 1);
        // qryOweByAcctId returns a flat list of at least eleven positions. It holds three amounts,
        // a Timestamp at index 3, then seven more amounts at indexes 4 to 10.
        assertEquals(Arrays.asList(4750L, 4750L, 0L), owe.subList(0, 3));
        assertEquals(Timestamp.valueOf("2099-12-31 00:00:00"), owe.get(3));
        assertEquals(Arrays.asList(0L, 13000L, 10000L, 3000L, 2000L, 6250L, 4750L), owe.subList(4, 11));
    }

    @Test
    public void consumeDeductions() throws Exception {
        MDBCZJConsumeDeduct[] deducts = MDBFactory.getConsumeDeduct(USER);
        assertEquals(2, deducts.length);
        // qryConsumeByUserId gives one flat list of Long values: user, account, 1101, 4000 and
        // 2200.
        assertEquals(Arrays.asList(USER, 7112661817L, 1101L, 4000L, 2200L), AccMdbQryUtil.qryConsumeByUserId(USER));
        List dtl = AccMdbQryUtil.qryConsumeDtlByUserId(USER);
        assertEquals(5, dtl.size());
        // Each detail entry is itself a list; the fifth is 2, 1000, 1000.
        assertEquals(Arrays.asList(2L, 1000L, 1000L), dtl.get(4));
    }
}
