package mdbserver;

import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8009, a user's history bill of one bill day, old protocol: userId, regionCode, errorCode,
 * billType, billDay, bill count, the MDBBillDtl records, free-resource count, the MDBFreeResSum
 * records, those the user holds for that day (kept as "MDBBillDtl.<billDay>" and
 * "MDBFreeResSum.<billDay>"). A user not held gets errorCode ERROR_NOT_FOUND and no records.
 */
public class Handler8009 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        int billType = request.readInt();
        int billDay = request.readInt();
        boolean held = data.holds(userId);
        List bills = held ? data.records(userId, MDBBillDtl.class, billDay) : new ArrayList();
        List sums = held ? data.records(userId, MDBFreeResSum.class, billDay) : new ArrayList();
        response.writeLong(userId);
        response.writeInt(regionCode);
        response.writeInt(held ? 0 : MdbStandInServer.ERROR_NOT_FOUND);
        response.writeInt(billType);
        response.writeInt(billDay);
        response.writeInt(bills.size());
        MdbStandInServer.writeRecords(bills, response);
        response.writeInt(sums.size());
        MdbStandInServer.writeRecords(sums, response);
        return 8010;
    }
}
