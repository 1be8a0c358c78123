/*
 * Checks which route MDBFactory takes for region 571. The route follows rows of BS_STATIC_DATA
 * whose CODE_TYPE is CSF_SWITCH. plus an interface code. A CODE_TYPE_ALIAS of csf sends the call
 * over the service bus. A missing row for 7009 leaves getRtaFreeResSum answered over the socket.
 * Tests that change a row set it back in a finally block through StandIn.update, which refreshes
 * the static data cache after each statement, so the next call sees the change at once. The last
 * two tests call IMdbCsfSV.callMdbBilling directly with a request map.
 */
package com.ai.common.mdb.csf;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.i18n.BusinessException;
import com.ai.common.mdb.MDBFactory;
import com.ai.common.mdb.StandIn;
import com.ai.common.mdb.csf.pojo.CAceInGrpMemb;
import com.ai.common.mdb.csf.pojo.CAceInUser;
import com.ai.common.mdb.csf.pojo.CGetUserInfoPara;
import com.ai.common.mdb.csf.pojo.DeductMdbFreeResBean;
import com.ai.common.mdb.csf.pojo.IntquiryIn;
import com.ai.common.mdb.csf.pojo.IntquiryOut;
import com.ai.common.mdb.csf.pojo.SimulateCountIn;
import com.ai.common.mdb.csf.pojo.SimulateCountOut;
import com.ai.common.mdb.csf.service.interfaces.IMdbCsfSV;
import com.ai.common.csf.util.JsonUtil;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBNewFreeResDtl;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The service-bus route through MdbCsfSVImpl to the stand-in of the bus.
 */
public class CsfRouteTest {
    /**
     * Builds the nested shape the bus requests take: one CGetUserInfoPara that holds one
     * CAceInUser with the given serv id.
     */
    private static CGetUserInfoPara[] users(long servId) {
        CAceInUser user = new CAceInUser();
        user.setServId(servId);
        CGetUserInfoPara para = new CGetUserInfoPara();
        para.setListInUser(new CAceInUser[] { user });
        return new CGetUserInfoPara[] { para };
    }

    /**
     * Sets the alias of an existing switch row for region 571. The row must already be there,
     * since an UPDATE that matches no row changes nothing.
     */
    private static void route(String code, String alias) throws Exception {
        StandIn.update("UPDATE BS_STATIC_DATA SET CODE_TYPE_ALIAS = ? WHERE CODE_TYPE = ? AND CODE_VALUE = ?", alias,
                "CSF_SWITCH." + code, "571");
    }

    @Test
    public void aRegionWithoutASwitchRowIsAnsweredOverTheSocket() throws Exception {
        StandIn.start();
        // Deleting the 7009 row, rather than blanking its alias, covers the case of no row at all.
        // The finally block inserts the row back with empty columns so the later tests find it.
        StandIn.update("DELETE FROM BS_STATIC_DATA WHERE CODE_TYPE = ? AND CODE_VALUE = ?", "CSF_SWITCH.7009", "571");
        try {
            assertEquals(2, MDBFactory.getRtaFreeResSum(7112661816L).length);
        } finally {
            StandIn.update("INSERT INTO BS_STATIC_DATA (CODE_TYPE, CODE_VALUE, CODE_NAME, CODE_DESC, CODE_TYPE_ALIAS,"
                    + " EXTERN_CODE_TYPE) VALUES (?, ?, '', '', '', '')", "CSF_SWITCH.7009", "571");
        }
    }

    @Test
    public void simulationCountGivesTheBillsOfTheGroupOnTheBillDay() throws Exception {
        CAceInGrpMemb member = new CAceInGrpMemb();
        member.setServId(7112661820L);
        SimulateCountIn in = new SimulateCountIn();
        in.setGroupId(9L);
        in.setRegionCode(571);
        in.setBillDay(20261215);
        in.setListInGrpMemb(new CAceInGrpMemb[] { member });
        in.setListInUserInfoPara(users(7112661818L));
        SimulateCountOut out = MDBFactory.getSimulationCountMonth(in);
        assertEquals(9L, out.getGroupId());
        assertEquals(3, out.getBillCount());
        assertEquals(3, out.getListUserProdBill().length);
        assertEquals(800L, out.getListUserProdBill()[2].getRealFee());
    }

    @Test
    public void inquiryGivesEachUsersSumAndBillsOfTheMonth() throws Exception {
        IntquiryIn in = new IntquiryIn();
        in.setRegionCode(571);
        in.setBillDay(20261215);
        in.setListInUserInfoPara(users(7112661818L));
        IntquiryOut out = MDBFactory.getIntquiryInMonth(in);
        assertEquals(1, out.getUserBillCount());
        assertEquals(3700L, out.getListUserBill()[0].getRealFee());
        // One user yields one user bill with a real fee of 3700, while the bill count reads 2. The
        // two counts measure different things.
        assertEquals(2, out.getBillCount());
    }

