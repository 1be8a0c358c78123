package mdbserver;

import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2ForNew;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkgVer2ForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7011, a user's bill of the month (query flag 0, real time, or 1, by package; both answer in one
 * layout): errorCode, regionCode, userId, bill count, promotion count, then the bill records and
 * the promotion records the user holds.
 */
public class Handler7011 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        request.readInt();
        List bills = data.records(userId, MDBCRTABillDtlPkgVer2ForNew.class);
        List proms = data.records(userId, MDBCRTAPromDetailPkgVer2ForNew.class);
        response.writeInt(0);
        response.writeInt(regionCode);
        response.writeLong(userId);
        response.writeInt(bills.size());
        response.writeInt(proms.size());
        MdbStandInServer.writeRecords(bills, response);
        MdbStandInServer.writeRecords(proms, response);
        return 7012;
    }
}
