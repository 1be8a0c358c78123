package mdbserver;

import com.ai.common.mdb.vo.MDBCRTABillDtlPkg;
import com.ai.common.mdb.vo.MDBCRTAPromDetailPkg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8015, a user's bill by package, old protocol (the answer header reads as version 0, the older
 * layout): userId, billDate (the month being billed), bill count, promotion count, 4 pad bytes, then
 * the MDBCRTABillDtlPkg and MDBCRTAPromDetailPkg records the user holds. This layout has no error
 * code: a user not held gets ERROR_NOT_FOUND in the counts, which DefaultMDBDriver's read rejects.
 */
public class Handler8015 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        response.writeLong(userId);
        response.writeInt(Integer.parseInt(new SimpleDateFormat("yyyyMM").format(new Date())));
        if (!data.holds(userId)) {
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            response.write(new byte[4]);
            return 8016;
        }
        List bills = data.records(userId, MDBCRTABillDtlPkg.class);
        List proms = data.records(userId, MDBCRTAPromDetailPkg.class);
        response.writeInt(bills.size());
        response.writeInt(proms.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(bills, response);
        MdbStandInServer.writeRecords(proms, response);
        return 8016;
    }
}
