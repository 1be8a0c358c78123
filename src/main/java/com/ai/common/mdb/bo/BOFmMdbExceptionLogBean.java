/*
 * Holds one exception-log record as a keyed property container: each field lives in the inherited
 * DataContainer under a string key instead of in a Java field. The class resolves its ObjectType
 * once when the class loads, gives it to every instance through the constructor, and refuses any
 * later change to it. Each property has the same set of methods. An init method goes through
 * initProperty, and a setter and a null setter go through set. A getter reads get, an
 * initial-value getter reads getOldObj, and both convert the stored object with DataType before
 * returning it.
 */
package com.ai.common.mdb.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

import java.sql.Timestamp;

public class BOFmMdbExceptionLogBean extends DataContainer implements DataContainerInterface, IBOFmMdbExceptionLogValue
{

	/**
	 * The static initializer below looks this type name up; if the lookup throws, initialization
	 * of the class fails.
	 */
	private static String m_boName = "com.ai.common.mdb.bo.BOFmMdbExceptionLog";
	
	//属性名定义
	public static final String S_RegionId = "REGION_ID";
	/**
	 * Like S_RegionId above, each S_ constant is the key under which one property is stored and
	 * read. The init, set, setNull, get and initial-value methods of a property all use that key,
	 * so editing a string here moves all five to another property.
	 */
	public static final String S_ExceptionId = "EXCEPTION_ID";
	public static final String S_Servid = "SERVID";
	public static final String S_Port = "PORT";
	public static final String S_InterfaceCode = "INTERFACE_CODE";
	public static final String S_Contents = "CONTENTS";
	public static final String S_Ip = "IP";
	public static final String S_Errmsg = "ERRMSG";
	public static final String S_Datetime = "DATETIME";
	public static final String S_Userid = "USERID";
	public static final String S_Timeout = "TIMEOUT";
	
