/*
 * Declares the service-level entry point for saving one exception-log record.
 */
package com.ai.common.mdb.fmmdb.service.interfaces;

import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

public interface IFmMdbExceptionLogSV {
    public void saveFmMdbExceptionLog(IBOFmMdbExceptionLogValue value) throws Exception;
}