    @Test
    public void aQuerySwitchedToTheBusIsAnsweredFromTheData() throws Exception {
        // With 7011 switched to the bus, user 7112661818 reads a single bill 3001 of 4200 from the
        // bus data.
        route("7011", "csf");
        try {
            MDBUserBillDtl[] bills = MDBFactory.getRtaUserBill(7112661818L);
            assertEquals(1, bills.length);
            assertEquals(3001L, bills[0].getBillSeq());
            assertEquals(4200L, bills[0].getTotalFee());
            try {
                MDBFactory.getRtaUserBill(7112660000L);
                fail("a user the bus does not hold must fail");
            } catch (BusinessException e) {
                // Over the bus, a user the data does not hold fails with a BusinessException whose
                // message carries -1001.
                assertTrue(e.getMessage(), e.getMessage().contains("-1001"));
            }
        } finally {
            route("7011", "");
        }
    }

    @Test
    public void aSimulatedMonthOverTheBusCountsTheOrdersWithinTheRange() throws Exception {
        MDBOrder ended = new MDBOrder();
        ended.setProductId(80001);
        ended.setValidDate(20240101);
        ended.setExpireDate(20240229);
        MDBOrder running = new MDBOrder();
        running.setProductId(80002);
        running.setValidDate(20240101);
        running.setExpireDate(20241231);
        RequestGetOdaSimulateMonth request = new RequestGetOdaSimulateMonth();
        request.setUserId(7112661816L);
        request.setRegionCode(571);
        request.setRangeBegin(20240301);
        request.setRangeEnd(20240331);
        request.setOrder(new MDBOrder[] { ended, running });
        route("7001", "csf");
        try {
            PackOdaSimulateMonth month = MDBFactory.getOdaSimulateMonth(request);
            assertEquals(1, month.getFuncFeeDtl().length);
            assertEquals(80002, month.getFuncFeeDtl()[0].getProductId());
            assertEquals(500L, month.getBillDtl()[0].getBillTotal());
        } finally {
            route("7001", "");
        }
    }

    @Test
    public void aDeductionOverTheBusLowersTheFreeResourceUnlessNotEnough() throws Exception {
        // The request map carries intf_code, region_code and the bean as a JSON string under data.
        // The answer map holds the result code under the empty key: 0 when the deduction is
        // accepted, -1 when it is refused.
        IMdbCsfSV sv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
        MDBNewFreeResDtl dtl = new MDBNewFreeResDtl();
        dtl.setServID(7112661818L);
        dtl.setFreeResProdID(88);
        dtl.setFreeResItemID(5001);
        dtl.setFreeResDeduct(150);
        DeductMdbFreeResBean bean = new DeductMdbFreeResBean();
        bean.setFreeResDtl(new MDBNewFreeResDtl[] { dtl });
        Map request = new HashMap();
        request.put("intf_code", "6006");
        request.put("region_code", "571");
        request.put("data", JsonUtil.toJSONString(bean));
        assertEquals("0", sv.callMdbBilling(request).get(""));

        route("6001", "csf");
        try {
            MDBFreeResDtl[] left = MDBFactory.getRtaFreeResDtl(7112661818L, 0, 0L);
            assertEquals(1, left.length);
            // 250 used after deducting 150 means 100 was used before. The later deduction of 351
            // is refused, so less than 351 was left.
            assertEquals(250L, left[0].getFreeResUsed());
        } finally {
            route("6001", "");
        }
        // The map still holds the old JSON string, so the bean must be serialised again after its
        // amount changes.
        dtl.setFreeResDeduct(351);
        request.put("data", JsonUtil.toJSONString(bean));
        assertEquals("-1", sv.callMdbBilling(request).get(""));
    }

    @Test
    public void aCallTheServiceDoesNotServeEndsInABusinessException() throws Exception {
        Map request = new HashMap();
        request.put("intf_code", "7011");
        request.put("region_code", "571");
        request.put("data", "{\"userId\":7112661818}");
        try {
            ((IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class)).callMdbBilling(request);
            fail("the rating service does not serve 7011");
        } catch (BusinessException e) {
            // Key AMSCB00000001 is the key that CsfExceptionUtil gives a CsfException, and the
            // interface code 7011 is among its args.
            assertTrue(e.getMessage(), e.getMessage().startsWith("{key=AMSCB00000001, args={"));
            assertTrue(e.getMessage(), e.getMessage().contains("7011"));
        }
    }
}
