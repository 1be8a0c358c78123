/*
 * Gives static, blocking request-reply access to a remote service over TCP. Each public method
 * gets a server for its routing key from SCLoadbalanceFactory, opens a new socket, writes an
 * MDBNotify header (type code, body length, source block) and then the request body, flushes, and
 * reads a reply header whose length drives readBody before a response object parses those bytes.
 * Where a method checks it, a non-zero error code from the response body, or from an MDBNotifyV0
 * header of version 0x100, is thrown as an Exception holding just that code. Sockets close in
 * finally, a ConnectException triggers deletePool, and a static block may schedule
 * QryProxyLogTask.
 */
package com.ai.common.mdb.driver;

import com.ai.appframe2.common.SessionManager;
import com.ai.appframe2.complex.center.CenterFactory;
import com.ai.appframe2.complex.trace.TraceFactory;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.policy.SCLoadbalanceFactory;
import com.ai.common.mdb.policy.Server;
import com.ai.common.mdb.util.MdbStaticDataCacheGetter;
import com.ai.common.mdb.util.QryProxyLogTask;
import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJBillDetail;
import com.ai.common.mdb.vo.MDBFreeResDtl;
import com.ai.common.mdb.vo.MDBFreeResSum;
import com.ai.common.mdb.vo.MDBFreeResSumNew;
import com.ai.common.mdb.vo.MDBItemAddupDtl;
import com.ai.common.mdb.vo.MDBNotify;
import com.ai.common.mdb.vo.MDBNotifyV0;
import com.ai.common.mdb.vo.MDBRtaAddDetail;
import com.ai.common.mdb.vo.MDBUserBillDtl;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.mdb.vo.PackOdaSimulateMonth;
import com.ai.common.mdb.vo.PackRtaEmendDayBill;
import com.ai.common.mdb.vo.PackRtaEmendDayBillTax;
import com.ai.common.mdb.vo.PackRtaEmendMonthBill;
import com.ai.common.mdb.vo.PackRtaHisBill;
import com.ai.common.mdb.vo.PackUserBill;
import com.ai.common.mdb.vo.request.RequestGetItemAddupDtl;
import com.ai.common.mdb.vo.request.RequestGetMDBBillDetialByAcctId;
import com.ai.common.mdb.vo.request.RequestGetOdaSimulateMonth;
import com.ai.common.mdb.vo.request.RequestGetRtaAddDetail;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendDayBill;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendDayBillTax;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendMonthBill;
import com.ai.common.mdb.vo.request.RequestGetRtaFreeResDtl;
import com.ai.common.mdb.vo.request.RequestGetRtaFreeResSum;
import com.ai.common.mdb.vo.request.RequestGetRtaFreeResSumNew;
import com.ai.common.mdb.vo.request.RequestGetRtaHisBill;
import com.ai.common.mdb.vo.request.RequestGetRtaUserBill;
import com.ai.common.mdb.vo.request.RequestGetUserBill;
import com.ai.common.mdb.vo.response.ReponseGetRtaHisBill;
import com.ai.common.mdb.vo.response.ResponseGetItemAddupDtl;
import com.ai.common.mdb.vo.response.ResponseGetMDBBillDetialByAcctId;
import com.ai.common.mdb.vo.response.ResponseGetOdaSimulateMonth;
import com.ai.common.mdb.vo.response.ResponseGetRtaAddDetail;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendDayBill;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendDayBillTax;
import com.ai.common.mdb.vo.response.ResponseGetRtaEmendMonthBill;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResDtl;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResSum;
import com.ai.common.mdb.vo.response.ResponseGetRtaFreeResSumNew;
import com.ai.common.mdb.vo.response.ResponseGetRtaUserBill;
import com.ai.common.mdb.vo.response.ResponseGetUserBill;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Timer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 对外提供访问内存库的各个接口
 * 
 */
public final class DefaultMDBDriver
{

	/**
	 * Shared logger for all static methods. The header and body dumps are guarded by
	 * isDebugEnabled, so their strings are only built when debug output is on.
	 */
	private static transient Log log = LogFactory.getLog(DefaultMDBDriver.class);
    
	
	/**
	 * Runs once when the class loads. It reads the first static-data row's code description as
	 * "flag|seconds" and starts a Timer running QryProxyLogTask only when the flag is exactly "1".
	 * For example, "1|60" gives openLog "1" and periodStr "60", so the task first runs after 1000
	 * ms and then every 60000 ms.
	 */
	static
	{
		// These defaults keep the timer off, because only the exact string "1" in openLog turns it
		// on.
		String openLog="";//是否开启模块调用查询日志  0 关闭  1 开启
    	String periodStr ="";//多久查询日志表一次，单位：s
    	String configStr="";//配置串值：是否开启日志|多久查询日志表一次
    	//获取配置
    	try
    	{
    		// A null or empty result skips parsing, so both settings keep their defaults and no
    		// timer starts.
    		IBOBsStaticDataValue[] bsStaticDataValues = MdbStaticDataCacheGetter.getStaticDataValues("");
            if(bsStaticDataValues!=null&&bsStaticDataValues.length>0)
            {
        		// Only the first row is read; any further rows returned by the lookup are ignored.
        		IBOBsStaticDataValue singleStaticValue=bsStaticDataValues[0];
        		configStr=singleStaticValue.getCodeDesc();
        		
        		// split takes a regex, so the pipe has to be escaped. With a value of just "1",
        		// openLog is assigned before splitStr[1] throws ArrayIndexOutOfBoundsException.
        		// The catch logs that exception, so logging still turns on with the default period
        		// of 1800 s.
        		String[] splitStr = configStr.split("\\|");
        		openLog=splitStr[0];
        		periodStr=splitStr[1];
            }
            
            // The two banner lines bracket the parsed flag and period in the info log so they are
            // easy to find.
            log.info("/**************************************/");
            log.info("\u93c3\u30e5\u7e54\u5bee\ufffd\u934f\ufffd:"+openLog+"\t\u93c3\u30e5\u7e54\u934f\u30e5\u7c31\u93c3\u5815\u68ff\u95c2\u64ae\u6ba7:"+periodStr);
            log.info("/**************************************/");
    	}
    	catch(Exception e)
    	{
    		// Any failure while reading the config, including a null code description, is logged
    		// by message only, and class loading goes on.
    		log.error(e.getMessage());
    	}
		// An equals call on the literal avoids a NullPointerException and needs an exact match, so
		// " 1" or "01" leaves logging off.
		if("1".equals(openLog))
		{
			log.info("");
			
			//初始化定时器
			Timer timer = new Timer();
			//延迟单位：ms，周期单位：s
			int delay = 1000;
			// This default is in seconds and applies when no period was configured. Multiplied
			// below, it becomes 1,800,000 ms, or 30 minutes, between runs.
			int period = 1800;
			if(!"".equals(periodStr))
			{
				// periodStr must be a decimal integer number of seconds. parseInt runs outside the
				// try, so any other text throws NumberFormatException out of the static
				// initializer and the class fails to initialize.
				period=Integer.parseInt(periodStr);
			}
	        // The product is int arithmetic, so a period above 2147483 seconds overflows.
	        // Timer.schedule uses fixed-delay runs, so a slow run pushes the next one back. A
	        // period of zero or less makes schedule throw IllegalArgumentException.
	        timer.schedule(new QryProxyLogTask(), delay, period * 1000);
		}
	}
	
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private DefaultMDBDriver()
    {
    }

