package mdbserver;

import com.ai.common.mdb.vo.MDBRtaAddDetailForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 6002, a user's added-up rating values: the records not expired at the start date, as count,
 * 4 pad bytes, records.
 */
public class Handler6002 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long startDate = request.readLong();
        List records = select(data, userId, MDBRtaAddDetailForNew.class, startDate);
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6052;
    }

    /**
     * The records of a class that a user holds, less those expired at the start date; Handler6001,
     * Handler6003 and the service-bus stand-in (6001 to 6003) select with it too.
     */
    public static List select(MdbData data, long userId, Class recordClass, long startDate) throws Exception {
        List records = data.records(userId, recordClass);
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            if (JSONObject.fromObject(iter.next()).getLong("expireDate") <= startDate) {
                iter.remove();
            }
        }
        return records;
    }
}
