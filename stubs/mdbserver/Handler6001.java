package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 6001, a user's free resources: the records of the requested product (0: all) that have not
 * expired at the start date (0: all), as count, 4 pad bytes, records.
 */
public class Handler6001 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long prodId = request.readLong();
        long startDate = request.readLong();
        List records = data.records(userId, MDBFreeResDtlForNew.class);
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            MDBFreeResDtlForNew record = (MDBFreeResDtlForNew) iter.next();
            if ((prodId != 0 && record.getFreeResProdID() != prodId) || record.getExpireDate() <= startDate) {
                iter.remove();
            }
        }
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6051;
    }
}
