/*
 * Holds the MDB settings in one static Properties, loaded once when the class is first used. If
 * amber.properties is on the classpath, mdb.properties is read through the Amber remote config,
 * and the local classpath copy is used if that fails. If amber.properties is absent,
 * mdb.properties is loaded locally. Callers read either the whole set or a subset filtered by key
 * prefix. A failure outside the fallbacks becomes a RuntimeException, so the class then fails to
 * initialise.
 */
package com.ai.common.mdb;

import com.ai.appframe2.util.ResourceUtil;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <p>
 * Title:MDB配置工具类
 * </p>
 * <p>
 * Description:包含mdb相关的所有配置文件
 * </p>
 */
public final class MDBConfigure
{
    private static transient Log log = LogFactory.getLog(MDBConfigure.class);
    private static Properties prop = null;

    static
    {
        try
        {
        	InputStream  inputStream = ResourceUtil.loadInputStreamFromClassPath("amber.properties");
        	if (inputStream==null) { // 如果是用本地文件
        		try {
		    		prop =  ResourceUtil.loadPropertiesFromClassPath("mdb.properties");
				} catch(Exception e1) {
					throw new RuntimeException("",e1);
				}
        	} else {
        		// The stream is opened only to test whether amber.properties exists, so it is
        		// closed at once.
        		inputStream.close();
	            try
	            {
	                // The class is loaded by name through reflection. A ClassNotFoundException or
	                // any other failure here drops to the local mdb.properties.
	                AmberConfigInputImpl amberConfig = (AmberConfigInputImpl) Class.forName(
	                        "com.ai.common.mdb.AmberConfigInputImpl").newInstance();
	                prop = amberConfig.getRemoteClientConfig();
	                log.error("");
	            }
	            catch (ClassNotFoundException e)
	            {
	            	log.error("",e);
	            	prop =  ResourceUtil.loadPropertiesFromClassPath("mdb.properties");
	            	log.info("");
	            }
	            catch (Exception e)
	            {
	            	log.error("",e);
	            	prop =  ResourceUtil.loadPropertiesFromClassPath("mdb.properties");
	            	log.info("");
	            }
        	}
        }
        catch (Exception ex)
        {
			throw new RuntimeException("",ex);
        }
    }

    /**
     * 取得所有的属性
     * 
     * @return Properties 全局属性
     */
    public static Properties getProperties()
    {
        return MDBConfigure.prop;
    }

    /**
     * 根据前缀取得属性
     *
     * @param prefix
     *            过滤前缀
     * @param isDiscardPrefix
     *            是否去掉前缀
     * @return Properties 过滤后的属性
     */
    public static Properties getProperties(String prefix, boolean isDiscardPrefix) throws Exception
    {
        Properties rtn = new Properties();
        // Reads the shared static prop; keys are cast to String one by one.
        Set key = prop.keySet();
        Iterator iter = key.iterator();
        while (iter.hasNext())
        {
            String element = (String) iter.next();
            // The prefix match is case sensitive, and an empty prefix matches every key.
            if (element.startsWith(prefix))
            {
                if (isDiscardPrefix)
                {
                    // For example, prefix "mdb" and key "mdb.host" give "host": the prefix is
                    // removed, the rest is trimmed, then one leading dot is dropped. The value is
                    // copied unchanged.
                    rtn.put(StringUtils.removeStart(StringUtils.removeStart(element, prefix).trim(), "."), prop.get(element));
                }
                else
                {
                    rtn.put(element, prop.get(element));
                }
            }
        }
        return rtn;
    }

}
