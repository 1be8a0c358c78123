package mdbserver;

import com.ai.common.mdb.vo.MDBBargainForNew;
import com.ai.common.mdb.vo.MDBBillDtlForNew;
import com.ai.common.mdb.vo.MDBDiscountDtlForNew;
import com.ai.common.mdb.vo.MDBFeeDtlForNew;
import com.ai.common.mdb.vo.MDBOrderForNew;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 7001, a simulated month bill: the user's fees of the ordered products (function fees) and of the
 * bargained products (promotion fees), one bill line per account code of those fees with the
 * discounts held for it, and those discounts.
 */
public class Handler7001 implements MdbStandInServer.Handler {
    public int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception {
        long requestId = request.readLong();
        request.skipBytes(16);
        long userId = request.readLong();
        request.skipBytes(32);
        int orderCount = request.readInt();
        int bargainCount = request.readInt();
        Set ordered = new HashSet();
        for (int i = 0; i < orderCount; i++) {
            MDBOrderForNew order = new MDBOrderForNew();
            order.readMDB4Stream(request);
            ordered.add(Long.valueOf(order.getProductId()));
        }
        Set bargained = new HashSet();
        for (int i = 0; i < bargainCount; i++) {
            MDBBargainForNew bargain = new MDBBargainForNew();
            bargain.readMDB4Stream(request);
            bargained.add(Long.valueOf(bargain.getProductId()));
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
        response.writeInt(0);
        response.writeInt(0);
        response.writeLong(0);
        response.writeLong(userId);
        response.writeLong(requestId);
        response.writeLong(0);
        response.writeInt(funcFees.size());
        response.writeInt(promFees.size());
        response.writeInt(bills.size());
        response.writeInt(discounts.size());
        MdbStandInServer.writeRecords(funcFees, response);
        MdbStandInServer.writeRecords(promFees, response);
        MdbStandInServer.writeRecords(new ArrayList(bills.values()), response);
        MdbStandInServer.writeRecords(discounts, response);
        return 7002;
    }
}
