/*
 * Manual driver for MDB queries. Each static test method calls one DefaultMDBDriver or MDBFactory
 * query with fixed arguments and prints the result to standard output. main runs only testMDBFunc,
 * and testFun runs only the simulated-month query, so the other methods are only used when called
 * by hand. Nothing is asserted: a failure shows only as a thrown exception.
 */
package com.ai.common.mdb;

import com.ai.common.mdb.driver.DefaultMDBDriver;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.PackUserBill;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;

/**
 * <p>Title:MDBFactory 调试</p>
 * <p>Description: </p>
 */
public class TestDriverUnit
{
    public static void test_getUserBill() throws Exception
    {
        // The first argument differs between tests: "acct.571" here, "billing.571" or an empty
        // string elsewhere.
        PackUserBill rtn = DefaultMDBDriver._getUserBill("acct.571", "571", 2020291457L, 0);
        System.out.println(rtn.toString());
    }

    public static void test_getRtaFreeResDtl() throws Exception
    {
        MDBFreeResDtl[] rtn = DefaultMDBDriver._getRtaFreeResDtl("billing.571", 2020291457L, 0, 20100501000000L, 0);
        // Prints one element per line; an empty array prints nothing.
        for (int i = 0; i < rtn.length; i++)
        {
            System.out.println(rtn[i].toString());
        }
    }

    public static void test_getRtaEmendMonthBill() throws Exception
    {
        // Uses a different fixed id from the other tests.
        PackRtaEmendMonthBill rtn = DefaultMDBDriver._getRtaEmendMonthBill("", "571", 202091457L, 201106, 0);
        // All three parts are dereferenced, so any null part ends the test with a
        // NullPointerException.
        System.out.println(rtn.getEmendDtl().toString());
        System.out.println(rtn.getItemDtl().toString());
        System.out.println(rtn.getEmendInfo().toString());
    }

    public static void test_getRtaEmendDayBill() throws Exception
    {
        // The result is kept as a plain Object and printed through its toString.
        Object obj = DefaultMDBDriver._getRtaEmendDayBill("", "571", 2020291457L, 0);
        System.out.println(obj);
    }

    public static void test_getRtaFreeResSum() throws Exception
    {
        MDBFreeResSum[] rtn = DefaultMDBDriver._getRtaFreeResSum("", "571", 2020291457L, 0);
        for (int i = 0; i < rtn.length; i++)
        {
            // Prints three fields separated by commas rather than the whole toString.
            System.out.println(rtn[i].getAccCode() + "," + rtn[i].getFee() + "," + rtn[i].getRatingMeter());
        }
    }

    public static void test_getRtaUserBill() throws Exception
    {
        MDBUserBillDtl[] rtn = DefaultMDBDriver._getRtaUserBill("", "571", 2020291457L, 0);
        for (int i = 0; i < rtn.length; i++)
        {
            System.out.println(rtn[i].toString());
        }
    }

    public static void test_getMDBBillDetialByAcctId() throws Exception
    {
        PackMDBAcctBill rtn = DefaultMDBDriver._getMDBBillDetialByAcctId("acct.571", "571", 2020291457L, 0, 0);
        System.out.println(rtn.toString());
    }

    public static void test_getRtaHisBill() throws Exception
    {
        PackRtaHisBill rtn = DefaultMDBDriver._getRtaHisBill("", "571", 2020291457L, 0, 201105, 0);
        System.out.println(rtn.getBillDtl().toString());
        System.out.println(rtn.getFreeResSum().toString());
    }

    public static void test_getRtaFreeResSumNew() throws Exception
    {
        // The result is discarded, so this only shows whether the call completes without an
        // exception.
        DefaultMDBDriver._getRtaFreeResSumNew("", "571", 2020291457L, 0);
    }

    public static void test_getOdaSimulateMonth() throws Exception
    {
        // Fills every field of the request. The range bounds and the create date are eight-digit
        // day values such as 20110401, and the bill month is the six-digit 201104.
        RequestGetOdaSimulateMonth objRequestGetOdaSimulateMonth = new RequestGetOdaSimulateMonth();
        //请求数据
        objRequestGetOdaSimulateMonth.setRangeBegin(20110401); //起始时间
        objRequestGetOdaSimulateMonth.setRangeEnd(20110430); //截止时间
        objRequestGetOdaSimulateMonth.setBillMonth(201104);//查询资费对账月
        objRequestGetOdaSimulateMonth.setIsThroughout(true);
        objRequestGetOdaSimulateMonth.setUserId(7112661816L);
        objRequestGetOdaSimulateMonth.setAcctId(7111465251L);
        objRequestGetOdaSimulateMonth.setCreateDate(20110401);
        objRequestGetOdaSimulateMonth.setIsAllOpen(true);
        objRequestGetOdaSimulateMonth.setIsAllClose(true);
        objRequestGetOdaSimulateMonth.setIsBusiClose(true);
        objRequestGetOdaSimulateMonth.setIsNewCreate(true);
        objRequestGetOdaSimulateMonth.setStatus(1);
        objRequestGetOdaSimulateMonth.setRegionCode(571);
        objRequestGetOdaSimulateMonth.setOpenDays((short) 30);
        objRequestGetOdaSimulateMonth.setCloseDays((short) 0);

        // Three orders, each with count 1 and expiry 20991231; they differ only in product id,
        // product type and valid date.
        MDBOrder[] objMDBOrder = new MDBOrder[3];
        objMDBOrder[0] = new MDBOrder();
        objMDBOrder[0].setProductId(70000172);
        objMDBOrder[0].setProductType((short) 1);
        objMDBOrder[0].setCount(1);
        objMDBOrder[0].setValidDate(20110411);
        objMDBOrder[0].setExpireDate(20991231);

        objMDBOrder[1] = new MDBOrder();
        objMDBOrder[1].setProductId(90608002);
        objMDBOrder[1].setProductType((short) 2);
        objMDBOrder[1].setCount(1);
        objMDBOrder[1].setValidDate(20110410);
        objMDBOrder[1].setExpireDate(20991231);

        objMDBOrder[2] = new MDBOrder();
        objMDBOrder[2].setProductId(90202775);
        objMDBOrder[2].setProductType((short) 2);
        objMDBOrder[2].setCount(1);
        objMDBOrder[2].setValidDate(20110401);
        objMDBOrder[2].setExpireDate(20991231);
        objRequestGetOdaSimulateMonth.setOrder(objMDBOrder);
        // The return value is ignored and nothing is printed, unlike the other tests.
        MDBFactory.getOdaSimulateMonth(objRequestGetOdaSimulateMonth);
    }

    public static void testFun() throws Exception
    {
        test_getOdaSimulateMonth();
    }
    public static void main(String[] args) throws Exception
    {
    	// Only testMDBFunc runs; switch this call to run another test.
    	testMDBFunc();
    }
    public static void testMDBFunc() throws Exception {
    	// The same two arguments go to both factory calls, and neither result is used or printed.
    	int arrSources = 123;
    	long userId = 7112661816L;
    	MDBFactory.getRtaUserBill(userId,arrSources);
    	MDBFactory.getUserBill(userId,arrSources);
    }
}
