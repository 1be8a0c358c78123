package mdbserver;

import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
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
        for (Iterator iter = taxes.iterator(); iter.hasNext(); ) {
            MDBEmendTax tax = (MDBEmendTax) iter.next();
            response.writeInt(tax.getItem1Id());
            MdbStandInServer.writeFixedBytes(tax.getItem1Name(), 76, response);
            response.writeInt(tax.getItem2Id());
            MdbStandInServer.writeFixedBytes(tax.getItem2Name(), 76, response);
            response.writeInt(tax.getItem3Id());
            MdbStandInServer.writeFixedBytes(tax.getItem3Name(), 76, response);
            response.writeLong(tax.getFee());
            response.writeLong(tax.getPrevTaxFee());
            response.writeLong(tax.getTaxRate());
            response.writeLong(tax.getTaxFee());
        }
        return 8302;
    }
}
