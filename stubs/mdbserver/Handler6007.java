package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 6007, decrease free resources (FreeResDecrRequest): lowers by the amount the limit of the user's
 * free resources of the requested items, result -1 when one holds less than that left. A business
 * log id already applied is not applied again (the V5 and V8 calls of one decrease both reach this
 * server). Answers result and a reserved int.
 */
public class Handler6007 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        request.readLong();
        long userId = request.readLong();
        long amount = request.readLong();
        request.skipBytes(16);
        request.skipBytes(8);
        byte[] busilogId = new byte[32];
        request.readFully(busilogId);
        request.skipBytes(128 + 4);
        int count = request.readInt();
        int[] itemIds = new int[count];
        for (int i = 0; i < count; i++) {
            itemIds[i] = request.readInt();
            request.readInt();
        }
        Arrays.sort(itemIds);
        String mark = "6007:" + userId + ":" + new String(busilogId, "UTF-8").trim();
        int result = 0;
        synchronized (data) {
            if (!data.marked(mark)) {
                JSONArray records = data.array(userId, MDBFreeResDtlForNew.class);
                List matched = new ArrayList();
                for (int i = 0; i < records.size(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    if (Arrays.binarySearch(itemIds, record.optInt("freeResItemID")) >= 0) {
                        matched.add(record);
                        if (record.optLong("freeResLimit") - record.optLong("freeResUsed") < amount) {
                            result = -1;
                        }
                    }
                }
                for (int i = 0; result == 0 && i < matched.size(); i++) {
                    JSONObject record = (JSONObject) matched.get(i);
                    record.put("freeResLimit", record.optLong("freeResLimit") - amount);
                }
                if (result == 0) {
                    data.mark(mark);
                }
            }
        }
        response.writeInt(result);
        response.writeInt(0);
        return 6057;
    }
}
