/*
 * Serves billing and account queries for a user, an account or a request's region. For each region
 * and interface code it chooses between a direct call on DefaultMDBDriverForNew, keyed by a region
 * store name, and a JSON request sent through IMdbCsfSV, then retries the chosen route after a
 * failure. Most query methods share one shape: resolve the region, read the switch from
 * MdbSwitcher, fix the route once, try it, and on an exception repeat that same route up to retry
 * more times. The free-resource deduction and decrement paths, and realTimeCompare, instead run
 * two targets in an order read from a switch code name, and they either throw on a failure or
 * record it through saveFmMdbExceptionLog. Loading the class runs the static initializer, which
 * sets retry and starts the periodic CheckTask4SC timer, while getSocket is a standalone helper
 * that opens a tuned connection to a Server.
 */
package com.ai.common.mdb;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.csf.util.JsonUtil;
import com.ai.common.i18n.BusinessException;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.bo.BOFmMdbExceptionLogBean;
import com.ai.common.mdb.csf.pojo.DeductMdbFreeResBean;
import com.ai.common.mdb.csf.pojo.FreeResDecrBean;
import com.ai.common.mdb.csf.pojo.IntquiryIn;
import com.ai.common.mdb.csf.pojo.IntquiryOut;
import com.ai.common.mdb.csf.pojo.ItemAddupDtlIn;
import com.ai.common.mdb.csf.pojo.ItemAddupDtlOut;
import com.ai.common.mdb.csf.pojo.MDBBillDetialIn;
import com.ai.common.mdb.csf.pojo.MDBBillDetialOut;
import com.ai.common.mdb.csf.pojo.OdaSimulateMonthIn;
import com.ai.common.mdb.csf.pojo.OdaSimulateMonthOut;
import com.ai.common.mdb.csf.pojo.RtaAddDetailIn;
import com.ai.common.mdb.csf.pojo.RtaAddDetailOut;
import com.ai.common.mdb.csf.pojo.RtaConsumeDeductDtlIn;
import com.ai.common.mdb.csf.pojo.RtaConsumeDeductDtlOut;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillIn;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillOut;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillTaxIn;
import com.ai.common.mdb.csf.pojo.RtaEmendDayBillTaxOut;
import com.ai.common.mdb.csf.pojo.RtaEmendMonthBillIn;
import com.ai.common.mdb.csf.pojo.RtaEmendMonthBillOut;
import com.ai.common.mdb.csf.pojo.RtaFreeResDtlIn;
import com.ai.common.mdb.csf.pojo.RtaFreeResDtlOut;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumIn;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumNewIn;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumNewOut;
import com.ai.common.mdb.csf.pojo.RtaFreeResSumOut;
import com.ai.common.mdb.csf.pojo.RtaHisBillIn;
import com.ai.common.mdb.csf.pojo.RtaHisBillOut;
import com.ai.common.mdb.csf.pojo.RtaUserBillIn;
import com.ai.common.mdb.csf.pojo.RtaUserBillOut;
import com.ai.common.mdb.csf.pojo.SimulateCountIn;
import com.ai.common.mdb.csf.pojo.SimulateCountOut;
import com.ai.common.mdb.csf.pojo.UserBillIn;
import com.ai.common.mdb.csf.pojo.UserBillOut;
import com.ai.common.mdb.csf.service.interfaces.IMdbCsfSV;
import com.ai.common.mdb.driver.DefaultMDBDriverForNew;
import com.ai.common.mdb.fmmdb.service.interfaces.IFmMdbExceptionLogSV;
import com.ai.common.mdb.ivalues.IBOFmMdbExceptionLogValue;
import com.ai.common.mdb.policy.Server;
import com.ai.common.mdb.util.MdbSwitcher;
import com.ai.common.mdb.util.ObjectTransformUtils;
import com.ai.common.mdb.util.QryProxyLogTask;
import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumNew;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBNewFreeResDtl;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.PackRtaEmendDayBill;
import com.ai.common.mdb.vo.PackRtaEmendDayBillTax;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.PackUserBill;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;
import com.ai.common.util.CenterUtil;
import com.ai.common.util.ExceptionUtil;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static members, and each public method resolves its region itself, so callers pass
 * plain ids or request beans and get back driver results or copied reply objects.
 */
public final class MDBFactory
{
	private static transient Log log = LogFactory.getLog(MDBFactory.class);

	/**
	 * Number of extra attempts after a first failure, read once from server.failover.retry when
	 * the class loads; 0 or an unparsable value turns retries off. It is public and non-final, and
	 * every retry loop reads its current value, so a change takes effect on the next call.
	 * Example: retry = 2 gives up to three calls per query.
	 */
	public static int retry = 0;

	private final static int JF_PARAM_TYPE = 1;

	private final static int ZW_PARAM_TYPE = 2;

	/**
	 * Store-key prefixes for realTimeCompare: each is joined with the region id, so region 571
	 * gives new_realaccp.571, and the result is passed to _realTimeCompare as the key.
	 */
	private final static String ACCP_NEW = "new_realaccp.";
	
	private static final String ACCP_NEW_V3 = "realaccp_v3.";

	/**
	 * Result codes of the real-time compare: wherever realTimeCompare tests a stage's result, both
	 * 0 and 6 count as success.
	 */
	private final static int SUCCESS = 0;

	private final static int SUCCESS_ALREADY = 6;

	/**
	 * Returned, not thrown, by realTimeCompare when the ACCP_NEW stage succeeded first but the
	 * ACCP_NEW_V3 stage then did not.
	 */
	private final static int FALIED_V8 = 2;

	/**
	 * Returned, not thrown, when the ACCP_NEW_V3 stage succeeded first but the later ACCP_NEW
	 * stage did not.
	 */
	private final static int FALIED_V5 = 1;

	/**
	 * No instances are made; every member is static.
	 */
	private MDBFactory()
	{
	}

	/**
	 * Runs once at class load. It schedules the CheckTask4SC timer from the server.checktask
	 * settings and reads the retry count, and each of these has its own fallback, so a bad number
	 * in either setting falls back to a default instead of failing the load.
	 */
	static
	{
        // A daemon timer, so its thread does not keep the JVM running once the other threads have
        // ended.
        Timer timer = new Timer(true);
        int delay = 0;
        int period = 0;
        try
        {
            final String strDelay = MDBConfigure.getProperties("server.checktask",true).getProperty("delay");
            final String strPeriod = MDBConfigure.getProperties("server.checktask",true).getProperty("period");
            
            // The config values are in seconds and are turned into milliseconds here, so delay 10
            // and period 60 become 10000 and 60000. If either parse fails, the catch resets both
            // to 5000 and 30000, including a delay that had already parsed.
            delay = Integer.parseInt(strDelay) * 1000;
            period = Integer.parseInt(strPeriod) * 1000;
        }
        catch (Exception ex)
        {
            log.error("", ex);
            delay = 5000;
            period = 30000;
        }
        // Given a period, Timer.schedule runs the task repeatedly with a fixed delay between runs,
        // starting after the first delay.
        timer.schedule(new CheckTask4SC(), delay, period);
        // A missing or non-numeric value makes parseInt throw, and the catch then sets retry to 0,
        // which turns retries off.
        final String strRetry = MDBConfigure.getProperties().getProperty("server.failover.retry");
        try
        {
            retry = Integer.parseInt(strRetry);
        }
        catch (final Throwable ex)
        {
            log.error("", ex);
            retry = 0;
        }
    }

