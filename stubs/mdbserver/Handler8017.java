package mdbserver;

import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJBillDetail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8017, an account's unpaid bills and books, old protocol (the answer header reads as version 0,
 * the older layout): acctId, bill count, book count, then the MDBCZJBillDetail records of the
 * requested bill month (0: every month) and the MDBCZJAccBookLimit records the account holds. This
 * layout has no error code: an account not held gets ERROR_NOT_FOUND in the counts, which
 * DefaultMDBDriver's read rejects.
 */
public class Handler8017 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long acctId = request.readLong();
        request.readInt();
        int billMonth = request.readInt();
        response.writeLong(acctId);
        if (!data.holds(acctId)) {
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            return 8018;
        }
        List bills = data.records(acctId, MDBCZJBillDetail.class);
        for (Iterator iter = bills.iterator(); iter.hasNext(); ) {
            int month = ((MDBCZJBillDetail) iter.next()).getBillMonth();
            if (billMonth != 0 && month != billMonth) {
                iter.remove();
            }
        }
        List books = data.records(acctId, MDBCZJAccBookLimit.class);
        response.writeInt(bills.size());
        response.writeInt(books.size());
        MdbStandInServer.writeRecords(bills, response);
        MdbStandInServer.writeRecords(books, response);
        return 8018;
    }
}
