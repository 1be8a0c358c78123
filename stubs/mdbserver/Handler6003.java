package mdbserver;

import com.ai.common.mdb.vo.MDBItemAddupDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 6003, a user's item accumulations: the records not expired at the start date, as count, 4 pad
 * bytes, records.
 */
public class Handler6003 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long startDate = request.readLong();
        List records = data.records(userId, MDBItemAddupDtlForNew.class);
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            if (((MDBItemAddupDtlForNew) iter.next()).getExpireDate() <= startDate) {
                iter.remove();
            }
        }
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6053;
    }
}
