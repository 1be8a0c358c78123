package com.ai.common.mdb.driver;

import com.ai.appframe2.common.SessionManager;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.complex.trace.TraceFactory;
import com.ai.common.i18n.BusinessException;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.MDBFactory;
import com.ai.common.mdb.csf.pojo.FreeResDecrBean;
import com.ai.common.mdb.csf.pojo.FreeResDecrRequest;
import com.ai.common.mdb.csf.pojo.ResItem;
import com.ai.common.mdb.policy.SCLoadbalanceFactory;
import com.ai.common.mdb.policy.Server;
import com.ai.common.mdb.util.MdbStaticDataCacheGetter;
import com.ai.common.mdb.util.QryProxyLogTask;
import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJBillDetail;
import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumNew;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBNewFreeResDtl;
import com.ai.common.mdb.vo.MDBNotify;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.PackRtaEmendDayBill;
import com.ai.common.mdb.vo.PackRtaEmendDayBillTax;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.PackUserBill;
import com.ai.common.mdb.vo.request.RequestGetConsumeDeductForNew;
import com.ai.common.mdb.vo.request.RequestGetItemAddupDtlForNew;
import com.ai.common.mdb.vo.request.RequestGetMDBBillDetialByAcctIdForNew;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonthForNew;
import com.ai.common.mdb.vo.request.RequestGetRtaAddDetailForNew;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendDayBill;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendDayBillTax;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendMonthBill;
import com.ai.common.mdb.vo.request.RequestGetRtaFreeResDtlForNew;
import com.ai.common.mdb.vo.request.RequestGetRtaFreeResSumForNew;
import com.ai.common.mdb.vo.request.RequestGetRtaHisBill;
import com.ai.common.mdb.vo.request.RequestGetRtaUserBillForNew;
import com.ai.common.mdb.vo.request.RequestGetUserBillForNew;
import com.ai.common.mdb.vo.response.ReponseGetRtaHisBillForNew;
import com.ai.common.mdb.vo.response.ResponseGetConsumeDeductForNew;
import com.ai.common.mdb.vo.response.ResponseGetItemAddupDtlForNew;
import com.ai.common.mdb.vo.response.ResponseGetMDBBillDetialByAcctIdForNew;
import com.ai.common.mdb.vo.response.ResponseGetOdaSimulateMonthForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaAddDetailForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendDayBillForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendDayBillTaxForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendMonthBillForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResDtlForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResSumForNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResSumNewToo;
import com.ai.common.mdb.vo.response.ResponseGetRtaUserBillForNew;
import com.ai.common.mdb.vo.response.ResponseGetUserBillForNew;
import com.ai.common.util.CenterUtil;
import com.ai.common.util.ExceptionUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Non-instantiable holder of static driver methods. Every call opens and closes its own socket, so
 * nothing about a connection survives between calls; the only shared state is the logger, the
 * constants and whatever the balancer, MDBFactory and QryProxyLogTask keep. Methods are
 * independent of each other and can be called in any order.
 */
@SuppressWarnings(value = "all")
public final class DefaultMDBDriverForNew {

    private static transient Log log = LogFactory.getLog(DefaultMDBDriverForNew.class);

    private final static String INTERFACE_STATE = "";


    /**
     * Message-type pairs for the free-resource queries. Each request code is written into the
     * outgoing header, and the reply header must carry the code 50 higher: 6001 is answered by
     * 6051, 6002 by 6052, 6003 by 6053. Any other reply type is handled as an error frame by the
     * method that sent the request.
     */
    public final static int NOTIFY_QUERY_FREERES_INFO = 6001;

    public final static int NOTIFY_QUERY_FREERES_CLIENT_RET = 6051;

    public final static int NOTIFY_QUERY_ADDEDUP_INFO = 6002;

    public final static int NOTIFY_QUERY_ADDEDUP_CLIENT_RET = 6052;

    public final static int NOTIFY_QUERY_ITEMACCUMULATE_INFO = 6003;

    public final static int NOTIFY_QUERY_ITEMACCUMULATE_CLIENT_RET = 6053;

    /**
     * Deduction pair used by _deductMdbFreeRes, which compares the reply header type with 6056 and
     * raises a business exception on any other value.
     */
    public final static int NOTIFY_DEDUCT_FREERES = 6006;

    public final static int NOTIFY_DEDUCT_FREERES_RET = 6056;

    /**
     * Request type that _freeResDecr puts on the FreeResDecrRequest header; the reply code that
     * follows is not compared there, only the result int read after the reply header.
     */
    public final static int NOTIFY_UPDATE_FREERES = 6007;

    public final static int NOTIFY_UPDATE_FREERES_RET = 6057;

    /**
     * Account-side pairs, where the reply code is one above the request code: 7001 is answered by
     * 7002, 7003 by 7004, 7005 by 7006, 7007 by 7008. Each pair belongs to the one method that
     * builds the matching request object.
     */
    public final static int NOTIFY_ZW_QRY_SIMA_MONTH_REQ = 7001;

    public final static int NOTIFY_ZW_QRY_SIMA_MONTH_RESP = 7002;

    public final static int NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ = 7003;

    public final static int NOTIFY_ZW_QRY_EMEND_REAL_BILL_RESP = 7004;

    public final static int NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ = 7005;

    public final static int NOTIFY_ZW_QRY_EMEND_MONTH_BILL_RESP = 7006;

    public final static int NOTIFY_ZW_QRY_HIS_BILL_REQ = 7007;

    public final static int NOTIFY_ZW_QRY_HIS_BILL_RESP = 7008;

    /**
     * Shared request type of _getRtaFreeResSum and _getRtaFreeResSumNew; the query flag in the
     * body, not the type, tells the two apart, and both require reply type 7010.
     */
    public final static int NOTIFY_QRY_REAL_ALLSUM_REQ = 7009;

    public final static int NOTIFY_ZW_QRY_REAL_ALLSUM_RESP = 7010;

    /**
     * Shared request type of _getRtaUserBill and _getUserBill, told apart by the query flag in the
     * body; both require reply type 7012.
     */
    public final static int NOTIFY_ZW_QRY_REAL_BILL_REQ = 7011;

    public final static int NOTIFY_ZW_QRY_REAL_BILL_RESP = 7012;

    /**
     * Sent by _getMDBBillDetialByAcctId, which requires the reply header to carry 7014.
     */
    public final static int NOTIFY_ZW_QRY_ACC_DEDUCT_REQ = 7013;

    public final static int NOTIFY_ZW_QRY_ACC_DEDUCT_RESP = 7014;

    /**
     * Sent by _getRtaEmendDayBillTax, which requires the reply header to carry 7018.
     */
    public final static int NOTIFY_ZW_QRY_TAX_DTL_REQ = 7017;

    public final static int NOTIFY_ZW_QRY_TAX_DTL_RESP = 7018;

    /**
     * getConsumeDeduct sends this type and requires the next constant, 7021, on the reply header.
     */
    public final static int NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ = 7020;// 专网用户消费抵扣明细查询

    public final static int NOTIFY_ZW_QRY_CONSUME_DEDUCT_RESP = 7021;// 专网用户消费抵扣明细返回

    public final static int NOTIFY_ZW_QRY_SIMU_COUNT_REQ = 7022;// 专网用户话单模拟试算请求

    public final static int NOTIFY_ZW_QRY_INQUIRY_REQ = 7024;// 用户当月计费记录信息查询

    /**
     * Value of the int read right after a reply header of the wrong type. When it equals -1018 the
     * query throws an exception whose message is just that number; any other value produces an
     * error text naming the request type, the received type and block, and the expected reply
     * type.
     */
    public final static int SYSTEM_ERROR_CODE = -1018;
    
    /**
     * Type of the hand-built frame sent by _realTimeCompare; a reply whose first int equals 22104
     * carries a result, and any other first int makes that method fall back to result 1.
     */
    public final static int NOTIFY_REALACCP_SOCKET_NG_NEW =22103;
    
    public final static int NOTIFY_REALACCP_SOCKET_NG_RET_NEW =22104;

    /**
     * Query flags for RequestGetRtaFreeResSumForNew: _getRtaFreeResSum sends 1 and parses
     * ResponseGetRtaFreeResSumForNew, _getRtaFreeResSumNew sends 0 and parses
     * ResponseGetRtaFreeResSumNewToo, so each flag must stay paired with its parser.
     */
    private final static int NOTIFY_QRY_REAL_ALLSUM_REQ_Query_Flag_8031 = 0;

    private final static int NOTIFY_QRY_REAL_ALLSUM_REQ_Query_Flag_8011 = 1;

    /**
     * Query flags for the 7011 request: _getRtaUserBill sends 0 and parses user bill rows,
     * _getUserBill sends 1 and parses the package-level reply.
     */
    private final static int NOTIFY_ZW_QRY_REAL_BILL_REQ_Query_Flag_8013 = 0;

    private final static int NOTIFY_ZW_QRY_REAL_BILL_REQ_Query_Flag_8015 = 1;

    /**
     * Result codes of a deduction reply. _deductMdbFreeRes tests the literals -1 and -2, equal to
     * the two failure values here, and treats 0 as success.
     */
    public final static int MDB_RETURN_CODE_SUCCESS = 0;

