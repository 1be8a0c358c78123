package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 6001, a user's free resources: the records of the requested product (0: all) that have not
 * expired at the start date (0: all), as count, 4 pad bytes, records.
 */
public class Handler6001 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        long prodId = request.readLong();
        long startDate = request.readLong();
        List records = select(data, userId, MDBFreeResDtlForNew.class, prodId, startDate);
        response.writeInt(records.size());
        response.write(new byte[4]);
        MdbStandInServer.writeRecords(records, response);
        return 6051;
    }

    /**
     * The free resources of a class that a user holds of a product (0: all), less those expired at
     * the start date; the service-bus stand-in selects with it too.
     */
    public static List select(MdbData data, long userId, Class recordClass, long prodId, long startDate)
            throws Exception {
        List records = Handler6002.select(data, userId, recordClass, startDate);
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            long recordProdId = JSONObject.fromObject(iter.next()).getLong("freeResProdID");
            if (prodId != 0 && recordProdId != prodId) {
                iter.remove();
            }
        }
        return records;
    }
}
