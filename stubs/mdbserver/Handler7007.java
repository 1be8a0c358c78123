package mdbserver;

import com.ai.common.mdb.vo.MDBBillDtlForNew;
import com.ai.common.mdb.vo.MDBFreeResSumForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7007, a user's history bill of a period: the bill lines kept under the requested bill
 * day and the free resource sums of that month, after errorCode, regionCode, userId, billType,
 * billDay and the two counts.
 */
public class Handler7007 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        int billType = request.readInt();
        int billDay = request.readInt();
        List bills = data.records(userId, MDBBillDtlForNew.class, billDay);
        List sums = data.records(userId, MDBFreeResSumForNew.class);
        for (Iterator iter = sums.iterator(); iter.hasNext(); ) {
            if (((MDBFreeResSumForNew) iter.next()).getBillMonth() != billDay) {
                iter.remove();
            }
        }
        response.writeInt(0);
        response.writeInt(regionCode);
        response.writeLong(userId);
        response.writeInt(billType);
        response.writeInt(billDay);
        response.writeInt(bills.size());
        response.writeInt(sums.size());
        MdbStandInServer.writeRecords(bills, response);
        MdbStandInServer.writeRecords(sums, response);
        return 7008;
    }
}
