package mdbserver;

import com.ai.common.mdb.vo.MDBCRTABillDtlPkgVer2ForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 22103, real-time compare: compares the fee with what the user's bill lines of that account code
 * hold (total less discount). Result 0 when they agree, 1 when not, 6 for a done code already
 * compared with success. Answers userId and the result.
 */
public class Handler22103 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        request.skipBytes(16);
        long doneCode = request.readLong();
        request.readLong();
        int accCode = request.readInt();
        request.readInt();
        long fee = request.readLong();
        long held = 0;
        for (Iterator iter = data.records(userId, MDBCRTABillDtlPkgVer2ForNew.class).iterator(); iter.hasNext(); ) {
            MDBCRTABillDtlPkgVer2ForNew bill = (MDBCRTABillDtlPkgVer2ForNew) iter.next();
            if (bill.getItemCode() == accCode) {
                held += bill.getTotalFeeMon() - bill.getDiscountFeeMon();
            }
        }
        String mark = "22103:" + userId + ":" + doneCode;
        int result;
        synchronized (data) {
            if (data.marked(mark)) {
                result = 6;
            } else if (held == fee) {
                data.mark(mark);
                result = 0;
            } else {
                result = 1;
            }
        }
        response.writeLong(userId);
        response.writeInt(result);
        return 22104;
    }
}
