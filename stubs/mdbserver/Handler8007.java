package mdbserver;

import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8007, a user's emended bill of one bill month, old protocol, in the layout of 8005 (see
 * Handler8005.writeBill), from the records the user holds for that month ("MDBEmendDtl.<month>",
 * "MDBItemDtl.<month>", "MDBEmendInfo.<month>"). A user not held gets errorCode ERROR_NOT_FOUND.
 */
public class Handler8007 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long userId = request.readLong();
        int regionCode = request.readInt();
        int billMonth = request.readInt();
        boolean held = data.holds(userId);
        Handler8005.writeBill(userId, regionCode, held,
                held ? data.records(userId, MDBEmendDtl.class, billMonth) : new ArrayList(),
                held ? data.records(userId, MDBItemDtl.class, billMonth) : new ArrayList(),
                held ? data.records(userId, MDBEmendInfo.class, billMonth) : new ArrayList(), response);
        return 8008;
    }
}
