package mdbserver;

import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8005, a user's emended bill of the day, old protocol (the answer header reads as version 0):
 * userId, regionCode, errorCode, emend count, the MDBEmendDtl records, item count, the MDBItemDtl
 * records, then one MDBEmendInfo (the user's first, or a blank one), those the user holds. A user
 * not held gets errorCode ERROR_NOT_FOUND and no records. These record classes have no write: the
 * fields are written here in their read order.
 */
public class Handler8005 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        boolean held = data.holds(userId);
        writeBill(userId, regionCode, held,
                held ? data.records(userId, MDBEmendDtl.class) : new ArrayList(),
                held ? data.records(userId, MDBItemDtl.class) : new ArrayList(),
                held ? data.records(userId, MDBEmendInfo.class) : new ArrayList(), response);
        return 8006;
    }

    /** The emended bill layout that 8005 and 8007 share. */
    static void writeBill(long userId, int regionCode, boolean held, List emends, List items, List infos,
            DataOutputStream out) throws Exception {
        out.writeLong(userId);
        out.writeInt(regionCode);
        out.writeInt(held ? 0 : MdbStandInServer.ERROR_NOT_FOUND);
        out.writeInt(emends.size());
        for (Iterator iter = emends.iterator(); iter.hasNext(); ) {
            MDBEmendDtl emend = (MDBEmendDtl) iter.next();
            out.writeInt(emend.getItem1Id());
            MdbStandInServer.writeFixedBytes(emend.getItem1Name(), 70, out);
            out.writeInt(emend.getItem2Id());
            MdbStandInServer.writeFixedBytes(emend.getItem2Name(), 70, out);
            out.writeInt(emend.getItem3Id());
            MdbStandInServer.writeFixedBytes(emend.getItem3Name(), 70, out);
            out.writeLong(emend.getAmount());
            out.writeLong(emend.getFee());
        }
        out.writeInt(items.size());
        for (Iterator iter = items.iterator(); iter.hasNext(); ) {
            MDBItemDtl item = (MDBItemDtl) iter.next();
            out.writeInt(item.getItem2AccCode());
            out.writeInt(item.getItem3AccCode());
            out.writeInt(item.getItemSource());
            out.writeLong(item.getFee());
            out.writeLong(item.getRatingMeter());
            out.writeLong(item.getFeeDerated());
        }
        MDBEmendInfo info = infos.isEmpty() ? new MDBEmendInfo() : (MDBEmendInfo) infos.get(0);
        out.writeLong(info.getUserId());
        out.writeInt(info.getTrademark());
        out.writeInt(info.getUserType());
        MdbStandInServer.writeFixedBytes(info.getUserName(), 60, out);
        MdbStandInServer.writeFixedBytes(info.getBillId(), 16, out);
        out.writeInt(info.getPlanId());
        out.writeInt(info.getCustType());
        out.writeInt(info.getEmendationType());
    }
}
