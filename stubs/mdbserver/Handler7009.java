package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResSumForNew;
import com.ai.common.mdb.vo.MDBFreeResSumNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7009, a user's free resource sums: query flag 1 answers the MDBFreeResSumForNew records, flag 0
 * the MDBFreeResSumNew records, each after errorCode, regionCode, userId, reserved and the count.
 */
public class Handler7009 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        int queryFlag = request.readInt();
        List sums = data.records(userId, queryFlag == 1 ? MDBFreeResSumForNew.class : MDBFreeResSumNew.class);
        response.writeInt(0);
        response.writeInt(regionCode);
        response.writeLong(userId);
        response.writeInt(0);
        response.writeInt(sums.size());
        MdbStandInServer.writeRecords(sums, response);
        return 7010;
    }
}
