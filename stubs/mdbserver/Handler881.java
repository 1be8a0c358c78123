package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResDtl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 881, a user's free-resource detail, old protocol: record count, 4 pad bytes, then the
 * MDBFreeResDtl records the user holds of the requested product (0: every product) that expire on
 * or after the requested start date. A user not held throws NotFoundException: the body is then
 * ERROR_NOT_FOUND where the count stands, which DefaultMDBDriver's read fails on.
 */
public class Handler881 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int prodId = request.readInt();
        request.readInt();
        long startDate = request.readLong();
        List dtls = data.records(userId, MDBFreeResDtl.class);
        for (Iterator iter = dtls.iterator(); iter.hasNext(); ) {
            MDBFreeResDtl dtl = (MDBFreeResDtl) iter.next();
            if ((prodId != 0 && dtl.getFreeResProdID() != prodId) || dtl.getExpireDate() < startDate) {
                iter.remove();
            }
        }
        response.writeInt(dtls.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(dtls, response);
        return 882;
    }
}
