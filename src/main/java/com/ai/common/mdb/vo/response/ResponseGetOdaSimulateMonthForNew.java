/*
 * Decodes the wider "ForNew" monthly simulation response and converts it into the record types
 * that ResponseGetOdaSimulateMonth exposes, so callers read both through matching getters. The
 * header is errorCode, a reserved int, then planId, userId, requestId and tradeMark as longs. All
 * four section counts come next, together, before any records. Each section is parsed into ForNew
 * records, which are then copied field by field into a parallel array of MDBFeeDtl, MDBBillDtl or
 * MDBDiscountDtl. Fields stay at their defaults, with arrays null, until readMDB4Stream runs.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBBillDtlForNew;
import com.ai.common.mdb.vo.MDBDiscountDtl;
import com.ai.common.mdb.vo.MDBDiscountDtlForNew;
import com.ai.common.mdb.vo.MDBFeeDtl;
import com.ai.common.mdb.vo.MDBFeeDtlForNew;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetOdaSimulateMonthForNew extends AbstractResponseMDB {
  private long requestId;

  private long userId;

  private int errorCode;

  /**
   * Held as a long, unlike the int fields in ResponseGetOdaSimulateMonth, because the stream
   * carries it as eight bytes.
   */
  private long tradeMark;

  private long planId;

  /**
   * Read only to keep later fields aligned; getReserved returns it exactly as read.
   */
  private int reserved;

  private int funcFeeCnt;
  private MDBFeeDtl funcFeeDtl[] = null;
  private MDBFeeDtlForNew funcFeeDtlForNew[] = null;

  private int promFeeCnt;
  private MDBFeeDtl promFeeDtl[] = null;
  private MDBFeeDtlForNew promFeeDtlForNew[] = null;

  private int billCnt;
  private MDBBillDtl billDtl[] = null;
  private MDBBillDtlForNew billDtlForNew[] = null;

  /**
   * Count of discount records, the fourth section; its getter is getPromCount.
   */
  private int promCount;
  private MDBDiscountDtl discountDtl[] = null;
  private MDBDiscountDtlForNew discountDtlForNew[] = null;

  /**
   * The header order differs from ResponseGetOdaSimulateMonth, so the reads must stay in this
   * exact sequence. Example: counts 2, 0, 1, 0 mean the stream next holds two fee records, no
   * promotion fee records, one bill record and no discount records for this response.
   */
  public void readMDB4Stream(DataInputStream ds) throws Exception {
    errorCode = ds.readInt();
    reserved = ds.readInt();
    planId = ds.readLong();
    userId = ds.readLong();
    requestId = ds.readLong();
    tradeMark = ds.readLong();

    funcFeeCnt = ds.readInt();
    promFeeCnt = ds.readInt();
    billCnt = ds.readInt();
    promCount = ds.readInt();
    // Checks run only after all four counts are read, so a negative value in any of them throws
    // IOException with the stream already past the count block but before any record is consumed.
    checkCount(funcFeeCnt);
    checkCount(promFeeCnt);
    checkCount(billCnt);
    checkCount(promCount);

    List<MDBFeeDtlForNew> funcFeeList = new ArrayList<MDBFeeDtlForNew>();
    for (int i = 0; i < funcFeeCnt; i++) {
      MDBFeeDtlForNew dtl = new MDBFeeDtlForNew();
      dtl.readMDB4Stream(ds);
      funcFeeList.add(dtl);
    }
    funcFeeDtlForNew = funcFeeList.toArray(new MDBFeeDtlForNew[funcFeeList.size()]);
    // The converted array matches the parsed one in length and order, so index i in both refers to
    // the same record.
    funcFeeDtl = new MDBFeeDtl[funcFeeDtlForNew.length];

    for (int i = 0; i < funcFeeDtl.length; i++) {
      funcFeeDtl[i] = new MDBFeeDtl();
      // The target record takes an int product id, so the long value is narrowed by the cast.
      funcFeeDtl[i].setProductId((int)funcFeeDtlForNew[i].getProductId());
      funcFeeDtl[i].setAccCode(funcFeeDtlForNew[i].getAccCode());
      funcFeeDtl[i].setTotalFee(funcFeeDtlForNew[i].getTotalFee());
      funcFeeDtl[i].setRatingMeter(funcFeeDtlForNew[i].getRatingMeter());
    }

    List<MDBFeeDtlForNew> promFeeList = new ArrayList<MDBFeeDtlForNew>();
    for (int i = 0; i < promFeeCnt; i++) {
      MDBFeeDtlForNew dtl = new MDBFeeDtlForNew();
      dtl.readMDB4Stream(ds);
      promFeeList.add(dtl);
    }
    promFeeDtlForNew = promFeeList.toArray(new MDBFeeDtlForNew[promFeeList.size()]);
    // Same conversion as for function fees, because promotion fee records use the same MDBFeeDtl
    // type.
    promFeeDtl = new MDBFeeDtl[promFeeDtlForNew.length];

    for (int i = 0; i < promFeeDtl.length; i++) {
      promFeeDtl[i] = new MDBFeeDtl();
      promFeeDtl[i].setProductId((int)promFeeDtlForNew[i].getProductId());
      promFeeDtl[i].setAccCode(promFeeDtlForNew[i].getAccCode());
      promFeeDtl[i].setTotalFee(promFeeDtlForNew[i].getTotalFee());
      promFeeDtl[i].setRatingMeter(promFeeDtlForNew[i].getRatingMeter());
    }

    List<MDBBillDtlForNew> billList = new ArrayList<MDBBillDtlForNew>();
    for (int i = 0; i < billCnt; i++) {
      MDBBillDtlForNew dtl = new MDBBillDtlForNew();
      dtl.readMDB4Stream(ds);
      billList.add(dtl);
    }
    billDtlForNew = billList.toArray(new MDBBillDtlForNew[billList.size()]);
    billDtl = new MDBBillDtl[billDtlForNew.length];

    for (int i = 0; i < billDtl.length; i++) {
      billDtl[i] = new MDBBillDtl();
      // Only the account code, bill total and discount fee are carried into MDBBillDtl.
      billDtl[i].setAccCode(billDtlForNew[i].getAccCode());
      billDtl[i].setBillTotal(billDtlForNew[i].getBillTotal());
      billDtl[i].setDiscountFee(billDtlForNew[i].getDiscountFee());
    }

    List<MDBDiscountDtlForNew> discountList = new ArrayList<MDBDiscountDtlForNew>();
    for (int i = 0; i < promCount; i++) {
      MDBDiscountDtlForNew dtl = new MDBDiscountDtlForNew();
      dtl.readMDB4Stream(ds);
      discountList.add(dtl);
    }
    discountDtlForNew = discountList.toArray(new MDBDiscountDtlForNew[discountList.size()]);
    discountDtl = new MDBDiscountDtl[discountDtlForNew.length];

    for (int i = 0; i < discountDtl.length; i++) {
      discountDtl[i] = new MDBDiscountDtl();
      discountDtl[i].setOrderNumber(discountDtlForNew[i].getOrderNumber());
      // Product id and rate id are narrowed from long to int by the casts; the other eight fields
      // are copied as returned.
      discountDtl[i].setProductId((int)discountDtlForNew[i].getProductId());
      discountDtl[i].setAccCode(discountDtlForNew[i].getAccCode());
      discountDtl[i].setBillAccCode(discountDtlForNew[i].getBillAccCode());
      discountDtl[i].setRateId((int)discountDtlForNew[i].getRateId());
      discountDtl[i].setPromotionType(discountDtlForNew[i].getPromotionType());
      discountDtl[i].setIsFixedFee(discountDtlForNew[i].isIsFixedFee());
      discountDtl[i].setTotalFee(discountDtlForNew[i].getTotalFee());
      discountDtl[i].setDiscountFee(discountDtlForNew[i].getDiscountFee());
      discountDtl[i].setRemainFee(discountDtlForNew[i].getRemainFee());
    }
  }

  /**
   * Only negatives are rejected; zero is allowed and produces an empty array for that section.
   */
  private static void checkCount(int count) throws IOException {
    if (count < 0) {
      throw new IOException("Invalid element count: " + count);
    }
  }

  public int getBillCnt() {
    return billCnt;
  }

  public MDBBillDtl[] getBillDtl() {
    return billDtl;
  }

  public MDBDiscountDtl[] getDiscountDtl() {
    return discountDtl;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public int getFuncFeeCnt() {
    return funcFeeCnt;
  }

  public MDBFeeDtl[] getFuncFeeDtl() {
    return funcFeeDtl;
  }

  public long getPlanId() {
    return planId;
  }

  public int getPromFeeCnt() {
    return promFeeCnt;
  }

  public MDBFeeDtl[] getPromFeeDtl() {
    return promFeeDtl;
  }

  public long getRequestId() {
    return requestId;
  }

  public long getTradeMark() {
    return tradeMark;
  }

  public long getUserId() {
    return userId;
  }

  /**
   * @return the promCount
   */
  public int getPromCount() {
    return promCount;
  }

  public int getReserved() {
    return reserved;
  }
}
