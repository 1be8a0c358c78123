package mdbserver;

import com.ai.common.mdb.vo.MDBEmendDtlForNew;
import com.ai.common.mdb.vo.MDBEmendInfoForNew2;
import com.ai.common.mdb.vo.MDBItemDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7005, a user's emended bill of a closed month (the records kept under the requested
 * month): errorCode, regionCode, userId, reserved, the three counts, then the bill info, emend
 * details and item details, written field by field as in Handler7003.
 */
public class Handler7005 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        int billMonth = request.readInt();
        List infos = data.records(userId, MDBEmendInfoForNew2.class, billMonth);
        List dtls = data.records(userId, MDBEmendDtlForNew.class, billMonth);
        List items = data.records(userId, MDBItemDtlForNew.class, billMonth);
        response.writeInt(0);
        response.writeInt(regionCode);
        response.writeLong(userId);
        response.writeInt(0);
        response.writeInt(infos.size());
        response.writeInt(dtls.size());
        response.writeInt(items.size());
        for (Iterator iter = infos.iterator(); iter.hasNext(); ) {
            MDBEmendInfoForNew2 info = (MDBEmendInfoForNew2) iter.next();
            response.writeLong(info.getUserId());
            response.writeLong(info.getTrademark());
            response.writeInt(info.getUserType());
            MdbStandInServer.writeFixedBytes(info.getUserName(), 60, response);
            MdbStandInServer.writeFixedBytes(info.getBillId(), 16, response);
            response.writeLong(info.getPlanId());
            response.writeInt(info.getCustType());
            response.writeInt(info.getEmendationType());
        }
        for (Iterator iter = dtls.iterator(); iter.hasNext(); ) {
            MDBEmendDtlForNew dtl = (MDBEmendDtlForNew) iter.next();
            Handler7003.writeEmendDtl(dtl.getItem1Id(), dtl.getItem1Name(), dtl.getItem2Id(), dtl.getItem2Name(),
                    dtl.getItem3Id(), dtl.getItem3Name(), dtl.getAmount(), dtl.getFee(), response);
        }
        Handler7003.writeItems(items, response);
        return 7006;
    }
}