	/**
	 * Fetches the month simulation for the request's region through switch 7001, and is the model
	 * for the query methods below. The route is fixed once before the try. On the first failure, a
	 * -1018 message is rethrown at once, retry <= 0 rethrows the original exception, and otherwise
	 * the same route is repeated up to retry times. Example with retry = 2: the first call fails,
	 * retry 1 fails and is only logged, and retry 2 fails and is thrown wrapped with its cause,
	 * making three calls in all.
	 */
	public static PackOdaSimulateMonth getOdaSimulateMonth(final RequestGetOdaSimulateMonth objRequestGetOdaSimulateMonth, final int... arrSource)
			throws Exception
	{
		PackOdaSimulateMonth rtn = null; // 默认的返回

		// The region comes from the request's own region code, not from a user lookup, and it is
		// used both to look up the switch and to build the driver key.
		final String regionId =Integer.toString(objRequestGetOdaSimulateMonth.getRegionCode());

		// Only the first vararg is read: with none, source is 0, and any extra values are ignored.
		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        // Only a result of 0 matters here. It resets isNewVision to its initial value below, which
        // sends the call through the alias test instead of straight to the driver.
        checkFirUser = DefaultMDBDriverForNew.getFirUser(objRequestGetOdaSimulateMonth.getUserId());
		// A null switch leaves isNewVision, and later the alias, at their initial values, and that
		// combination routes to DefaultMDBDriverForNew.
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7001");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			// Two switch fields give three routes. If the code name equals its initial value and
			// the alias does too, the call goes to the driver. If the code name equals it but the
			// alias differs, the call goes to the service bus. Any other code name goes to the
			// driver through the else branch. Here both driver calls use the same key.
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getOdaSimulateMonth("" + regionId, objRequestGetOdaSimulateMonth, source);
				}
				else
				{
					// Service-bus route: the request bean travels as JSON under data, with
					// intf_code and region_code as plain strings, through callMdbAccount.
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					OdaSimulateMonthIn inValue = toOdaSimulateMonthIn(objRequestGetOdaSimulateMonth);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7001));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					// Any return code other than the string 0, including a missing one (null),
					// becomes an Exception built from that code. The catch below then handles it
					// exactly like a driver failure, retries included.
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					// The JSON data is parsed into OdaSimulateMonthOut, then copied into
					// PackOdaSimulateMonth, the type the driver route also returns, so callers get
					// one type from either route.
					OdaSimulateMonthOut outValue = (OdaSimulateMonthOut)JsonUtil.parseObject(retString, OdaSimulateMonthOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackOdaSimulateMonth.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getOdaSimulateMonth("" + regionId, objRequestGetOdaSimulateMonth, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
		    if (String.valueOf(-1018).equals(ex.getMessage())) {
		        // The original exception is not attached as a cause; only its message is carried
		        // on.
		        throw new Exception("" + ex.getMessage());
		    }
            // With retries off, the first exception escapes unchanged, with its stack trace.
            if (retry <= 0)
            {
                throw ex;
            }
            // Each pass repeats the route chosen before the first try. switchValue and isNewVision
            // are not read again, so a switch change made during the call only takes effect on the
            // next call.
            for (int i = 0; i < retry; i++)
            {
                try
                {
					String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getOdaSimulateMonth("" + regionId, objRequestGetOdaSimulateMonth, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							OdaSimulateMonthIn inValue = toOdaSimulateMonthIn(objRequestGetOdaSimulateMonth);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7001));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							OdaSimulateMonthOut outValue = (OdaSimulateMonthOut)JsonUtil.parseObject(retString, OdaSimulateMonthOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackOdaSimulateMonth.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getOdaSimulateMonth("" + regionId, objRequestGetOdaSimulateMonth, source);
					}
                    log.error("" + (i+1) + "");
                    // The first successful retry returns at once; earlier failures in this loop
                    // leave nothing behind but their log lines.
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    // Only the last attempt throws, and it wraps its own exception as the cause;
                    // earlier attempts are only logged. With retry = 3, that happens when i
                    // reaches 2.
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * The service-bus request of 7001. copy carries only what both classes name and type alike, so
	 * rangeBegin (int here, long there) and the flags (getIsXxx and isIsThroughout here, setXxx
	 * there) are set by hand.
	 */
	private static OdaSimulateMonthIn toOdaSimulateMonthIn(final RequestGetOdaSimulateMonth request) throws Exception
	{
		// Copy runs first so that the hand-set values below replace whatever copy left in those
		// fields.
		OdaSimulateMonthIn inValue = ObjectTransformUtils.copy(request, OdaSimulateMonthIn.class);
		inValue.setRangeBegin(request.getRangeBegin());
		inValue.setThroughout(request.isIsThroughout());
		inValue.setAllOpen(request.getIsAllOpen());
		inValue.setAllClose(request.getIsAllClose());
		inValue.setBusiClose(request.getIsBusiClose());
		inValue.setNewCreate(request.getIsNewCreate());
		return inValue;
	}

	/**
	 * Reads a user's bill lines through switch 7011 with queryFlag 0, following
	 * getOdaSimulateMonth's flow. The difference is that -1018 and the final failure are handed to
	 * ExceptionUtil.throwBusinessException as message text, with no cause object.
	 */
	public static MDBUserBillDtl[] getRtaUserBill(final long userId, final int... arrSource) throws Exception
	{
		MDBUserBillDtl[] rtn = null; // 默认的返回

		// The region is looked up from the user id, and the same user id also goes to getFirUser.
		final String regionId = CenterUtil.getRegionIdByUserId(userId);
		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
        IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7011");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaUserBill("" + regionId, regionId, userId, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaUserBillIn inValue = new RtaUserBillIn();
					// getUserBill sends queryFlag 1 on the same interface code 7011, using its own
					// UserBillIn type.
					inValue.setQueryFlag(0);
					// parseInt throws NumberFormatException on a non-numeric region id. That
					// counts as a failure and enters the retry path like a remote error.
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7011));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaUserBillOut outValue = (RtaUserBillOut)JsonUtil.parseObject(retString, RtaUserBillOut.class);
					// The reply wrapper is dropped and only its bill-detail array is returned,
					// whereas getUserBill copies the whole reply into PackUserBill.
					rtn = outValue.getUserBillDtl();
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaUserBill("" + regionId, regionId, userId, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
			// -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                // -1018 goes to ExceptionUtil.throwBusinessException, with its message as the
                // text.
                ExceptionUtil.throwBusinessException("", "" + ex.getMessage());
            }
            if (retry <= 0)
            {
                throw ex;
            }
            for (int i = 0; i < retry; i++)
            {
                try
                {
                	String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaUserBill("" + regionId, regionId, userId, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaUserBillIn inValue = new RtaUserBillIn();
							inValue.setQueryFlag(0);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7011));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaUserBillOut outValue = (RtaUserBillOut)JsonUtil.parseObject(retString, RtaUserBillOut.class);
							rtn = outValue.getUserBillDtl();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaUserBill("" + regionId, regionId, userId, source);
					}
                    log.error("" + (i + 1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                	// -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                    	ExceptionUtil.throwBusinessException("", "" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                    	// The last failure passes only the attempt count and the message text, so
                    	// the stack of the driver or remote error is not carried on.
                    	ExceptionUtil.throwBusinessException("", "" + (i+1) + "" + e.getMessage());
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Fetches a user's free-resource totals through switch 7009 with queryFlag 1, using the
	 * getOdaSimulateMonth retry flow.
	 */
	public static MDBFreeResSum[] getRtaFreeResSum(final long userId, final int... arrSource) throws Exception
	{
		 MDBFreeResSum[] rtn = null; // 默认的返回
		final String regionId =  CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);

		// getRtaFreeResSumNew reads switch 7009 too, so one switch row decides the route for both
		// methods.
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7009");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaFreeResSum("" + regionId, regionId, userId, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaFreeResSumIn inValue = new RtaFreeResSumIn();
					// queryFlag 1 sets this request apart from getRtaFreeResSumNew, which sends 0
					// on the same code.
					inValue.setQueryFlag(1);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7009));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
				    Map retMap = mdbCsfSv.callMdbAccount(reqMap);    			
				    final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaFreeResSumOut outValue = (RtaFreeResSumOut)JsonUtil.parseObject(retString, RtaFreeResSumOut.class);
					// Only the summary array of the reply is returned.
					rtn = outValue.getFreeResSum();
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaFreeResSum("" + regionId, regionId, userId, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaFreeResSum("" + regionId, regionId, userId, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaFreeResSumIn inValue = new RtaFreeResSumIn();
							inValue.setQueryFlag(1);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7009));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
						    Map retMap = mdbCsfSv.callMdbAccount(reqMap);    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaFreeResSumOut outValue = (RtaFreeResSumOut)JsonUtil.parseObject(retString, RtaFreeResSumOut.class);
							rtn = outValue.getFreeResSum();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaFreeResSum("" + regionId, regionId, userId, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Works like getRtaFreeResSum, but with the RtaFreeResSumNewIn/Out pair, queryFlag 0 and the
	 * _getRtaFreeResSumNew driver call, while sharing switch 7009 and the same retry flow.
	 */
	public static MDBFreeResSumNew[] getRtaFreeResSumNew(final long userId, final int... arrSource)
			throws Exception
	{
		MDBFreeResSumNew[] rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);

		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7009");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaFreeResSumNew("" + regionId, regionId, userId, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaFreeResSumNewIn inValue = new RtaFreeResSumNewIn();
					inValue.setQueryFlag(0);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7009));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					// The parsed reply's getFreeResSumNew array is the result; the rest of the
					// reply is not kept.
					RtaFreeResSumNewOut outValue = (RtaFreeResSumNewOut)JsonUtil.parseObject(retString, RtaFreeResSumNewOut.class);
					rtn = outValue.getFreeResSumNew();
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaFreeResSumNew("" + regionId, regionId, userId, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaFreeResSumNew("" + regionId, regionId, userId, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaFreeResSumNewIn inValue = new RtaFreeResSumNewIn();
							inValue.setQueryFlag(0);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7009));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaFreeResSumNewOut outValue = (RtaFreeResSumNewOut)JsonUtil.parseObject(retString, RtaFreeResSumNewOut.class);
							rtn = outValue.getFreeResSumNew();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaFreeResSumNew("" + regionId, regionId, userId, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads free-resource detail for one product and start date through switch 6001. Unlike the
	 * 7xxx queries it goes to callMdbBilling, and its two driver calls use different store keys.
	 */
	public static MDBFreeResDtl[] getRtaFreeResDtl(final long userId, final int prodId, final long startDate, final int... arrSource)
			throws Exception
	{
		MDBFreeResDtl[] rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "6001");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					// When both the code name and the alias equal their initial values, the driver
					// uses new_billing_v8.<region>; for example, region 571 gives
					// new_billing_v8.571.
					rtn = DefaultMDBDriverForNew._getRtaFreeResDtl("new_billing_v8." + regionId, regionId, userId, prodId, startDate, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaFreeResDtlIn inValue = new RtaFreeResDtlIn();
					inValue.setProdId(prodId);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setStartDate(startDate);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(6001));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					// This is the billing side of the service bus; every 7xxx code in this class
					// goes to callMdbAccount, and every 6xxx code to callMdbBilling.
					Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaFreeResDtlOut outValue = (RtaFreeResDtlOut)JsonUtil.parseObject(retString, RtaFreeResDtlOut.class);
					rtn = outValue.getFreeResDtl();
				}
			}
			else
			{
				// Any other code name sends the driver to new_billing.<region> rather than the _v8
				// key.
				rtn = DefaultMDBDriverForNew._getRtaFreeResDtl("new_billing." + regionId, regionId, userId, prodId, startDate, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
		    if (retry <= 0)
		    {
		        throw ex;
		    }
		    for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaFreeResDtl("new_billing_v8." + regionId, regionId, userId, prodId, startDate, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaFreeResDtlIn inValue = new RtaFreeResDtlIn();
							inValue.setProdId(prodId);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setStartDate(startDate);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(6001));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaFreeResDtlOut outValue = (RtaFreeResDtlOut)JsonUtil.parseObject(retString, RtaFreeResDtlOut.class);
							rtn = outValue.getFreeResDtl();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaFreeResDtl("new_billing." + regionId, regionId, userId, prodId, startDate, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception ex1)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(ex1.getMessage())) {
                        throw new Exception("" + ex1.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", ex1);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads historic bills for a bill type and day through switch 7007; the service-bus reply is
	 * copied into PackRtaHisBill, so both routes return the same type.
	 */
	public static PackRtaHisBill getRtaHisBill(final long userId, final int billType, final int billDay, final int... arrSource)
			throws Exception
	{
		PackRtaHisBill rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7007");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaHisBill("" + regionId, regionId, userId, billType, billDay, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaHisBillIn inValue = new RtaHisBillIn();
					// billDay and billType are passed through as given, with no range check here;
					// the driver or remote side decides what they accept.
					inValue.setBillDay(billDay);
					inValue.setBillType(billType);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7007));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaHisBillOut outValue = (RtaHisBillOut)JsonUtil.parseObject(retString, RtaHisBillOut.class);
					// copy carries only fields that have the same name and type in both classes,
					// so a field that differs in either is left unset in the result.
					rtn = ObjectTransformUtils.copy(outValue, PackRtaHisBill.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaHisBill("" + regionId, regionId, userId, billType, billDay, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaHisBill("" + regionId, regionId, userId, billType, billDay, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaHisBillIn inValue = new RtaHisBillIn();
							inValue.setBillDay(billDay);
							inValue.setBillType(billType);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7007));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaHisBillOut outValue = (RtaHisBillOut)JsonUtil.parseObject(retString, RtaHisBillOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackRtaHisBill.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaHisBill("" + regionId, regionId, userId, billType, billDay, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads the adjusted bill for one billMonth through switch 7005, retrying with the shared flow
	 * and turning a -1018 message into an immediate throw.
	 */
	public static PackRtaEmendMonthBill getRtaEmendMonthBill(final long userId, final int billMonth, final int... arrSource)
			throws Exception
	{
		PackRtaEmendMonthBill rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7005");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaEmendMonthBill("" + regionId, regionId, userId, billMonth, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaEmendMonthBillIn inValue = new RtaEmendMonthBillIn();
					inValue.setBillMonth(billMonth);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setUserId(userId);
					inValue.setSource(source);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7005));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaEmendMonthBillOut outValue = (RtaEmendMonthBillOut)JsonUtil.parseObject(retString, RtaEmendMonthBillOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendMonthBill.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaEmendMonthBill("" + regionId, regionId, userId, billMonth, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaEmendMonthBill("" + regionId, regionId, userId, billMonth, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaEmendMonthBillIn inValue = new RtaEmendMonthBillIn();
							inValue.setBillMonth(billMonth);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setUserId(userId);
							inValue.setSource(source);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7005));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaEmendMonthBillOut outValue = (RtaEmendMonthBillOut)JsonUtil.parseObject(retString, RtaEmendMonthBillOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendMonthBill.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaEmendMonthBill("" + regionId, regionId, userId, billMonth, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads the day-adjusted bill through switch 7003; the request carries only region, user and
	 * source, with no date of its own.
	 */
	public static PackRtaEmendDayBill getRtaEmendDayBill(final long userId, final int... arrSource) throws Exception
	{
		PackRtaEmendDayBill rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);
		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7003");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaEmendDayBill("" + regionId, regionId, userId, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaEmendDayBillIn inValue = new RtaEmendDayBillIn();
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setUserId(userId);
					inValue.setSource(source);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7003));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaEmendDayBillOut outValue = (RtaEmendDayBillOut)JsonUtil.parseObject(retString, RtaEmendDayBillOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendDayBill.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaEmendDayBill("" + regionId, regionId, userId, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaEmendDayBill("" + regionId, regionId, userId, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaEmendDayBillIn inValue = new RtaEmendDayBillIn();
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setUserId(userId);
							inValue.setSource(source);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7003));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaEmendDayBillOut outValue = (RtaEmendDayBillOut)JsonUtil.parseObject(retString, RtaEmendDayBillOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendDayBill.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaEmendDayBill("" + regionId, regionId, userId, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads an account's bill for billMonth through switch 7013. It is keyed by account: the
	 * region comes from getRegionIdByAcctId and getFirUser is given acctId. Its -1018 and
	 * final-failure handling match getRtaUserBill.
	 */
	public static PackMDBAcctBill getMDBBillDetialByAcctId(final long acctId, final int billMonth, final int... arrSource)
			throws Exception
	{
		PackMDBAcctBill rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByAcctId(acctId);
		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(acctId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7013");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					// The driver key is new_acct_v8.<region> on the alias route and
					// new_acct.<region> on the other route.
					rtn = DefaultMDBDriverForNew._getMDBBillDetialByAcctId("new_acct_v8." + regionId, regionId, acctId, billMonth, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					MDBBillDetialIn inValue = new MDBBillDetialIn();
					inValue.setAcctId(acctId);
					inValue.setBillMonth(billMonth);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7013));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					MDBBillDetialOut outValue = (MDBBillDetialOut)JsonUtil.parseObject(retString, MDBBillDetialOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackMDBAcctBill.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getMDBBillDetialByAcctId("new_acct." + regionId, regionId, acctId, billMonth, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
            	ExceptionUtil.throwBusinessException("", "" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getMDBBillDetialByAcctId("new_acct_v8." + regionId, regionId, acctId, billMonth, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							MDBBillDetialIn inValue = new MDBBillDetialIn();
							inValue.setAcctId(acctId);
							inValue.setBillMonth(billMonth);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7013));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							MDBBillDetialOut outValue = (MDBBillDetialOut)JsonUtil.parseObject(retString, MDBBillDetialOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackMDBAcctBill.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getMDBBillDetialByAcctId("new_acct." + regionId, regionId, acctId, billMonth, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                    	ExceptionUtil.throwBusinessException("", "" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                    	ExceptionUtil.throwBusinessException("", "" + (i+1) + "" + e.getMessage());
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads a user's bill through switch 7011 with queryFlag 1 and copies the reply into
	 * PackUserBill. Its catch has no -1018 test, so every failure, -1018 included, goes through
	 * the retries.
	 */
	public static PackUserBill getUserBill(final long userId, final int... arrSource) throws Exception
	{
		PackUserBill rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7011");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					// Uses the same new_acct keys as getMDBBillDetialByAcctId, while
					// getRtaUserBill, on the same switch, builds its driver key differently.
					rtn = DefaultMDBDriverForNew._getUserBill("new_acct_v8." + regionId, regionId, userId, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					UserBillIn inValue = new UserBillIn();
					inValue.setQueryFlag(1);
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7011));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					UserBillOut outValue = (UserBillOut)JsonUtil.parseObject(retString, UserBillOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackUserBill.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getUserBill("new_acct." + regionId, regionId, userId, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
			// With retries off, any exception, -1018 included, escapes here unchanged.
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
			{
				try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getUserBill("new_acct_v8." + regionId, regionId, userId, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							UserBillIn inValue = new UserBillIn();
							inValue.setQueryFlag(1);
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7011));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							UserBillOut outValue = (UserBillOut)JsonUtil.parseObject(retString, UserBillOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackUserBill.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getUserBill("new_acct." + regionId, regionId, userId, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // Each failed retry is logged and the loop continues; no error code stops it
                    // early, unlike the methods that test for -1018.
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
			}
		}
		return rtn;
	}

	/**
	 * Reads add-detail records from startDate through switch 6002 on the billing side, with
	 * new_billing_v8 and new_billing as the driver keys.
	 */
	public static MDBRtaAddDetail[] getRtaAddDetail(final long userId, final long startDate, final int... arrSource) throws Exception
	{
		MDBRtaAddDetail[] rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "6002");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getRtaAddDetail("new_billing_v8." + regionId, regionId, userId, startDate, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaAddDetailIn inValue = new RtaAddDetailIn();
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setStartDate(startDate);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(6002));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaAddDetailOut outValue = (RtaAddDetailOut)JsonUtil.parseObject(retString, RtaAddDetailOut.class);
					// Only the add-detail array of the reply is returned.
					rtn = outValue.getRtaAddDetail();
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaAddDetail("new_billing." + regionId, regionId, userId, startDate, source);
			}
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaAddDetail("new_billing_v8." + regionId, regionId, userId, startDate, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaAddDetailIn inValue = new RtaAddDetailIn();
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setStartDate(startDate);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(6002));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaAddDetailOut outValue = (RtaAddDetailOut)JsonUtil.parseObject(retString, RtaAddDetailOut.class);
							rtn = outValue.getRtaAddDetail();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaAddDetail("new_billing." + regionId, regionId, userId, startDate, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads item add-up detail from startDate through switch 6003 on the billing side. Its
	 * exception names differ (e first, ex2 in the loop), but the flow matches getRtaAddDetail.
	 */
	public static MDBItemAddupDtl[] getItemAddupDtl(final long userId, final long startDate, final int... arrSource) throws Exception
	{
		MDBItemAddupDtl[] rtn = null; // 默认的返回
		final String regionId = CenterUtil.getRegionIdByUserId(userId);
		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "6003");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					rtn = DefaultMDBDriverForNew._getItemAddupDtl("new_billing_v8." + regionId, regionId, userId, startDate, source);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					ItemAddupDtlIn inValue = new ItemAddupDtlIn();
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(source);
					inValue.setStartDate(startDate);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(6003));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					ItemAddupDtlOut outValue = (ItemAddupDtlOut)JsonUtil.parseObject(retString, ItemAddupDtlOut.class);
					rtn = outValue.getItemAddupDtl();
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getItemAddupDtl("new_billing." + regionId, regionId, userId, startDate, source);
			}
			return rtn;
		}
		catch (Exception e)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(e.getMessage())) {
                throw new Exception("" + e.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw e;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getItemAddupDtl("new_billing_v8." + regionId, regionId, userId, startDate, source);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							ItemAddupDtlIn inValue = new ItemAddupDtlIn();
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(source);
							inValue.setStartDate(startDate);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(6003));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							ItemAddupDtlOut outValue = (ItemAddupDtlOut)JsonUtil.parseObject(retString, ItemAddupDtlOut.class);
							rtn = outValue.getItemAddupDtl();
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getItemAddupDtl("new_billing." + regionId, regionId, userId, startDate, source);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception ex2)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(ex2.getMessage())) {
                        throw new Exception("" + ex2.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", ex2);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Reads the day-adjusted tax bill through switch 7017. It takes no source argument: the driver
	 * call gets none and the service-bus request fixes source at -1. Like getUserBill, it retries
	 * every failure with no -1018 test.
	 */
	public static PackRtaEmendDayBillTax getRtaEmendDayBillTax(final long userId) throws Exception
	{
		PackRtaEmendDayBillTax rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7017");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			String isSocket = "";
			if ("".equals(isNewVision))
			{
				isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
				if("".equals(isSocket))
				{
					// The key is new_taxbill_v8.<region> here and new_taxbill.<region> on the
					// code-name route.
					rtn = DefaultMDBDriverForNew._getRtaEmendDayBillTax("new_taxbill_v8." + regionId, regionId, userId);
				}
				else
				{
					IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
					RtaEmendDayBillTaxIn inValue = new RtaEmendDayBillTaxIn();
					inValue.setRegionCode(Integer.parseInt(regionId));
					inValue.setSource(-1);
					inValue.setUserId(userId);
					Map reqMap = new HashMap();
					reqMap.put("intf_code", String.valueOf(7017));
					reqMap.put("region_code", regionId);
					reqMap.put("data", JsonUtil.toJSONString(inValue));
					Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
					final String retCode = (String) retMap.get("");
					if(!"0".equals(retCode))
					{
						log.error("" + retCode);
						throw new Exception("" + retCode);
					}
					String retString = (String) retMap.get("data");
					RtaEmendDayBillTaxOut outValue = (RtaEmendDayBillTaxOut)JsonUtil.parseObject(retString, RtaEmendDayBillTaxOut.class);
					rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendDayBillTax.class);
				}
			}
			else
			{
				rtn = DefaultMDBDriverForNew._getRtaEmendDayBillTax("new_taxbill." + regionId, regionId, userId);
			}
			return rtn;
		}
		catch (Exception ex)
		{
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                	String isSocket = "";
					if ("".equals(isNewVision))
					{
						isSocket = null == switchValue ? "" : switchValue.getCodeTypeAlias();		//是否到直接走接口
						if("".equals(isSocket))
						{
							rtn = DefaultMDBDriverForNew._getRtaEmendDayBillTax("new_taxbill_v8." + regionId, regionId, userId);
						}
						else
						{
							IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
							RtaEmendDayBillTaxIn inValue = new RtaEmendDayBillTaxIn();
							inValue.setRegionCode(Integer.parseInt(regionId));
							inValue.setSource(-1);
							inValue.setUserId(userId);
							Map reqMap = new HashMap();
							reqMap.put("intf_code", String.valueOf(7017));
							reqMap.put("region_code", regionId);
							reqMap.put("data", JsonUtil.toJSONString(inValue));
							Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
			                final String retCode = (String) retMap.get("");
							if(!"0".equals(retCode))
							{
								log.error("" + retCode);
								throw new Exception("" + retCode);
							}
							String retString = (String) retMap.get("data");
							RtaEmendDayBillTaxOut outValue = (RtaEmendDayBillTaxOut)JsonUtil.parseObject(retString, RtaEmendDayBillTaxOut.class);
							rtn = ObjectTransformUtils.copy(outValue, PackRtaEmendDayBillTax.class);
						}
					}
					else
					{
						rtn = DefaultMDBDriverForNew._getRtaEmendDayBillTax("new_taxbill." + regionId, regionId, userId);
					}
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception ex2)
                {
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i + 1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", ex2);
                    }
                }
            }
		}
		return rtn;
	}

	 /**
	  * Opens a TCP connection to a Server using that server's timeout and returns it connected;
	  * the caller owns the socket and closes it. busiCode and source are used only for logging and
	  * for the failure record.
	  */
	 public static Socket getSocket(final Server server, final int busiCode, final int source)
	     throws Exception
	   {
	     Socket socket = null;
	     int timeout = 1000 * 2;

	     try
	     {
	         // The server's timeout replaces the 2000 ms default; it serves as the connect timeout
	         // and, below, as the read timeout.
	         timeout = server.getTimeout();
	         socket = new Socket();
	         final SocketAddress socketAddress = new InetSocketAddress(server.getHost(), server.getPort());
	         // connect waits at most timeout ms; a refused or timed-out connect lands in the
	         // catch.
	         socket.connect(socketAddress, timeout);

	         if(log.isDebugEnabled())
	         {
		     	log.debug("" + server.getHost() + ":" + server.getPort() + "" + busiCode);
		     }
	     }
	     catch (final Exception e)
	     {
			 log.error(e.getMessage() + server.getHost() + ":" + server.getPort());
	         // A negative source skips the proxy-log record; 0 and above add one through
	         // QryProxyLogTask.addLogToCache, with -1L as its last value.
	         if (source >= 0) 
	           QryProxyLogTask.addLogToCache(busiCode, server.toString(), source, -1L);
	        // Any failure here, including one from server.getTimeout, surfaces as a
	        // ConnectException naming host and port; only the original message is logged, and the
	        // exception is not chained.
	        throw new ConnectException("socket create Exception---" + server.getHost() + "" + server.getPort());
	     }
	     

	     // TCP_NODELAY turns off Nagle's algorithm, so small writes are sent without waiting to be
	     // batched.
	     socket.setTcpNoDelay(true);
	     // Reads on this socket throw SocketTimeoutException after the same timeout that was used
	     // to connect.
	     socket.setSoTimeout(timeout);
	     // Linger is off, so close returns at once, and the second argument is ignored.
	     socket.setSoLinger(false, 1);
	     
	     return socket;

	   }
	 
	 //实时比对
	 public static int realTimeCompare(final long userId,final int accCode,final long fee,final int source,final long doneCode,final long doneDate) throws Exception {
		 int result = 1;//0成功 1失败
		 
		 int resultNewIntf = 1;//0成功 1失败
		 final String regionId = CenterUtil.getRegionIdByUserId(userId);
		 String isV5Open = "";
		 String isV8Open = "";
		 String isRealResult = "";
		 // Code-name layout: char 0 is the ACCP_NEW flag, char 1 the ACCP_NEW_V3 flag, and chars
		 // 2-3 the order flag, so abcd gives a, b and cd. A null code name, or one shorter than
		 // four chars, leaves all three at their initial values.
		 String codeName = MdbSwitcher.getRealAccCompSwitchNew(regionId);
		 if(null != codeName && codeName.length() > 3)
		 {
			 isV5Open = codeName.substring(0, 1);
			 isV8Open = codeName.substring(1, 2);
			 isRealResult = codeName.substring(2, 4);
		 }
		 String key = "";
		 
		 // If the order flag equals its initial value, ACCP_NEW runs first and ACCP_NEW_V3 second;
		 // otherwise ACCP_NEW_V3 runs first.
		 if("".equals(isRealResult))
			{
				if("".equals(isV5Open))
				{
					//V5实时比对
					key = ACCP_NEW + regionId;
					result = _realTimeCompare(key, userId, regionId, accCode, fee, source,doneCode,doneDate);														
				}
				// result starts at 1, which no test here accepts, so when the first stage's flag
				// skips its call, the method ends in the throw below.
				if(0 == result || SUCCESS == result || SUCCESS_ALREADY == result )
				{
					if("".equals(isV8Open))
					{
						//V8实时比对
						key = ACCP_NEW_V3 + regionId;
						resultNewIntf = _realTimeCompare(key, userId, regionId, accCode, fee, source,doneCode,doneDate);
					}
					
					// In the same way, a skipped ACCP_NEW_V3 call leaves resultNewIntf at 1 and
					// yields FALIED_V8.
					if(SUCCESS != resultNewIntf && SUCCESS_ALREADY != resultNewIntf )
					{
						return FALIED_V8;
					}

					 return SUCCESS;//成功
				}
				// Reached when the first stage returned anything but 0 or 6, e.g. 3; that result
				// becomes the exception's text.
				throw new Exception(""+ result);
			}
			else
			{
				//V8实时比对
				key = ACCP_NEW_V3 + regionId;
				if("".equals(isV8Open))
				{
					resultNewIntf = _realTimeCompare(key, userId, regionId, accCode, fee, source,doneCode,doneDate);
				}
				
				// The same rule applies in reverse order: a skipped or failed ACCP_NEW_V3 stage
				// leaves a value other than 0 or 6, and the method throws below.
				if(0 == resultNewIntf || SUCCESS == resultNewIntf || SUCCESS_ALREADY == resultNewIntf)
				{
					if("".equals(isV5Open))
					{
						//V5实时比对
						key = ACCP_NEW + regionId;
						result = _realTimeCompare(key, userId, regionId, accCode, fee, source,doneCode,doneDate);	
						// A failed second stage returns FALIED_V5, while a skipped second stage
						// falls through to SUCCESS.
						if(SUCCESS != result && SUCCESS_ALREADY != result )
						{
							return FALIED_V5;
						}
					}										
					 return SUCCESS;//成功
					
				}else
				{
					throw new Exception(""+ resultNewIntf);	
				}
			}
	}
	
	/**
	 * Calls the driver compare up to retry + 1 times and returns the first result that comes back
	 * without an exception, whatever its value; only exceptions cause another try. If every
	 * attempt throws, it returns 1. Example with retry = 1: attempt 0 throws, attempt 1 returns 6,
	 * so 6 is returned.
	 */
	private static int _realTimeCompare(final String key, final long userId, final String regionId, final int accCode ,final long fee,
			final int source, final long doneCode,final long doneDate)
	{
		int result = 1;
		int i = 0;
		// i counts attempts from 0, and the loop ends once i passes retry.
		while (i < retry + 1)
		{
			try
			{
				result = DefaultMDBDriverForNew._realTimeCompare(key, userId, regionId, accCode, fee, source, doneCode,doneDate);
				log.error("" + (i + 1) + "");
				
			}
			catch (Exception e1)
			{
				log.error("" + (i + 1) + "\u5a06\u2033\u76be\u7487\u66de\u3051\u7490\ufffd");
				// On the last attempt the full stack is logged and result is set to 1, which the
				// caller reads as a failure.
				if (i == retry)
				{
					log.error("" + retry + "" + e1.getMessage());
					log.error(e1.getMessage(), e1);
					result = 1;
				}
				i++;
				// continue skips the break, so a failed attempt always moves on to the next one.
				continue;
			}
			// Reached only after a driver call that did not throw.
			break;
		}
		return result;
	}
	
	/**
	 * Public form of _realTimeCompare in which the caller passes the full store key. It has the
	 * same attempt count and results: the first result that comes back without an exception, or 1
	 * after retry + 1 failures.
	 */
	public static int realTimeCompareFailedDeal(final String key, final long userId,final String regionId,final int accCode ,final long fee,
			final int source,final long doneCode, final long doneDate) {
		
		int result = 1;
		int i = 0;
		while (i < retry + 1)
		{
			try
			{
				result = DefaultMDBDriverForNew._realTimeCompare(key, userId, regionId, accCode, fee, source, doneCode,doneDate);
				log.error("" + (i + 1) + "");
				// Leaves the loop on the first call that does not throw.
				break;
				
			}
			catch (Exception e1)
			{
				log.error("" + (i + 1) + "\u5a06\u2033\u76be\u7487\u66de\u3051\u7490\ufffd");
				if (i == retry)
				{
					log.error("" + retry + "" + e1.getMessage());
					log.error(e1.getMessage(), e1);
					result = 1;
				}
				i++;
			}
		}
		return result;
	}

	/**
	 * 套餐优惠批量扣减
	 * 
	 * @param userId
	 * @param mdbFreeResDtls
	 * @throws Exception
	 * @throws RemoteException 
	 */
	public static void deductMdbFreeRes(final long userId, final MDBNewFreeResDtl[] mdbFreeResDtls) throws Exception, RemoteException
	{

		// Both stages take the region from the user id, not from the entries.
		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "6006");
		String isV5Open = "";
		String isV8Open = "";
		String isRealResult = "";
		String isSocket ="";
		// The switch 6006 code name splits as in realTimeCompare. The alias that picks the service
		// bus for the V8 stage is read only when the code name has four or more characters;
		// otherwise the V8 stage keeps its initial alias and uses the driver.
		if(null != switchValue && null != switchValue.getCodeName() && switchValue.getCodeName().length() > 3)
		{
			isV5Open = switchValue.getCodeName().substring(0, 1);
			isV8Open = switchValue.getCodeName().substring(1, 2);
			isRealResult = switchValue.getCodeName().substring(2, 4);	
			isSocket = switchValue.getCodeTypeAlias();	
			
		}
		if (log.isDebugEnabled()) {
			log.debug("" + isV5Open + "" + isV8Open + "isRealResult=" + isRealResult+"isSocket="+isSocket);
		}

		// If the order flag equals its initial value, V5 runs first, and both stages then throw
		// BusinessException on failure. A V5 failure therefore stops V8 from running, and a V8
		// failure arrives after V5 has already been applied. In the other order, each stage logs
		// its failure through saveFmMdbExceptionLog and the next stage still runs.
		if ("".equals(isRealResult))// 先V5
		{
			if ("".equals(isV5Open)) 
			{
				deductMdbFreeResV5(regionId, userId, mdbFreeResDtls,isRealResult);
			}
			if ("".equals(isV8Open)) 
			{
				deductMdbFreeResV8(regionId, userId, mdbFreeResDtls,isRealResult,isSocket);
			}
		}
		else// 先V8
		{
			if ("".equals(isV8Open)) 
			{
				deductMdbFreeResV8(regionId, userId, mdbFreeResDtls,isRealResult,isSocket);
			}
			if ("".equals(isV5Open)) 
			{
				deductMdbFreeResV5(regionId, userId, mdbFreeResDtls,isRealResult);
			}
		}
	}

	/**
	 * Deducts through the driver only, with key new_billing.<region>; isRealResult decides whether
	 * a failure is thrown or written to the exception log.
	 */
	private static void deductMdbFreeResV5(String regionId, final long userId, final MDBNewFreeResDtl[] mdbFreeResDtls,
			String isRealResult) throws Exception, RemoteException
	{
		try
		{
			if (log.isDebugEnabled()) {
				log.debug("" + userId + "isRealResult=" + isRealResult);
			}
			
			DefaultMDBDriverForNew._deductMdbFreeRes("new_billing." + regionId, userId, mdbFreeResDtls);
			
			if (log.isDebugEnabled()) {
				log.debug("");
			}
		}
		catch (final Exception e)
		{
			log.error("" + e);
			if("".equals(isRealResult))
			{
				// In V5-first order the failure becomes a BusinessException carrying only the
				// message, which ends deductMdbFreeRes.
				throw new BusinessException("" + e.getMessage());
			}
			else//v8先执行，记录v5出错异常
			{
				// The record gets the entry array and code 6006, and saveFmMdbExceptionLog catches
				// its own errors, so no Exception leaves this path.
				saveFmMdbExceptionLog(userId, mdbFreeResDtls, null, regionId, 6006, "", e);
			}
		}
	}


	/**
	 * Deducts either through the driver with key new_billing_v8.<region>, when isSocket still
	 * equals its initial value, or by sending the entries, wrapped in DeductMdbFreeResBean, as
	 * JSON to callMdbBilling with code 6006.
	 */
	private static void deductMdbFreeResV8(String regionId, final long userId, final MDBNewFreeResDtl[] mdbFreeResDtls,
			String isRealResult,String isSocket) throws Exception, RemoteException
	{
		try
		{
			if (log.isDebugEnabled()) {
				log.debug("" + userId + "isRealResult=" + isRealResult);
			}
			
			if("".equals(isSocket))
			{
				DefaultMDBDriverForNew._deductMdbFreeRes("new_billing_v8." + regionId, userId, mdbFreeResDtls);
			}
			else
			{
				IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
				DeductMdbFreeResBean inValue = new DeductMdbFreeResBean();
				inValue.setFreeResDtl(mdbFreeResDtls);
				Map reqMap = new HashMap();
				reqMap.put("intf_code", String.valueOf(6006));
				reqMap.put("region_code", regionId);
				reqMap.put("data", JsonUtil.toJSONString(inValue));
				Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
				// A return code other than 0 is turned into an exception so that it reaches the
				// same catch as a driver failure.
				final String retCode = (String) retMap.get("");
				if(!"0".equals(retCode))
				{
					log.error("" + retCode);
					throw new Exception("" + retCode);
				}
			}

			if (log.isDebugEnabled()) {
				log.debug("");
			}		
		}
		catch (final Exception e)
		{
			log.error(""+isSocket + e);
			if("".equals(isRealResult))
			{
				// The alias value is put in front of the message, so the error text also carries
				// the route setting.
				throw new BusinessException(""+isSocket + e.getMessage());
			}
			else//v5先执行，记录v8出错异常
			{
				saveFmMdbExceptionLog(userId, mdbFreeResDtls, null, regionId, 6006, "", e);
			}
		}
	}

	/**
	 * Decrements free resources for one bean through switch 6007, using the same two-stage order
	 * and error rules as deductMdbFreeRes; the region and user come from the bean itself.
	 */
	public static void freeResDecr(FreeResDecrBean freeResDecrBean) throws Exception, RemoteException {
		final String regionId = String.valueOf(freeResDecrBean.getRegionCode());
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "6007");
		String isV5Open = "";
		String isV8Open = "";
		String isSocket = "";
		String isRealResult = "";
		if(null != switchValue && null != switchValue.getCodeName() && switchValue.getCodeName().length() > 3)
		{
			isV5Open = switchValue.getCodeName().substring(0, 1);
			isV8Open = switchValue.getCodeName().substring(1, 2);
			isRealResult = switchValue.getCodeName().substring(2, 4);	
			isSocket = switchValue.getCodeTypeAlias();
		}
		if (log.isDebugEnabled()) {
			log.debug("" + isV5Open + "" + isV8Open + "isRealResult=" + isRealResult+"isSocket="+isSocket);
		}

		if ("".equals(isRealResult)) {// 先V5
			if ("".equals(isV5Open)) {
				freeResDecrV5(regionId, freeResDecrBean.getUserId(), freeResDecrBean,isRealResult);
			}
			if ("".equals(isV8Open)) {
				freeResDecrV8(regionId, freeResDecrBean.getUserId(), freeResDecrBean,isRealResult,isSocket);
			}
		} else {// 先V8
			if ("".equals(isV8Open)) {
				freeResDecrV8(regionId, freeResDecrBean.getUserId(), freeResDecrBean,isRealResult,isSocket);
			}
			if ("".equals(isV5Open)) {
				freeResDecrV5(regionId, freeResDecrBean.getUserId(), freeResDecrBean,isRealResult);
			}
		}
	}
	
	/**
	 * Driver call with key freeResDecr.<region>. The closing debug line sits outside the try, so
	 * it also runs after a failure that was logged and not thrown.
	 */
	private static void freeResDecrV5(String regionId, final long userId,final FreeResDecrBean freeResDecrBean,
			String isRealResult) throws Exception, RemoteException {
		try {
			if (log.isDebugEnabled()) {
				log.debug("" + userId + "isRealResult=" + isRealResult);
			}
			
			DefaultMDBDriverForNew._freeResDecr("freeResDecr." + regionId, freeResDecrBean);

		} catch (final Exception e) {
			log.error("" + e);
			if("".equals(isRealResult))
			{
				throw new BusinessException("" + e.getMessage());
			}
			else//v8先执行，记录v5出错异常
			{
				saveFmMdbExceptionLog(userId, null, freeResDecrBean, regionId, 6007, "", e); 
			}			
		}
		if (log.isDebugEnabled()) {
			log.debug("");
		}
	}
	
	/**
	 * Uses driver key freeResDecr_v8.<region>, or serializes the bean itself to JSON and sends it
	 * with code 6007 to callMdbBilling; unlike 6006, no wrapper bean is used.
	 */
	private static void freeResDecrV8(String regionId, final long userId,final FreeResDecrBean freeResDecrBean,
			String isRealResult,String isSocket) throws Exception, RemoteException {
		if (log.isDebugEnabled()) {
			log.debug("" + userId + "isRealResult=" + isRealResult);
		}
		try {
			if("".equals(isSocket))
			{
				DefaultMDBDriverForNew._freeResDecr("freeResDecr_v8." + regionId, freeResDecrBean);
			}
			else
			{
				Map reqMap = new HashMap();
				reqMap.put("intf_code", String.valueOf(6007));
				reqMap.put("region_code", regionId);
				reqMap.put("data", JsonUtil.toJSONString(freeResDecrBean));
				IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
				Map retMap = mdbCsfSv.callMdbBilling(reqMap);	    			
				final String retCode = (String) retMap.get("");
				if(!"0".equals(retCode))
				{
					log.error("" + retCode);
					throw new Exception("" + retCode);
				}
			}

			if (log.isDebugEnabled()) {
				log.debug("");
			}

		} catch (final Exception e) {
			log.error(""+ isSocket + e);
			if("".equals(isRealResult))
			{
				throw new BusinessException(""+ isSocket + e.getMessage());
			}
			else//v5先执行，记录v8出错异常
			{
				saveFmMdbExceptionLog(userId, null, freeResDecrBean, regionId, 6007, "", e);
			}
		}
	}

	/**
	 * Writes one failure record through IFmMdbExceptionLogSV: message text, user, region, current
	 * time, interface code, a serv id and a content string built per code. Code 6006 reads the
	 * entry array and any other code reads freeResDecrBean, so each caller fills the argument that
	 * matches its code. Every exception inside, the save included, is caught and logged, so no
	 * Exception from a failed save reaches the caller.
	 */
	private static void saveFmMdbExceptionLog(final long userId, MDBNewFreeResDtl[] mdbFreeResDtls,FreeResDecrBean freeResDecrBean,
			String regionId,int interfaceCode,String interType, 
			Exception e) throws Exception, RemoteException {
		try {
			final IBOFmMdbExceptionLogValue logBean = new BOFmMdbExceptionLogBean();
			// The message and toString are joined directly, so a plain Exception with message
			// timeout gives timeoutjava.lang.Exception: timeout.
			String errMsg = e.getMessage()+e;
			// Text longer than 4000 chars keeps only its first 3990, so 4500 chars become 3990,
			// while 3995 or 4000 chars stay whole.
			errMsg = errMsg.length()>4000?errMsg.substring(0, 3990):errMsg;
			logBean.setErrmsg(errMsg);
			logBean.setUserid(userId);
			logBean.setRegionId(regionId);
			logBean.setDatetime(new Timestamp(System.currentTimeMillis()));
			// The interface code is stored as its decimal text, e.g. 6006.
			logBean.setInterfaceCode(interfaceCode+"");
			String servId = "";
			String content = "";
			if(6006 == interfaceCode)
			{				
				if(mdbFreeResDtls != null && mdbFreeResDtls.length>0)
				{
					for(int i=0;i<mdbFreeResDtls.length;i++)
					{
						// Serv ids are joined with no separator, so entries 101 and 202 give
						// 101202.
						servId = servId + mdbFreeResDtls[i].getServID();   
					}
				}
				// A null array gets past the guard above but makes getContent6006 throw on length;
				// the catch below logs that, and no record is saved.
				content = getContent6006(mdbFreeResDtls, 6006);
			}
			else 
			{				
				// For 6007 the serv id is the bean's bill id; a null bean throws here, and that
				// too is only logged.
				servId = freeResDecrBean.getBillId()+"";
				content = getContent6007(freeResDecrBean, 6007);
			}
			logBean.setServid(servId);			
			if(log.isErrorEnabled()){
				log.error("content=="+content);
			}				
			logBean.setContents(content);
			
			final IFmMdbExceptionLogSV logSv = (IFmMdbExceptionLogSV) ServiceFactory.getService(IFmMdbExceptionLogSV.class);
			logSv.saveFmMdbExceptionLog(logBean);
		} catch (final Exception e1) {
			log.error(""+e1);
		}
	}
	
	/**
	 * Flattens the decrement bean into one line: 6007: followed by bill id, user id, amount, op
	 * id, done date, region code, busi type, busilog id, busi info and reserve joined by
	 * underscores, plus the first res item id when the array is non-empty.
	 */
	private static String getContent6007(final FreeResDecrBean freeResDecrBean, int interfaceCode) throws Exception {
		StringBuilder buf = new StringBuilder(interfaceCode+":");
		buf.append(freeResDecrBean.getBillId());
		buf.append("_").append(freeResDecrBean.getUserId());
		buf.append("_").append(freeResDecrBean.getAmount());
		buf.append("_").append(freeResDecrBean.getOpId());
		buf.append("_").append(freeResDecrBean.getDoneDate());
		buf.append("_").append(freeResDecrBean.getRegionCode());
		buf.append("_").append(freeResDecrBean.getBusiType());
		buf.append("_").append(freeResDecrBean.getBusilogId());
		buf.append("_").append(freeResDecrBean.getBusiInfo());
		buf.append("_").append(freeResDecrBean.getReserve());
		// Only the first res item is recorded even when there are more; a null array throws
		// NullPointerException, which saveFmMdbExceptionLog catches.
		if(freeResDecrBean.getResItem().length>0)
		{
			buf.append("_").append(freeResDecrBean.getResItem()[0].getResItemId());
		}
		log.debug(buf.length()+" Content====================="+buf.toString()+"");
		return buf.toString();
	}
	
	/**
	 * Flattens the deduction entries into one underscore-joined line: a header of 6006:, then
	 * 6006, the computed length, 0, the entry count and 0, followed by 22 values per entry.
	 */
	private static String getContent6006(final MDBNewFreeResDtl[] mdbFreeResDtls,int interfaceCode) {
		StringBuilder buf = new StringBuilder(interfaceCode+":");
		buf.append("_").append(6006);
		// The length is 8 plus 152 per entry, so 3 entries give 8 + 456 = 464.
		int length = 8+mdbFreeResDtls.length * 152;
		buf.append("_").append(length);
		buf.append("_").append(0);
		buf.append("_").append(mdbFreeResDtls.length);
		buf.append("_").append(0);
		// Each entry has fixed zeros after freeResItemID and after serviceType, which keeps it at
		// 22 fields.
		for (int i = 0; i < mdbFreeResDtls.length; i++) {
			buf.append("_").append(mdbFreeResDtls[i].getServID());
			buf.append("_").append(mdbFreeResDtls[i].getGroupId());
			buf.append("_").append(mdbFreeResDtls[i].getDoneCode());
			buf.append("_").append(mdbFreeResDtls[i].getRegionCode());
			buf.append("_").append(mdbFreeResDtls[i].getRecordType());
			buf.append("_").append(mdbFreeResDtls[i].getFreeResProdID());
			buf.append("_").append(mdbFreeResDtls[i].getFreeResItemID());
			buf.append("_").append(0);
			buf.append("_").append(mdbFreeResDtls[i].getFreeResLimit());
			buf.append("_").append(mdbFreeResDtls[i].getValidDate());
			buf.append("_").append(mdbFreeResDtls[i].getExpireDate());
			buf.append("_").append(mdbFreeResDtls[i].getNewValidDate());
			buf.append("_").append(mdbFreeResDtls[i].getNewExpireDate());
			buf.append("_").append(mdbFreeResDtls[i].getCycleDate());
			buf.append("_").append(mdbFreeResDtls[i].getServiceType());
			buf.append("_").append(0);
			buf.append("_").append(mdbFreeResDtls[i].getFreeResUsed());
			buf.append("_").append(mdbFreeResDtls[i].getRiskFreeResUsed());
			buf.append("_").append(mdbFreeResDtls[i].getFreezeFreeResUsed());
			buf.append("_").append(mdbFreeResDtls[i].getFreezeRiskFreeResUsed());
			buf.append("_").append(mdbFreeResDtls[i].getOnlineFreeResUsed());
			buf.append("_").append(mdbFreeResDtls[i].getFreeResDeduct());
		}
		log.debug(buf.length()+" Content====================="+buf.toString()+"");
		return buf.toString();
	}
	
	/**
	 * Reads consume-deduct records through switch 7020 with the standard retry flow. The route
	 * itself lives in qryConsumeDeduct, so the first try and each retry share one code path.
	 */
	public static MDBCZJConsumeDeduct[] getConsumeDeduct(long userId, int... arrSource) throws Exception
	{
		MDBCZJConsumeDeduct[] rtn = null; // 默认的返回

		final String regionId = CenterUtil.getRegionIdByUserId(userId);

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		int checkFirUser = -1;
        checkFirUser = DefaultMDBDriverForNew.getFirUser(userId);
		IBOBsStaticDataValue switchValue = MdbSwitcher.getCsfSwitch(regionId, "7020");
		String isNewVision = "";
		if (null != switchValue)
		{
			isNewVision = switchValue.getCodeName();
		}
		if(checkFirUser == 0)
        {
            isNewVision = "";
        }
		try
		{
			rtn = qryConsumeDeduct(userId, regionId, source, switchValue, isNewVision);
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                	rtn = qryConsumeDeduct(userId, regionId, source, switchValue, isNewVision);
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Picks the route from the values getConsumeDeduct fixed. It uses the driver with
	 * new_acct_v8.<region> when both the code name and the alias equal their initial values,
	 * service bus 7020 through callMdbAccount when only the alias differs, and the driver with
	 * new_acct.<region> otherwise.
	 */
	private static MDBCZJConsumeDeduct[] qryConsumeDeduct(long userId, final String regionId, int source,
			IBOBsStaticDataValue switchValue, String isNewVision) throws Exception {
		MDBCZJConsumeDeduct[] rtn;
		String isSocket = "";
		if ("".equals(isNewVision))
		{
			// An explicit null check stands in for the ternary used elsewhere; a null switch keeps
			// the alias at its initial value and so picks the driver.
			if(switchValue != null)
			{
				isSocket = switchValue.getCodeTypeAlias();		//是否到直接走接口
			}
			if("".equals(isSocket))
			{
				rtn = DefaultMDBDriverForNew.getConsumeDeduct("new_acct_v8." + regionId, regionId, userId, source);
			}
			else
			{
				IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
				RtaConsumeDeductDtlIn inValue = new RtaConsumeDeductDtlIn();
				inValue.setUserId(userId);
				inValue.setRegionCode(Integer.parseInt(regionId));
				inValue.setSource(source);
				Map reqMap = new HashMap();
				reqMap.put("intf_code", String.valueOf(7020));
				reqMap.put("region_code", regionId);
				reqMap.put("data", JsonUtil.toJSONString(inValue));
				Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
				final String retCode = (String) retMap.get("");
				if(!"0".equals(retCode))
				{
					log.error("" + retCode);
					throw new Exception("" + retCode);
				}
				String retString = (String) retMap.get("data");
				RtaConsumeDeductDtlOut outValue = (RtaConsumeDeductDtlOut)JsonUtil.parseObject(retString, RtaConsumeDeductDtlOut.class);
				// Only the consume-deduct array of the reply is returned.
				rtn = outValue.getConsumeDeduct();
			}
		}
		else
		{
			rtn = DefaultMDBDriverForNew.getConsumeDeduct("new_acct." + regionId, regionId, userId, source);
		}
		return rtn;
	}

	/**
	 * Runs the month simulation count through the service bus with code 7022 every time. There is
	 * no switch or getFirUser check here, only the shared -1018 and retry handling around
	 * qrySimulationCountMonth.
	 */
	public static SimulateCountOut getSimulationCountMonth(SimulateCountIn simulateCountInValue, final int... arrSource)
			throws Exception
	{
		SimulateCountOut rtn = null; // 默认的返回

		// The region is taken from the input bean's region code.
		final String regionId = Integer.toString(simulateCountInValue.getRegionCode());

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		try
		{
			rtn = qrySimulationCountMonth(simulateCountInValue, regionId);
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    rtn = qrySimulationCountMonth(simulateCountInValue, regionId);
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * Serializes the input bean, sends it through callCsfAccount, and parses the returned data
	 * into SimulateCountOut.
	 */
	private static SimulateCountOut qrySimulationCountMonth(SimulateCountIn inValue, String regionId) throws Exception {
		String retString = callCsfAccount(JsonUtil.toJSONString(inValue), regionId, 7022);
		SimulateCountOut outValue = (SimulateCountOut)JsonUtil.parseObject(retString, SimulateCountOut.class);
		return outValue;
	}

	/**
	 * Same always-service-bus flow as getSimulationCountMonth, but with code 7024 and the
	 * IntquiryIn/IntquiryOut pair.
	 */
	public static IntquiryOut getIntquiryInMonth(IntquiryIn intquiryInValue, final int... arrSource)
			throws Exception {
		IntquiryOut rtn = null; // 默认的返回

		final String regionId = Integer.toString(intquiryInValue.getRegionCode());

		int source = 0;
		if (0 != arrSource.length)
		{
			source = arrSource[0];
		}
		try
		{
			rtn = qryIntquiryInMonth(intquiryInValue, regionId);
			return rtn;
		}
		catch (Exception ex)
		{
		    // -1018 直接抛出，不重试
            if (String.valueOf(-1018).equals(ex.getMessage())) {
                throw new Exception("" + ex.getMessage());
            }
            
			if (retry <= 0)
			{
			    throw ex;
			}
			for (int i = 0; i < retry; i++)
            {
                try
                {
                    rtn = qryIntquiryInMonth(intquiryInValue, regionId);
                    log.error("" + (i+1) + "");
                    return rtn;
                }
                catch (Exception e)
                {
                    // -1018 直接抛出，不重试
                    if (String.valueOf(-1018).equals(e.getMessage())) {
                        throw new Exception("" + e.getMessage());
                    }
                    
                    log.error("" + (i+1) + "\u5a06\uffe0\u5678\u7487\u66de\u3051\u7490\ufffd");
                    if (i+1 == retry)
                    {
                        throw new Exception("" + (i+1) + "", e);
                    }
                }
            }
		}
		return rtn;
	}

	/**
	 * JSON round trip for code 7024 through callCsfAccount.
	 */
	private static IntquiryOut qryIntquiryInMonth(IntquiryIn inValue, String regionId) throws Exception {
		String retString = callCsfAccount(JsonUtil.toJSONString(inValue), regionId, 7024);
		IntquiryOut outValue = (IntquiryOut)JsonUtil.parseObject(retString, IntquiryOut.class);
		return outValue;
	}
	
	/**
	 * Shared account-side service-bus call. It takes an already-serialized JSON string, sends it
	 * with the interface code and region, and returns the reply's data string for the caller to
	 * parse. A return code other than 0 throws here, before the data is read, and the caller's
	 * retry loop decides what happens next.
	 */
	private static String callCsfAccount(String inValue, String regionId, int intfCode) throws Exception {
		IMdbCsfSV mdbCsfSv = (IMdbCsfSV) ServiceFactory.getService(IMdbCsfSV.class);
		Map reqMap = new HashMap();
		reqMap.put("intf_code", String.valueOf(intfCode));
		reqMap.put("region_code", regionId);
		reqMap.put("data", inValue);
		Map retMap = mdbCsfSv.callMdbAccount(reqMap);	    			
		final String retCode = (String) retMap.get("");
		if(!"0".equals(retCode))
		{
			log.error("" + retCode);
			throw new Exception("" + retCode);
		}
		String retString = (String) retMap.get("data");
		return retString;
	}
}
