package mdbserver;

import com.ai.common.mdb.vo.MDBFreeResDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 6006, deduct free resources: for each record (serv id, product, item, done code, amount) adds the
 * amount to the used part of the free resource held for that serv id, product and item. All or
 * nothing: result -1 when one of them holds less than its amount left. A done code already applied
 * to a resource is not applied again (the V5 and V8 calls of one deduction both reach this
 * server). Answers result and a reserved int.
 */
public class Handler6006 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        int count = request.readInt();
        request.readInt();
        List resources = new ArrayList();
        List amounts = new ArrayList();
        List marks = new ArrayList();
        int result = 0;
        synchronized (data) {
            for (int i = 0; i < count; i++) {
                long servId = request.readLong();
                request.skipBytes(8);
                long doneCode = request.readLong();
                request.skipBytes(8);
                long prodId = request.readLong();
                int itemId = request.readInt();
                request.skipBytes(100);
                long amount = request.readLong();
                String mark = "6006:" + servId + ":" + prodId + ":" + itemId + ":" + doneCode;
                if (data.marked(mark)) {
                    continue;
                }
                JSONObject resource = find(data.array(servId, MDBFreeResDtlForNew.class), prodId, itemId);
                if (resource == null
                        || resource.getLong("freeResLimit") - resource.optLong("freeResUsed") < amount) {
                    result = -1;
                }
                resources.add(resource);
                amounts.add(Long.valueOf(amount));
                marks.add(mark);
            }
            for (int i = 0; result == 0 && i < resources.size(); i++) {
                JSONObject resource = (JSONObject) resources.get(i);
                resource.put("freeResUsed", resource.optLong("freeResUsed") + ((Long) amounts.get(i)).longValue());
                data.mark((String) marks.get(i));
            }
        }
        response.writeInt(result);
        response.writeInt(0);
        return 6056;
    }

    private static JSONObject find(JSONArray records, long prodId, int itemId) {
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (record.optLong("freeResProdID") == prodId && record.optInt("freeResItemID") == itemId) {
                return record;
            }
        }
        return null;
    }
}
