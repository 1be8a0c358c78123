package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResSum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8011, a user's free-resource sums, old protocol: userId, regionCode, errorCode, record count,
 * then the MDBFreeResSum records the user holds. A user not held gets errorCode ERROR_NOT_FOUND and
 * no records, as DefaultMDBDriver reads the error code from the body.
 */
public class Handler8011 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        boolean held = data.holds(userId);
        List sums = held ? data.records(userId, MDBFreeResSum.class) : new ArrayList();
        response.writeLong(userId);
        response.writeInt(regionCode);
        response.writeInt(held ? 0 : MdbStandInServer.ERROR_NOT_FOUND);
        response.writeInt(sums.size());
        MdbStandInServer.writeRecords(sums, response);
        return 8012;
    }
}
