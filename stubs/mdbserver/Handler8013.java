package mdbserver;

import com.ai.common.mdb.vo.MDBUserBillDtl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8013, a user's real-time bill, old protocol: userId, regionCode, errorCode, bill count, then the
 * MDBUserBillDtl records the user holds. A user not held gets errorCode ERROR_NOT_FOUND and no
 * records, as DefaultMDBDriver reads the error code from the body.
 */
public class Handler8013 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        boolean held = data.holds(userId);
        List bills = held ? data.records(userId, MDBUserBillDtl.class) : new ArrayList();
        response.writeLong(userId);
        response.writeInt(regionCode);
        response.writeInt(held ? 0 : MdbStandInServer.ERROR_NOT_FOUND);
        response.writeInt(bills.size());
        MdbStandInServer.writeRecords(bills, response);
        return 8014;
    }
}
