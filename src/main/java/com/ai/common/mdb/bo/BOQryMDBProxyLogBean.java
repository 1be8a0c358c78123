/*
 * Holds one proxy-log record in a keyed property container, built the same way as the
 * exception-log bean in this package. An ObjectType is resolved once at class load and fixed for
 * every instance, and each property has an init method, a setter, a null setter, a getter and an
 * initial-value getter. Values are stored as objects under the string keys declared at the top.
 * Primitive setters box their argument into Long or Integer, and getters convert it back with
 * DataType's getAsLong, getAsInt, getAsString or getAsDateTime. Numeric properties are split
 * between long and int, so the accessor type must match the key.
 */
package com.ai.common.mdb.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;

import java.sql.Timestamp;

/**
 * Implementing IBOQryMDBProxyLogValue means every accessor signature here must stay in step with
 * that interface.
 */
public class BOQryMDBProxyLogBean extends DataContainer implements DataContainerInterface, IBOQryMDBProxyLogValue
{

	/**
	 * The static initializer looks this name up once; if that lookup throws, the class cannot be
	 * initialized.
	 */
	private static String m_boName = "com.ai.common.mdb.bo.BOQryMDBProxyLog";
	
	//属性名定义
	public static final String S_AdminFlag = "ADMIN_FLAG";
	/**
	 * Keys for each property, used by all of its accessors. ADMIN_FLAG above and ERR_CODE here are
	 * both stored as Long.
	 */
	public static final String S_ErrCode = "ERR_CODE";
	public static final String S_InsertTm = "INSERT_TM";
	public static final String S_ProcessType = "PROCESS_TYPE";
	public static final String S_Value0 = "VALUE_0";
	public static final String S_Value1 = "VALUE_1";
	public static final String S_Value2 = "VALUE_2";
	public static final String S_UserId = "USER_ID";
	public static final String S_Value3 = "VALUE_3";
	public static final String S_Pid = "PID";
	public static final String S_ThreadId = "THREAD_ID";
	public static final String S_UpdateTm = "UPDATE_TM";
	public static final String S_IpPort = "IP_PORT";
	public static final String S_Src = "SRC";
	public static final String S_ThreadType = "THREAD_TYPE";
	public static final String S_IndexCode = "INDEX_CODE";
	public static final String S_HostId = "HOST_ID";
	public static final String S_Revision = "REVISION";
	public static final String S_Id = "ID";
	public static final String S_AccId = "ACC_ID";
	public static final String S_RegionCode = "REGION_CODE";
	public static final String S_Tag = "TAG";
	
