/*
 * Decodes the wider "ForNew" additional rating detail list and converts each record into
 * MDBRtaAddDetail, so getRtaAddDetail returns the same type as ResponseGetRtaAddDetail. The layout
 * is an int count, four bytes skipped with readFully, then that many records. Parsed records are
 * kept in one array and mirrored index for index in the converted array.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.MDBRtaAddDetailForNew;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetRtaAddDetailForNew extends AbstractResponseMDB {
  private int number;
  private MDBRtaAddDetail rtaAddDetail[] = null;
  private MDBRtaAddDetailForNew rtaAddDetailForNew[] = null;

  public void readMDB4Stream(DataInputStream ds) throws Exception {
    number = ds.readInt();
    // skip 4 bytes after the count
    ds.readFully(new byte[4]);
    if (number < 0) {
      throw new IOException("Invalid element count: " + number);
    }
    List<MDBRtaAddDetailForNew> list = new ArrayList<MDBRtaAddDetailForNew>();
    for (int i = 0; i < number; i++) {
      MDBRtaAddDetailForNew detail = new MDBRtaAddDetailForNew();
      detail.readMDB4Stream(ds);
      list.add(detail);
    }
    rtaAddDetailForNew = list.toArray(new MDBRtaAddDetailForNew[list.size()]);
    // Example: a number of 2 yields two ForNew records, then two MDBRtaAddDetail records built
    // from them at indices 0 and 1.
    rtaAddDetail = new MDBRtaAddDetail[rtaAddDetailForNew.length];

    for (int i = 0; i < rtaAddDetail.length; i++) {
      rtaAddDetail[i] = new MDBRtaAddDetail();
      rtaAddDetail[i].setServID(rtaAddDetailForNew[i].getServID());
      rtaAddDetail[i].setRegionCode(rtaAddDetailForNew[i].getRegionCode());
      // Only the rating product id is narrowed from long to int; the other thirteen fields are
      // copied through their setters as returned.
      rtaAddDetail[i].setRatingProdID((int)rtaAddDetailForNew[i].getRatingProdID());
      rtaAddDetail[i].setRatingItemID(rtaAddDetailForNew[i].getRatingItemID());
      rtaAddDetail[i].setRatingLimit(rtaAddDetailForNew[i].getRatingLimit());
      rtaAddDetail[i].setValidDate(rtaAddDetailForNew[i].getValidDate());
      rtaAddDetail[i].setExpireDate(rtaAddDetailForNew[i].getExpireDate());
      rtaAddDetail[i].setNewValidDate(rtaAddDetailForNew[i].getNewValidDate());
      rtaAddDetail[i].setNewExpireDate(rtaAddDetailForNew[i].getNewExpireDate());
      rtaAddDetail[i].setCycleDate(rtaAddDetailForNew[i].getCycleDate());
      rtaAddDetail[i].setServiceType(rtaAddDetailForNew[i].getServiceType());
      rtaAddDetail[i].setRatingValue(rtaAddDetailForNew[i].getRatingValue());
      rtaAddDetail[i].setRiskRatingValue(rtaAddDetailForNew[i].getRiskRatingValue());
      rtaAddDetail[i].setOnlineRatingValue(rtaAddDetailForNew[i].getOnlineRatingValue());
    }
  }

  public int getNumber() {
    return number;
  }

  /**
   * The setters change only number and the converted array; the parsed ForNew array is left as it
   * was.
   */
  public void setNumber(int number) {
    this.number = number;
  }

  public MDBRtaAddDetail[] getRtaAddDetail() {
    return rtaAddDetail;
  }

  public void setRtaAddDetail(MDBRtaAddDetail[] rtaAddDetail) {
    this.rtaAddDetail = rtaAddDetail;
  }

}
