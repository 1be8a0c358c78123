/*
 * Persistence contract for proxy log values, saved singly or as an array.
 */
package com.ai.common.mdb.dao.interfaces;

import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;

public interface IQryProxyLogDAO
{
	public void saveLog(IBOQryMDBProxyLogValue value) throws Exception;
	public void saveLogs(IBOQryMDBProxyLogValue[] values) throws Exception;
}
