package mdbserver;

import com.ai.common.mdb.vo.MDBEmendDtlForNew;
import com.ai.common.mdb.vo.MDBEmendGroup;
import com.ai.common.mdb.vo.MDBEmendInfoForNew;
import com.ai.common.mdb.vo.MDBEmendOther;
import com.ai.common.mdb.vo.MDBItemDtlForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7003, a user's emended bill of the open period (the records not kept under a month): errorCode,
 * regionCode, userId, reserved, the five counts, then the bill info, emend details, item details,
 * other details and group records. These record classes have no write of their own, so their
 * fields are written here in the order their reads take them.
 */
public class Handler7003 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        List infos = data.records(userId, MDBEmendInfoForNew.class);
        List dtls = data.records(userId, MDBEmendDtlForNew.class);
        List items = data.records(userId, MDBItemDtlForNew.class);
        List others = data.records(userId, MDBEmendOther.class);
        List groups = data.records(userId, MDBEmendGroup.class);
        response.writeInt(0);
        response.writeInt(regionCode);
        response.writeLong(userId);
        response.writeInt(0);
        response.writeInt(infos.size());
        response.writeInt(dtls.size());
        response.writeInt(items.size());
        response.writeInt(others.size());
        response.writeInt(groups.size());
        for (Iterator iter = infos.iterator(); iter.hasNext(); ) {
            MDBEmendInfoForNew info = (MDBEmendInfoForNew) iter.next();
            response.writeLong(info.getUserId());
            response.writeLong(info.getTrademark());
            response.writeInt(info.getUserType());
            MdbStandInServer.writeFixedBytes(info.getUserName(), 60, response);
            MdbStandInServer.writeFixedBytes(info.getBillId(), 16, response);
            MdbStandInServer.writeFixedBytes(info.getMasterBillId(), 16, response);
            response.writeLong(info.getPlanId());
            response.writeInt(info.getCustType());
            response.writeInt(info.getEmendationType());
        }
        for (Iterator iter = dtls.iterator(); iter.hasNext(); ) {
            MDBEmendDtlForNew dtl = (MDBEmendDtlForNew) iter.next();
            writeEmendDtl(dtl.getItem1Id(), dtl.getItem1Name(), dtl.getItem2Id(), dtl.getItem2Name(),
                    dtl.getItem3Id(), dtl.getItem3Name(), dtl.getAmount(), dtl.getFee(), response);
        }
        writeItems(items, response);
        for (Iterator iter = others.iterator(); iter.hasNext(); ) {
            MDBEmendOther other = (MDBEmendOther) iter.next();
            writeEmendDtl(other.getItem1Id(), other.getItem1Name(), other.getItem2Id(), other.getItem2Name(),
                    other.getItem3Id(), other.getItem3Name(), other.getAmount(), other.getFee(), response);
        }
        for (Iterator iter = groups.iterator(); iter.hasNext(); ) {
            MDBEmendGroup group = (MDBEmendGroup) iter.next();
            response.writeLong(group.getUserId());
            response.writeLong(group.getGroupId());
            response.writeLong(group.getMasterUserId());
            response.writeShort(group.getGroupType());
            response.writeShort(group.getUserType());
            response.writeShort(group.getmTypeEnum());
            response.writeShort(group.getReserved());
            response.writeLong(group.getFee());
            MdbStandInServer.writeFixedBytes(group.getBillId(), 16, response);
        }
        return 7004;
    }

    /** One emend detail in the layout MDBEmendDtlForNew reads. */
    static void writeEmendDtl(int item1Id, String item1Name, int item2Id, String item2Name, int item3Id,
            String item3Name, long amount, long fee, DataOutputStream out) throws Exception {
        out.writeInt(item1Id);
        MdbStandInServer.writeFixedBytes(item1Name, 72, out);
        out.writeInt(item2Id);
        MdbStandInServer.writeFixedBytes(item2Name, 72, out);
        out.writeInt(item3Id);
        MdbStandInServer.writeFixedBytes(item3Name, 76, out);
        out.writeLong(amount);
        out.writeLong(fee);
    }

    /** Item details in the layout MDBItemDtlForNew reads. */
    static void writeItems(List items, DataOutputStream out) throws Exception {
        for (Iterator iter = items.iterator(); iter.hasNext(); ) {
            MDBItemDtlForNew item = (MDBItemDtlForNew) iter.next();
            out.writeInt(item.getItem2AccCode());
            out.writeInt(item.getItem3AccCode());
            out.writeInt(item.getItemSource());
            out.write(new byte[4]);
            out.writeLong(item.getFee());
            out.writeLong(item.getRatingMeter());
            out.writeLong(item.getFeeDerated());
        }
    }
}
