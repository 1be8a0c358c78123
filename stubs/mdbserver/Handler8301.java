package mdbserver;

import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8301, the tax lines of a user's bill of the day, old protocol (the answer header reads as
 * version 0): userId, errorCode (a field DefaultMDBDriver skips), item count, then the MDBEmendTax
 * records the user holds, their fields written here in the read order (the class has no write).
 * DefaultMDBDriver checks no error code here: a user not held gets ERROR_NOT_FOUND in the count,
 * which the driver's read fails on.
 */
public class Handler8301 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        response.writeLong(userId);
        if (!data.holds(userId)) {
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            response.writeInt(MdbStandInServer.ERROR_NOT_FOUND);
            return 8302;
        }
        List taxes = data.records(userId, MDBEmendTax.class);
        response.writeInt(0);
        response.writeInt(taxes.size());
        Handler7017.writeTaxes(taxes, response);
        return 8302;
    }
}