    /**
     * 获取用户月出账详单
     * 
     * @param key 分表依据
     * @param regionId
     * @param userId 
     * @param billMonth
     * 
     * @return 用户月出账详单包
     * 
     * @throws Exception
     */
    public static PackRtaEmendMonthBill _getRtaEmendMonthBill(String key, String regionId, long userId, int billMonth, int source) throws Exception
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends request type 8007 with user, region and bill month. It returns a
    	// PackRtaEmendMonthBill holding the emend detail, item detail and emend info from the
    	// response. A non-zero error code read from the response body is thrown as an Exception
    	// whose message is that code.
    	MdbTrace objMdbTrace = null;
    	// Tracing is decided once, on entry. When it is off, objMdbTrace stays null, every later
    	// trace step is skipped, and start stays 0 because only the trace timing uses it.
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		// The center is recorded as "region,center" only when CenterFactory reports that
    		// center info is set.
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		// The session user is optional. Without a user, or without a code, the trace carries
    		// no code.
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	// rtn is assigned only after a successful parse, and every failure leaves by exception, so
    	// a normal return from this method always carries a pack.
    	PackRtaEmendMonthBill rtn = null;
    	
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            // Each call opens its own connection and no socket is reused. The constructor connects
            // at once, so a refused connection throws ConnectException here, and the catch then
            // calls deletePool.
            socket = new Socket(server.getHost(), server.getPort());
            // TCP_NODELAY sends the small header and body without Nagle delay. SO_TIMEOUT limits
            // each blocking read to server.getTimeout() milliseconds, and 0 means no limit. Linger
            // off lets close return without waiting for unsent data.
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            // Both streams are buffered, so the header and the body collect in memory and leave
            // together at the flush below.
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaEmendMonthBill objRequestGetRtaEmendMonthBill = new RequestGetRtaEmendMonthBill();
            objRequestGetRtaEmendMonthBill.setUserId(userId);
            // regionId must parse as an int. A null or non-numeric value throws
            // NumberFormatException here, after the socket is already open, so it is logged,
            // traced and closed like any other failure.
            objRequestGetRtaEmendMonthBill.setRegionCode(Integer.parseInt(regionId));
            objRequestGetRtaEmendMonthBill.setBillMonth(billMonth);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            // The header names the request type and carries the body length from getMDBLength and
            // the caller's source in the block field. It is written before the body, which the
            // length describes.
            objMDBNotifySend.setType(8007);
            objMDBNotifySend.setLen(objRequestGetRtaEmendMonthBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaEmendMonthBill.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug(""+objRequestGetRtaEmendMonthBill.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	// The trace keeps the routing key, the sent header and the request as its input.
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaEmendMonthBill});
            }
            // Without this flush the request stays in the buffer, and the header read below blocks
            // until SO_TIMEOUT expires.
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            // This blocks until the reply header arrives. A read timeout raises
            // SocketTimeoutException, which is not a ConnectException, so the server is left in
            // place.
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            // Exactly getLen() bytes are taken off the socket and parsed from memory, so the
            // response parser sees only the body the header announced. A stream that ends early
            // fails with EOFException.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaEmendMonthBill objResponseGetRtaEmendMonthBill = new ResponseGetRtaEmendMonthBill();
            objResponseGetRtaEmendMonthBill.readMDB4Stream(bufferInputStream);
            // For this type the error code sits inside the response body, so the whole body is
            // parsed before the code can be checked.
            int err_code=objResponseGetRtaEmendMonthBill.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8007");
			}
			// The outcome is reported before the error check, so replies carrying a non-zero code
			// are counted as well as successful ones.
			QryProxyLogTask.addLogToCache(8007, server.toString(),source, err_code);
			if(err_code!=0){
				// The message is the bare code. For example, a code of 3 becomes Exception("3"),
				// which the catch below logs and rethrows.
				throw new Exception(""+err_code);
			}
			if(log.isDebugEnabled()){
                log.debug(""+objResponseGetRtaEmendMonthBill.toString());	
            }
			rtn = new PackRtaEmendMonthBill();
			rtn.setEmendDtl(objResponseGetRtaEmendMonthBill.getEmendDtl());
			rtn.setItemDtl(objResponseGetRtaEmendMonthBill.getItemDtl());
			rtn.setEmendInfo(objResponseGetRtaEmendMonthBill.getEmendInfo());
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				// The elapsed milliseconds are narrowed to int for the trace.
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	// Failures are logged with the socket description and the type. When the connect
        	// itself failed the socket is still null, so the prefix is just "type=8007".
        	log.error(""+getInvokerInfo(socket,"8007"),ex);
            if (ex instanceof ConnectException)
            {
                // Only a refused connection triggers deletePool. Timeouts, parse errors and
                // service error codes leave the server available for the next call.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            // The original exception is rethrown unchanged after logging and tracing, so callers
            // see its real type and message.
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                // Closing the socket also closes its streams. It runs on both the success and the
                // failure path, so no connection outlives the call.
                socket.close();
            }
        }
        return rtn;
    }
    
	/**
	 * 获取模拟消费
	 * 
	 * @param key
	 *            分表依据
	 * @param objRequestGetOdaSimulateMonth
	 *            请求包
	 * @return 模拟消费
	 * @throws Exception
	 */
    public static PackOdaSimulateMonth _getOdaSimulateMonth(String key,RequestGetOdaSimulateMonth objRequestGetOdaSimulateMonth,int source) throws Exception
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8001 with a request the caller has already built, since no fields are set
    	// here. It returns a PackOdaSimulateMonth with the function fee, promotion fee, bill and
    	// discount details, and throws on a non-zero error code read from the response body.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	
    	// rtn stays null unless the response parses with an error code of 0.
    	PackOdaSimulateMonth rtn = null;
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8001, server.toString(),source, -1);
    			throw e;
    		}
            // The socket options match the other calls: no Nagle delay, per-read timeout from the
            // server, and no linger on close.
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
          
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8001);
            // The length is taken from the caller's request here, so the request must not change
            // before writeMDB2Stream runs, or the header length would not match the bytes sent.
            objMDBNotifySend.setLen(objRequestGetOdaSimulateMonth.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetOdaSimulateMonth.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug(""+objRequestGetOdaSimulateMonth.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	// The caller's own request object goes into the trace next to the key and header.
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetOdaSimulateMonth});
            }
            // The flush pushes the buffered header and body out together before any reply is
            // awaited.
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            // Only the body length stated in the reply header is read from the socket, and parsing
            // then works on that in-memory copy.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetOdaSimulateMonth objResponseGetOdaSimulateMonth= new ResponseGetOdaSimulateMonth();
            objResponseGetOdaSimulateMonth.readMDB4Stream(bufferInputStream);
            // As with type 8007, the service error code comes from the parsed body rather than
            // from the header.
            int err_code=objResponseGetOdaSimulateMonth.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8001");
			}
			// The server's toString identifies the target in the log cache, alongside the type,
			// the source and the code.
			QryProxyLogTask.addLogToCache(8001, server.toString(),source, err_code);
			if(err_code!=0){
				throw new Exception(""+err_code);
			}
            if(log.isDebugEnabled()){
                log.debug(""+objResponseGetOdaSimulateMonth.toString());	
            }
            // The four detail parts are copied one by one from the response into a new pack.
            rtn = new PackOdaSimulateMonth();
			rtn.setFuncFeeDtl(objResponseGetOdaSimulateMonth.getFuncFeeDtl());
			rtn.setPromFeeDtl(objResponseGetOdaSimulateMonth.getPromFeeDtl());
			rtn.setBillDtl(objResponseGetOdaSimulateMonth.getBillDtl());
			rtn.setDiscountDtl(objResponseGetOdaSimulateMonth.getDiscountDtl());
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8001"),ex);
            if (ex instanceof ConnectException)
            {
                // A refused connect for type 8001 is reported twice: first to the log cache with
                // -1 in the inner catch, and then here through deletePool.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    /**
     * 获取用户日出账详单
     * 
     * @param key 分表依据
     * @param regionId
     * @param userId 
     * 
     * @return 用户日出账详单包
     * 
     * @throws Exception
     */
    public static PackRtaEmendDayBill _getRtaEmendDayBill(String key, String regionId, long userId, int source) throws Exception
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8005 with user and region only, without a bill month. It returns a
    	// PackRtaEmendDayBill with six parts, including emendInfoVer2, emendOther and emendGroup.
    	// The reply header here is an MDBNotifyV0, and its error code and version decide failure.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	PackRtaEmendDayBill rtn = null;
    	
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8005, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaEmendDayBill objRequestGetRtaEmendDayBill = new RequestGetRtaEmendDayBill();
            objRequestGetRtaEmendDayBill.setUserId(userId);
            // The region is the only parsed argument, so a bad regionId is the one input error
            // raised before sending.
            objRequestGetRtaEmendDayBill.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8005);
            objMDBNotifySend.setLen(objRequestGetRtaEmendDayBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaEmendDayBill.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaEmendDayBill.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaEmendDayBill});
            }
            out.flush();
                
            // Unlike the month query, this reply header carries an error code and a version, and
            // the failure check below uses those header fields instead of the body.
            MDBNotifyV0 objMDBNotifyReceive = new MDBNotifyV0();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
			log.debug("call DefaultMDBDriver interface:8005");
			}
			// The header's error code is reported before the body is read, so the log cache sees
			// the code even when reading the body later fails.
			QryProxyLogTask.addLogToCache(8005, server.toString(),source, objMDBNotifyReceive.getErrCode());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            // The whole body is drained from the socket before the error check, so the exception
            // for a failed call is raised only after all announced bytes have arrived.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            // Only version 0x100 together with a non-zero code throws. For example, version 0x100
            // with code 5 throws Exception("5"), while any other version with the same code goes
            // on to parsing.
            if ((objMDBNotifyReceive.getVersion() == 0x100) && (objMDBNotifyReceive.getErrCode() != 0))
            { 
                //由于服务调用失败，抛出失败的错误代码
                throw new Exception(""+objMDBNotifyReceive.getErrCode());
            }
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaEmendDayBill objResponseGetRtaEmendDayBill = new ResponseGetRtaEmendDayBill();
            // The parser receives the header version as well as the buffered body.
            objResponseGetRtaEmendDayBill.readMDB4Stream(bufferInputStream, objMDBNotifyReceive.getVersion());
            if(log.isDebugEnabled()){
            	log.debug(""+objResponseGetRtaEmendDayBill.toString());	
            }
            // The six parts are moved from the response into a fresh pack, which also goes into
            // the trace output.
            rtn = new PackRtaEmendDayBill();
			rtn.setEmendDtl(objResponseGetRtaEmendDayBill.getEmendDtl());
			rtn.setItemDtl(objResponseGetRtaEmendDayBill.getItemDtl());
			rtn.setEmendInfo(objResponseGetRtaEmendDayBill.getEmendInfo());
			rtn.setEmendInfoVer2(objResponseGetRtaEmendDayBill.getEmendInfoVer2());
			rtn.setEmendOther(objResponseGetRtaEmendDayBill.getEmendOther());
			rtn.setEmendGroup(objResponseGetRtaEmendDayBill.getEmendGroup());
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8005"),ex);
            if (ex instanceof ConnectException)
            {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                // The socket is closed here whether parsing succeeded or the version check threw.
                socket.close();
            }
        }
        return rtn;
    }
    
	  /**
     * 获取历史账单
     * 
     * @param key        分表依据
     * @param regionId
     * @param userId
     * @param billType   账单类型     0：月账单，1：日账单
     * @param billDay    账单月或账单日  
     * 
     * @return 历史账单包
     * 
     * @throws Exception
     */
    public static PackRtaHisBill _getRtaHisBill(String key, String regionId, long userId, int billType, int billDay, int source) throws Exception
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8009 with user, region, bill type and bill day, and returns a PackRtaHisBill
    	// holding the bill detail and the free-resource sum. A non-zero error code in the response
    	// body is thrown as its number.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	PackRtaHisBill rtn = null;
    	
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8009, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaHisBill objRequestGetRtaHisBill = new RequestGetRtaHisBill();
            objRequestGetRtaHisBill.setUserId(userId);
            objRequestGetRtaHisBill.setRegionCode(Integer.parseInt(regionId));
            // billType and billDay are sent exactly as given, with no range check in this method.
            objRequestGetRtaHisBill.setBillType(billType);
            objRequestGetRtaHisBill.setBillDay(billDay);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8009);
            // The length is read only after all four request fields are set, so it covers the
            // complete body.
            objMDBNotifySend.setLen(objRequestGetRtaHisBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaHisBill.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaHisBill.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaHisBill});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ReponseGetRtaHisBill objReponseGetRtaHisBill = new ReponseGetRtaHisBill();
            // The class spelled ReponseGetRtaHisBill parses the body, and its getErrorCode gives
            // the service result.
            objReponseGetRtaHisBill.readMDB4Stream(bufferInputStream);
            int err_code=objReponseGetRtaHisBill.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8009");
			}
			// Type 8009 is reported with the body's error code before that code is checked.
			QryProxyLogTask.addLogToCache(8009, server.toString(),source, err_code);
			if(err_code!=0){
				throw new Exception(""+err_code);
			}
			if(log.isDebugEnabled()){
                log.debug(""+objReponseGetRtaHisBill.toString());	
            }
			rtn = new PackRtaHisBill();
			// Only the bill detail and the free-resource sum are carried into the pack.
			rtn.setBillDtl(objReponseGetRtaHisBill.getBillDtl());
			rtn.setFreeResSum(objReponseGetRtaHisBill.getFreeResSum());
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8009"),ex);
            if (ex instanceof ConnectException)
            {
                // The key and the server picked for it are passed together, so deletePool acts on
                // the same pairing that getServer returned.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    // 获取用户当前出账详单信息
    public static MDBUserBillDtl[] _getRtaUserBill(String key, String regionId, long userId, int source) throws Exception 
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8013 with user and region and returns the MDBUserBillDtl array straight from
    	// the response, with no wrapping pack. A non-zero error code in the body is thrown.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	// The result stays null until the error code has been checked.
    	MDBUserBillDtl[] rtn=null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8013, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaUserBill objRequestGetRtaUserBill = new RequestGetRtaUserBill();
            objRequestGetRtaUserBill.setUserId(userId);
            // regionId is converted to the int region code that the request carries.
            objRequestGetRtaUserBill.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8013);
            objMDBNotifySend.setLen(objRequestGetRtaUserBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaUserBill.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaUserBill.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaUserBill});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            // The reply header's length bounds how much is read. It must be non-negative, or
            // readBody throws IOException before any parsing.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaUserBill objResponseGetRtaUserBill = new ResponseGetRtaUserBill();
            objResponseGetRtaUserBill.readMDB4Stream(bufferInputStream);
            int err_code=objResponseGetRtaUserBill.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8013");
			}
			// The log entry for type 8013 carries the body's error code, whether or not it is
			// zero.
			QryProxyLogTask.addLogToCache(8013, server.toString(),source, err_code);
			if(err_code!=0){
				throw new Exception(""+err_code);
			}
			if(log.isDebugEnabled()){
                log.debug(""+objResponseGetRtaUserBill.toString());	
            }
			// The array is returned as the response holds it, and the same reference goes into the
			// trace output.
			rtn = objResponseGetRtaUserBill.getUserBillDtl();
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8013"),ex);
            if (ex instanceof ConnectException)
            {
                // After deletePool, a later call with this key gets its server from the factory
                // again.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    // 获取用户的实时资源使用聚合情况
    public static MDBFreeResSum[] _getRtaFreeResSum(String key, String regionId, long userId, int source) throws Exception 
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8011 with user and region and returns the MDBFreeResSum array from the
    	// response. The flow matches the 8013 query, except for the request and response classes.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	MDBFreeResSum[] rtn=null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8011, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaFreeResSum objRequestGetRtaFreeResSum = new RequestGetRtaFreeResSum();
            // This request has only user and region, so a caller's key affects only which server
            // is picked, not the body.
            objRequestGetRtaFreeResSum.setUserId(userId);
            objRequestGetRtaFreeResSum.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8011);
            objMDBNotifySend.setLen(objRequestGetRtaFreeResSum.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaFreeResSum.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaFreeResSum.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaFreeResSum});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaFreeResSum objResponseGetRtaFreeResSum = new ResponseGetRtaFreeResSum();
            objResponseGetRtaFreeResSum.readMDB4Stream(bufferInputStream);
            int err_code=objResponseGetRtaFreeResSum.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8011");
			}
			// The 8011 outcome is logged to the cache before a non-zero code turns into an
			// exception.
			QryProxyLogTask.addLogToCache(8011, server.toString(),source, err_code);
			if(err_code!=0){
				throw new Exception(""+err_code);
			}
			if(log.isDebugEnabled()){
                log.debug(""+objResponseGetRtaFreeResSum.toString());	
            }
			// getFreeResSum supplies the result array directly.
			rtn = objResponseGetRtaFreeResSum.getFreeResSum();
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8011"),ex);
            if (ex instanceof ConnectException)
            {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    // 获取用户实时使用的资源信息
    public static MDBFreeResSumNew[] _getRtaFreeResSumNew(String key, String regionId, long userId, int source) throws Exception 
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8031 with user and region. It uses the RequestGetRtaFreeResSumNew and
    	// ResponseGetRtaFreeResSumNew pair, and returns MDBFreeResSumNew elements where the 8011
    	// query returns MDBFreeResSum.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	MDBFreeResSumNew[] rtn=null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8031, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaFreeResSumNew objRequestGetRtaFreeResSumNew = new RequestGetRtaFreeResSumNew();
            objRequestGetRtaFreeResSumNew.setUserId(userId);
            objRequestGetRtaFreeResSumNew.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            // Type 8031 differs from the 8011 call in this header field and in the classes of the
            // body.
            objMDBNotifySend.setType(8031);
            objMDBNotifySend.setLen(objRequestGetRtaFreeResSumNew.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaFreeResSumNew.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaFreeResSumNew.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaFreeResSumNew});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaFreeResSumNew objResponseGetRtaFreeResSumNew = new ResponseGetRtaFreeResSumNew();
            objResponseGetRtaFreeResSumNew.readMDB4Stream(bufferInputStream);
            // A non-zero code here stops the call before the result array is taken.
            int err_code=objResponseGetRtaFreeResSumNew.getErrorCode();
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8031");
			}
			QryProxyLogTask.addLogToCache(8031, server.toString(),source, err_code);
			if(err_code!=0){
				throw new Exception(""+err_code);
			}
			if(log.isDebugEnabled()){
                log.debug(""+objResponseGetRtaFreeResSumNew.toString());	
            }
			// The response getter keeps the FreeResSum name but returns MDBFreeResSumNew elements.
			rtn = objResponseGetRtaFreeResSumNew.getFreeResSum();
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8031"),ex);
            if (ex instanceof ConnectException)
            {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    // 获取用户免费资源明细信息
    public static MDBFreeResDtl[] _getRtaFreeResDtl(String key, long userId, int prodId, long startDate, int source) throws Exception 
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 881 with user, product id and start date, and returns the MDBFreeResDtl array
    	// from the response. There is no region argument, so the key alone chooses the server.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	MDBFreeResDtl[] rtn=null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(881, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaFreeResDtl objRequestGetRtaFreeResDtl = new RequestGetRtaFreeResDtl();
            // Without a regionId there is no parseInt, so malformed arguments cannot fail the call
            // before it is sent.
            objRequestGetRtaFreeResDtl.setUserId(userId);
            objRequestGetRtaFreeResDtl.setProdId(prodId);
            objRequestGetRtaFreeResDtl.setStartDate(startDate);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(881);
            // getMDBLength is read after the three fields are set, so the header length matches
            // the body written next.
            objMDBNotifySend.setLen(objRequestGetRtaFreeResDtl.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaFreeResDtl.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaFreeResDtl.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaFreeResDtl});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:881");
			}
			QryProxyLogTask.addLogToCache(881, server.toString(),source, objMDBNotifyReceive.getType());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            // The body is read in full using the header length, whatever that header reported.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaFreeResDtl objResponseGetRtaFreeResDtl = new ResponseGetRtaFreeResDtl();
            objResponseGetRtaFreeResDtl.readMDB4Stream(bufferInputStream);
            if(log.isDebugEnabled()){
                log.debug(""+objResponseGetRtaFreeResDtl.toString());	
            }
			// The detail array comes straight from the parsed response.
			rtn = objResponseGetRtaFreeResDtl.getFreeResDtl();
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"881"),ex);
            if (ex instanceof ConnectException)
            {
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    /**
	 * 获取内存库账单列表中的账单和预缴金
	 */
	public static PackMDBAcctBill _getMDBBillDetialByAcctId(String key, String regionId,long acctId, int billMonth, int source) throws Exception {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8017 keyed by account id and bill month instead of a user id. It returns a
    	// PackMDBAcctBill holding bill detail and account-book limits, and the MDBNotifyV0 reply
    	// header's version and code decide failure.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	// The pack is created before the request, so a normal return always gives an object, and
    	// its bill and book are filled from the response.
    	PackMDBAcctBill rtn=new PackMDBAcctBill();
    	
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8017, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetMDBBillDetialByAcctId objRequestGetMDBBillDetialByAcctId = new RequestGetMDBBillDetialByAcctId();
            // The account id, bill month and region code make up the body, together with the
            // query-all flag set just below.
            objRequestGetMDBBillDetialByAcctId.setAccId(acctId);
            objRequestGetMDBBillDetialByAcctId.setBillMonth(billMonth);
            objRequestGetMDBBillDetialByAcctId.setRegionCode(Integer.parseInt(regionId));
            // The query-all flag is fixed at 1 for every call made through this method.
            objRequestGetMDBBillDetialByAcctId.setQueryAllFlag(1);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8017);
            objMDBNotifySend.setLen(objRequestGetMDBBillDetialByAcctId.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetMDBBillDetialByAcctId.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetMDBBillDetialByAcctId.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetMDBBillDetialByAcctId});
            }
            out.flush();
                
            MDBNotifyV0 objMDBNotifyReceive = new MDBNotifyV0();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8017");
			}
			// The header's error code is what gets logged for type 8017, before the body is read.
			QryProxyLogTask.addLogToCache(8017, server.toString(),source, objMDBNotifyReceive.getErrCode());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            // Version 0x100 with a non-zero header code throws its code, and the drained body is
            // discarded.
            if ((objMDBNotifyReceive.getVersion() == 0x100) && (objMDBNotifyReceive.getErrCode() != 0))
            { 
                //由于服务调用失败，抛出失败的错误代码
                throw new Exception(""+objMDBNotifyReceive.getErrCode());
            }
            
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetMDBBillDetialByAcctId rtnResponseGetMDBBillDetialByAcctId = new ResponseGetMDBBillDetialByAcctId();
            // The header version goes to the parser together with the buffered body.
            rtnResponseGetMDBBillDetialByAcctId.readMDB4Stream(bufferInputStream,objMDBNotifyReceive.getVersion());
            if(log.isDebugEnabled()){
                log.debug(""+rtnResponseGetMDBBillDetialByAcctId.toString());	
            }
			
			// getBill and getBook results are cast to the concrete arrays. A value of another type
			// would raise ClassCastException, which the catch logs and rethrows.
			rtn.setBill((MDBCZJBillDetail[])rtnResponseGetMDBBillDetialByAcctId.getBill());
			rtn.setBook((MDBCZJAccBookLimit[])rtnResponseGetMDBBillDetialByAcctId.getBook());
			
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8017"),ex);
            if (ex instanceof ConnectException)
            {
                // Only a ConnectException leads to deletePool for this key's server.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    /**
     *  获取内存用户账单 
     */
    public static PackUserBill _getUserBill(String key, String regionId,long userId,int source)
        throws Exception
    {
    	//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 8015 with user and region, reads an MDBNotifyV0 reply header, and returns a
    	// PackUserBill holding the bill detail package and the promotion detail package.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	PackUserBill rtn=null;
    	
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(8015, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetUserBill objRequestGetUserBill= new RequestGetUserBill();
            objRequestGetUserBill.setUserId(userId);
            // As in the other region-based calls, a non-numeric regionId fails after the socket is
            // already open.
            objRequestGetUserBill.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8015);
            objMDBNotifySend.setLen(objRequestGetUserBill.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetUserBill.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetUserBill.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetUserBill});
            }
            out.flush();
            
            MDBNotifyV0 objMDBNotifyReceive = new MDBNotifyV0();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:8015");
			}
			// Type 8015 logs the header code, not a code from the body.
			QryProxyLogTask.addLogToCache(8015, server.toString(),source, objMDBNotifyReceive.getErrCode());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            // The same version 0x100 rule applies: a non-zero code with that version throws, and
            // any other version passes to parsing.
            if ((objMDBNotifyReceive.getVersion() == 0x100) && (objMDBNotifyReceive.getErrCode() != 0))
            { 
                //由于服务调用失败，抛出失败的错误代码
                throw new Exception(""+objMDBNotifyReceive.getErrCode());
            }
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetUserBill objResponseGetUserBill = new ResponseGetUserBill();
            // The parse depends on the header version as well as the bytes.
            objResponseGetUserBill.readMDB4Stream(bufferInputStream,objMDBNotifyReceive.getVersion());
            if(log.isDebugEnabled()){
            	log.debug(""+objResponseGetUserBill.toString());	
            }
			rtn = new PackUserBill();
			// The two packages move into a new PackUserBill, which is also the trace output.
			rtn.setBillDtlPkg(objResponseGetUserBill.getBillDtlPkg());
			rtn.setPromDetailPkg(objResponseGetUserBill.getPromDetailPkg());
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"8015"),ex);
            if (ex instanceof ConnectException)
            {
                // A ConnectException from the constructor, for example on a refused port, is the
                // case that reaches deletePool.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
    
    
    /**
     * 获取调用信息
     * @param socket
     * @param type
     * @return
     */
    private static byte[] readBody(DataInputStream in, int len) throws IOException {
        // Reads exactly len bytes from in into a new array. A negative len throws IOException with
        // the length as its message, and zero returns an empty array without reading.
        if (len < 0) { throw new IOException("" + len); }
        // The starting capacity is capped at 8192, so a large header length does not reserve
        // memory before any data arrives; the buffer grows as bytes come in.
        ByteArrayOutputStream body = new ByteArrayOutputStream(Math.min(len, 8192));
        byte[] chunk = new byte[8192];
        int remaining = len;
        while (remaining > 0)
        {
            // Each read asks for at most the chunk size and never more than what remains, so bytes
            // past this body are not consumed. For example, len 20000 needs at least three reads:
            // 8192, 8192 and 3616 when each read fills.
            int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // Reaching end of stream before len bytes throws EOFException, and the partial data is
            // dropped.
            if (n < 0) { throw new EOFException(); }
            body.write(chunk, 0, n);
            remaining -= n;
        }
        // Only the bytes actually read end up in the result, trimmed to exactly len.
        return body.toByteArray();
    }
    
    /**
     * Builds the prefix for failure logs: the socket description, a comma, then "type=" and the
     * code. For example, a null socket with "8001" gives "type=8001", and a blank type leaves out
     * the type part.
     */
    private static String getInvokerInfo(Socket socket,String type){
    	StringBuffer rtn = new StringBuffer();
    	if(socket != null){
    		rtn.append(socket.toString());
    		rtn.append(",");
    	}
    	// isBlank treats null, empty and whitespace-only text alike, so none of them adds a type.
    	if(!StringUtils.isBlank(type)){
    		rtn.append("type="+type);
    	}
    	return rtn.toString();
    }
    
    /**
     * 获取当月活动优惠扣费
     * @param key 分表键
     * @param regionId 地市ID
     * @param userId 用户ID
     * @param startDate 开始时间
     * @param source 数据非冲销=0，数据冲销=1
     * @return MDBRtaAddDetail[]
     * @throws Exception
     */
	public static MDBRtaAddDetail[] _getRtaAddDetail(String key, String regionId, long userId, long startDate, int source) throws Exception {
		//Monitor调用跟踪使用
    	long start = 0;
    	// Sends type 885 with user, region and start date, and returns the MDBRtaAddDetail array
    	// taken from the response.
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	
    	MDBRtaAddDetail[] rtn = null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(885, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaAddDetail objRequestGetRtaAddDetail= new RequestGetRtaAddDetail();
            objRequestGetRtaAddDetail.setUserId(userId);
            // This request names its region setter setRegionId, where the other requests use
            // setRegionCode. Either way the value is the parsed int.
            objRequestGetRtaAddDetail.setRegionId(Integer.parseInt(regionId));
            // startDate is passed as given, as a long.
            objRequestGetRtaAddDetail.setStartDate(startDate);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(885);
            objMDBNotifySend.setLen(objRequestGetRtaAddDetail.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetRtaAddDetail.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetRtaAddDetail.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetRtaAddDetail});
            }
            out.flush();
                
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:885");
			}
			QryProxyLogTask.addLogToCache(885, server.toString(),source, objMDBNotifyReceive.getType());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            
            // The body length comes from the type-885 reply header and is read in full before
            // parsing.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetRtaAddDetail objResponseGetRtaAddDetail = new ResponseGetRtaAddDetail();
            objResponseGetRtaAddDetail.readMDB4Stream(bufferInputStream);
            if(log.isDebugEnabled()){
            	log.debug(""+objResponseGetRtaAddDetail.toString());	
            }
			// The response's detail array becomes the result and the trace output.
			rtn = objResponseGetRtaAddDetail.getRtaAddDetail();
			//跟踪输出参数，方便测试
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"885"),ex);
            if (ex instanceof ConnectException)
            {
                // Removal through deletePool depends only on the exception type, not on the
                // request type.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
	
	/**
	 * 获取当月gprs上帐项目扣费明细(类似于rta_user_bill_dtl)
	 * @param key 分表键
	 * @param regionId 地市id
	 * @param userId 用户id
	 * @param startDate 当月第一天的日期
	 * @param source 数据非冲销=0，数据冲销=1
	 * @throws Exception
	 */
	public static MDBItemAddupDtl[] _getItemAddupDtl(String key, String regionId, long userId, long startDate, int source) throws Exception {
    	// Sends type 887, whose request carries only the user id and start date, and returns the
    	// MDBItemAddupDtl array from the response.
    	long start = 0;
    	MdbTrace objMdbTrace = null;
    	if (TraceFactory.isEnableTrace())
    	{
    		objMdbTrace = new MdbTrace();
    		start = System.currentTimeMillis();
    		objMdbTrace.setCreateTime(start);
    		if(CenterFactory.isSetCenterInfo()){
    			objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," + CenterFactory.getCenterInfo().getCenter());
    		}
    		UserInfoInterface user = SessionManager.__getUserWithOutLog();
    		if(user != null && user.getCode() != null){
    			objMdbTrace.setCode(user.getCode());
    		}
    	}
    	
    	MDBItemAddupDtl[] rtn = null;
    	
    	Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            try {
    			socket = new Socket(server.getHost(), server.getPort());
    		} catch (Exception e) {
    			// A failed connect is counted and thrown; the catch below takes the server out of its pool.
    			QryProxyLogTask.addLogToCache(887, server.toString(),source, -1);
    			throw e;
    		}
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetItemAddupDtl objRequestGetItemAddupDtl= new RequestGetItemAddupDtl();
            objRequestGetItemAddupDtl.setUserId(userId);
            // Only userId and startDate are set on this request, so its length covers those two
            // fields.
            objRequestGetItemAddupDtl.setStartDate(startDate);
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(887);
            objMDBNotifySend.setLen(objRequestGetItemAddupDtl.getMDBLength());
            objMDBNotifySend.setBlock(source);
            objMDBNotifySend.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:"+objMDBNotifySend.toString());
            }
            objRequestGetItemAddupDtl.writeMDB2Stream(out);
            if(log.isDebugEnabled()){
            	log.debug("" + objRequestGetItemAddupDtl.toString());
            }
            if(objMdbTrace != null){
            	if(server != null){
            		objMdbTrace.setHost(server.getHost()+":"+server.getPort());
            	}
            	objMdbTrace.setIn(new Object[]{key,objMDBNotifySend,objRequestGetItemAddupDtl});
            }
            out.flush();
            
            MDBNotify objMDBNotifyReceive = new MDBNotify();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled()) {
				log.debug("call DefaultMDBDriver interface:887");
			}
			QryProxyLogTask.addLogToCache(887, server.toString(),source, objMDBNotifyReceive.getType());
            if(log.isDebugEnabled()){
            	log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:"+objMDBNotifyReceive.toString());
            }
            
            // readBody takes the exact number of bytes the 887 reply header announced.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            
            ResponseGetItemAddupDtl objResponseGetItemAddupDtl = new ResponseGetItemAddupDtl();
            objResponseGetItemAddupDtl.readMDB4Stream(bufferInputStream);
           
            if(log.isDebugEnabled()){
            	log.debug(""+objResponseGetItemAddupDtl.toString());	
            }
			// The result array comes directly from the response getter.
			rtn = objResponseGetItemAddupDtl.getItemAddupDtl();
			
			if(objMdbTrace != null){
				objMdbTrace.setSuccess(true);
				objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				objMdbTrace.setOut(rtn);
				TraceFactory.addTraceInfo(objMdbTrace);
			}
        }
        catch (Exception ex)
        {
        	log.error(""+getInvokerInfo(socket,"887"),ex);
            if (ex instanceof ConnectException)
            {
                // After this, the exception goes back to the caller unchanged, with the socket
                // closed in finally.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if(objMdbTrace != null){
            	objMdbTrace.setSuccess(false);
            	objMdbTrace.setUseTime((int)(System.currentTimeMillis() - start));
				TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        return rtn;
    }
	
    /**
     * 获取用户账单上的税信息
     * 
     * @param key
     * @param regionId
     * @param userId
     * @throws Exception
     */
    public static PackRtaEmendDayBillTax _getRtaEmendDayBillTax(String key,String regionId,long userId) throws Exception
    {
        // Sends type 8301 with user and region and returns a PackRtaEmendDayBillTax holding the
        // emendtax part. It takes no source argument, and it reports nothing to QryProxyLogTask.
        long start = 0;
        MdbTrace objMdbTrace = null;
        if (TraceFactory.isEnableTrace())
        {
            objMdbTrace = new MdbTrace();
            start = System.currentTimeMillis();
            objMdbTrace.setCreateTime(start);
            if (CenterFactory.isSetCenterInfo())
            {
                objMdbTrace.setCenter(CenterFactory.getCenterInfo().getRegion() + "," +
                        CenterFactory.getCenterInfo().getCenter());
            }
            UserInfoInterface user = SessionManager.__getUserWithOutLog();
            if (user != null && user.getCode() != null)
            {
                objMdbTrace.setCode(user.getCode());
            }
        }
        
        // rtn is set only once the response has been parsed, so it is null in no case that returns
        // normally.
        PackRtaEmendDayBillTax rtn = null;
        
        Server server = null;
        //连接到服务节点的socket对象。
        Socket socket = null;
        
        try
        {
            //获取服务节点
            server = SCLoadbalanceFactory.getInstance().getServer(key);
            // The connect runs without an inner catch, so a failure here goes straight to the
            // outer catch, where ConnectException leads to deletePool.
            socket = new Socket(server.getHost(), server.getPort());
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(server.getTimeout());
            socket.setSoLinger(false, 1);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            //请求包
            RequestGetRtaEmendDayBillTax objRequestGetRtaEmendDayBillTax = new RequestGetRtaEmendDayBillTax();
            objRequestGetRtaEmendDayBillTax.setUserId(userId);
            objRequestGetRtaEmendDayBillTax.setRegionCode(Integer.parseInt(regionId));
            
            MDBNotify objMDBNotifySend = new MDBNotify();
            objMDBNotifySend.setType(8301);
            objMDBNotifySend.setLen(objRequestGetRtaEmendDayBillTax.getMDBLength());
            // The block is fixed at 0 because this method has no source parameter to pass through.
            objMDBNotifySend.setBlock(0);
            objMDBNotifySend.writeMDB2Stream(out);
            if (log.isDebugEnabled())
            {
                log.debug("\u7487\u950b\u7730\u9356\u546d\u3054:" + objMDBNotifySend.toString());
            }
            objRequestGetRtaEmendDayBillTax.writeMDB2Stream(out);
            if (log.isDebugEnabled())
            {
                log.debug("" + objRequestGetRtaEmendDayBillTax.toString());
            }
            if (objMdbTrace != null)
            {
                if (server != null)
                {
                    objMdbTrace.setHost(server.getHost() + ":" + server.getPort());
                }
                objMdbTrace.setIn(new Object[] { key, objMDBNotifySend, objRequestGetRtaEmendDayBillTax });
            }
            out.flush();
            
            // The reply header is read as an MDBNotifyV0, like the other day-bill query.
            MDBNotifyV0 objMDBNotifyReceive = new MDBNotifyV0();
            objMDBNotifyReceive.readMDB4Stream(in);
            if (log.isDebugEnabled())
            {
                log.debug("\u6769\u65bf\u6d16\u9356\u546d\u3054:" + objMDBNotifyReceive.toString());
            }
            // The body is read using the header length, with no version or code test in between.
            byte[] buf = readBody(in, objMDBNotifyReceive.getLen());
            ByteArrayInputStream objByteBufferOutputStream = new ByteArrayInputStream(buf);
            DataInputStream bufferInputStream = new DataInputStream(objByteBufferOutputStream);
            ResponseGetRtaEmendDayBillTax objResponseGetRtaEmendDayBillTax = new ResponseGetRtaEmendDayBillTax();
            // The parser gets the regionId string instead of the header version.
            objResponseGetRtaEmendDayBillTax.readMDB4Stream(bufferInputStream, regionId);
            if (log.isDebugEnabled())
            {
                log.debug("" + objResponseGetRtaEmendDayBillTax.toString());
            }
            rtn = new PackRtaEmendDayBillTax();
            // Only the emendtax part of the response is copied into the pack.
            rtn.setEmendtax(objResponseGetRtaEmendDayBillTax.getEmendtax());
            //跟踪输出参数，方便测试
            if (objMdbTrace != null)
            {
                objMdbTrace.setSuccess(true);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                objMdbTrace.setOut(rtn);
                TraceFactory.addTraceInfo(objMdbTrace);
            }
        }
        catch (Exception ex)
        {
            // The log prefix carries type 8301, and the socket part appears only if the connect
            // succeeded.
            log.error("" + getInvokerInfo(socket, "8301"),
                    ex);
            if (ex instanceof ConnectException)
            {
                // A refused connection drops the server for this key, as in the other calls.
                SCLoadbalanceFactory.getInstance().deletePool(key, server);
            }
            //错误跟踪
            if (objMdbTrace != null)
            {
                objMdbTrace.setSuccess(false);
                objMdbTrace.setUseTime((int) (System.currentTimeMillis() - start));
                TraceFactory.addTraceInfo(objMdbTrace);
            }
            throw ex;
        }
        finally
        {
            if (socket != null)
            {
                // The socket is closed on both paths, whatever the outcome of the parse.
                socket.close();
            }
        }
        return rtn;
    }
    
}
