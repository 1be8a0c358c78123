package mdbserver;

import com.ai.common.mdb.vo.MDBItemAddupDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 6003, a user's item accumulations: the records not expired at the start date, as count, 4 pad
 * bytes, records.
 */
public class Handler6003 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long startDate = request.readLong();
        List records = Handler6002.select(data, userId, MDBItemAddupDtlForNew.class, startDate);
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6053;
    }
}
