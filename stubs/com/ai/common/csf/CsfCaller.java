package com.ai.common.csf;

import com.ai.aif.csf.common.exception.CsfException;
import com.ai.common.mdb.csf.pojo.CUserProdBill;
import com.ai.common.mdb.csf.pojo.IntquiryOut;
import com.ai.common.mdb.csf.pojo.MDBBillDetialOut;
import com.ai.common.mdb.csf.pojo.RtaConsumeDeductDtlOut;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillOut;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillTaxOut;
import com.ai.common.mdb.csf.pojo.RtaEmendMonthBillOut;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumNewOut;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumOut;
import com.ai.common.mdb.csf.pojo.RtaHisBillOut;
import com.ai.common.mdb.csf.pojo.RtaUserBillOut;
import com.ai.common.mdb.csf.pojo.SimulateCountOut;
import com.ai.common.mdb.csf.pojo.UserBillOut;
import com.ai.common.mdb.vo.MDBBargainForNew;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBOrderForNew;
import com.ai.common.mdb.vo.MDBRtaAddDetail;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mdbserver.Handler6001;
import mdbserver.Handler6002;
import mdbserver.Handler7001;
import mdbserver.MdbData;
import mdbserver.MdbStandInServer;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Stand-in for the remote service bus and the account ("billing_...") and rating ("rating_...")
 * services behind it. It answers the request maps that MdbCsfSVImpl sends from the data file of
 * the MDB stand-in server (system property mdb.standin.data, default stubs/mdb-data.json): the
 * answer holds the return code under "" and the *Out object as JSON under "data". A query fills
 * each record array of its *Out class with the records of that class the user or account holds
 * (records kept under the month or day the request names come first, see MdbData); 6001 to 6003
 * and 7001 select them as the socket handlers of those codes do; 7022 and 7024 answer with the
 * bills (CUserProdBill) of the users named in the request, on the bill day; 6006 and 6007 lower
 * the free resources held. An id not held gets -1001, an id whose data holds an error code that
 * code, not enough free resource -1; an interface the service does not serve, a CsfException.
 */
public class CsfCaller {
    private static final Map SERVICES = new HashMap();

    static {
        SERVICES.put("billing_IBillingCSV_callService", new String[] { "7001", "7003", "7005", "7007", "7009", "7011",
                "7013", "7017", "7020", "7022", "7024" });
        SERVICES.put("rating_IRatingCSV_callService", new String[] { "6001", "6002", "6003", "6006", "6007" });
    }

    private static MdbData data = null;

    public static synchronized Object call(Class returnType, Object[] args) throws Exception {
        String service = (String) args[0];
        Map request = (Map) args[1];
        String intfCode = (String) request.get("intf_code");
        String[] codes = (String[]) SERVICES.get(service);
        if (codes == null || !java.util.Arrays.asList(codes).contains(intfCode)) {
            throw new CsfException(service + " does not serve interface " + intfCode, null);
        }
        if (data == null) {
            data = MdbData.load(System.getProperty("mdb.standin.data", "stubs/mdb-data.json"));
        }
        JSONObject in = JSONObject.fromObject(request.get("data"));
        Map answer = new HashMap();
        try {
            Object out = answer(Integer.parseInt(intfCode), in);
            answer.put("", "0");
            if (out != null) {
                answer.put("data", JSONObject.fromObject(out).toString());
            }
        } catch (MdbStandInServer.ErrorException e) {
            answer.put("", String.valueOf(e.getCode()));
        } catch (NotEnoughException e) {
            answer.put("", "-1");
        }
        return answer;
    }

