/*
 * Reads static data from the StaticDataCacheImpl cache through CacheFactory with two key formats:
 * "_CT^" plus the type for every entry of a type, or type, "^" and value for a single entry. Blank
 * arguments return null without a cache lookup.
 */
package com.ai.common.mdb.util;

import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.common.cache.StaticDataCacheImpl;
import com.ai.common.ivalues.IBOBsStaticDataValue;

import org.apache.commons.lang.StringUtils;

public class MdbStaticDataCacheGetter {
	/**
	 * 根据类型获取静态数据
	 * @param codeType 
	 * @return IBOBsStaticDataValue[]
	 * @throws Exception
	 */
	public static IBOBsStaticDataValue[] getStaticDataValues(String codeType)
			throws Exception {
		IBOBsStaticDataValue[] retValues = null;

		if (StringUtils.isNotBlank(codeType)) {
			StringBuffer key = new StringBuffer();
			// Type "STATE" becomes the key "_CT^STATE".
			key.append("_CT^").append(codeType);
			// The cached object must be an IBOBsStaticDataValue array, or the cast throws
			// ClassCastException.
			retValues = (IBOBsStaticDataValue[]) CacheFactory.get(
					StaticDataCacheImpl.class, key.toString());
		}
		return retValues;
	}

	/**
	 * 根据类型和Value取出静态数据
	 * @param codeType
	 * @param codeValue
	 * @return
	 * @throws Exception
	 */
	public static IBOBsStaticDataValue getBsStaticDataByTypeAndValue(String codeType,
			String codeValue) throws Exception
	{
		IBOBsStaticDataValue retValue = null;
		if (StringUtils.isNotBlank(codeType) && StringUtils.isNotBlank(codeValue))
		{
			StringBuffer key = new StringBuffer();
			// Type "STATE" with value "1" becomes the key "STATE^1".
			key.append(codeType).append("^").append(codeValue);
			retValue = (IBOBsStaticDataValue) CacheFactory
					.get(StaticDataCacheImpl.class, key.toString());
		}
		return retValue;
	}
}
