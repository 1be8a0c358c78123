/*
 * Reads per-region switch values from the static-data cache through MdbStaticDataCacheGetter,
 * keyed by a type name and the region ID, and turns them into interface flags or server settings.
 * The two interface-flag checks share a private lookup that accepts the REALACCP_SWITCH code name
 * only when it is exactly two characters long. Character 0 drives the old-interface flag and
 * character 1 the new-interface flag. getSocketServer builds a Server from the code name, code
 * description and code type alias of one entry.
 */
package com.ai.common.mdb.util;

import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.policy.Server;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MDB公共控制客户端工具
 */
public class MdbSwitcher {


  private static transient Log log = LogFactory.getLog(MdbSwitcher.class);

  /**
   * 判断是否打开老接口开关
   * @param regionId - 区域ID
   * @return 是否打开老接口开关，true - 打开， false - 关闭
   * <p>开关配置值为长度为2的字符串，值为Y或者N，第一位表示老接口开关，第二位表示新接口开关。
   */
  public static boolean isOpenOldIntfFlag(String regionId) throws Exception {
    // Default used when no valid two-character switch exists or the first character is neither 'Y'
    // nor 'N', so the old interface stays on: "YN" gives true, "NY" gives false, "XY" gives true.
    boolean oldIntfFlag = true;

    String cfgValue = getRealAccCompSwitch(regionId);
    if (null != cfgValue) {
      char charOldIntfFlag = cfgValue.charAt(0);
      if ('N' == charOldIntfFlag) {
        oldIntfFlag = false;
      } else if ('Y' == charOldIntfFlag) {
        oldIntfFlag = true;
      }
    }

    return oldIntfFlag;
  }

  /**
   * 判断是否打开新接口开关
   * @param regionId - 区域ID
   * @return 是否打开新接口开关，true - 打开， false - 关闭
   * <p>开关配置值为长度为2的字符串，值为Y或者N，第一位表示老接口开关，第二位表示新接口开关。
   */
  public static boolean isOpenNewIntfFlag(String regionId) throws Exception {
    // Default is off, unlike the old-interface flag: "YY" gives true, while "YX" or a missing
    // switch gives false.
    boolean newIntfFlag = false;

    String cfgValue = getRealAccCompSwitch(regionId);
    if (null != cfgValue) {
      char charNewIntfFlag = cfgValue.charAt(1);
      if ('N' == charNewIntfFlag) {
        newIntfFlag = false;
      } else if ('Y' == charNewIntfFlag) {
        newIntfFlag = true;
      }
    }

    return newIntfFlag;
  }

  /**
   * Returns null unless the code name is non-blank and exactly two characters, which keeps the
   * charAt(0) and charAt(1) calls in both flag methods in range.
   */
  private static String getRealAccCompSwitch(String regionId) throws Exception {
    IBOBsStaticDataValue bsStaticDataValue
            = MdbStaticDataCacheGetter.getBsStaticDataByTypeAndValue("REALACCP_SWITCH", regionId);
    if (null != bsStaticDataValue
            && StringUtils.isNotBlank(bsStaticDataValue.getCodeName())
            && bsStaticDataValue.getCodeName().length() == 2) {
          return bsStaticDataValue.getCodeName();
        }

    return null;
  }

  /**
   * Same lookup as the private method but without the length check, so any non-blank code name
   * such as "Y" or "YNY" is returned unchanged.
   */
  public static String getRealAccCompSwitchNew(String regionId) throws Exception {
    IBOBsStaticDataValue bsStaticDataValue
            = MdbStaticDataCacheGetter.getBsStaticDataByTypeAndValue("REALACCP_SWITCH", regionId);
    if (null != bsStaticDataValue
            && StringUtils.isNotBlank(bsStaticDataValue.getCodeName())) {
          return bsStaticDataValue.getCodeName();
        }

    return null;
  }

  /**
   * The type name is "CSF_SWITCH." plus the key, so key "order" looks up "CSF_SWITCH.order"; the
   * entry is returned as found, or null.
   */
  public static IBOBsStaticDataValue getCsfSwitch(String regionId, String key) throws Exception {
    IBOBsStaticDataValue bsStaticDataValue
            = MdbStaticDataCacheGetter.getBsStaticDataByTypeAndValue("CSF_SWITCH."+key, regionId);
    if (null != bsStaticDataValue) {
          return bsStaticDataValue;
        }

    return null;
  }

  /**
   * 根据传入的静态数据类型获取服务端地址和端口
   * @param key - 静态数据类型名称
   * @param regionId - 区域ID
   * @return 服务端地址和端口
   */
  public static Server getSocketServer(String key, String regionId) throws Exception {
    Server server = new Server("", 0);

    IBOBsStaticDataValue bsStaticDataValue
            = MdbStaticDataCacheGetter.getBsStaticDataByTypeAndValue(key, regionId);
    if (null != bsStaticDataValue) {
          server.setHost(bsStaticDataValue.getCodeName());
          // The code description is parsed as the port and the code type alias as the timeout; a
          // non-numeric value throws NumberFormatException out of this method.
          server.setPort(Integer.valueOf(bsStaticDataValue.getCodeDesc()));
          server.setTimeout(Integer.valueOf(bsStaticDataValue.getCodeTypeAlias()));
          return server;
        }

    // Reached only when no static-data entry matches the key and region, so the empty Server built
    // above is never returned.
    throw new Exception("\u93c8\ue048\u53a4\u7f03\u7547ocket\u9366\u677f\u6f43");
  }
}
