/*
 * Response of the real-time monthly bill query, holding monthly bill detail lines, group member
 * records and one product activity info object. It is a subset of the daily response, with no
 * sharing-member, retention or other-split fields.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.Serializable;

/**
 * 取实时月清单信息接口-响应
 */
public class RtaEmendMonthBillOut implements Serializable 
{		
	private static final long serialVersionUID = -4285093038457239303L;

	/**
	 * 实时月清单明细数据
	 */
	private MDBEmendDtl[] emendDtl;

	/**
	 * 集团产生实时月清单的成员行话单
	 */
	private MDBItemDtl[] itemDtl;

	/**
	 * 客户ID下的主产品活动信息
	 */
	private MDBEmendInfo emendInfo;

	public MDBEmendDtl[] getEmendDtl() {
		return emendDtl;
	}

	public void setEmendDtl(MDBEmendDtl[] emendDtl) {
		this.emendDtl = emendDtl;
	}

	public MDBItemDtl[] getItemDtl() {
		return itemDtl;
	}

	public void setItemDtl(MDBItemDtl[] itemDtl) {
		this.itemDtl = itemDtl;
	}

	public MDBEmendInfo getEmendInfo() {
		return emendInfo;
	}

	/**
	 * The info object is stored by reference and may stay null when the query returns none.
	 */
	public void setEmendInfo(MDBEmendInfo emendInfo) {
		this.emendInfo = emendInfo;
	}
}
