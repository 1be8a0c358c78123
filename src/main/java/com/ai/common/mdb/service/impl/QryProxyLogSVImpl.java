/*
 * Forwards proxy-log saves, either a batch or a single record, to the IQryProxyLogDAO
 * implementation fetched from ServiceFactory, and adds no logic of its own.
 */
package com.ai.common.mdb.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.mdb.dao.interfaces.IQryProxyLogDAO;
import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;
import com.ai.common.mdb.service.interfaces.IQryProxyLogSV;

/**
 * 缓存上报记录实现
 */
public class QryProxyLogSVImpl implements IQryProxyLogSV {

	/* (non-Javadoc)
	 * @see com.ai.common.mdb.service.interfaces.IQryProxyLogSV#savaLogs(com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue[])
	 */
	public void savaLogs(IBOQryMDBProxyLogValue[] vos) throws Exception {
		
		// The DAO is looked up on every call rather than held in a field, so each save uses
		// whatever ServiceFactory returns at that moment.
		IQryProxyLogDAO objIQryProxyLogDAO =(IQryProxyLogDAO)ServiceFactory.getService(IQryProxyLogDAO.class);
		objIQryProxyLogDAO.saveLogs(vos);

	}

	/* (non-Javadoc)
	 * @see com.ai.common.mdb.service.interfaces.IQryProxyLogSV#savaLog(com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue)
	 */
	public void savaLog(IBOQryMDBProxyLogValue vo) throws Exception {
		
		IQryProxyLogDAO objIQryProxyLogDAO =(IQryProxyLogDAO)ServiceFactory.getService(IQryProxyLogDAO.class);
		objIQryProxyLogDAO.saveLog(vo);

	}

}