	/**
	 * Null until the static block assigns it; the constructor and getObjectTypeStatic read it.
	 */
	public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Runs once per class load, so all instances get the same ObjectType from the factory.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // Rethrown unchecked because a static initializer cannot throw checked exceptions.
            // Java then reports ExceptionInInitializerError, and any later use of the class gets
            // NoClassDefFoundError.
            throw new RuntimeException(e);
        }
    }
	
	/**
	 * 构造函数
	 */
	public BOQryMDBProxyLogBean() throws AIException
	{
		// Binds the container to the shared type. Because setObjectType always throws, this is the
		// only place the type is set.
		super(S_TYPE);
	}
	
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
	
    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws AIException, whatever value is passed, including null.
        throw new AIException("Cannot reset ObjectType");
    }

	
	public void initAdminFlag( long value )
	{
		 // Boxed into a Long object before it is stored, so a flag of 0 is kept as a number and
		 // differs from the null stored by setAdminFlagNull.
		 initProperty(S_AdminFlag, new Long(value));
	}
	
	public void setAdminFlag( long value )
	{
		 set(S_AdminFlag, new Long(value));
	}
	
	/**
	 * The only way to leave this property empty, since setAdminFlag always stores a boxed number.
	 */
	public void setAdminFlagNull( )
	{
		 set(S_AdminFlag, null);
	}
	
	public long getAdminFlag( )
	{
		// Converted with getAsLong, cast to Long, and unboxed into the long return type.
		return (java.lang.Long)DataType.getAsLong(get(S_AdminFlag));
		
	}
	
	public long getAdminFlagInitialValue( )
	{
		// Same conversion as getAdminFlag, but applied to getOldObj for the key instead of get.
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_AdminFlag) );
	}
	
	
	
	
	
	
	
	
	
	public void initErrCode( long value )
	{
		 initProperty(S_ErrCode, new Long(value));
	}
	
	public void setErrCode( long value )
	{
		 set(S_ErrCode, new Long(value));
	}
	
	public void setErrCodeNull( )
	{
		 set(S_ErrCode, null);
	}
	
	public long getErrCode( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_ErrCode));
		
	}
	
	public long getErrCodeInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_ErrCode) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Timestamps are stored as given, with no boxing or conversion on the way in.
	 */
	public void initInsertTm( Timestamp value )
	{
		 initProperty(S_InsertTm, value);
	}
	
	public void setInsertTm( Timestamp value )
	{
		 set(S_InsertTm, value);
	}
	
	public void setInsertTmNull( )
	{
		 set(S_InsertTm, null);
	}
	
	public Timestamp getInsertTm( )
	{
		// Converted with getAsDateTime and cast to java.sql.Timestamp; UpdateTm below follows the
		// same pattern.
		return (java.sql.Timestamp)DataType.getAsDateTime(get(S_InsertTm));
		
	}
	
	public Timestamp getInsertTmInitialValue( )
	{
		return (java.sql.Timestamp)DataType.getAsDateTime(getOldObj(S_InsertTm) );
	}
	
	
	
	
	
	
	
	
	
	public void initProcessType( int value )
	{
		 // ProcessType is an int property, so it is boxed as Integer rather than Long.
		 initProperty(S_ProcessType, new Integer(value));
	}
	
	public void setProcessType( int value )
	{
		 set(S_ProcessType, new Integer(value));
	}
	
	public void setProcessTypeNull( )
	{
		 set(S_ProcessType, null);
	}
	
	public int getProcessType( )
	{
		// Converted with getAsInt and then cast to int.
		return (int)DataType.getAsInt(get(S_ProcessType));
		
	}
	
	public int getProcessTypeInitialValue( )
	{
		return (int)DataType.getAsInt(getOldObj(S_ProcessType) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Value0 to Value3 are four separate long properties, with keys VALUE_0 to VALUE_3, and each
	 * has its own accessors.
	 */
	public void initValue0( long value )
	{
		 initProperty(S_Value0, new Long(value));
	}
	
	public void setValue0( long value )
	{
		 set(S_Value0, new Long(value));
	}
	
	public void setValue0Null( )
	{
		 set(S_Value0, null);
	}
	
	public long getValue0( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Value0));
		
	}
	
	public long getValue0InitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Value0) );
	}
	
	
	
	
	
	
	
	
	
	public void initValue1( long value )
	{
		 initProperty(S_Value1, new Long(value));
	}
	
	public void setValue1( long value )
	{
		 set(S_Value1, new Long(value));
	}
	
	public void setValue1Null( )
	{
		 set(S_Value1, null);
	}
	
	public long getValue1( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Value1));
		
	}
	
	public long getValue1InitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Value1) );
	}
	
	
	
	
	
	
	
	
	
	public void initValue2( long value )
	{
		 initProperty(S_Value2, new Long(value));
	}
	
	public void setValue2( long value )
	{
		 set(S_Value2, new Long(value));
	}
	
	public void setValue2Null( )
	{
		 set(S_Value2, null);
	}
	
	public long getValue2( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Value2));
		
	}
	
	public long getValue2InitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Value2) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Stored under USER_ID, while the exception-log bean uses USERID, so the two beans do not
	 * share a key for the user.
	 */
	public void initUserId( long value )
	{
		 initProperty(S_UserId, new Long(value));
	}
	
	public void setUserId( long value )
	{
		 set(S_UserId, new Long(value));
	}
	
	public void setUserIdNull( )
	{
		 set(S_UserId, null);
	}
	
	public long getUserId( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_UserId));
		
	}
	
	public long getUserIdInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_UserId) );
	}
	
	
	
	
	
	
	
	
	
	public void initValue3( long value )
	{
		 initProperty(S_Value3, new Long(value));
	}
	
	public void setValue3( long value )
	{
		 set(S_Value3, new Long(value));
	}
	
	public void setValue3Null( )
	{
		 set(S_Value3, null);
	}
	
	public long getValue3( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Value3));
		
	}
	
	public long getValue3InitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Value3) );
	}
	
	
	
	
	
	
	
	
	
	public void initPid( long value )
	{
		 initProperty(S_Pid, new Long(value));
	}
	
	public void setPid( long value )
	{
		 set(S_Pid, new Long(value));
	}
	
	public void setPidNull( )
	{
		 set(S_Pid, null);
	}
	
	public long getPid( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Pid));
		
	}
	
	public long getPidInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Pid) );
	}
	
	
	
	
	
	
	
	
	
	public void initThreadId( long value )
	{
		 initProperty(S_ThreadId, new Long(value));
	}
	
	public void setThreadId( long value )
	{
		 set(S_ThreadId, new Long(value));
	}
	
	public void setThreadIdNull( )
	{
		 set(S_ThreadId, null);
	}
	
	public long getThreadId( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_ThreadId));
		
	}
	
	public long getThreadIdInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_ThreadId) );
	}
	
	
	
	
	
	
	
	
	
	public void initUpdateTm( Timestamp value )
	{
		 initProperty(S_UpdateTm, value);
	}
	
	public void setUpdateTm( Timestamp value )
	{
		 set(S_UpdateTm, value);
	}
	
	public void setUpdateTmNull( )
	{
		 set(S_UpdateTm, null);
	}
	
	public Timestamp getUpdateTm( )
	{
		return (java.sql.Timestamp)DataType.getAsDateTime(get(S_UpdateTm));
		
	}
	
	public Timestamp getUpdateTmInitialValue( )
	{
		return (java.sql.Timestamp)DataType.getAsDateTime(getOldObj(S_UpdateTm) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * IpPort is one String property, unlike the exception-log bean, which keeps IP and PORT under
	 * separate keys.
	 */
	public void initIpPort( String value )
	{
		 initProperty(S_IpPort, value);
	}
	
	public void setIpPort( String value )
	{
		 set(S_IpPort, value);
	}
	
	public void setIpPortNull( )
	{
		 set(S_IpPort, null);
	}
	
	public String getIpPort( )
	{
		return (java.lang.String)DataType.getAsString(get(S_IpPort));
		
	}
	
	public String getIpPortInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_IpPort) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Src is stored as a boxed Long, like the other long fields.
	 */
	public void initSrc( long value )
	{
		 initProperty(S_Src, new Long(value));
	}
	
	public void setSrc( long value )
	{
		 set(S_Src, new Long(value));
	}
	
	public void setSrcNull( )
	{
		 set(S_Src, null);
	}
	
	public long getSrc( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Src));
		
	}
	
	public long getSrcInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Src) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * ThreadType is int-typed while ThreadId above is long-typed, so the two are boxed into
	 * different wrapper classes.
	 */
	public void initThreadType( int value )
	{
		 initProperty(S_ThreadType, new Integer(value));
	}
	
	public void setThreadType( int value )
	{
		 set(S_ThreadType, new Integer(value));
	}
	
	public void setThreadTypeNull( )
	{
		 set(S_ThreadType, null);
	}
	
	public int getThreadType( )
	{
		return (int)DataType.getAsInt(get(S_ThreadType));
		
	}
	
	public int getThreadTypeInitialValue( )
	{
		return (int)DataType.getAsInt(getOldObj(S_ThreadType) );
	}
	
	
	
	
	
	
	
	
	
	public void initIndexCode( long value )
	{
		 initProperty(S_IndexCode, new Long(value));
	}
	
	public void setIndexCode( long value )
	{
		 set(S_IndexCode, new Long(value));
	}
	
	public void setIndexCodeNull( )
	{
		 set(S_IndexCode, null);
	}
	
	public long getIndexCode( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_IndexCode));
		
	}
	
	public long getIndexCodeInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_IndexCode) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * HostId, like RegionCode and ThreadType, is int-typed and boxed as Integer.
	 */
	public void initHostId( int value )
	{
		 initProperty(S_HostId, new Integer(value));
	}
	
	public void setHostId( int value )
	{
		 set(S_HostId, new Integer(value));
	}
	
	public void setHostIdNull( )
	{
		 set(S_HostId, null);
	}
	
	public int getHostId( )
	{
		return (int)DataType.getAsInt(get(S_HostId));
		
	}
	
	public int getHostIdInitialValue( )
	{
		return (int)DataType.getAsInt(getOldObj(S_HostId) );
	}
	
	
	
	
	
	
	
	
	
	public void initRevision( long value )
	{
		 initProperty(S_Revision, new Long(value));
	}
	
	public void setRevision( long value )
	{
		 set(S_Revision, new Long(value));
	}
	
	public void setRevisionNull( )
	{
		 set(S_Revision, null);
	}
	
	public long getRevision( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Revision));
		
	}
	
	public long getRevisionInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Revision) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * The key ID is separate from USER_ID, ACC_ID and HOST_ID; each is a distinct property with
	 * its own accessors.
	 */
	public void initId( long value )
	{
		 initProperty(S_Id, new Long(value));
	}
	
	public void setId( long value )
	{
		 set(S_Id, new Long(value));
	}
	
	public void setIdNull( )
	{
		 set(S_Id, null);
	}
	
	public long getId( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Id));
		
	}
	
	public long getIdInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Id) );
	}
	
	
	
	
	
	
	
	
	
	public void initAccId( long value )
	{
		 initProperty(S_AccId, new Long(value));
	}
	
	public void setAccId( long value )
	{
		 set(S_AccId, new Long(value));
	}
	
	public void setAccIdNull( )
	{
		 set(S_AccId, null);
	}
	
	public long getAccId( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_AccId));
		
	}
	
	public long getAccIdInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_AccId) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * RegionCode is an int here, while the exception-log bean keeps its region as a String under
	 * REGION_ID.
	 */
	public void initRegionCode( int value )
	{
		 initProperty(S_RegionCode, new Integer(value));
	}
	
	public void setRegionCode( int value )
	{
		 set(S_RegionCode, new Integer(value));
	}
	
	public void setRegionCodeNull( )
	{
		 set(S_RegionCode, null);
	}
	
	public int getRegionCode( )
	{
		return (int)DataType.getAsInt(get(S_RegionCode));
		
	}
	
	public int getRegionCodeInitialValue( )
	{
		return (int)DataType.getAsInt(getOldObj(S_RegionCode) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Tag follows the same long pattern: boxed to Long on write, converted with getAsLong and
	 * unboxed on read.
	 */
	public void initTag( long value )
	{
		 initProperty(S_Tag, new Long(value));
	}
	
	public void setTag( long value )
	{
		 set(S_Tag, new Long(value));
	}
	
	public void setTagNull( )
	{
		 set(S_Tag, null);
	}
	
	public long getTag( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Tag));
		
	}
	
	public long getTagInitialValue( )
	{
		// Reads getOldObj for TAG and converts it the same way getTag does.
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Tag) );
	}
	
	




}
