package mdbserver;

import com.ai.common.mdb.vo.MDBBillDtl;
import com.ai.common.mdb.vo.MDBDiscountDtl;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBFeeDtl;
import com.ai.common.mdb.vo.MDBOrder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 8001, a user's simulated month bill for the products the request orders, old protocol:
 * requestId, userId, errorCode, tradeMark, planId, then the function fees, the promotion fees,
 * the bills and the discounts, each a count and records. Of the MDBFeeDtl and MDBDiscountDtl
 * records the user holds, those of the products ordered within the requested date range count:
 * fees of products of type 1 (the plan, the first of which gives planId) as function fees, the
 * others as promotion fees; each bill sums the fees and discounts of one account code. tradeMark
 * is that of the user's MDBEmendInfo. A user not held gets errorCode ERROR_NOT_FOUND.
 */
public class Handler8001 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long requestId = request.readLong();
        int rangeBegin = request.readInt();
        int rangeEnd = request.readInt();
        request.skipBytes(8);
        long userId = request.readLong();
        request.skipBytes(32);
        Map types = new HashMap();
        int planId = 0;
        for (int i = request.readInt(); i > 0; i--) {
            MDBOrder order = new MDBOrder();
            order.readMDB4Stream(request);
            if (order.getValidDate() <= rangeEnd && order.getExpireDate() >= rangeBegin) {
                types.put(Integer.valueOf(order.getProductId()), Short.valueOf(order.getProductType()));
                if (planId == 0 && order.getProductType() == 1) {
                    planId = order.getProductId();
                }
            }
        }
        boolean held = data.holds(userId);
        List funcFees = new ArrayList();
        List promFees = new ArrayList();
        List discounts = new ArrayList();
        Map bills = new TreeMap();
        int tradeMark = 0;
        if (held) {
            for (Iterator iter = data.records(userId, MDBFeeDtl.class).iterator(); iter.hasNext(); ) {
                MDBFeeDtl fee = (MDBFeeDtl) iter.next();
                Short type = (Short) types.get(Integer.valueOf(fee.getProductId()));
                if (type != null) {
                    (type.shortValue() == 1 ? funcFees : promFees).add(fee);
                    MDBBillDtl bill = bill(bills, fee.getAccCode());
                    bill.setBillTotal(bill.getBillTotal() + fee.getTotalFee());
                }
            }
            for (Iterator iter = data.records(userId, MDBDiscountDtl.class).iterator(); iter.hasNext(); ) {
                MDBDiscountDtl discount = (MDBDiscountDtl) iter.next();
                if (types.containsKey(Integer.valueOf(discount.getProductId()))) {
                    discounts.add(discount);
                    MDBBillDtl bill = bill(bills, discount.getBillAccCode());
                    bill.setDiscountFee(bill.getDiscountFee() + discount.getDiscountFee());
                }
            }
            List infos = data.records(userId, MDBEmendInfo.class);
            tradeMark = infos.isEmpty() ? 0 : ((MDBEmendInfo) infos.get(0)).getTrademark();
        }
        response.writeLong(requestId);
        response.writeLong(userId);
        response.writeInt(held ? 0 : MdbStandInServer.ERROR_NOT_FOUND);
        response.writeInt(tradeMark);
        response.writeInt(planId);
        response.writeInt(funcFees.size());
        MdbStandInServer.writeRecords(funcFees, response);
        response.writeInt(promFees.size());
        MdbStandInServer.writeRecords(promFees, response);
        response.writeInt(bills.size());
        MdbStandInServer.writeRecords(new ArrayList(bills.values()), response);
        response.writeInt(discounts.size());
        MdbStandInServer.writeRecords(discounts, response);
        return 8002;
    }

    private static MDBBillDtl bill(Map bills, int accCode) throws Exception {
        MDBBillDtl bill = (MDBBillDtl) bills.get(Integer.valueOf(accCode));
        if (bill == null) {
            bill = new MDBBillDtl();
            bill.setAccCode(accCode);
            bills.put(Integer.valueOf(accCode), bill);
        }
        return bill;
    }
}
