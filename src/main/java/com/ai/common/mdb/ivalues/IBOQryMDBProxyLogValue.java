package com.ai.common.mdb.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * bo QryMDBProxyLog Value类接口
 *
 */
public interface IBOQryMDBProxyLogValue extends DataStructInterface {
    /**
     * Each S_ constant holds the column name for the getter and setter of the same name below;
     * keep them in step when renaming a column.
     */
    public final static String S_AdminFlag="ADMIN_FLAG";
    public final static String S_ErrCode="ERR_CODE";
    /**
     * INSERT_TM and UPDATE_TM are the only Timestamp columns, and IP_PORT is the only String one.
     */
    public final static String S_InsertTm="INSERT_TM";
    /**
     * PROCESS_TYPE, THREAD_TYPE, HOST_ID and REGION_CODE are int; every other numeric column is
     * long, so assigning between them needs a cast.
     */
    public final static String S_ProcessType="PROCESS_TYPE";
    /**
     * VALUE_0 to VALUE_3 are four separate long columns; VALUE_3 is declared after USER_ID, so
     * declaration order is not column order.
     */
    public final static String S_Value0="VALUE_0";
    public final static String S_Value1="VALUE_1";
    public final static String S_Value2="VALUE_2";
    public final static String S_UserId="USER_ID";
    public final static String S_Value3="VALUE_3";
    public final static String S_Pid="PID";
    public final static String S_ThreadId="THREAD_ID";
    public final static String S_UpdateTm="UPDATE_TM";
    public final static String S_IpPort="IP_PORT";
    public final static String S_Src="SRC";
    public final static String S_ThreadType="THREAD_TYPE";
    public final static String S_IndexCode="INDEX_CODE";
    public final static String S_HostId="HOST_ID";
    public final static String S_Revision="REVISION";
    public final static String S_Id="ID";
    public final static String S_AccId="ACC_ID";
    public final static String S_RegionCode="REGION_CODE";
    public final static String S_Tag="TAG";


    /**
     * 获取属性 ADMIN_FLAG
     */
    public long getAdminFlag();

    /**
     * 获取属性 ERR_CODE
     */
    public long getErrCode();

    /**
     * 获取属性 INSERT_TM
     */
    public Timestamp getInsertTm();

    /**
     * 获取属性 PROCESS_TYPE
     */
    public int getProcessType();

    /**
     * 获取属性 VALUE_0
     */
    public long getValue0();

    /**
     * 获取属性 VALUE_1
     */
    public long getValue1();

    /**
     * 获取属性 VALUE_2
     */
    public long getValue2();

    /**
     * 获取属性 USER_ID
     */
    public long getUserId();

    /**
     * 获取属性 VALUE_3
     */
    public long getValue3();

    /**
     * 获取属性 PID
     */
    public long getPid();

    /**
     * 获取属性 THREAD_ID
     */
    public long getThreadId();

    /**
     * 获取属性 UPDATE_TM
     */
    public Timestamp getUpdateTm();

    /**
     * 获取属性 IP_PORT
     */
    public String getIpPort();

    /**
     * 获取属性 SRC
     */
    public long getSrc();

    /**
     * 获取属性 THREAD_TYPE
     */
    public int getThreadType();

    /**
     * 获取属性 INDEX_CODE
     */
    public long getIndexCode();

    /**
     * 获取属性 HOST_ID
     */
    public int getHostId();

    /**
     * 获取属性 REVISION
     */
    public long getRevision();

    /**
     * 获取属性 ID
     */
    public long getId();

    /**
     * 获取属性 ACC_ID
     */
    public long getAccId();

    /**
     * 获取属性 REGION_CODE
     */
    public int getRegionCode();

    /**
     * 获取属性 TAG
     */
    public long getTag();


    /**
     * 设置属性 ADMIN_FLAG
     */
    public void setAdminFlag(long  value);

    /**
     * 设置属性 ERR_CODE
     */
    public void setErrCode(long  value);

    /**
     * 设置属性 INSERT_TM
     */
    public void setInsertTm(Timestamp  value);

    /**
     * 设置属性 PROCESS_TYPE
     */
    public void setProcessType(int  value);

    /**
     * 设置属性 VALUE_0
     */
    public void setValue0(long  value);

    /**
     * 设置属性 VALUE_1
     */
    public void setValue1(long  value);

    /**
     * 设置属性 VALUE_2
     */
    public void setValue2(long  value);

    /**
     * 设置属性 USER_ID
     */
    public void setUserId(long  value);

    /**
     * 设置属性 VALUE_3
     */
    public void setValue3(long  value);

    /**
     * 设置属性 PID
     */
    public void setPid(long  value);

    /**
     * 设置属性 THREAD_ID
     */
    public void setThreadId(long  value);

    /**
     * 设置属性 UPDATE_TM
     */
    public void setUpdateTm(Timestamp  value);

    /**
     * 设置属性 IP_PORT
     */
    public void setIpPort(String  value);

    /**
     * 设置属性 SRC
     */
    public void setSrc(long  value);

    /**
     * 设置属性 THREAD_TYPE
     */
    public void setThreadType(int  value);

    /**
     * 设置属性 INDEX_CODE
     */
    public void setIndexCode(long  value);

    /**
     * 设置属性 HOST_ID
     */
    public void setHostId(int  value);

    /**
     * 设置属性 REVISION
     */
    public void setRevision(long  value);

    /**
     * 设置属性 ID
     */
    public void setId(long  value);

    /**
     * 设置属性 ACC_ID
     */
    public void setAccId(long  value);

    /**
     * 设置属性 REGION_CODE
     */
    public void setRegionCode(int  value);

    /**
     * 设置属性 TAG
     */
    public void setTag(long  value);

}
