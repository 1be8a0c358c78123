/*
 * Logs a failure from a call to another centre and rethrows it as a local business exception. A
 * CsfException gives code AMSCB00000001 with a centre name chosen by the service-code prefix and a
 * message taken from the first line of the remote stack. A BusinessException gives the same code
 * with a detail cut from its message. Any other exception gives AMSCB00000002 with no arguments.
 */
package com.ai.common.mdb.util;

import com.ai.aif.csf.common.exception.CsfException;
import com.ai.common.i18n.BusinessException;
import com.ai.common.util.ExceptionUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 处理各中心发生的csf服务异常
 * 如果中心抛出BusinessException，记录异常堆栈并返回异常类信息；
 * 如果中心抛其它异常，记录异常堆栈并返回服务异常处理类中的定义的默认信息
 **/
public class CsfExceptionUtil {

	private static final Log log = LogFactory.getLog(CsfExceptionUtil.class);

	public static String AMSCB00000001 = "AMSCB00000001";

	public static String AMSCB00000002 = "AMSCB00000002";

	public static void throwBusinessException(String serviceCode, Exception e)
	throws Exception {

		log.error("other center csf exception of " + serviceCode, e);

		if (e instanceof CsfException) {
			CsfException be = (CsfException) e;
			// The remote stack text is read from the "exceptionStack" entry of the exception's
			// map; a blank stack falls back to the exception's own message.
			String exceptionStack = (String) be.toMap().get("exceptionStack");
			String centerName = getCenterName(serviceCode);
			if (StringUtils.isBlank(exceptionStack)) {
				ExceptionUtil.throwBusinessException(AMSCB00000001, centerName,
						be.getExceptionMessage());
			}
			// Only the first line of the remote stack is parsed, since it carries the exception
			// class and message.
			String msg = getMsg(exceptionStack.split("\n")[0]);

			if (StringUtils.isBlank(msg)) {
				ExceptionUtil.throwBusinessException(AMSCB00000001, centerName,
						be.getExceptionMessage());
			} else {
				ExceptionUtil.throwBusinessException(AMSCB00000001, centerName,
						msg);
			}
		} else if (e instanceof BusinessException) {
			BusinessException be = (BusinessException) e;
			Object[] expArray = dealBusinessException(be);
			ExceptionUtil.throwBusinessException(AMSCB00000001, expArray);
		} else {
			ExceptionUtil.throwBusinessException(AMSCB00000002);
		}
	}

	private static Object[] dealBusinessException(BusinessException be)
	throws Exception {
		// Element 0 is fixed text, the same default that getCenterName returns; element 1 is the
		// extracted detail.
		Object[] expArray = new Object[2];
		expArray[0] = "\u934f\u6735\u7cac\u6d93\ue15e\u7e3e";
		expArray[1] = "";

		String errorMsg = "";
		String message = be.getMessage();

		// message为空
		if (StringUtils.isBlank(message)) {
			errorMsg = be.getCause().toString();
			expArray[1] = errorMsg;
			return expArray;
		}

		// The args block is preferred over the key. The greedy match runs to the last closing
		// brace, and substring drops the six-character "args={" prefix and the last two
		// characters, so "args={x, y}}" gives "x, y".
		Pattern p = Pattern.compile("args=\\{.*\\}");
		Matcher matcher = p.matcher(message);
		if (matcher.find()) {
			String arg = matcher.group(0);
			errorMsg = arg.substring(6, arg.length() - 2);
		} else {
			p = Pattern.compile("key=\\w+");
			matcher = p.matcher(message);
			if (matcher.find()) {
				String strKey = matcher.group(0);
				// Drops the four-character "key=" prefix, so "key=E01" gives "E01".
				String key = strKey.substring(4);
				errorMsg = key;
			} else {
				errorMsg = message;
			}
		}

		expArray[1] = errorMsg;

		return expArray;
	}

	/**
	 * Blank codes and codes without a known prefix get the same default name.
	 */
	private static String getCenterName(String serviceCode) {
		if (StringUtils.isBlank(serviceCode)) {
			return "\u934f\u6735\u7cac\u6d93\ue15e\u7e3e";
		}
		String centerName = "";
		if (serviceCode.startsWith("cust_")) {
			centerName = "\u7039\u3221\u57db\u7ee0\uff04\u608a\u6d93\ue15e\u7e3e";
		} else if (serviceCode.startsWith("res_")) {
			centerName = "\u74a7\u52ec\u7c2e\u7ee0\uff04\u608a\u6d93\ue15e\u7e3e";
		} else if (serviceCode.startsWith("ord_")) {
			centerName = "\u7481\u3220\u5d1f\u6d93\ue15e\u7e3e";
		} else if (serviceCode.startsWith("open_")) {
			centerName = "\u5bee\ufffd\u95ab\u6c2b\u8151\u8e47\ufffd";
		} else if (serviceCode.startsWith("ocrm_")) {
			centerName = "\u9470\u4e06RM\u6d93\ue15e\u7e3e";
		} else if (serviceCode.startsWith("rule_")) {
			centerName = "\u7459\u52eb\u57af\u6d93\ue15e\u7e3e";
		} else {
			centerName = "\u934f\u6735\u7cac\u6d93\ue15e\u7e3e";
		}
		return centerName;
	}

	/**
	 * Unlike dealBusinessException, a key must match before args are looked for. A
	 * BusinessException line with no key returns its whole text after the prefix, even if it holds
	 * args.
	 */
	private static String getMsg(String exceptionStack) {

		String msg = "";
		if (exceptionStack.startsWith("com.ai.common.i18n.BusinessException:")) {
			String info = exceptionStack.replace(
					"com.ai.common.i18n.BusinessException:", "").trim();
			Pattern p = Pattern.compile("key=\\w+");
			Matcher matcher = p.matcher(info);
			if (matcher.find()) {
				String strKey = matcher.group(0);
				String key = strKey.substring(4);
				p = Pattern.compile("args=\\{.*\\}");
				matcher = p.matcher(info);
				if (matcher.find()) {
					String arg = matcher.group(0);
					msg = arg.substring(6, arg.length() - 2);

				} else {
					msg = key;
				}

			} else {
				msg = info;
			}

		} else if (exceptionStack.startsWith("java.lang.Exception:")) {
			// A plain Exception line keeps only its message; any other line is returned unchanged.
			msg = exceptionStack.replace("java.lang.Exception:", "").trim();

		} else {
			msg = exceptionStack;
		}
		return msg;

	}

}
