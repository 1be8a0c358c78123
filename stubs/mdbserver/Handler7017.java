package mdbserver;

import com.ai.common.mdb.vo.MDBEmendTax;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7017, a user's day bill with tax: errorCode, item count, userId, then the tax lines, written
 * field by field in the order MDBEmendTax reads them (it has no write of its own).
 */
public class Handler7017 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        List taxes = data.records(userId, MDBEmendTax.class);
        response.writeInt(0);
        response.writeInt(taxes.size());
        response.writeLong(userId);
        writeTaxes(taxes, response);
        return 7018;
    }

    /** Writes MDBEmendTax records field by field, in the order their readMDB4Stream reads them. */
    static void writeTaxes(List taxes, DataOutputStream response) throws Exception {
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
    }
}
