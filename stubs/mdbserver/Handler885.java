package mdbserver;

import com.ai.common.mdb.vo.MDBRtaAddDetail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 885, a user's add-up detail, old protocol: record count, 4 pad bytes, then the MDBRtaAddDetail
 * records the user holds in the requested region that expire on or after the requested start
 * date. A user not held throws NotFoundException: the body is then ERROR_NOT_FOUND where the count
 * stands, which DefaultMDBDriver's read rejects.
 */
public class Handler885 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionId = request.readInt();
        request.readInt();
        long startDate = request.readLong();
        List details = data.records(userId, MDBRtaAddDetail.class);
        for (Iterator iter = details.iterator(); iter.hasNext(); ) {
            MDBRtaAddDetail detail = (MDBRtaAddDetail) iter.next();
            if (detail.getRegionCode() != regionId || detail.getExpireDate() < startDate) {
                iter.remove();
            }
        }
        response.writeInt(details.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(details, response);
        return 886;
    }
}
