package mdbserver;

import com.ai.common.mdb.vo.MDBRtaAddDetailForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 6002, a user's added-up rating values: the records not expired at the start date, as count,
 * 4 pad bytes, records.
 */
public class Handler6002 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long startDate = request.readLong();
        List records = data.records(userId, MDBRtaAddDetailForNew.class);
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            if (((MDBRtaAddDetailForNew) iter.next()).getExpireDate() <= startDate) {
                iter.remove();
            }
        }
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6052;
    }
}
