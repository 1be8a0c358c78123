/*
 * Decodes a day bill correction response whose layout depends on a version value. The header is
 * userId, regionCode and errorCode. Correction details and fee item details follow as
 * count-prefixed lists, then one emend info block whose type depends on the version. Only for a
 * nonzero version do two more count-prefixed lists follow. The one-argument readMDB4Stream reads
 * the nonzero layout, and a nonzero errorCode stops decoding right after the header.
 */
package com.ai.common.mdb.vo.response;

import com.ai.common.mdb.vo.AbstractResponseMDB;
import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendGroup;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBEmendInfoVer2;
import com.ai.common.mdb.vo.MDBEmendOther;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetRtaEmendDayBill extends AbstractResponseMDB {

  public ResponseGetRtaEmendDayBill() {
  }

  private long userId;            //用户ID
  private int regionCode;         //区号
  private int errorCode;          //错误码

  private int emendDtlCnt;        //纠错详情的数量
  private MDBEmendDtl emendDtl[] = null; //纠错详情

  private int itemDtlCnt;         //费用详单项
  private MDBItemDtl itemDtl[] = null;

  private MDBEmendInfo emendInfo = null;

  public void readMDB4Stream(DataInputStream ds) throws Exception {
    // 0x100 is nonzero, so this entry point takes the emendInfoVer2 path and reads the other and
    // group sections.
    readMDB4Stream(ds, (short) 0x100);
  }

  /**
   * Counts and arrays for the two trailing sections, which are present in the stream only for
   * nonzero versions.
   */
  private int otherCnt;
  private MDBEmendOther emendOther[] = null;
  private int groupDtlCnt;
  private MDBEmendGroup emendGroup[] = null;

  /**
   * Reads in strict stream order. The code distinguishes only version 0 from any other value, and
   * every nonzero version decodes the same way.
   */
  public void readMDB4Stream(DataInputStream ds, short version) throws
      Exception {
    userId = ds.readLong();
    regionCode = ds.readInt();
    errorCode = ds.readInt();
    // Throws a plain Exception whose message is the error code as text, for example "5". The three
    // header fields are already set, while the section fields are left as they were.
    if (errorCode != 0) {
      throw new Exception("" + errorCode);
    }
    emendDtlCnt = ds.readInt();
    // A negative count throws IOException before any record of that section is read; zero yields
    // an empty array.
    checkCount(emendDtlCnt);
    List<MDBEmendDtl> emendDtlList = new ArrayList<MDBEmendDtl>();
    for (int i = 0; i < emendDtlCnt; i++) {
      MDBEmendDtl dtl = new MDBEmendDtl();
      dtl.readMDB4Stream(ds);
      emendDtlList.add(dtl);
    }
    emendDtl = emendDtlList.toArray(new MDBEmendDtl[emendDtlList.size()]);

    itemDtlCnt = ds.readInt();
    checkCount(itemDtlCnt);
    List<MDBItemDtl> itemDtlList = new ArrayList<MDBItemDtl>();
    for (int i = 0; i < itemDtlCnt; i++) {
      MDBItemDtl dtl = new MDBItemDtl();
      dtl.readMDB4Stream(ds);
      itemDtlList.add(dtl);
    }
    itemDtl = itemDtlList.toArray(new MDBItemDtl[itemDtlList.size()]);
    // version 0 uses the old emend info layout and has no other/group sections
    if (version != 0) {
      // Each call fills only one of emendInfo and emendInfoVer2; the other keeps whatever it held,
      // which is null on a fresh object.
      emendInfoVer2 = new MDBEmendInfoVer2();
      emendInfoVer2.readMDB4Stream(ds);
    } else {
      emendInfo = new MDBEmendInfo();
      emendInfo.readMDB4Stream(ds);
    }

    if (version != 0) {
      otherCnt = ds.readInt();
      checkCount(otherCnt);
      List<MDBEmendOther> otherList = new ArrayList<MDBEmendOther>();
      for (int i = 0; i < otherCnt; i++) {
        MDBEmendOther other = new MDBEmendOther();
        other.readMDB4Stream(ds);
        otherList.add(other);
      }
      emendOther = otherList.toArray(new MDBEmendOther[otherList.size()]);

      groupDtlCnt = ds.readInt();
      checkCount(groupDtlCnt);
      List<MDBEmendGroup> groupList = new ArrayList<MDBEmendGroup>();
      for (int i = 0; i < groupDtlCnt; i++) {
        MDBEmendGroup group = new MDBEmendGroup();
        group.readMDB4Stream(ds);
        groupList.add(group);
      }
      emendGroup = groupList.toArray(new MDBEmendGroup[groupList.size()]);
    } else {
      // For version 0, both trailing sections get zero counts and empty arrays rather than null,
      // so callers can loop over them without a null check.
      otherCnt = 0;
      emendOther = new MDBEmendOther[otherCnt];
      groupDtlCnt = 0;
      emendGroup = new MDBEmendGroup[groupDtlCnt];
    }
  }

  private static void checkCount(int count) throws IOException {
    if (count < 0) {
      throw new IOException("Invalid element count: " + count);
    }
  }

  /**
   * @return the regionCode
   */
  public int getRegionCode() {
    return regionCode;
  }

  /**
   * @return the userId
   */
  public long getUserId() {
    return userId;
  }

  public int getErrorCode() {
    return errorCode;
  }

  /**
   * @return the emendDtl
   */
  public MDBEmendDtl[] getEmendDtl() {
    return emendDtl;
  }

  /**
   * @return the emendDtlCnt
   */
  public int getEmendDtlCnt() {
    return emendDtlCnt;
  }

  /**
   * @return the emendInfo
   */
  public MDBEmendInfo getEmendInfo() {
    return emendInfo;
  }

  /**
   * @return the itemDtl
   */
  public MDBItemDtl[] getItemDtl() {
    return itemDtl;
  }

  /**
   * @return the itemDtlCnt
   */
  public int getItemDtlCnt() {
    return itemDtlCnt;
  }

  /**
   * @param userId the userId to set
   */
  public void setUserId(long userId) {
    this.userId = userId;
  }

  /**
   * @param regionCode the regionCode to set
   */
  public void setRegionCode(int regionCode) {
    this.regionCode = regionCode;
  }

  /**
   * @param errorCode the errorCode to set
   */
  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  /**
   * @param itemDtlCnt the itemDtlCnt to set
   */
  public void setItemDtlCnt(int itemDtlCnt) {
    this.itemDtlCnt = itemDtlCnt;
  }

  /**
   * @param itemDtl the itemDtl to set
   */
  public void setItemDtl(MDBItemDtl[] itemDtl) {
    // Setting an array does not update its matching count field, so itemDtlCnt and the other
    // counts must be kept in step separately.
    this.itemDtl = itemDtl;
  }

  /**
   * @param emendInfo the emendInfo to set
   */
  public void setEmendInfo(MDBEmendInfo emendInfo) {
    this.emendInfo = emendInfo;
  }

  /**
   * @param emendDtlCnt the emendDtlCnt to set
   */
  public void setEmendDtlCnt(int emendDtlCnt) {
    this.emendDtlCnt = emendDtlCnt;
  }

  /**
   * @param emendDtl the emendDtl to set
   */
  public void setEmendDtl(MDBEmendDtl[] emendDtl) {
    this.emendDtl = emendDtl;
  }

  /**
   * @return the groupDtlCnt
   */
  public int getGroupDtlCnt() {
    return groupDtlCnt;
  }

  /**
   * @param groupDtlCnt the groupDtlCnt to set
   */
  public void setGroupDtlCnt(int groupDtlCnt) {
    this.groupDtlCnt = groupDtlCnt;
  }

  /**
   * Filled only when readMDB4Stream runs with a nonzero version; in that case getEmendInfo stays
   * null on a fresh object.
   */
  private MDBEmendInfoVer2 emendInfoVer2 = null;

  public MDBEmendInfoVer2 getEmendInfoVer2() {
    return emendInfoVer2;
  }

  public void setEmendInfoVer2(MDBEmendInfoVer2 emendInfoVer2) {
    this.emendInfoVer2 = emendInfoVer2;
  }

  public int getOtherCnt() {
    return otherCnt;
  }

  public void setOtherCnt(int otherCnt) {
    this.otherCnt = otherCnt;
  }

  public MDBEmendOther[] getEmendOther() {
    return emendOther;
  }

  public void setEmendOther(MDBEmendOther[] emendOther) {
    this.emendOther = emendOther;
  }

  public MDBEmendGroup[] getEmendGroup() {
    return emendGroup;
  }

  public void setEmendGroup(MDBEmendGroup[] emendGroup) {
    this.emendGroup = emendGroup;
  }
}
