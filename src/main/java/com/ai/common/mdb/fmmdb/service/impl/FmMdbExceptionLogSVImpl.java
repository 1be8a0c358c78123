/*
 * Service layer for exception-log records that looks up the data-access implementation from
 * ServiceFactory on each call and hands the record straight to it.
 */
package com.ai.common.mdb.fmmdb.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.mdb.fmmdb.dao.interfaces.IFmMdbExceptionLogDAO;
import com.ai.common.mdb.fmmdb.service.interfaces.IFmMdbExceptionLogSV;
import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

public class FmMdbExceptionLogSVImpl implements IFmMdbExceptionLogSV {
    public FmMdbExceptionLogSVImpl() {
    }

    public void saveFmMdbExceptionLog(IBOFmMdbExceptionLogValue value) throws Exception {
        // The lookup runs on every call instead of being held in a field.
        IFmMdbExceptionLogDAO fmMdbExceptionLogDAO = (IFmMdbExceptionLogDAO) ServiceFactory.getService(IFmMdbExceptionLogDAO.class);
        fmMdbExceptionLogDAO.saveFmMdbExceptionLog(value);
    }
}
