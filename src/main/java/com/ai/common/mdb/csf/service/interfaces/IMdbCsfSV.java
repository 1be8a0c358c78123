/*
 * Two map-in, map-out remote calls, implemented by MdbCsfSVImpl.
 */
package com.ai.common.mdb.csf.service.interfaces;

import java.util.Map;

public interface IMdbCsfSV {

	public Map callMdbAccount(Map reqMap) throws Exception;
	
	public Map callMdbBilling(Map reqMap) throws Exception;
	
}
