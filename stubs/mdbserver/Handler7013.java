package mdbserver;

import com.ai.common.mdb.vo.MDBCZJAccBookLimitVer2;
import com.ai.common.mdb.vo.MDBCZJBillDetailVer2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7013, an account's bills and books: errorCode, reserved, acctId, bill count, book count, then the
 * bill records and the book records the account holds.
 */
public class Handler7013 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long acctId = request.readLong();
        List bills = data.records(acctId, MDBCZJBillDetailVer2.class);
        List books = data.records(acctId, MDBCZJAccBookLimitVer2.class);
        response.writeInt(0);
        response.writeInt(0);
        response.writeLong(acctId);
        response.writeInt(bills.size());
        response.writeInt(books.size());
        MdbStandInServer.writeRecords(bills, response);
        MdbStandInServer.writeRecords(books, response);
        return 7014;
    }
}