    private static Object answer(int intfCode, JSONObject in) throws Exception {
        int flag = in.optInt("queryFlag");
        switch (intfCode) {
            case 7001: return simulateMonth(in);
            case 7003: return query(RtaEmendDayBillOut.class, in);
            case 7005: return query(RtaEmendMonthBillOut.class, in);
            case 7007: return query(RtaHisBillOut.class, in);
            case 7009: return query(flag == 1 ? (Class) RtaFreeResSumOut.class : RtaFreeResSumNewOut.class, in);
            case 7011: return query(flag == 1 ? (Class) UserBillOut.class : RtaUserBillOut.class, in);
            case 7013: return query(MDBBillDetialOut.class, in);
            case 7017: return query(RtaEmendDayBillTaxOut.class, in);
            case 7020: return query(RtaConsumeDeductDtlOut.class, in);
            case 6001: return out("freeResDtl", Handler6001.select(data, in.getLong("userId"), MDBFreeResDtl.class,
                    in.optLong("prodId"), in.optLong("startDate")));
            case 6002: return out("rtaAddDetail",
                    Handler6002.select(data, in.getLong("userId"), MDBRtaAddDetail.class, in.optLong("startDate")));
            case 6003: return out("itemAddupDtl",
                    Handler6002.select(data, in.getLong("userId"), MDBItemAddupDtl.class, in.optLong("startDate")));
            case 7022: return simulateCount(in);
            case 7024: return inquiry(in);
            case 6006: return deduct(in.getJSONArray("freeResDtl"));
            default: return decrease(in);
        }
    }

    /** 7001, as Handler7001 answers it on the socket: its fees, bills and discounts as OdaSimulateMonthOut. */
    private static JSONObject simulateMonth(JSONObject in) throws Exception {
        List[] month = Handler7001.select(data, in.getLong("userId"), in.optInt("rangeBegin"), in.optInt("rangeEnd"),
                JSONArray.toCollection(in.getJSONArray("order"), MDBOrderForNew.class),
                JSONArray.toCollection(in.getJSONArray("bargain"), MDBBargainForNew.class));
        JSONObject out = out("funcFeeDtl", month[0]);
        out.put("promFeeDtl", month[1]);
        out.put("billDtl", month[2]);
        out.put("discountDtl", month[3]);
        return out;
    }

    /** An *Out as JSON holding the records under the name of its record field. */
    private static JSONObject out(String field, List records) {
        JSONObject out = new JSONObject();
        out.put(field, records);
        return out;
    }

