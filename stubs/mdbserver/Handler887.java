package mdbserver;

import com.ai.common.mdb.vo.MDBItemAddupDtl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 887, a user's item accumulation, old protocol: record count, 4 pad bytes, then the
 * MDBItemAddupDtl records the user holds that expire on or after the requested start date. A user
 * not held throws NotFoundException: the body is then ERROR_NOT_FOUND where the count stands, which
 * DefaultMDBDriver's read rejects.
 */
public class Handler887 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long startDate = request.readLong();
        List dtls = data.records(userId, MDBItemAddupDtl.class);
        for (Iterator iter = dtls.iterator(); iter.hasNext(); ) {
            if (((MDBItemAddupDtl) iter.next()).getExpireDate() < startDate) {
                iter.remove();
            }
        }
        response.writeInt(dtls.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(dtls, response);
        return 888;
    }
}