    public final static int MDB_RETURN_CODE_FAILD_NOT_ENOUGH = -1;

    public final static int MDB_RETURN_CODE_FAILD_DAILY_BACKUP = -2;

    static {
        // Reads the log-task settings once, when the class is loaded. openLog and periodStr keep
        // their initial values unless the static-data lookup returns at least one entry, in which
        // case only the first entry's code description is split and its first two pieces are
        // taken.
        String openLog = "";
        String periodStr = "";
        String configStr = "";
        try {
            IBOBsStaticDataValue[] bsStaticDataValues = MdbStaticDataCacheGetter.getStaticDataValues("");
            if (bsStaticDataValues != null && bsStaticDataValues.length > 0) {
                IBOBsStaticDataValue singleStaticValue = bsStaticDataValues[0];
                configStr = singleStaticValue.getCodeDesc();
                String[] splitStr = configStr.split("");
                openLog = splitStr[0];
                periodStr = splitStr[1];
            }
            log.info("");
            log
                    .info("\u93c3\u30e5\u7e54\u5bee\ufffd\u934f\ufffd:" + openLog + "\t\u93c3\u30e5\u7e54\u934f\u30e5\u7c31\u93c3\u5815\u68ff\u95c2\u64ae\u6ba7:"
                            + periodStr);
            log.info("");

        } catch (Exception e) {
            // Any failure in the lookup or the split, including too few pieces, is printed and
            // swallowed; an exception escaping a static initializer would make the class unusable
            // for every later call. Values already assigned before the failure are kept.
            e.printStackTrace();
        }
        // Schedules the periodic log task only when openLog equals the literal tested here;
        // otherwise no timer is created and logs added through QryProxyLogTask.addLogToCache are
        // not flushed by this class.
        if ("".equals(openLog)) {
            log.info("");
            // new Timer() starts one non-daemon background thread that keeps running the task;
            // because a static block runs once per class load, at most one such timer exists per
            // loaded class.
            Timer timer = new Timer();
            int delay = 1000;
            // The period is counted in seconds and converted to milliseconds when scheduling: the
            // default 30 * 60 = 1800 s becomes 1,800,000 ms, and a configured periodStr of 600
            // becomes 600,000 ms. The first run comes after the 1000 ms delay.
            int period = 30 * 60;
            if(!"".equals(periodStr)){
                // This parse sits outside the try block, so a non-numeric periodStr throws
                // NumberFormatException out of the static initializer and class initialization
                // fails.
                period = Integer.parseInt(periodStr);
            }
            // Timer.schedule with a period runs the task with a fixed delay, each run starting
            // period milliseconds after the previous one began executing.
            timer.schedule(new QryProxyLogTask(), delay, period * 1000);
        }
    }

    /**
     * Private so that the class is only used through its static methods.
     */
    private DefaultMDBDriverForNew() {
}