	/**
	 * All instances share this field. It stays null until the static block below assigns it, and
	 * the constructor reads it.
	 */
	public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Runs once per class load, before any constructor can run, so every instance receives
            // the same ObjectType.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // The static block can only rethrow unchecked exceptions, so the error is wrapped
            // here. Java then fails class initialization with ExceptionInInitializerError, and
            // later uses of the class raise NoClassDefFoundError.
            throw new RuntimeException(e);
        }
    }
	
	/**
	 * 构造函数
	 */
	public BOFmMdbExceptionLogBean() throws AIException
	{
		// Binds the container to the shared type; nothing else can set it, because setObjectType
		// below always throws.
		super(S_TYPE);
	}
	
    /**
     * Returns the same object the constructor passes to the superclass, without needing an
     * instance.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
	
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }

	
	/**
	 * Writes through initProperty, a different inherited call from the set used by setRegionId.
	 */
	public void initRegionId( String value )
	{
		 initProperty(S_RegionId, value);
	}
	
	public void setRegionId( String value )
	{
		 set(S_RegionId, value);
	}
	
	/**
	 * Stores null under the key. For the long-typed properties this is the only way to clear a
	 * value, since their setters always box a number.
	 */
	public void setRegionIdNull( )
	{
		 set(S_RegionId, null);
	}
	
	public String getRegionId( )
	{
		return (java.lang.String)DataType.getAsString(get(S_RegionId));
		
	}
	
	public String getRegionIdInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_RegionId) );
	}
	
	
	
	
	
	
	
	
	
	public void initExceptionId( long value )
	{
		 // The primitive is boxed into a Long before it is stored, so a value of 0 is kept as Long
		 // 0 rather than as null.
		 initProperty(S_ExceptionId, new Long(value));
	}
	
	public void setExceptionId( long value )
	{
		 set(S_ExceptionId, new Long(value));
	}
	
	public void setExceptionIdNull( )
	{
		 set(S_ExceptionId, null);
	}
	
	public long getExceptionId( )
	{
		// The converted value is cast to Long and unboxed into the primitive long that the method
		// returns.
		return (java.lang.Long)DataType.getAsLong(get(S_ExceptionId));
		
	}
	
	public long getExceptionIdInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_ExceptionId) );
	}
	
	
	
	
	
	
	
	
	
	public void initServid( String value )
	{
		 initProperty(S_Servid, value);
	}
	
	public void setServid( String value )
	{
		 set(S_Servid, value);
	}
	
	public void setServidNull( )
	{
		 set(S_Servid, null);
	}
	
	public String getServid( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Servid));
		
	}
	
	public String getServidInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Servid) );
	}
	
	
	
	
	
	
	
	
	
	public void initPort( String value )
	{
		 initProperty(S_Port, value);
	}
	
	public void setPort( String value )
	{
		 set(S_Port, value);
	}
	
	public void setPortNull( )
	{
		 set(S_Port, null);
	}
	
	public String getPort( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Port));
		
	}
	
	public String getPortInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Port) );
	}
	
	
	
	
	
	
	
	
	
	public void initInterfaceCode( String value )
	{
		 initProperty(S_InterfaceCode, value);
	}
	
	public void setInterfaceCode( String value )
	{
		 set(S_InterfaceCode, value);
	}
	
	public void setInterfaceCodeNull( )
	{
		 set(S_InterfaceCode, null);
	}
	
	public String getInterfaceCode( )
	{
		return (java.lang.String)DataType.getAsString(get(S_InterfaceCode));
		
	}
	
	public String getInterfaceCodeInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_InterfaceCode) );
	}
	
	
	
	
	
	
	
	
	
	public void initContents( String value )
	{
		 initProperty(S_Contents, value);
	}
	
	public void setContents( String value )
	{
		 set(S_Contents, value);
	}
	
	public void setContentsNull( )
	{
		 set(S_Contents, null);
	}
	
	public String getContents( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Contents));
		
	}
	
	public String getContentsInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Contents) );
	}
	
	
	
	
	
	
	
	
	
	public void initIp( String value )
	{
		 initProperty(S_Ip, value);
	}
	
	public void setIp( String value )
	{
		 set(S_Ip, value);
	}
	
	public void setIpNull( )
	{
		 set(S_Ip, null);
	}
	
	public String getIp( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Ip));
		
	}
	
	public String getIpInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Ip) );
	}
	
	
	
	
	
	
	
	
	
	public void initErrmsg( String value )
	{
		 initProperty(S_Errmsg, value);
	}
	
	public void setErrmsg( String value )
	{
		 set(S_Errmsg, value);
	}
	
	public void setErrmsgNull( )
	{
		 set(S_Errmsg, null);
	}
	
	public String getErrmsg( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Errmsg));
		
	}
	
	public String getErrmsgInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Errmsg) );
	}
	
	
	
	
	
	
	
	
	
	public void initDatetime( Timestamp value )
	{
		 initProperty(S_Datetime, value);
	}
	
	public void setDatetime( Timestamp value )
	{
		 set(S_Datetime, value);
	}
	
	public void setDatetimeNull( )
	{
		 set(S_Datetime, null);
	}
	
	public Timestamp getDatetime( )
	{
		// Converted with DataType.getAsDateTime and cast to java.sql.Timestamp, the same type the
		// Datetime setters accept.
		return (java.sql.Timestamp)DataType.getAsDateTime(get(S_Datetime));
		
	}
	
	public Timestamp getDatetimeInitialValue( )
	{
		return (java.sql.Timestamp)DataType.getAsDateTime(getOldObj(S_Datetime) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Stored under the key USERID; the proxy log bean in this package uses USER_ID for its user
	 * property.
	 */
	public void initUserid( long value )
	{
		 initProperty(S_Userid, new Long(value));
	}
	
	public void setUserid( long value )
	{
		 set(S_Userid, new Long(value));
	}
	
	public void setUseridNull( )
	{
		 set(S_Userid, null);
	}
	
	public long getUserid( )
	{
		return (java.lang.Long)DataType.getAsLong(get(S_Userid));
		
	}
	
	public long getUseridInitialValue( )
	{
		return (java.lang.Long)DataType.getAsLong(getOldObj(S_Userid) );
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Timeout is held as a String, not a number, so callers pass and receive text.
	 */
	public void initTimeout( String value )
	{
		 initProperty(S_Timeout, value);
	}
	
	public void setTimeout( String value )
	{
		 set(S_Timeout, value);
	}
	
	public void setTimeoutNull( )
	{
		 set(S_Timeout, null);
	}
	
	public String getTimeout( )
	{
		return (java.lang.String)DataType.getAsString(get(S_Timeout));
		
	}
	
	public String getTimeoutInitialValue( )
	{
		return (java.lang.String)DataType.getAsString(getOldObj(S_Timeout) );
	}
	
	




}
