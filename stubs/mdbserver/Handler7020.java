package mdbserver;

import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7020, a user's consumption deductions: userId, errorCode, reserved, count, 4 pad bytes, then the
 * records the user holds.
 */
public class Handler7020 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        List deducts = data.records(userId, MDBCZJConsumeDeduct.class);
        response.writeLong(userId);
        response.writeInt(0);
        response.writeInt(0);
        response.writeInt(deducts.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(deducts, response);
        return 7021;
    }
}
