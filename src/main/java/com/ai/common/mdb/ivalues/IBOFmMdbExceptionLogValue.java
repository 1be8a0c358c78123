/*
 * Typed view of one exception-log record on top of the framework's generic data structure. Each S_
 * constant holds the column name of one attribute, and each getter and setter pair reads and
 * writes one of those attributes. EXCEPTION_ID and USERID are long, DATETIME is a Timestamp, and
 * the rest are strings.
 */
package com.ai.common.mdb.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOFmMdbExceptionLogValue extends DataStructInterface{
    public final static String S_RegionId="REGION_ID";
    public final static String S_ExceptionId="EXCEPTION_ID";
    public final static String S_Servid="SERVID";
    public final static String S_Port="PORT";
    public final static String S_InterfaceCode="INTERFACE_CODE";
    public final static String S_Contents="CONTENTS";
    public final static String S_Ip="IP";
    public final static String S_Errmsg="ERRMSG";
    public final static String S_Datetime="DATETIME";
    public final static String S_Userid="USERID";
    /**
     * TIMEOUT is held as a string, like PORT, so this interface applies no numeric range to it.
     */
    public final static String S_Timeout="TIMEOUT";

    public String getRegionId();
    public long getExceptionId();
    public String getServid();
    public String getPort();
    public String getInterfaceCode();
    public String getContents();
    public String getIp();
    public String getErrmsg();
    public Timestamp getDatetime();
    public long getUserid();
    public String getTimeout();

    public void setRegionId(String value);
    /**
     * For new records, the data-access save path fills this from the engine's id sequence before
     * storing.
     */
    public void setExceptionId(long value);
    public void setServid(String value);
    public void setPort(String value);
    public void setInterfaceCode(String value);
    public void setContents(String value);
    public void setIp(String value);
    public void setErrmsg(String value);
    public void setDatetime(Timestamp value);
    public void setUserid(long value);
    public void setTimeout(String value);

}