    /**
     * Scans the I_DEFAULT_MDB_DRIVER_FORNEW static data in two passes: the first keeps entries
     * whose code name equals sysRegionCode, the second looks among those for one whose extern code
     * type equals interFaceCode and whose alias satisfies the condition tested there. The first
     * entry passing every condition returns 0; every other outcome returns -1, and lookup failures
     * become business exceptions.
     */
    public static int getOracleChangeParam(int paramType, String interFaceCode, String sysRegionCode) throws Exception {
        int rn = -1;
        // Both arguments are required: a null or empty value is rejected through ExceptionUtil
        // before any lookup. These checks sit outside the try, so what they raise reaches the
        // caller without being rewrapped by the catch below.
        if (sysRegionCode == null || "".equals(sysRegionCode)) {
            ExceptionUtil.throwBusinessException("","");
        }
        if (interFaceCode == null || "".equals(interFaceCode)) {
            ExceptionUtil.throwBusinessException("","");
        }
        List<IBOBsStaticDataValue> iBOBsStaticDataValueList = null;// 用于存储当前地域的codes
        try {
            IBOBsStaticDataValue[] bsStaticDataValues = MdbStaticDataCacheGetter
                    .getStaticDataValues("I_DEFAULT_MDB_DRIVER_FORNEW");
            // No static data for this code type gives -1, the same answer as a region or interface
            // without a match.
            if (bsStaticDataValues == null || bsStaticDataValues.length <= 0) {
                return -1;
            } else {
                iBOBsStaticDataValueList = new ArrayList<IBOBsStaticDataValue>();
                for (IBOBsStaticDataValue staticDataValue : bsStaticDataValues) {
                    // Entries with a null or empty code name are skipped; the region comparison is
                    // exact and case-sensitive, so surrounding spaces or a different form of the
                    // same region prevent a match.
                    if (staticDataValue.getCodeName() != null && !"".equals(staticDataValue.getCodeName())
                            && staticDataValue.getCodeName().equals(sysRegionCode)) {
                        iBOBsStaticDataValueList.add(staticDataValue);
                    }
                }
                // An empty filtered list means the region has no entries at all, so -1 is returned
                // without looking at interface codes.
                if (iBOBsStaticDataValueList == null || iBOBsStaticDataValueList.isEmpty()) {
                    return rn;
                } else {
                    for (IBOBsStaticDataValue staticDataValue : iBOBsStaticDataValueList) {
                        if (staticDataValue.getExternCodeType() != null && !"".equals(staticDataValue.getExternCodeType())
                                && staticDataValue.getExternCodeType().equals(interFaceCode)
                                && staticDataValue.getCodeTypeAlias() != null && !"".equals(staticDataValue.getCodeTypeAlias())
                                && staticDataValue.getCodeTypeAlias().equals("")) {
                            rn = 0;
                            return rn;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown inside the try, including a runtime error from a static-data
            // value, is reported as a business exception carrying the caught message; the final
            // return is reached only when the second pass finds no entry.
            ExceptionUtil.throwBusinessException("","" + e.getMessage());
        }
        return rn;
    }

    /**
     * Looks userId up in the I_DEFAULT_MDB_DRIVER_FORNEW_FIRUSER static data: the first entry
     * whose code value parses to the same number returns 0, and absent data or no match returns
     * -1. Example: entries with values 1001 and 2002 give 0 for userId 2002 and -1 for userId
     * 3003.
     */
    public static int getFirUser(long userId) throws Exception {
        int rn = -1;
        try {
            IBOBsStaticDataValue[] bsStaticDataValues = MdbStaticDataCacheGetter
                    .getStaticDataValues("I_DEFAULT_MDB_DRIVER_FORNEW_FIRUSER");
            if (bsStaticDataValues == null || bsStaticDataValues.length <= 0) {
                return -1;
            } else {
                for (IBOBsStaticDataValue staticDataValue : bsStaticDataValues) {
                    // Each non-empty code value is parsed with Long.parseLong in order; a
                    // non-numeric value throws before later entries are checked, and the catch
                    // turns that into a business exception instead of a -1, even if a later entry
                    // would have matched.
                    if (staticDataValue.getCodeValue() != null && !"".equals(staticDataValue.getCodeValue())
                            && Long.parseLong(staticDataValue.getCodeValue()) == userId) {
                        rn = 0;
                        return rn;
                    }
                }

            }
        } catch (Exception e) {
            ExceptionUtil.throwBusinessException("","" + e.getMessage());
        }
        return rn;

    }

    /**
     * Builds a short peer description for error logs: the socket's toString, which the JDK formats
     * with its address and ports, then a separator, then the type label when it is not blank. A
     * null socket contributes nothing, which happens when a query fails before a socket was
     * obtained.
     */
    public static String getInvokerInfo(java.net.Socket socket, String type) {
        StringBuffer rtn = new StringBuffer();
        if (socket != null) {
            rtn.append(socket.toString());
            rtn.append("");
        }

        if (!StringUtils.isBlank(type)) {
            rtn.append("type=" + type);
        }
        return rtn.toString();
    }



    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param prodId
     * @param startDate
     * @param source
     * @return
     * @throws Exception
     * @todo 赠费项目成员账户剩余免费资源量
     */
    public static MDBFreeResDtl[] _getRtaFreeResDtl(String key, String regionId, long userId, int prodId,
                                                    long startDate, int source)
            throws Exception {
        // Fetches MDBFreeResDtl rows for a user, product and start date with request type 6001 and
        // reply 6051. start stays 0 while tracing is off; that is harmless because elapsed time is
        // only computed when objMdbTrace is non-null.
        long start = 0;
        MdbTrace objMdbTrace = null;
        // Trace data is gathered only when tracing is enabled: creation time, the region and
        // center of the current center context when one is set, and the operator code when a
        // session user is present.
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            // The session user is checked for null and for a null code, so calls made outside a
            // user session still trace without an operator code.
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        // Stays null until the reply is parsed, so a normal return always carries whatever the
        // parser produced, and every failure ends in an exception instead.
        MDBFreeResDtl[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            // The balancer resolves key, documented above as IP:port:timeout, to a Server. server
            // and socket are declared outside the try so the catch can evict the server and the
            // finally can close the socket.
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            // MDBFactory receives the request type and source along with the server; the socket
            // belongs to this call and is closed in the finally block on every path.
            socket = MDBFactory.getSocket(server, NOTIFY_QUERY_FREERES_INFO, source);

            // Both streams are buffered, so the header and body writes below stay in memory until
            // out.flush() unless the buffer fills first; the reply is read through the buffered
            // input stream.
            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The body carries user, product, start date and region. regionId must parse as an
            // int; a bad value throws NumberFormatException, which reaches the catch below and is
            // logged and rethrown.
            RequestGetRtaFreeResDtlForNew objRequestGetRtaFreeResDtlForNew = new RequestGetRtaFreeResDtlForNew();

            objRequestGetRtaFreeResDtlForNew.setUserId(userId);
            objRequestGetRtaFreeResDtlForNew.setProdId(prodId);
            objRequestGetRtaFreeResDtlForNew.setStartDate(startDate);
            objRequestGetRtaFreeResDtlForNew.setRegionId(Integer.parseInt(regionId));

            // The header goes out before the body and announces the body length from
            // getMDBLength(), with source in the block field; the reply is framed the same way and
            // read back below using its own length field.
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_QUERY_FREERES_INFO);
            objMDBNotifySend.setLen(objRequestGetRtaFreeResDtlForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaFreeResDtlForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaFreeResDtlForNew.toString());
            }
            // Trace inputs are captured before the flush, so a failure during the exchange still
            // leaves the key, header and request on the trace that the catch records.
            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaFreeResDtlForNew});
            }
            // Nothing is guaranteed to reach the server before this flush; reading the reply first
            // would wait for an answer to a request the server never received.
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            // Blocks until the reply header arrives or the read fails; the header supplies the
            // type, length and block used below.
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_QUERY_FREERES_INFO);
            }

            // Records the call with the received header type before that type is validated, so
            // replies of the wrong type are counted in the log cache too.
            QryProxyLogTask.addLogToCache(NOTIFY_QUERY_FREERES_INFO, server.toString(), source, objMDBNotifyReceive.getType());

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // Any other reply type is treated as an error frame and one int is read as its code.
            // Example: a reply of type 7004 to this 6001 request reads the next int; -1018 gives
            // an Exception whose message is that code, anything else an IOException naming 6001,
            // the received type and block, and the expected 6051.
            if (retType != NOTIFY_QUERY_FREERES_CLIENT_RET) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_QUERY_FREERES_INFO + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_QUERY_FREERES_CLIENT_RET + "");
                }
            }

            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            if (log.isDebugEnabled()) {
                log.debug("in len = ********************:" + objMDBNotifyReceive.getLen());
            }

            // The reply body is exactly getLen() bytes. read may return fewer bytes than asked, so
            // the loop keeps reading until the buffer is full or the stream ends: a length of 100
            // delivered as 60 then 40 loops twice, while an end after 60 leaves count at 60 and
            // the check below throws. A length of 0 skips the loop and a negative one throws
            // NegativeArraySizeException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            // Parsing an in-memory copy confines the parser to this reply: reading past its end
            // hits end-of-data on the buffer instead of blocking on the socket, and unread bytes
            // are simply dropped.
            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaFreeResDtlForNew objResponseGetRtaFreeResDtlForNew = new ResponseGetRtaFreeResDtlForNew();
            objResponseGetRtaFreeResDtlForNew.readMDB4Stream(bufferInputStream);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaFreeResDtlForNew.toString());
            }
            // No error-code field is checked for this reply type; the parsed rows are returned as
            // the parser left them.
            rtn = objResponseGetRtaFreeResDtlForNew.getFreeResDtl();

            // The success trace gets elapsed milliseconds since start and the returned array
            // before it is handed to TraceFactory.
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            // getInvokerInfo adds the socket endpoints only when a socket was opened, so failures
            // in server lookup or connect are logged without them.
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Only a ConnectException asks the balancer to delete this server from the pool for
            // key; protocol errors, short replies and read failures leave it in place.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            // The caught exception is rethrown unchanged once the failure trace with its elapsed
            // time has been recorded.
            throw ex;
        } finally {
            // Closing here releases the socket after every call, successful or not; an IOException
            // from close itself propagates to the caller.
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * Fetches MDBRtaAddDetail rows for a user from startDate with request type 6002 and reply
     * 6052, following the same exchange as _getRtaFreeResDtl: optional trace, buffered header and
     * body, header type check, exact-length body read, parse, return.
     */
    public static MDBRtaAddDetail[] _getRtaAddDetail(String key, String regionId, long userId, long startDate,
                                                     int source)
            throws Exception {
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        MDBRtaAddDetail[] rtn = null;

        Server server = null;
        Socket socket = null;

        // server and socket stay declared outside the try for the same reason as in the other
        // queries: the catch evicts the server on a connect error and the finally closes the
        // socket.
        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_QUERY_ADDEDUP_INFO, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The body carries user, region and start date; regionId is parsed as an int here as
            // well, and a bad value ends in the catch.
            RequestGetRtaAddDetailForNew objRequestGetRtaAddDetail = new RequestGetRtaAddDetailForNew();

            objRequestGetRtaAddDetail.setUserId(userId);
            objRequestGetRtaAddDetail.setRegionId(Integer.parseInt(regionId));
            objRequestGetRtaAddDetail.setStartDate(startDate);

            // The header announces the body length and uses source as its block, and the flush
            // further down sends header and body together.
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_QUERY_ADDEDUP_INFO);
            objMDBNotifySend.setLen(objRequestGetRtaAddDetail.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaAddDetail.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaAddDetail.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaAddDetail});
            }

            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);

            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_QUERY_ADDEDUP_INFO);
            }
            // As in the free-resource detail query, the call is logged with the received type
            // before that type is validated.
            QryProxyLogTask.addLogToCache(NOTIFY_QUERY_ADDEDUP_INFO, server.toString(), source, objMDBNotifyReceive.getType());

            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // The error path mirrors _getRtaFreeResDtl: one int is read after a wrong header,
            // -1018 becomes a plain Exception and other codes an IOException listing 6002 and
            // 6052.
            if (retType != NOTIFY_QUERY_ADDEDUP_CLIENT_RET) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_QUERY_ADDEDUP_INFO + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_QUERY_ADDEDUP_CLIENT_RET + "");
                }
            }

            // Same exact-length read: the loop stops at end of stream and the length check turns a
            // short reply into an IOException before parsing.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaAddDetailForNew objResponseGetRtaAddDetailForNew = new ResponseGetRtaAddDetailForNew();
            objResponseGetRtaAddDetailForNew.readMDB4Stream(bufferInputStream);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaAddDetailForNew.toString());
            }
            // This reply carries no error code that is checked here; the parsed detail array is
            // returned directly.
            rtn = objResponseGetRtaAddDetailForNew.getRtaAddDetail();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Only a connect failure evicts the server from the key's pool; the exception is then
            // traced as a failure and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * Fetches MDBItemAddupDtl rows for a user from startDate with request type 6003 and reply
     * 6053; structure, logging and failure handling match _getRtaAddDetail.
     */
    public static MDBItemAddupDtl[] _getItemAddupDtl(String key, String regionId, long userId, long startDate,
                                                     int source)
            throws Exception {
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        MDBItemAddupDtl[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_QUERY_ITEMACCUMULATE_INFO, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The body carries user, start date and region, with regionId parsed as an int.
            RequestGetItemAddupDtlForNew objRequestGetItemAddupDtlForNew = new RequestGetItemAddupDtlForNew();

            objRequestGetItemAddupDtlForNew.setUserId(userId);
            objRequestGetItemAddupDtlForNew.setStartDate(startDate);
            objRequestGetItemAddupDtlForNew.setRegionId(Integer.parseInt(regionId));

            // Header then body, both buffered until the flush that follows the trace capture.
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_QUERY_ITEMACCUMULATE_INFO);
            objMDBNotifySend.setLen(objRequestGetItemAddupDtlForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetItemAddupDtlForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetItemAddupDtlForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetItemAddupDtlForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_QUERY_ITEMACCUMULATE_INFO);
            }
            // Logged with the received type before validation, so mismatched replies reach the log
            // cache as well.
            QryProxyLogTask.addLogToCache(NOTIFY_QUERY_ITEMACCUMULATE_INFO, server.toString(), source, objMDBNotifyReceive.getType());

            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 6053 reads one error int; -1018 gives a plain Exception,
            // anything else an IOException naming both type codes and the block.
            if (retType != NOTIFY_QUERY_ITEMACCUMULATE_CLIENT_RET) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_QUERY_ITEMACCUMULATE_INFO + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_QUERY_ITEMACCUMULATE_CLIENT_RET + "");
                }
            }

            // The body must arrive in full; a stream that ends early makes the count check throw
            // IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetItemAddupDtlForNew objResponseGetItemAddupDtlForNew = new ResponseGetItemAddupDtlForNew();
            objResponseGetItemAddupDtlForNew.readMDB4Stream(bufferInputStream);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetItemAddupDtlForNew.toString());
            }
            // No error-code check applies; the parsed array is returned and, when tracing,
            // recorded as the output.
            rtn = objResponseGetItemAddupDtlForNew.getItemAddupDtl();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // A connect error evicts the server from the key's pool before the failure trace and
            // rethrow.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param source
     * @param objRequestGetOdaSimulateMonth
     * @return
     * @throws Exception
     * @todo 用于模拟月费出帐
     */
    public static PackOdaSimulateMonth _getOdaSimulateMonth(String key,
                                                            RequestGetOdaSimulateMonth objRequestGetOdaSimulateMonth, int source)
            throws Exception {
        // Runs a simulated monthly charge for one user with request type 7001 and reply 7002,
        // returning four detail parts in a PackOdaSimulateMonth. Trace setup is the same as in the
        // other queries.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackOdaSimulateMonth rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_SIMA_MONTH_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The caller's RequestGetOdaSimulateMonth is copied field by field into the wire
            // request, so a field added to that object reaches the server only if it is also
            // copied here; no value is changed on the way.
            RequestGetOdaSimulateMonthForNew requestGetOdaSimulateMonthForNew = new RequestGetOdaSimulateMonthForNew();

            requestGetOdaSimulateMonthForNew.setUserId(objRequestGetOdaSimulateMonth.getUserId());
            requestGetOdaSimulateMonthForNew.setStatus(objRequestGetOdaSimulateMonth.getStatus());
            requestGetOdaSimulateMonthForNew.setRegionCode(objRequestGetOdaSimulateMonth.getRegionCode());
            requestGetOdaSimulateMonthForNew.setRangeEnd(objRequestGetOdaSimulateMonth.getRangeEnd());
            requestGetOdaSimulateMonthForNew.setRangeBegin(objRequestGetOdaSimulateMonth.getRangeBegin());
            requestGetOdaSimulateMonthForNew.setOpenDays(objRequestGetOdaSimulateMonth.getOpenDays());
            requestGetOdaSimulateMonthForNew.setIsThroughout(objRequestGetOdaSimulateMonth.isIsThroughout());
            requestGetOdaSimulateMonthForNew.setIsNewCreate(objRequestGetOdaSimulateMonth.getIsNewCreate());
            requestGetOdaSimulateMonthForNew.setIsBusiClose(objRequestGetOdaSimulateMonth.getIsBusiClose());
            requestGetOdaSimulateMonthForNew.setIsAllOpen(objRequestGetOdaSimulateMonth.getIsAllOpen());
            requestGetOdaSimulateMonthForNew.setIsAllClose(objRequestGetOdaSimulateMonth.getIsAllClose());
            requestGetOdaSimulateMonthForNew.setCreateDate(objRequestGetOdaSimulateMonth.getCreateDate());
            requestGetOdaSimulateMonthForNew.setCloseDays(objRequestGetOdaSimulateMonth.getCloseDays());
            requestGetOdaSimulateMonthForNew.setBillMonth(objRequestGetOdaSimulateMonth.getBillMonth());
            requestGetOdaSimulateMonthForNew.setAcctId(objRequestGetOdaSimulateMonth.getAcctId());
            requestGetOdaSimulateMonthForNew.setOrder(objRequestGetOdaSimulateMonth.getOrder());
            requestGetOdaSimulateMonthForNew.setBargain(objRequestGetOdaSimulateMonth.getBargain());

            // The header takes its length from the wire request after all fields are set, since
            // getMDBLength() is computed from that object.
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_SIMA_MONTH_REQ);
            objMDBNotifySend.setLen(requestGetOdaSimulateMonthForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            requestGetOdaSimulateMonthForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + requestGetOdaSimulateMonthForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, requestGetOdaSimulateMonthForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7002 triggers the error-int path before any body is read.
            if (retType != NOTIFY_ZW_QRY_SIMA_MONTH_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_SIMA_MONTH_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_SIMA_MONTH_RESP + "");
                }
            }

            // Exact-length read of the reply body, with a short stream raising IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetOdaSimulateMonthForNew objResponseGetOdaSimulateMonthForNew = new ResponseGetOdaSimulateMonthForNew();
            // Unlike the detail queries, this reply carries its own error code. It is logged to
            // QryProxyLogTask after parsing, so only well-framed replies are logged, and any
            // nonzero value aborts with an Exception carrying the code, which the catch traces and
            // rethrows.
            objResponseGetOdaSimulateMonthForNew.readMDB4Stream(bufferInputStream);
            int err_code = objResponseGetOdaSimulateMonthForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_SIMA_MONTH_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_SIMA_MONTH_REQ, server.toString(), source, err_code);

            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetOdaSimulateMonthForNew.toString());
            }
            // Four parsed parts move into the returned pack: function fees, promotion fees, bill
            // detail and discount detail; the response object itself is not returned.
            rtn = new PackOdaSimulateMonth();
            rtn.setFuncFeeDtl(objResponseGetOdaSimulateMonthForNew.getFuncFeeDtl());
            rtn.setPromFeeDtl(objResponseGetOdaSimulateMonthForNew.getPromFeeDtl());
            rtn.setBillDtl(objResponseGetOdaSimulateMonthForNew.getBillDtl());
            rtn.setDiscountDtl(objResponseGetOdaSimulateMonthForNew.getDiscountDtl());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // A connect error evicts the server; every failure is traced when tracing is on and
            // then rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }
        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param source
     * @return
     * @throws Exception
     * @todo 用于查询实时月清单
     */
    public static PackRtaEmendDayBill _getRtaEmendDayBill(String key, String regionId, long userId,
                                                          int source)
            throws Exception {
        // Fetches one user's corrected day bill with request type 7003 and reply 7004, returning
        // six parts in a PackRtaEmendDayBill or throwing on any error.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackRtaEmendDayBill rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The body is only the user and the region code, with regionId parsed as an int.
            RequestGetRtaEmendDayBill objRequestGetRtaEmendDayBill = new RequestGetRtaEmendDayBill();

            objRequestGetRtaEmendDayBill.setUserId(userId);
            objRequestGetRtaEmendDayBill.setRegionCode(Integer.parseInt(regionId));

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaEmendDayBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaEmendDayBill.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaEmendDayBill.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaEmendDayBill});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ);
            }
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7004 reads one error int and throws, with -1018 producing a
            // plain Exception.
            if (retType != NOTIFY_ZW_QRY_EMEND_REAL_BILL_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_EMEND_REAL_BILL_RESP + "");
                }
            }

            // Exact-length read; a short reply is an IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaEmendDayBillForNew objResponseGetRtaEmendDayBillForNew = new ResponseGetRtaEmendDayBillForNew();
            // This parser takes an extra short argument, passed as 0 here, as it is for
            // _getMDBBillDetialByAcctId and _getUserBill.
            objResponseGetRtaEmendDayBillForNew.readMDB4Stream(bufferInputStream, (short) 0);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaEmendDayBillForNew.toString());
            }

            // The error code is read after parsing and logged before it is checked, so errors
            // reported inside the body are counted in the log cache too; nonzero throws an
            // Exception carrying the code.
            int err_code = objResponseGetRtaEmendDayBillForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_EMEND_REAL_BILL_REQ, server.toString(), source, err_code);
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            // Six parts are copied into the pack, including both emend info versions and the group
            // part.
            rtn = new PackRtaEmendDayBill();
            rtn.setEmendDtl(objResponseGetRtaEmendDayBillForNew.getEmendDtl());
            rtn.setItemDtl(objResponseGetRtaEmendDayBillForNew.getItemDtl());
            rtn.setEmendInfo(objResponseGetRtaEmendDayBillForNew.getEmendInfo());
            rtn.setEmendInfoVer2(objResponseGetRtaEmendDayBillForNew.getEmendInfoVer2());
            rtn.setEmendOther(objResponseGetRtaEmendDayBillForNew.getEmendOther());
            rtn.setEmendGroup(objResponseGetRtaEmendDayBillForNew.getEmendGroup());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Connect errors evict the server; the failure is traced and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param billMonth
     * @param source
     * @return
     * @throws Exception
     * @todo 查询月清单
     */
    public static PackRtaEmendMonthBill _getRtaEmendMonthBill(String key, String regionId, long userId,
                                                              int billMonth, int source)
            throws Exception {
        // Fetches one user's corrected bill for billMonth with request type 7005 and reply 7006,
        // returning three parts in a PackRtaEmendMonthBill.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackRtaEmendMonthBill rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // billMonth is passed through unchanged beside user and region; regionId is parsed as
            // an int.
            RequestGetRtaEmendMonthBill objRequestGetRtaEmendMonthBill = new RequestGetRtaEmendMonthBill();

            objRequestGetRtaEmendMonthBill.setUserId(userId);
            objRequestGetRtaEmendMonthBill.setRegionCode(Integer.parseInt(regionId));
            objRequestGetRtaEmendMonthBill.setBillMonth(billMonth);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaEmendMonthBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaEmendMonthBill.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaEmendMonthBill.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaEmendMonthBill});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7006 reads one error int and throws before any body is read.
            if (retType != NOTIFY_ZW_QRY_EMEND_MONTH_BILL_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_EMEND_MONTH_BILL_RESP + "");
                }
            }

            // Exact-length read of the body, raising IOException on a short stream.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaEmendMonthBillForNew objResponseGetRtaEmendMonthBillForNew = new ResponseGetRtaEmendMonthBillForNew();
            objResponseGetRtaEmendMonthBillForNew.readMDB4Stream(bufferInputStream);
            // The body's error code is logged, then any nonzero value aborts with an Exception
            // carrying the code.
            int err_code = objResponseGetRtaEmendMonthBillForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ);
            }

            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_EMEND_MONTH_BILL_REQ, server.toString(), source, err_code);

            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaEmendMonthBillForNew.toString());
            }
            // Three parts are kept: emend detail, item detail and emend info.
            rtn = new PackRtaEmendMonthBill();
            rtn.setEmendDtl(objResponseGetRtaEmendMonthBillForNew.getEmendDtl());
            rtn.setItemDtl(objResponseGetRtaEmendMonthBillForNew.getItemDtl());
            rtn.setEmendInfo(objResponseGetRtaEmendMonthBillForNew.getEmendInfo());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start) );
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Connect errors evict the server; the failure is traced and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param billType
     * @param billDay
     * @param source
     * @return
     * @throws Exception
     * @todo 查询历史费用
     */
    public static PackRtaHisBill _getRtaHisBill(String key, String regionId, long userId, int billType,
                                                int billDay, int source)
            throws Exception {
        // Fetches one user's historical bill for a bill type and day with request type 7007 and
        // reply 7008, returning bill detail and free-resource summary in a PackRtaHisBill.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackRtaHisBill rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_HIS_BILL_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // billType and billDay are passed through unchanged with user and region; regionId is
            // parsed as an int.
            RequestGetRtaHisBill objRequestGetRtaHisBill = new RequestGetRtaHisBill();

            objRequestGetRtaHisBill.setUserId(userId);
            objRequestGetRtaHisBill.setRegionCode(Integer.parseInt(regionId));
            objRequestGetRtaHisBill.setBillType(billType);
            objRequestGetRtaHisBill.setBillDay(billDay);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_HIS_BILL_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaHisBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaHisBill.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaHisBill.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaHisBill});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7008 reads one error int and throws.
            if (retType != NOTIFY_ZW_QRY_HIS_BILL_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_HIS_BILL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_HIS_BILL_RESP + "");
                }
            }

            // Exact-length read, with a short reply raising IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ReponseGetRtaHisBillForNew objReponseGetRtaHisBillForNew = new ReponseGetRtaHisBillForNew();
            objReponseGetRtaHisBillForNew.readMDB4Stream(bufferInputStream);
            // The body's error code is logged, then a nonzero value aborts with an Exception
            // carrying the code.
            int err_code = objReponseGetRtaHisBillForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_HIS_BILL_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_HIS_BILL_REQ, server.toString(), source, err_code);
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objReponseGetRtaHisBillForNew.toString());
            }
            // Only bill detail and the free-resource summary are carried into the pack.
            rtn = new PackRtaHisBill();
            rtn.setBillDtl(objReponseGetRtaHisBillForNew.getBillDtl());
            rtn.setFreeResSum(objReponseGetRtaHisBillForNew.getFreeResSum());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Connect errors evict the server; the failure is traced and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param acctId
     * @param billMonth
     * @param source
     * @return
     * @throws Exception
     * @todo 分账户查询当月详单
     */
    public static PackMDBAcctBill _getMDBBillDetialByAcctId(String key, String regionId, long acctId,
                                                            int billMonth, int source)
            throws Exception {
        // Fetches bill detail and book limits for an account with request type 7013 and reply
        // 7014. Header errors here are raised through ExceptionUtil as business exceptions rather
        // than plain or IO exceptions.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        // The pack is created before the exchange, unlike the other queries, and is filled only
        // after a zero error code; on failure the method throws, so a partly filled pack never
        // reaches the caller.
        PackMDBAcctBill rtn = new PackMDBAcctBill();
        Server server = null;
        Socket socket = null;
        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);

            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_ACC_DEDUCT_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetMDBBillDetialByAcctIdForNew objRequestGetMDBBillDetialByAcctIdForNew = new RequestGetMDBBillDetialByAcctIdForNew();

            // The request is keyed by account instead of user, with the reserved field sent as 0
            // and regionId parsed as an int.
            objRequestGetMDBBillDetialByAcctIdForNew.setAccId(acctId);
            objRequestGetMDBBillDetialByAcctIdForNew.setRegionCode(Integer.parseInt(regionId));
            objRequestGetMDBBillDetialByAcctIdForNew.setReserved(0);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_ACC_DEDUCT_REQ);
            objMDBNotifySend.setLen(objRequestGetMDBBillDetialByAcctIdForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetMDBBillDetialByAcctIdForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetMDBBillDetialByAcctIdForNew.toString());
            }
            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetMDBBillDetialByAcctIdForNew});
            }

            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_ACC_DEDUCT_REQ);
            }
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A wrong reply type reads one error int and raises a business exception: -1018 passes
            // the code as the message argument, any other value a text naming both types and the
            // block.
            if (retType != NOTIFY_ZW_QRY_ACC_DEDUCT_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    ExceptionUtil.throwBusinessException("", String.valueOf(err_code));
                } else {
                    ExceptionUtil.throwBusinessException("", "\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_ACC_DEDUCT_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_ACC_DEDUCT_RESP + "");
                }
            }

            // Exact-length read; a short body is reported as a business exception as well.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                ExceptionUtil.throwBusinessException("", "");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetMDBBillDetialByAcctIdForNew rtnResponseGetMDBBillDetialByAcctIdForNew = new ResponseGetMDBBillDetialByAcctIdForNew();
            // The parser receives the extra short argument 0.
            rtnResponseGetMDBBillDetialByAcctIdForNew.readMDB4Stream(bufferInputStream, (short) 0);
            if (log.isDebugEnabled()) {
                log.debug("" + rtnResponseGetMDBBillDetialByAcctIdForNew.toString());
            }

            int err_code = rtnResponseGetMDBBillDetialByAcctIdForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_ACC_DEDUCT_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_ACC_DEDUCT_REQ, server.toString(), source, err_code);
            // A nonzero error code in the body aborts with an Exception carrying the code, after
            // it has been logged.
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            // The casts require the parser to return arrays of exactly these element types at run
            // time; any other array type throws ClassCastException.
            rtn.setBill((MDBCZJBillDetail[]) rtnResponseGetMDBBillDetialByAcctIdForNew.getBill());
            rtn.setBook((MDBCZJAccBookLimit[]) rtnResponseGetMDBBillDetialByAcctIdForNew.getBook());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            // Failures are logged and connect errors evict the server, but no failed trace entry
            // is added on this path; only the success path records a trace.
            log.error("" + getInvokerInfo(socket, ""), ex);
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }
        return rtn;
    }

    /**
     * @param key
     * @param regionId
     * @param userId
     * @return
     * @throws Exception
     * @todo 用户税费查询
     */
    public static PackRtaEmendDayBillTax _getRtaEmendDayBillTax(String key, String regionId, long userId)
            throws Exception {
        // Fetches one user's tax detail with request type 7017 and reply 7018, returning it in a
        // PackRtaEmendDayBillTax; this query takes no source argument.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackRtaEmendDayBillTax rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            // The socket is requested with type 0 and source -1 instead of the message type and a
            // caller source, and the header block below is fixed at 0.
            socket = MDBFactory.getSocket(server, 0, -1);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            // The body holds only the user and the region code, with regionId parsed as an int.
            RequestGetRtaEmendDayBillTax objRequestGetRtaEmendDayBillTax = new RequestGetRtaEmendDayBillTax();

            objRequestGetRtaEmendDayBillTax.setUserId(userId);
            objRequestGetRtaEmendDayBillTax.setRegionCode(Integer.parseInt(regionId));

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_TAX_DTL_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaEmendDayBillTax.getMDBLength());
            objMDBNotifySend.setBlock(0);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaEmendDayBillTax.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaEmendDayBillTax.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaEmendDayBillTax});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7018 reads one error int and throws.
            if (retType != NOTIFY_ZW_QRY_TAX_DTL_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_TAX_DTL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_TAX_DTL_RESP + "");
                }
            }

            // Exact-length read; a short reply raises IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaEmendDayBillTaxForNew objResponseGetRtaEmendDayBillTaxForNew = new ResponseGetRtaEmendDayBillTaxForNew();
            // This parser receives regionId as a string along with the buffered body.
            objResponseGetRtaEmendDayBillTaxForNew.readMDB4Stream(bufferInputStream, regionId);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaEmendDayBillTaxForNew.toString());
            }

            int err_code = objResponseGetRtaEmendDayBillTaxForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_TAX_DTL_REQ);
            }
            // Logged with source 0 because there is no caller source; a nonzero error code then
            // aborts the call.
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_TAX_DTL_REQ, server.toString(), 0, err_code);
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            rtn = new PackRtaEmendDayBillTax();
            // Only the tax part of the response is returned.
            rtn.setEmendtax(objResponseGetRtaEmendDayBillTaxForNew.getEmendtax());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Connect errors evict the server; the failure is traced and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param source
     * @return
     * @throws Exception
     * @todo 查询套餐内累计量
     */
    public static MDBFreeResSum[] _getRtaFreeResSum(String key, String regionId, long userId, int source)
            throws Exception {
        // Fetches one user's free-resource summary as MDBFreeResSum rows, using request type 7009
        // with query flag 1 and expecting reply type 7010.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }

        MDBFreeResSum[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_QRY_REAL_ALLSUM_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetRtaFreeResSumForNew objRequestGetRtaFreeResSumForNew = new RequestGetRtaFreeResSumForNew();

            objRequestGetRtaFreeResSumForNew.setUserId(userId);
            objRequestGetRtaFreeResSumForNew.setRegionCode(Integer.parseInt(regionId));
            // The flag value 1 selects the reply layout parsed by ResponseGetRtaFreeResSumForNew
            // below; _getRtaFreeResSumNew sends 0 with the same type and parses another class.
            objRequestGetRtaFreeResSumForNew.setQueryFlag(NOTIFY_QRY_REAL_ALLSUM_REQ_Query_Flag_8011);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_QRY_REAL_ALLSUM_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaFreeResSumForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaFreeResSumForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaFreeResSumForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaFreeResSumForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7010 reads one error int and throws; the error text names
            // 7009 as the request.
            if (retType != NOTIFY_ZW_QRY_REAL_ALLSUM_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_QRY_REAL_ALLSUM_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_REAL_ALLSUM_RESP + "");
                }
            }

            // Exact-length read; a short reply raises IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }
            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaFreeResSumForNew objResponseGetRtaFreeResSumForNew = new ResponseGetRtaFreeResSumForNew();
            objResponseGetRtaFreeResSumForNew.readMDB4Stream(bufferInputStream);
            int err_code = objResponseGetRtaFreeResSumForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_QRY_REAL_ALLSUM_REQ);
            }
            // The body's error code is logged, then a nonzero value aborts with an Exception
            // carrying the code.
            QryProxyLogTask.addLogToCache(NOTIFY_QRY_REAL_ALLSUM_REQ, server.toString(), source, err_code);
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaFreeResSumForNew.toString());
            }
            // The summary rows are returned directly from the parsed response.
            rtn = objResponseGetRtaFreeResSumForNew.getFreeResSum();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            if (ex instanceof java.net.ConnectException) {
                // Connect errors evict the server; the failure is traced and rethrown.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }
    
    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param source
     * @return
     * @throws Exception
     * @todo 查询套餐内累计量
     */
    public static MDBFreeResSumNew[] _getRtaFreeResSumNew(String key, String regionId, long userId, int source)
            throws Exception {
        // Fetches the same summary in the MDBFreeResSumNew layout: request type 7009 with query
        // flag 0, reply type 7010, parsed by ResponseGetRtaFreeResSumNewToo.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }

        MDBFreeResSumNew[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_QRY_REAL_ALLSUM_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetRtaFreeResSumForNew objRequestGetRtaFreeResSumForNew = new RequestGetRtaFreeResSumForNew();

            objRequestGetRtaFreeResSumForNew.setUserId(userId);
            objRequestGetRtaFreeResSumForNew.setRegionCode(Integer.parseInt(regionId));
            // Flag value 0 must stay paired with the parser used below; sending it with the other
            // parser would misread the body.
            objRequestGetRtaFreeResSumForNew.setQueryFlag(NOTIFY_QRY_REAL_ALLSUM_REQ_Query_Flag_8031);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_QRY_REAL_ALLSUM_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaFreeResSumForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaFreeResSumForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaFreeResSumForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaFreeResSumForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7010 reads one error int and throws.
            if (retType != NOTIFY_ZW_QRY_REAL_ALLSUM_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_QRY_REAL_ALLSUM_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_REAL_ALLSUM_RESP + "");
                }
            }

            // Exact-length read; a short reply raises IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }
            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            // The body is parsed with the class matching flag 0, and its error code is then logged
            // and checked.
            ResponseGetRtaFreeResSumNewToo objResponseGetRtaFreeResSumNewToo = new ResponseGetRtaFreeResSumNewToo();
            objResponseGetRtaFreeResSumNewToo.readMDB4Stream(bufferInputStream);
            int err_code = objResponseGetRtaFreeResSumNewToo.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_QRY_REAL_ALLSUM_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_QRY_REAL_ALLSUM_REQ, server.toString(), source, err_code);
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaFreeResSumNewToo.toString());
            }
            // The parsed summary rows are returned directly.
            rtn = objResponseGetRtaFreeResSumNewToo.getFreeResSum();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            if (ex instanceof java.net.ConnectException) {
                // Connect errors evict the server; the failure is traced and rethrown.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param source
     * @return
     * @throws Exception
     * @todo 查询当月费用
     */
    public static MDBUserBillDtl[] _getRtaUserBill(String key, String regionId, long userId, int source)
            throws Exception {
        // Fetches one user's current bill rows as MDBUserBillDtl using request type 7011 with
        // query flag 0 and reply type 7012. Every error inside the exchange is raised as a
        // business exception through ExceptionUtil.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }

        MDBUserBillDtl[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_REAL_BILL_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetRtaUserBillForNew objRequestGetRtaUserBillForNew = new RequestGetRtaUserBillForNew();

            objRequestGetRtaUserBillForNew.setUserId(userId);
            objRequestGetRtaUserBillForNew.setRegionCode(Integer.parseInt(regionId));
            // Flag 0 selects the row layout parsed by ResponseGetRtaUserBillForNew; _getUserBill
            // sends 1 with the same type for its package-level reply.
            objRequestGetRtaUserBillForNew.setQueryFlag(NOTIFY_ZW_QRY_REAL_BILL_REQ_Query_Flag_8013);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_REAL_BILL_REQ);
            objMDBNotifySend.setLen(objRequestGetRtaUserBillForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetRtaUserBillForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetRtaUserBillForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetRtaUserBillForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A wrong reply type reads one error int; -1018 uses the single-argument ExceptionUtil
            // form, any other value the two-argument form with a text naming both types and the
            // block.
            if (retType != NOTIFY_ZW_QRY_REAL_BILL_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    ExceptionUtil.throwBusinessException(String.valueOf(err_code));
                } else {
                    ExceptionUtil.throwBusinessException("", "\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_REAL_BILL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_REAL_BILL_RESP + "");
                }
            }

            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            // A short body is also reported as a business exception rather than an IOException.
            if (count != buf.length) {
                ExceptionUtil.throwBusinessException("", "");
            }
            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetRtaUserBillForNew objResponseGetRtaUserBillForNew = new ResponseGetRtaUserBillForNew();
            objResponseGetRtaUserBillForNew.readMDB4Stream(bufferInputStream);
            int err_code = objResponseGetRtaUserBillForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_REAL_BILL_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_REAL_BILL_REQ, server.toString(), source, err_code);
            // A nonzero error code in the body is raised as a business exception too, unlike most
            // queries here, which throw a plain Exception for it.
            if (err_code != 0) {
                ExceptionUtil.throwBusinessException("", ""
                        + err_code);
            }
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetRtaUserBillForNew.toString());
            }
            // The parsed rows are returned directly.
            rtn = objResponseGetRtaUserBillForNew.getUserBillDtl();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            // Connect errors evict the server; the failure is traced and rethrown.
            if (ex instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    /**
     * @param key
     *            key pattern: IP:port:timeout (eg:
     *            203.0.113.10:11000:2000)
     * @param regionId
     * @param userId
     * @param source
     * @return
     * @throws Exception
     * @todo 按套餐维度查询当月费用
     */
    public static PackUserBill _getUserBill(String key, String regionId, long userId, int source)
            throws Exception {
        // Fetches one user's current bill by package using request type 7011 with query flag 1 and
        // reply type 7012, returning bill detail and promotion detail in a PackUserBill.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        PackUserBill rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_REAL_BILL_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetUserBillForNew objRequestGetUserBillForNew = new RequestGetUserBillForNew();

            objRequestGetUserBillForNew.setUserId(userId);
            objRequestGetUserBillForNew.setRegionCode(Integer.parseInt(regionId));
            // Flag 1 selects the package-level layout that ResponseGetUserBillForNew parses below.
            objRequestGetUserBillForNew.setQueryFlag(NOTIFY_ZW_QRY_REAL_BILL_REQ_Query_Flag_8015);

            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_REAL_BILL_REQ);
            objMDBNotifySend.setLen(objRequestGetUserBillForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            objRequestGetUserBillForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + objRequestGetUserBillForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, objRequestGetUserBillForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_REAL_BILL_REQ);
            }
            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A wrong reply type throws at once without reading an error int, unlike the sibling
            // queries; the unread bytes do not matter because the socket is closed in finally.
            if (retType != NOTIFY_ZW_QRY_REAL_BILL_RESP) {
                throw new java.io.IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                        + NOTIFY_ZW_QRY_REAL_BILL_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                        + NOTIFY_ZW_QRY_REAL_BILL_RESP + "");
            }

            // Exact-length read; a short reply raises IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }
            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            ResponseGetUserBillForNew objResponseGetUserBillForNew = new ResponseGetUserBillForNew();
            // The parser receives the extra short argument 0.
            objResponseGetUserBillForNew.readMDB4Stream(bufferInputStream, (short) 0);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetUserBillForNew.toString());
            }
            int err_code = objResponseGetUserBillForNew.getErrorCode();
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_REAL_BILL_REQ);
            }
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_REAL_BILL_REQ, server.toString(), source, err_code);
            // A nonzero error code in the body, logged first, aborts with an Exception carrying
            // the code.
            if (err_code != 0) {
                throw new Exception(""
                        + err_code);
            }
            // The pack keeps package-level bill detail and promotion detail only.
            rtn = new PackUserBill();
            rtn.setBillDtlPkg(objResponseGetUserBillForNew.getBillDtlPkg());
            rtn.setPromDetailPkg(objResponseGetUserBillForNew.getPromDetailPkg());

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            if (ex instanceof java.net.ConnectException) {
                // Connect errors evict the server; the failure is traced and rethrown.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            if (socket != null)
                socket.close();
        }

        return rtn;
    }

    public static int _realTimeCompare(String key, long userId, String regionId, int accCode, long fee, int source, long doneCode, long doneDate)
            throws Exception {
        // Sends a hand-built compare request of type 22103 and returns the int result carried by a
        // 22104 reply, or 1 when the reply has any other type. Exceptions are logged and rethrown,
        // and no failed trace entry is recorded for them.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }

        Server server = null;
        Socket socket = null;

        // 1 is the fallback result, kept when the reply type is not 22104.
        int result = 1;
        // The key and parameters are logged at error level on every call, not only on failure.
        log.error("" + key + "");
        log.error("userId:" + userId);
        log.error("regionId:" + regionId);
        log.error("" + accCode);
        log.error("" + fee);

        DataInputStream in = null;
        DataOutputStream out = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_REALACCP_SOCKET_NG_NEW, source);

            // getSoTimeout reports the read timeout set on the socket; 0 means reads wait without
            // a limit.
            log.error("" + key + "" + socket.getSoTimeout());
            in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));
            out.writeInt(NOTIFY_REALACCP_SOCKET_NG_NEW);

            // Header: type, body length 56, block 0. The 56 equals the body written next: userId 8
            // + fixed long 8 + region 4 + int 1 4 + doneCode 8 + doneDate 8 + accCode 4 + source 4
            // + fee 8 = 56 bytes, so adding or removing a body field means changing it.
            out.writeInt(56);
            out.writeInt(0);
            out.writeLong(userId);
            out.writeLong(82010001L);
            // regionId must parse as an int; a bad value throws NumberFormatException into the
            // catch.
            out.writeInt(Integer.parseInt(regionId));
            out.writeInt(1);

            out.writeLong(doneCode);
            out.writeLong(doneDate);
            out.writeInt(accCode);
            // A source of 0 is sent as 15, any other value as is; for example 3 is sent as 3.
            out.writeInt((source == 0 ? 15 : source));
            out.writeLong(fee);

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                // The trace records the raw arguments instead of a request object, since the frame
                // is written field by field.
                objMdbTrace.setIn(new Object[]{key, userId, regionId, accCode, fee, source, doneCode, doneDate});
            }

            // Header and body leave the buffer here; the reply is read only afterwards.
            out.flush();

            // The reply header is three ints; only the type is kept, and the following two are
            // read and dropped.
            int command = in.readInt();
            in.readInt();
            in.readInt();

            // On the expected type one long is skipped and the next int becomes the result; any
            // other type keeps the fallback 1 and logs the received command.
            if (command == NOTIFY_REALACCP_SOCKET_NG_RET_NEW) {
                in.readLong();
                result = in.readInt();
                log.error("" + result);
            } else {
                log.error("" + command);
                result = 1;
            }

            // The trace is marked successful even when the fallback result 1 was taken because of
            // an unexpected reply type.
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(result);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception e) {
            // Logs the target host and port when a server had been chosen, then the exception; a
            // connect error also evicts the server from the key's pool.
            if (null != server) {
                log.error("" + server.getHost() + "   port=" + server.getPort());
            }
            log.error("" + e.getMessage(), e);
            if (e instanceof java.net.ConnectException) {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            throw e;
        } finally {
            // Output stream, input stream and socket are closed each in its own try, so one
            // failing close is logged without skipping the rest; closing a socket stream also
            // closes the socket, and later closes then find it closed.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    log.error(e);
                } // end of try-catch
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    log.error(e);
                } // end of try-catch
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) { log.error(e); }
            }
        } // end of try-catch
        return result;
    }

    public static void _deductMdbFreeRes(String key, long userId, MDBNewFreeResDtl[] mdbFreeResDtls) throws Exception {
        // Null or empty input returns without contacting any server.
        if (mdbFreeResDtls == null || mdbFreeResDtls.length <= 0) {
            return;
        }
        CenterUtil.getRegionIdByUserId(userId);

        Server server = null;
        Socket socket = null;

        // Collects a text summary of the request that the catch block writes to the error log.
        StringBuffer reqParam = new StringBuffer();
        // 4*2+152*size
        int length = 8 + mdbFreeResDtls.length * 152;
        // The length computed above is the body size: 8 bytes for the record count and a zero int,
        // plus 152 per record; two records give 8 + 304 = 312.
        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            // A socket failure is logged and rethrown as a new Exception naming host and port, so
            // the caught exception's type is not seen by the outer handler and no pool eviction
            // happens in this method.
            try {
                socket = MDBFactory.getSocket(server, NOTIFY_DEDUCT_FREERES, 0);
            } catch (Exception e) {
                log.error("" + server.getHost() + " port=" + server.getPort() + "" + e);
                throw new Exception("" + server.getHost()
                        + " port=" + server.getPort() + "" + e);
            }

            DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));
            // Header: type 6006, body length, block 0; the body then begins with the record count
            // and a zero int.
            out.writeInt(NOTIFY_DEDUCT_FREERES);
            out.writeInt(length);
            out.writeInt(0);

            out.writeInt(mdbFreeResDtls.length);
            out.writeInt(0);
            // Each record writes 152 bytes in a fixed order: three longs (24), two ints (8), a
            // long (8), an int plus a zero int (8), six longs (48), an int plus a zero int (8) and
            // six longs (48), giving 24 + 8 + 8 + 8 + 48 + 8 + 48 = 152. Changing a field here
            // requires changing the 152 used for length.
            for (int i = 0; i < mdbFreeResDtls.length; i++) {
                out.writeLong(mdbFreeResDtls[i].getServID());// 成员serv_id
                out.writeLong(mdbFreeResDtls[i].getGroupId());// 群组号
                out.writeLong(mdbFreeResDtls[i].getDoneCode());// 话单流水号
                out.writeInt(mdbFreeResDtls[i].getRegionCode());// 地区标识
                out.writeInt(mdbFreeResDtls[i].getRecordType());// 记录类型
                out.writeLong(mdbFreeResDtls[i].getFreeResProdID());// 产品的部件ID
                out.writeInt(mdbFreeResDtls[i].getFreeResItemID());// 免费资源项ID
                out.writeInt(0);
                out.writeLong(mdbFreeResDtls[i].getFreeResLimit());// 免费资源限值
                out.writeLong(mdbFreeResDtls[i].getValidDate());//部件生效时间
                out.writeLong(mdbFreeResDtls[i].getExpireDate());//部件失效时间
                out.writeLong(mdbFreeResDtls[i].getNewValidDate());//部件新生效时间
                out.writeLong(mdbFreeResDtls[i].getNewExpireDate());//部件新失效时间
                out.writeLong(mdbFreeResDtls[i].getCycleDate());//产品新账期日
                out.writeInt(mdbFreeResDtls[i].getServiceType());//业务类型
                out.writeInt(0);
                out.writeLong(mdbFreeResDtls[i].getFreeResUsed());//免费资源已使用量
                out.writeLong(mdbFreeResDtls[i].getRiskFreeResUsed());//风险免费资源已使用量
                out.writeLong(mdbFreeResDtls[i].getFreezeFreeResUsed());//冻结免费资源已使用量
                out.writeLong(mdbFreeResDtls[i].getFreezeRiskFreeResUsed());//冻结风险免费资源已使用量
                out.writeLong(mdbFreeResDtls[i].getOnlineFreeResUsed());//在线免费资源已使用量
                out.writeLong(mdbFreeResDtls[i].getFreeResDeduct());//本次抵扣的免费资源量

            }
            // out.size() counts every byte written so far, header included: two records give 12 +
            // 312 = 324.
            log.debug(out.size() + "=====================" + out.toString() + "");

            // The whole request leaves the buffer at this flush, and the reply is read only after
            // it.
            out.flush();
            reqParam.append("");
            reqParam.append("" + length + "\n");
            if (log.isDebugEnabled()) {
                log.debug("" + reqParam.toString());
            }

            // 返回包头: 类型、长度、块号
            int retType = in.readInt();
            in.readInt();
            int retBlock = in.readInt();
            // The reply header holds type, length and block; the length is read and dropped, and
            // any type other than 6056 becomes a business exception that lists the received type
            // and block.
            if (retType != NOTIFY_DEDUCT_FREERES_RET ) {
                log.error("" + retType);
                ExceptionUtil.throwBusinessException("", ""
                        + retType + "" + retBlock + "");
            }

            // After the header come a result int and one more int that is dropped: 0 means
            // success, -1 and -2 raise their own business exceptions, and any other value, for
            // example 5, raises one carrying the code as its argument.
            int resultCode = in.readInt();
            in.readInt();
            if (resultCode != 0) {
                if(resultCode == -1){
                    throw new BusinessException("");
                }else if(resultCode == -2){
                    throw new BusinessException("");
                }else{
                    throw new BusinessException("",new Object[]{resultCode});
                }
            }

        } catch (Exception e) {
            // Logs the request summary and the exception, then rethrows the exception unchanged.
            log.error("" + reqParam.toString());
            log.error(e);
            throw e;
        } finally {
            // The socket is closed on every path, including early business exceptions.
            if (socket != null)
                socket.close();
        }
    }

    /**
     * <p>Title: _freeResDecr</p>
     * <p>Description: 扣减免费资源量</p>
     * @param key
     * @param freeResDecrBean
     * @throws Exception
     */
    public static void _freeResDecr(String key,FreeResDecrBean freeResDecrBean) throws Exception {
        Server server = null;
        Socket socket = null;
        // The server is resolved outside the try, so a balancer failure propagates without the
        // request dump that the catch writes.
        server = SCLoadbalanceFactory.getInstance().getServer(key);
        DataOutputStream out=null;
        DataInputStream in =null;
        BufferedOutputStream bufferOut = null;
        BufferedInputStream bufferIn = null;
        FreeResDecrRequest request = new FreeResDecrRequest();
        // Bean fields are copied one by one into the wire request; none is converted or checked on
        // the way.
        request.setBillId(freeResDecrBean.getBillId());
        request.setUserId(freeResDecrBean.getUserId());
        request.setAmount(freeResDecrBean.getAmount());
        request.setOpId(freeResDecrBean.getOpId());
        request.setDoneDate(freeResDecrBean.getDoneDate());
        request.setRegionCode(freeResDecrBean.getRegionCode());
        request.setBusiType(freeResDecrBean.getBusiType());
        request.setBusilogId(freeResDecrBean.getBusilogId());
        request.setBusiInfo(freeResDecrBean.getBusiInfo());
        request.setReserve(freeResDecrBean.getReserve());
        ResItem[] ResItems = freeResDecrBean.getResItem();
        // Only the first ResItem's id is sent, as a one-element array, and further items are not
        // sent; with no items the request keeps the resItemIds it was created with.
        if(null != ResItems && ResItems.length > 0){
            int resItemId = ResItems[0].getResItemId();
            request.setResItemIds(new int[]{resItemId});
        }
        // The header command is set now, while the header's body length is filled in just before
        // the header is written.
        request.getHeader().setCommand(NOTIFY_UPDATE_FREERES);
        String ip=server.getHost();
        int port=server.getPort();
        int timeOut=server.getTimeout();
        try {
            try {
                 log.error("" + ip);
                 log.error("port:" + port);
                 log.error("timeOut:" + timeOut);
                 // A connect failure is logged and rewrapped with host and port, so the caught
                 // exception's type is not preserved.
                 socket = MDBFactory.getSocket(server, NOTIFY_UPDATE_FREERES,0);
              }
              catch (Exception e) {
                 log.error("" + server.getHost()
                          + " port=" + server.getPort() + "" + e);
                  throw new Exception("" + server.getHost()
                                          + " port=" + server.getPort() + "" + e);

              }

              if (request.getHeader().getCommand()<=0) {
                  throw new BusinessException("");
              }
              if (server.getTimeout() <= 0) {
                  timeOut=3000;
              }

              // Buffered streams wrap the socket streams, and the data streams wrap those; each
              // wrapper is kept in its own variable so the finally block can close it.
              bufferOut=new BufferedOutputStream(socket.getOutputStream());
              bufferIn=new java.io.BufferedInputStream(socket.getInputStream());

              out=new DataOutputStream(bufferOut);
              in=new java.io.DataInputStream(bufferIn);
              // The body length must be on the header before the header is written, because the
              // header precedes the body on the wire.
              request.getHeader().setBodyLength(request.getBodyLength());
              request.getHeader().write(out);
              request.write(out);
              // The reply header is read through the request's header object, followed by one
              // result int; any nonzero value aborts with an Exception carrying the code.
              request.getHeader().read(in);
              int resultCode = in.readInt();
              if (resultCode != 0) {
                  throw new Exception(String.valueOf(resultCode));
              }

        }catch (Exception e) {
             // On any failure both header and request print their contents before the exception is
             // rethrown.
             log.error("",e);
             request.getHeader().printInfoForError();
             request.printInfoForError();
             throw e;
         } finally {
             // Each stream is closed in its own try so a failing close is logged without skipping
             // the rest; closing a socket stream closes the socket, so the later closes find it
             // already closed.
             if (bufferOut != null)
                 try {bufferOut.close();} catch (Exception e) {log.error(e);}
             if (bufferIn != null)
                 try {bufferIn.close();} catch (Exception e) {log.error(e);}
             if (out != null)
                 try {out.close();} catch (Exception e) {log.error(e);} // end of try-catch
             if (in != null)
                 try {in.close();} catch (Exception e) {log.error(e);} // end of try-catch
             if (socket != null)
                 try {socket.close();} catch (IOException e) {log.error(e);}
         } // end of try-catch
    }

    /**
     * Fetches MDBCZJConsumeDeduct rows for a user with request type 7020 and reply 7021, using the
     * same exchange as _getRtaFreeResDtl: the call is logged with the received type before
     * validation, and the parsed rows are returned without an error-code check.
     */
    public static MDBCZJConsumeDeduct[] getConsumeDeduct(String key, String regionId, long userId, int source) throws Exception {
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace()) {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo()) {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + ""
                        + CenterFactory.getCenterInfo().getCenter());
            }
            com.ai.appframe2.privilege.UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null) {
                objMdbTrace.setCode(user.getCode());
            }
        }
        MDBCZJConsumeDeduct[] rtn = null;

        Server server = null;
        Socket socket = null;

        try {
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            socket = MDBFactory.getSocket(server, NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ, source);

            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream()));

            RequestGetConsumeDeductForNew requestGetConsumeDeductForNew = new RequestGetConsumeDeductForNew();

            // The body carries user and region with the reserved field sent as 0; regionId is
            // parsed as an int.
            requestGetConsumeDeductForNew.setUserId(userId);
            requestGetConsumeDeductForNew.setRegionId(Integer.parseInt(regionId));
            requestGetConsumeDeductForNew.setReserved(0);

            // The header announces the body length and uses source as its block; both are buffered
            // until the flush after the trace capture.
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ);
            objMDBNotifySend.setLen(requestGetConsumeDeductForNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }

            requestGetConsumeDeductForNew.writeMDB2Stream(out);
            if (log.isDebugEnabled()) {
                log.debug("" + requestGetConsumeDeductForNew.toString());
            }

            if (objMdbTrace != null) {
                if (server != null) {
                    objMdbTrace.setHost(server.getHost() + "" + server.getPort());
                }
                objMdbTrace.setIn(new Object[]{key, objMDBNotifySend, requestGetConsumeDeductForNew});
            }
            out.flush();
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
                log.debug("call DefaultMDBDriver interface:" + NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ);
            }

            // Logged with the received header type before validation, so mismatched replies are
            // recorded as well.
            QryProxyLogTask.addLogToCache(NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ, server.toString(), source, objMDBNotifyReceive.getType());

            int retType = -1;
            retType = objMDBNotifyReceive.getType();
            int block = objMDBNotifyReceive.getBlock();
            // A reply type other than 7021 reads one error int; -1018 gives a plain Exception and
            // other codes an IOException naming both types and the block.
            if (retType != NOTIFY_ZW_QRY_CONSUME_DEDUCT_RESP) {
                int err_code = in.readInt();
                if (err_code == SYSTEM_ERROR_CODE) {
                    throw new Exception(String.valueOf(err_code));
                } else {
                    throw new IOException("\u93ba\u30e5\u5f5b\u7f02\u682b\u721c\u951b\ufffd"
                            + NOTIFY_ZW_QRY_CONSUME_DEDUCT_REQ + " \u6769\u65bf\u6d16\u9356\u546d\u3054Type = " + retType + "" + block + ""
                            + NOTIFY_ZW_QRY_CONSUME_DEDUCT_RESP + "");
                }
            }

            if (log.isDebugEnabled()) {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }

            if (log.isDebugEnabled()) {
                log.debug("in len = ********************:" + objMDBNotifyReceive.getLen());
            }

            // Exact-length read of the body; a stream that ends early makes the count check throw
            // IOException.
            byte[] buf = new byte[objMDBNotifyReceive.getLen()];
            int count = 0;
            while (count < buf.length) {
                int n = in.read(buf, count, buf.length - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
            if (count != buf.length) {
                throw new IOException("");
            }

            ByteArrayInputStream objByteBufferOutputStream = new java.io.ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);

            // Parsed from the in-memory copy, so the parser cannot read past this reply.
            ResponseGetConsumeDeductForNew objResponseGetConsumeDeductForNew = new ResponseGetConsumeDeductForNew();
            objResponseGetConsumeDeductForNew.readMDB4Stream(bufferInputStream);
            if (log.isDebugEnabled()) {
                log.debug("" + objResponseGetConsumeDeductForNew.toString());
            }
            // The parsed rows are returned directly and, when tracing, recorded as the output.
            rtn = objResponseGetConsumeDeductForNew.getConsumeDeduct();

            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }

        } catch (Exception ex) {
            log.error("" + getInvokerInfo(socket, ""), ex);
            if (ex instanceof java.net.ConnectException) {
                // Only a connect failure evicts the server from the key's pool; every failure is
                // traced when tracing is on and then rethrown.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            if (objMdbTrace != null) {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                com.ai.appframe2.complex.trace.TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        } finally {
            // The socket is closed after every call, whether the query succeeded or threw.
            if (socket != null)
                socket.close();
        }

        return rtn;
    }
}
