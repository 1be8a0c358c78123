/*
 * Reads account and user figures from MDB and returns them as positional Lists of Longs, which
 * callers read by index. qryOweByAcctId totals book balances and unpaid bills, then pays the
 * amount owed from the gift balance first and the principal balance second. The two consume
 * queries read a user's deduction records, either summed or one sub-list per record. Every MDB
 * failure is turned into business exception AMSCB00400034, using the cause's message when there is
 * one.
 */
package com.ai.common.mdb.util;

import com.ai.common.i18n.CrmLocaleFactory;
import com.ai.common.mdb.MDBFactory;
import com.ai.common.mdb.vo.MDBCZJAccBookLimit;
import com.ai.common.mdb.vo.MDBCZJBillDetail;
import com.ai.common.mdb.vo.MDBCZJConsumeDeduct;
import com.ai.common.mdb.vo.PackMDBAcctBill;
import com.ai.common.util.ExceptionUtil;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccMdbQryUtil {

	private static transient Log log = LogFactory.getLog(AccMdbQryUtil.class);

	/**
	 * Only static methods, so no instances.
	 */
	private AccMdbQryUtil() {

	}

	/**
	 * Returns 11 entries in this order: available balance, principal, gift, expiry Timestamp or
	 * null, remaining debt, then the original total, principal, gift, historical debt, current
	 * debt, and the spendable balance.
	 */
	public static List qryOweByAcctId(long acctId, int acctType)
			throws Exception {

		List retList = new ArrayList();
		PackMDBAcctBill mdbAcctBill = null;
		try {
			mdbAcctBill = MDBFactory.getMDBBillDetialByAcctId(acctId, 0);
		} catch (Exception e) {
			String errMsg = e.getCause() == null ? e.getMessage() : e.getCause()
					.getMessage();
			ExceptionUtil.throwBusinessException("AMSCB00400034", errMsg);
		}
		MDBCZJBillDetail[] bills = null;
		MDBCZJAccBookLimit[] books = null;
		// With no data both arrays stay null, so every sum stays zero and the list still holds
		// zeros and a null expiry.
		if (mdbAcctBill != null) {
			bills = mdbAcctBill.getBill();
			books = mdbAcctBill.getBook();
		}

		long commonPrincipalBal = 0;
		long commonPresentBal = 0;
		long balanceExpireDateLong = 0;
		long hisTotalDueAmount = 0;

		long orgiCommonPrincipalBal = 0;
		long orgiCommonPresentBal = 0;
		long orgiHisTotalDueAmount = 0;
		if (books != null && books.length > 0) {
			for (int i = 0; i < books.length; i++) {
				MDBCZJAccBookLimit temp = books[i];
				long bookId = temp.getAcctBookID();
				long bal = temp.getAcctBookFeeLimit();
				// Book ids are matched as text against the BALANCE codes; books with any other id
				// are ignored.
				if (MDBConst.BALANCE.UP_NOTIFY_UP_TYPE_COMMON_PRINCIPAL_BAL
						.equalsIgnoreCase(Long.toString(bookId))) {
					// 通用本金
					commonPrincipalBal += bal;
					// Overwritten on each principal book, so the expiry comes from the last
					// principal book in array order.
					balanceExpireDateLong = temp.getAcctBookExpire();
					orgiCommonPrincipalBal += bal;
				} else if (MDBConst.BALANCE.UP_NOTIFY_UP_TYPE_COMMON_PRESENT_BAL
						.equalsIgnoreCase(Long.toString(bookId))) {
					// 通用赠送
					commonPresentBal += bal;
					orgiCommonPresentBal += bal;
				} else if (MDBConst.BALANCE.UP_NOTIFY_UP_TYPE_OWE_AMOUNT
						.equalsIgnoreCase(Long.toString(bookId))) {
					// 历史欠费
					hisTotalDueAmount += Math.abs(bal);
					orgiHisTotalDueAmount += Math.abs(bal);
				}
			}
		}

		// 当前账期欠费
		long orgiCurDueAmount = 0;

		// 客户的所有账单欠费
		if (bills != null && bills.length > 0) {
			for (int i = 0; i < bills.length; i++) {
				MDBCZJBillDetail tempBill = bills[i];
				orgiCurDueAmount += tempBill.getUnpayFee();
			}
		}

		// 当前账期欠费
		long curTotalDueAmount = 0;
		// Only a prepaid account pays current bills from the balance here; other types deduct them
		// in the last element.
		if (acctType == MDBConst.CRM.ACCT_TYPE_PREPAY_ACCOUNT) {
			curTotalDueAmount = orgiCurDueAmount;
		}

		long totalDueAmount = hisTotalDueAmount + curTotalDueAmount;

		// Example for a prepaid account: gift 300, principal 500, historical debt 200, current
		// bills 400, so total 600. Gift pays 300 (debt 300, gift 0), then principal pays 300
		// (principal 200, debt 0), and entry 0 becomes 200.
		if (commonPresentBal > 0 && totalDueAmount > 0) {
			if (commonPresentBal >= totalDueAmount) {
				commonPresentBal -= totalDueAmount;
				totalDueAmount = 0;
			} else {
				totalDueAmount -= commonPresentBal;
				commonPresentBal = 0;
			}
		}
		if (commonPrincipalBal > 0 && totalDueAmount > 0) {
			if (commonPrincipalBal >= totalDueAmount) {
				commonPrincipalBal -= totalDueAmount;
				totalDueAmount = 0;
			} else {
				totalDueAmount -= commonPrincipalBal;
				commonPrincipalBal = 0;
			}
		}
		Timestamp effectiveTimestamp = null;
		// Only values above 1 are parsed, as yyyyMMdd digits, into midnight of that day in the
		// default time zone. A parse failure is logged and the expiry stays null rather than
		// failing the query.
		if (balanceExpireDateLong > 1) {
			try {
				DateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
				effectiveTimestamp = new Timestamp(dateformat.parse(
						Long.toString(balanceExpireDateLong)).getTime());
			} catch (Exception e) {
				log.error(CrmLocaleFactory.getResource("AMS0700260",
						Long.toString(acctId), Long
								.toString(balanceExpireDateLong)), e);
			}
		}
		retList.add(Long.valueOf(commonPrincipalBal + commonPresentBal
				- totalDueAmount));
		retList.add(Long.valueOf(commonPrincipalBal));
		retList.add(Long.valueOf(commonPresentBal));
		retList.add(effectiveTimestamp);
		retList.add(Long.valueOf(totalDueAmount));

		// 原始的通用余额
		retList.add(Long.valueOf(orgiCommonPrincipalBal + orgiCommonPresentBal));
		// 原始的通用本金
		retList.add(Long.valueOf(orgiCommonPrincipalBal));
		// 原始的通用赠金
		retList.add(Long.valueOf(orgiCommonPresentBal));
		// 原始的历史欠费金额
		retList.add(Long.valueOf(orgiHisTotalDueAmount));
		// 原始的当前账期欠费金额
		retList.add(Long.valueOf(orgiCurDueAmount));
		// For other than prepaid accounts the current bills are taken off here: 600 left with 200
		// billed gives 400.
		if (acctType == MDBConst.CRM.ACCT_TYPE_PREPAY_ACCOUNT) {
			// 原始的可销余额（通用余额-当前账期欠费）
			retList.add(Long.valueOf(commonPrincipalBal + commonPresentBal
					- totalDueAmount));
		} else {
			// 原始的可销余额（通用余额-总欠费余额）
			retList.add(Long.valueOf(commonPrincipalBal + commonPresentBal
					- totalDueAmount - Math.abs(orgiCurDueAmount)));
		}

		return retList;
	}

	/**
	 * 根据客户号码来获取指定的服务号码的资费功能消费情况
	 * 
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public static List qryConsumeByUserId(long userId) throws Exception {

		List retList = new ArrayList();
		MDBCZJConsumeDeduct[] cosumeDeducts = null;

		long totalAmount = 0;
		long usedAmount = 0;
		long acctId = 0;
		long itemCode = 0;
		try {
			cosumeDeducts = MDBFactory.getConsumeDeduct(userId);
			if (cosumeDeducts != null && cosumeDeducts.length > 0) {
				acctId = cosumeDeducts[0].getAcctId();
				itemCode = cosumeDeducts[0].getItemCode();
				for (int i = 0; i < cosumeDeducts.length; i++) {
					totalAmount += cosumeDeducts[i].getAmount();
					usedAmount += cosumeDeducts[i].getDeductFee();
				}
				retList.add(Long.valueOf(userId));
				retList.add(Long.valueOf(acctId));
				retList.add(Long.valueOf(itemCode));
				retList.add(Long.valueOf(totalAmount));
				retList.add(Long.valueOf(usedAmount));
			}
		} catch (Exception e) {
			String errMsg = e.getCause() == null ? e.getMessage() : e.getCause()
					.getMessage();
			ExceptionUtil.throwBusinessException("AMSCB00400034", errMsg);
		}

		return retList;
	}

	/**
	 * 根据客户号码来获取指定的服务号码的资费功能消费明细情况
	 * 
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public static List qryConsumeDtlByUserId(long userId) throws Exception {

		List retList = new ArrayList();
		MDBCZJConsumeDeduct[] cosumeDeducts = null;
		long acctId = 0;
		long itemCode = 0;
		long amount = 0;
		long deductFee = 0;
		long marketType = 0;
		try {
			cosumeDeducts = MDBFactory.getConsumeDeduct(userId);
			if (cosumeDeducts != null && cosumeDeducts.length > 0) {
				acctId = cosumeDeducts[0].getAcctId();
				itemCode = cosumeDeducts[0].getItemCode();
				retList.add(Long.valueOf(userId));
				retList.add(Long.valueOf(acctId));
				retList.add(Long.valueOf(itemCode));
				for (int i = 0; i < cosumeDeducts.length; i++) {
					List market = new ArrayList();
					marketType = cosumeDeducts[i].getMarketType();
					amount = cosumeDeducts[i].getAmount();
					deductFee = cosumeDeducts[i].getDeductFee();
					market.add(Long.valueOf(marketType));
					market.add(Long.valueOf(amount));
					market.add(Long.valueOf(deductFee));
					retList.add(market);
				}
			}
		} catch (Exception e) {
			String errMsg = e.getCause() == null ? e.getMessage() : e.getCause()
					.getMessage();
			ExceptionUtil.throwBusinessException("AMSCB00400034", errMsg);
		}
		return retList;
	}
}
