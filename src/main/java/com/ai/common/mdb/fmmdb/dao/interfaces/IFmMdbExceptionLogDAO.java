/*
 * Declares the single data-access operation for storing one exception-log record.
 */
package com.ai.common.mdb.fmmdb.dao.interfaces;

import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

public interface IFmMdbExceptionLogDAO {
    public void saveFmMdbExceptionLog(IBOFmMdbExceptionLogValue value) throws Exception;
}
