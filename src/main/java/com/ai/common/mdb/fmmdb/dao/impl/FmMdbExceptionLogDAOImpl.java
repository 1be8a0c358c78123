/*
 * Saves exception-log records through the engine, assigning a fresh id only to records that are
 * not yet stored.
 */
package com.ai.common.mdb.fmmdb.dao.impl;

import com.ai.common.mdb.bo.BOFmMdbExceptionLogEngine;
import com.ai.common.mdb.fmmdb.dao.interfaces.IFmMdbExceptionLogDAO;
import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;

public class FmMdbExceptionLogDAOImpl implements IFmMdbExceptionLogDAO {
    public FmMdbExceptionLogDAOImpl() {
    }

    public void saveFmMdbExceptionLog(IBOFmMdbExceptionLogValue value) throws Exception{
        // A record that already exists keeps its id; only a new one takes the next id from the
        // engine before the save.
        if(value.isNew()){
            long exceptionId = BOFmMdbExceptionLogEngine.getNewId().longValue();
            value.setExceptionId(exceptionId);
        }
        BOFmMdbExceptionLogEngine.save(value);
    }
}
