/*
 * Constants for MDB account queries. CRM holds account-type codes that AccMdbQryUtil compares with
 * acctType. BALANCE holds book ids as strings, compared with a book id's Long.toString.
 */
package com.ai.common.mdb.util;

public class MDBConst {

	/**
	 * Package-private, so only code in com.ai.common.mdb.util can reference these constants.
	 */
	interface CRM {

		/**
		 * 预付费账户类型
		 */
		int ACCT_TYPE_PREPAY_ACCOUNT = 1;

		/**
		 * 后付费账户类型
		 */
		int ACCT_TYPE_POSTPAY_ACCOUNT = 2;

		/**
		 * 免费账户类型
		 */
		int ACCT_TYPE_FREE_ACCOUNT = 3;

		/**
		 * 铁通账户类型
		 */
		int ACCT_TYPE_TIETONG_ACCOUNT = 4;
	}

	/*
	 * 消费上报类型
	 */
	interface BALANCE {

		/**
		 * 消费上报和发包过程报文里的上报消费类型：通用本金
		 * 2001
		 */
		String UP_NOTIFY_UP_TYPE_COMMON_PRINCIPAL_BAL = "2001";

		/**
		 * 消费上报和发包过程报文里的上报消费类型：通用赠金
		 * 2101
		 */
		String UP_NOTIFY_UP_TYPE_COMMON_PRESENT_BAL = "2101";

		/**
		 * 消费上报和发包过程报文里的上报消费类型：历史欠费
		 * 2401
		 */
		String UP_NOTIFY_UP_TYPE_OWE_AMOUNT = "2401";

		/**
		 * 消费上报和发包过程报文里的上报消费类型：专款用途账户
		 * 1001
		 */
		String UP_NOTIFY_UP_TYPE_SPE_PAY_ACCT_ITEM = "1001";

		/**
		 * 消费上报和发包过程报文里的上报消费类型：专款用途用户
		 * 1002
		 */
		String UP_NOTIFY_UP_TYPE_SPE_PAY_USER = "1002";
	}
}