    /** The *Out of a query: each record field filled from what the user or account holds. */
    private static Object query(Class outClass, JSONObject in) throws Exception {
        long id = in.has("acctId") && !in.has("userId") ? in.getLong("acctId") : in.getLong("userId");
        if (!data.holds(id)) {
            throw new MdbStandInServer.NotFoundException(String.valueOf(id));
        }
        long part = in.optLong("billMonth", in.optLong("billDay"));
        Object out = outClass.newInstance();
        Field[] fields = outClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Class type = fields[i].getType();
            Class recordClass = type.isArray() ? type.getComponentType() : type;
            if (!recordClass.getName().startsWith("com.ai.common.mdb.vo.")) {
                continue;
            }
            List records = part == 0 ? new ArrayList() : data.records(id, recordClass, part);
            records = records.isEmpty() ? data.records(id, recordClass) : records;
            fields[i].setAccessible(true);
            if (type.isArray()) {
                fields[i].set(out, records.toArray((Object[]) Array.newInstance(recordClass, records.size())));
            } else if (!records.isEmpty()) {
                fields[i].set(out, records.get(0));
            }
        }
        return out;
    }

    private static SimulateCountOut simulateCount(JSONObject in) throws Exception {
        List bills = bills(in, in.getJSONArray("listInGrpMemb"));
        SimulateCountOut out = new SimulateCountOut();
        out.setGroupId(in.getLong("groupId"));
        out.setBillCount(bills.size());
        out.setListUserProdBill((CUserProdBill[]) bills.toArray(new CUserProdBill[bills.size()]));
        return out;
    }

    private static IntquiryOut inquiry(JSONObject in) throws Exception {
        List bills = bills(in, new JSONArray());
        Map sums = new HashMap();
        for (Iterator iter = bills.iterator(); iter.hasNext(); ) {
            CUserProdBill bill = (CUserProdBill) iter.next();
            CUserProdBill sum = (CUserProdBill) sums.get(Long.valueOf(bill.getServId()));
            if (sum == null) {
                sum = new CUserProdBill();
                sum.setServId(bill.getServId());
                sum.setAcctId(bill.getAcctId());
                sums.put(Long.valueOf(bill.getServId()), sum);
            }
            sum.setPrimalFee(sum.getPrimalFee() + bill.getPrimalFee());
            sum.setDiscountFee(sum.getDiscountFee() + bill.getDiscountFee());
            sum.setRealFee(sum.getRealFee() + bill.getRealFee());
        }
        IntquiryOut out = new IntquiryOut();
        out.setUserBillCount(sums.size());
        out.setListUserBill((CUserProdBill[]) sums.values().toArray(new CUserProdBill[sums.size()]));
        out.setBillCount(bills.size());
        out.setListUserProdBill((CUserProdBill[]) bills.toArray(new CUserProdBill[bills.size()]));
        return out;
    }

    /** The bills, on the request's bill day, of the users in listInUserInfoPara and of the members given. */
    private static List bills(JSONObject in, JSONArray members) throws Exception {
        List servIds = new ArrayList();
        JSONArray paras = in.optJSONArray("listInUserInfoPara");
        for (int i = 0; paras != null && i < paras.size(); i++) {
            JSONArray users = paras.getJSONObject(i).optJSONArray("listInUser");
            for (int j = 0; users != null && j < users.size(); j++) {
                servIds.add(Long.valueOf(users.getJSONObject(j).getLong("servId")));
            }
        }
        for (int i = 0; i < members.size(); i++) {
            servIds.add(Long.valueOf(members.getJSONObject(i).getLong("servId")));
        }
        int billDay = in.optInt("billDay");
        List bills = new ArrayList();
        for (Iterator iter = servIds.iterator(); iter.hasNext(); ) {
            List records = data.records(((Long) iter.next()).longValue(), CUserProdBill.class);
            for (Iterator bill = records.iterator(); bill.hasNext(); ) {
                CUserProdBill record = (CUserProdBill) bill.next();
                if (billDay == 0 || (record.getStartDate() <= billDay && billDay <= record.getEndDate())) {
                    bills.add(record);
                }
            }
        }
        return bills;
    }

    /** 6006: each detail's deduction from the free resource of the same product and item its user holds. */
    private static Object deduct(JSONArray details) throws Exception {
        for (int i = 0; i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            lower(detail.getLong("servID"), detail.getInt("freeResProdID"), detail.getInt("freeResItemID"),
                    detail.getLong("freeResDeduct"));
        }
        return null;
    }

    /** 6007: the amount lowers the user's free resource of each item consumed. */
    private static Object decrease(JSONObject in) throws Exception {
        JSONArray items = in.getJSONArray("resItem");
        for (int i = 0; i < items.size(); i++) {
            lower(in.getLong("userId"), 0, items.getJSONObject(i).getInt("resItemId"), in.getLong("amount"));
        }
        return null;
    }

    /** Raises the used amount of the free resource (product 0: any product); not enough left throws. */
    private static void lower(long userId, int prodId, int itemId, long amount) throws Exception {
        JSONArray resources = data.array(userId, MDBFreeResDtl.class);
        for (int i = 0; i < resources.size(); i++) {
            JSONObject resource = resources.getJSONObject(i);
            if ((prodId == 0 || resource.getInt("freeResProdID") == prodId) && resource.getInt("freeResItemID") == itemId) {
                long used = resource.getLong("freeResUsed");
                if (resource.getLong("freeResLimit") - used < amount) {
                    throw new NotEnoughException();
                }
                resource.put("freeResUsed", used + amount);
                return;
            }
        }
        throw new NotEnoughException();
    }

    private static class NotEnoughException extends Exception {
    }
}
