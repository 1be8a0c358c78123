/*
 * Persists proxy log values by converting each IBOQryMDBProxyLogValue to a BOQryMDBProxyLogBean
 * through BOQryMDBProxyLogEngine.transfer and then saving it, either one value at a time or an
 * array as a batch; the class keeps no state.
 */
package com.ai.common.mdb.dao.impl;

import com.ai.common.mdb.bo.BOQryMDBProxyLogBean;
import com.ai.common.mdb.bo.BOQryMDBProxyLogEngine;
import com.ai.common.mdb.dao.interfaces.IQryProxyLogDAO;
import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;

public class QryProxyLogDAOImpl implements IQryProxyLogDAO
{

	public void saveLog(IBOQryMDBProxyLogValue value) throws Exception
	{
		BOQryMDBProxyLogBean arrQryProxyLogBean = BOQryMDBProxyLogEngine.transfer(value);
		BOQryMDBProxyLogEngine.save(arrQryProxyLogBean);
	}
	
	public void saveLogs(IBOQryMDBProxyLogValue[] values) throws Exception
	{
		BOQryMDBProxyLogBean[] arrQryProxyLogBean = BOQryMDBProxyLogEngine.transfer(values);
		BOQryMDBProxyLogEngine.saveBatch(arrQryProxyLogBean);
	}
}
