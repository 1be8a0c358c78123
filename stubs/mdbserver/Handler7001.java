package mdbserver;

import com.ai.common.mdb.vo.MDBBargainForNew;
import com.ai.common.mdb.vo.MDBBillDtlForNew;
import com.ai.common.mdb.vo.MDBDiscountDtlForNew;
import com.ai.common.mdb.vo.MDBFeeDtlForNew;
import com.ai.common.mdb.vo.MDBOrderForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the MDB stand-in server (see MdbStandInServer).
 * 7001, a simulated month bill: of the products ordered within the requested range (valid on or
 * before its end and expiring on or after its begin) and of the bargained products, the user's
 * fees (function fees and promotion fees), one bill line per account code of those fees with the
 * discounts held for it, and those discounts.
 */
public class Handler7001 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long requestId = request.readLong();
        int rangeBegin = request.readInt();
        int rangeEnd = request.readInt();
        request.skipBytes(8);
        long userId = request.readLong();
        request.skipBytes(32);
        int orderCount = request.readInt();
        int bargainCount = request.readInt();
        List orders = new ArrayList();
        for (int i = 0; i < orderCount; i++) {
            MDBOrderForNew order = new MDBOrderForNew();
            order.readMDB4Stream(request);
            orders.add(order);
        }
        List bargains = new ArrayList();
        for (int i = 0; i < bargainCount; i++) {
            MDBBargainForNew bargain = new MDBBargainForNew();
            bargain.readMDB4Stream(request);
            bargains.add(bargain);
        }
        List[] month = select(data, userId, rangeBegin, rangeEnd, orders, bargains);
        response.writeInt(0);
        response.writeInt(0);
        response.writeLong(0);
        response.writeLong(userId);
        response.writeLong(requestId);
        response.writeLong(0);
        for (int i = 0; i < month.length; i++) {
            response.writeInt(month[i].size());
        }
        for (int i = 0; i < month.length; i++) {
            MdbStandInServer.writeRecords(month[i], response);
        }
        return 7002;
    }

    /**
     * The function fees, promotion fees, bills and discounts of a simulated month, for MDBOrderForNew
     * orders and MDBBargainForNew bargains; the service-bus stand-in answers 7001 with it too.
     */
    public static List[] select(MdbData data, long userId, int rangeBegin, int rangeEnd, Collection orders,
            Collection bargains) throws Exception {
        Set ordered = new HashSet();
        for (Iterator iter = orders.iterator(); iter.hasNext(); ) {
            MDBOrderForNew order = (MDBOrderForNew) iter.next();
            if (order.getValidDate() <= rangeEnd && order.getExpireDate() >= rangeBegin) {
                ordered.add(Long.valueOf(order.getProductId()));
            }
        }
        Set bargained = new HashSet();
        for (Iterator iter = bargains.iterator(); iter.hasNext(); ) {
            bargained.add(Long.valueOf(((MDBBargainForNew) iter.next()).getProductId()));
        }
        List fees = data.records(userId, MDBFeeDtlForNew.class);
        List funcFees = new ArrayList();
        List promFees = new ArrayList();
        Map bills = new TreeMap();
        for (Iterator iter = fees.iterator(); iter.hasNext(); ) {
            MDBFeeDtlForNew fee = (MDBFeeDtlForNew) iter.next();
            Long productId = Long.valueOf(fee.getProductId());
            if (!ordered.contains(productId) && !bargained.contains(productId)) {
                continue;
            }
            (ordered.contains(productId) ? funcFees : promFees).add(fee);
            MDBBillDtlForNew bill = (MDBBillDtlForNew) bills.get(Integer.valueOf(fee.getAccCode()));
            if (bill == null) {
                bill = new MDBBillDtlForNew();
                bill.setAccCode(fee.getAccCode());
                bills.put(Integer.valueOf(fee.getAccCode()), bill);
            }
            bill.setBillTotal(bill.getBillTotal() + fee.getTotalFee());
        }
        List discounts = data.records(userId, MDBDiscountDtlForNew.class);
        for (Iterator iter = discounts.iterator(); iter.hasNext(); ) {
            MDBDiscountDtlForNew discount = (MDBDiscountDtlForNew) iter.next();
            MDBBillDtlForNew bill = (MDBBillDtlForNew) bills.get(Integer.valueOf(discount.getBillAccCode()));
            if (bill == null) {
                iter.remove();
            } else {
                bill.setDiscountFee(bill.getDiscountFee() + discount.getDiscountFee());
            }
        }
        return new List[] { funcFees, promFees, new ArrayList(bills.values()), discounts };
    }
}
