/*
 * Counts proxy call errors in memory and writes them to the database as a TimerTask. addLogToCache
 * groups the counts in the static MAP by the key "interfaceId|ip_port|src" and then by error code.
 * run checks the QRY_MDB_PROXY_LOG_DB static-data switch and, when it is on, calls insertLogToDB,
 * which turns each key and error-code pair into one log row and then clears MAP. The cache writes
 * and the drain both hold the QryProxyLogTask class lock, so counts that arrive while rows are
 * being built wait until MAP has been emptied. The rows are then saved through IQryProxyLogSV
 * outside the lock.
 */
package com.ai.common.mdb.util;

import com.ai.appframe2.common.AIException;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.bo.BOQryMDBProxyLogBean;
import com.ai.common.mdb.ivalues.IBOQryMDBProxyLogValue;
import com.ai.common.mdb.service.interfaces.IQryProxyLogSV;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QryProxyLogTask  extends TimerTask{

  private static transient Log log = LogFactory.getLog(QryProxyLogTask.class);

  //这里直接初始化
  public static HashMap<String, HashMap<Long, Long>> MAP = new HashMap<String, HashMap<Long, Long>>(1000);
  /**
   * 插入日志
   */
  public void insertLogToDB(HashMap<String, HashMap<Long, Long>> map){
    List<IBOQryMDBProxyLogValue> list = new ArrayList<IBOQryMDBProxyLogValue>();
    // Request threads count into MAP through addLogToCache, which holds the same lock.
    synchronized (QryProxyLogTask.class) {
      Iterator iter =map.entrySet().iterator();
      while(iter.hasNext()){
        Map.Entry entry = (Map.Entry) iter.next();
        // The key is split on a literal '|' (escaped for the regex): part 0 is parsed as the
        // interface ID, part 1 is the ip and port, and part 2 is parsed as the call source.
        String key = (String)entry.getKey();
        HashMap<Long, Long> valMap = (HashMap<Long, Long>)entry.getValue();
        //解析key  分别为：接口统计ID、ip与端口、调用方式
        String[] arr = key.split("\\|");
        //遍历Value计算总数Value0
        long totalNum = 0;
        // The total over all error codes of one key goes into Value0 of every row for that key,
        // and Value1 holds the single code's count: {500:3, 404:1} gives two rows with Value0 4
        // and Value1 3 and 1.
        for (long num : valMap.values()){
          totalNum = totalNum + num;
        }
        //遍历该Value的各个异常点计数
        Iterator it =valMap.entrySet().iterator();
        while(it.hasNext()){
          Map.Entry entryTmp = (Map.Entry) it.next();
          Long keyErrcode =(Long) entryTmp.getKey();
          Long valueNum= (Long)entryTmp.getValue();
          IBOQryMDBProxyLogValue value = null;

          try {
            value = new BOQryMDBProxyLogBean();
          } catch (AIException e) {
            e.printStackTrace();
          }

          value.setErrCode(keyErrcode);
          value.setValue1(valueNum);
          value.setValue0(totalNum);
          value.setIndexCode(Long.parseLong(arr[0]));
          value.setIpPort(arr[1]);
          value.setSrc(Long.parseLong(arr[2]));
          // Each row is stamped when it is built, not when its errors were counted.
          value.setInsertTm(new Timestamp(new Date().getTime()));
          list.add(value);
        }
      }

      //清空map
      MAP.clear();
    }

    // The save runs after the lock is released, in one savaLogs call. If it throws, the exception
    // is printed and the cleared counts are not put back.
    if(list.size()!=0){
      IQryProxyLogSV sv = (IQryProxyLogSV) ServiceFactory.getService(IQryProxyLogSV.class);
      IBOQryMDBProxyLogValue[] arr = new IBOQryMDBProxyLogValue[list.size()]; 
      try {
        sv.savaLogs(list.toArray(arr));
      } catch (Exception e){
        e.printStackTrace();
      }
    }
  }


  /**
   * 将异常存入缓存以备定时器插入数据库
   * @param interfaceId
   * @param ip_port
   * @param src
   * @param err_code
   */
  public static synchronized void addLogToCache(int interfaceId,String ip_port,int src,long err_code){
    // Static synchronized, so it shares the class lock with the blocks in insertLogToDB and run.
    if(log.isDebugEnabled()){
      log.debug("call QryProxyTask interface:"+interfaceId);
    }
    try{
      HashMap<String, HashMap<Long, Long>> tmpMap = MAP ;
      // Interface 101, ip_port "hostA:9000" and source 2 give the key "101|hostA:9000|2", which
      // insertLogToDB later splits back apart.
      String key = interfaceId+"|"+ip_port+"|"+src;

      //存在接口统计ID
      if(tmpMap.containsKey(key)){
        HashMap<Long, Long> valueMap = tmpMap.get(key);
        //存在异常编号
        if(valueMap.containsKey(err_code)){
          //之前有该异常编码
          long num = valueMap.get(err_code);
          // Each call adds one to the count for its error code, so a second call with code 500
          // raises that count from 1 to 2.
          num++;
          valueMap.put(err_code, num);
        }else{
          //不存在异常编号
          valueMap.put(err_code, 1L);
        }
        tmpMap.put(key, valueMap);
      }
      //不存在接口统计ID
      else{
        HashMap<Long, Long> valueMap = new HashMap<Long, Long>();
        valueMap.put(err_code, 1L);
        tmpMap.put(key, valueMap);
      }
    }catch (Exception e){
      log.error("QryProxyLogTask addLogToCache error.");
      e.printStackTrace();
    }
  }

  @Override
  public void run() {
    HashMap<String, HashMap<Long,Long>> map = MAP;
    synchronized (QryProxyLogTask.class) {
      // Logging is done under the lock so that addLogToCache cannot change the map while it is
      // turned into text.
      log.info("\u7f02\u64b3\u74e8\u6d93\ue160\u6b91\u93c1\u7248\u5d41:"+map);
    }

    //1、判断是否启用该功能，是则往后执行 ,否则return
    String strLogToDbFlag = "";
    // An empty cache skips the switch lookup entirely, and nothing is written.
    if(map.isEmpty()){
      return;
    }else{
      log.info("\u7487\u8bf2\u5f47\u7f02\u64b3\u74e8\u951b\u5c7d\u76a2\u934f\u8dfa\u5553\u934f\u30e6\u669f\u93b9\ue1bc\u7c31\u951b\u5c7d\u82df\u704f\u55d9\u7d26\u701b\u6a3b\u7afb\u7ecc\u6052\ufffd\ufffd");
      try{
        // Only the first static-data entry is read. Unless its code description is exactly "1",
        // nothing is written and MAP is not cleared, so counts keep adding up across runs.
        IBOBsStaticDataValue[] bsStaticDataValues = MdbStaticDataCacheGetter.getStaticDataValues("QRY_MDB_PROXY_LOG_DB");
        if(bsStaticDataValues != null && bsStaticDataValues.length > 0){
          IBOBsStaticDataValue singleStaticValue = bsStaticDataValues[0];
          strLogToDbFlag = singleStaticValue.getCodeDesc();

          if(strLogToDbFlag.equals("1")){
            insertLogToDB(map);
          }
        }
      }catch (Exception e){
        log.error("QryProxyLogTask insertLogToDB error.");
        e.printStackTrace();
      }
    }
  }
}
