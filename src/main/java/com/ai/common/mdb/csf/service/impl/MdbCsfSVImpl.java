/*
 * Forwards a request map to one of two remote services through CsfCaller, naming the service by a
 * code string. Each call logs the JSON input, the JSON output and the elapsed milliseconds, all at
 * error level, and turns any failure into a business exception through CsfExceptionUtil. The two
 * methods differ only in which code they pass.
 */
package com.ai.common.mdb.csf.service.impl;

import com.ai.common.csf.CsfCaller;
import com.ai.common.csf.util.JsonUtil;
import com.ai.common.mdb.csf.service.interfaces.IMdbCsfSV;
import com.ai.common.mdb.util.CsfExceptionUtil;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MdbCsfSVImpl implements IMdbCsfSV {
	
	private static Log log = LogFactory.getLog(MdbCsfSVImpl.class);
	
	/**
	 * Service code passed as the first element of the CsfCaller argument array; the timing log
	 * lines also embed it.
	 */
	public static final String MDB_ACCOUNT_CSF_CODE = "billing_IBillingCSV_callService";
	public static final String MDB_BILLING_CSF_CODE = "rating_IRatingCSV_callService";

	/**
	 *  调用基础账务服务
	 */
	@SuppressWarnings("unchecked")
	public Map callMdbAccount(Map reqMap) throws Exception {
		if (log.isErrorEnabled()) {
			log.error("[callMdbAccount] input-->(" + JsonUtil.toJSONString(reqMap));
		}
		long startTime=0;
		
		Map retMap = null;
		try {
			startTime= System.currentTimeMillis();
			retMap = (Map) CsfCaller.call(Map.class, new Object[] { MDB_ACCOUNT_CSF_CODE, reqMap });
			if (log.isErrorEnabled()) {
				log.error("[callMdbAccount] output-->(" + JsonUtil.toJSONString(retMap));
			}
			if (log.isErrorEnabled()) {
				// Elapsed wall-clock milliseconds since just before the call; for example, a start
				// of 1000 and an end of 1250 logs "cost: 250".
				log.error(MDB_ACCOUNT_CSF_CODE+" cost: "+(System.currentTimeMillis()-startTime));
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("[ERROR."+MDB_ACCOUNT_CSF_CODE+"]cost: "+(System.currentTimeMillis()-startTime));
			}
			// The failure timing is logged before the exception is converted; if
			// throwBusinessException returned normally, retMap would still be null and null would
			// be returned.
			CsfExceptionUtil.throwBusinessException(MDB_ACCOUNT_CSF_CODE,e);
		}
		
		return retMap;
	}
	
	/**
	 *  调用市场级实时计费服务
	 */
	@SuppressWarnings("unchecked")
	public Map callMdbBilling(Map reqMap) throws Exception {
		if (log.isErrorEnabled()) {
			log.error("[callMdbBilling] input-->(" + JsonUtil.toJSONString(reqMap));
		}
		long startTime=0;
		
		Map retMap = null;
		try {
			startTime= System.currentTimeMillis();
			retMap = (Map) CsfCaller.call(Map.class, new Object[] { MDB_BILLING_CSF_CODE, reqMap });
			if (log.isErrorEnabled()) {
				log.error("[callMdbBilling] output-->(" + JsonUtil.toJSONString(retMap));
			}
			if (log.isErrorEnabled()) {
				log.error(MDB_BILLING_CSF_CODE+" cost: "+(System.currentTimeMillis()-startTime));
			}
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("[ERROR."+MDB_BILLING_CSF_CODE+"]cost: "+(System.currentTimeMillis()-startTime));
			}
			CsfExceptionUtil.throwBusinessException(MDB_BILLING_CSF_CODE,e);
		}
		
		return retMap;
	}
}
