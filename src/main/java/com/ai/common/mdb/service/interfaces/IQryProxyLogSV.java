package com.ai.common.mdb.service.interfaces;

import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;

/**
 * 缓存上报记录服务
 */
public interface IQryProxyLogSV {
	
	/**
	 * 批量记录上报日志
	 * @param vos
	 * @throws Exception
	 */
	public void savaLogs(IBOQryMDBProxyLogValue[] vos) throws Exception ;
	
	/**
	 * 保存上报日志
	 * @param vo
	 * @throws Exception
	 */
	public void savaLog(IBOQryMDBProxyLogValue vo) throws Exception ;

}
