/*
 * Response of the real-time daily bill query. It combines detail arrays (bill lines, group member
 * records, sharing members, other split data) with two single info objects, one being a variant
 * that adds retention duration. Each field is independent and stays null unless its setter is
 * called.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.mdb.vo.MDBEmendDtl;
import com.ai.common.mdb.vo.MDBEmendGroup;
import com.ai.common.mdb.vo.MDBEmendInfo;
import com.ai.common.mdb.vo.MDBEmendInfoVer2;
import com.ai.common.mdb.vo.MDBEmendOther;
import com.ai.common.mdb.vo.MDBItemDtl;

import java.io.Serializable;

/**
 * 取实时日清单信息接口-响应
 */
public class RtaEmendDayBillOut implements Serializable 
{		
	private static final long serialVersionUID = -3620397149660999349L;

	/**
	 * 实时日清单明细数据
	 */
	private MDBEmendDtl[] emendDtl;

	/**
	 * 集团产生实时日清单的成员行话单
	 */
	private MDBItemDtl[] itemDtl;

	/**
	 * 客户ID下的主产品活动信息
	 */
	private MDBEmendInfo emendInfo;

	/**
	 * 优惠共享成员列表（若优惠未共享到下级，则返回：用户ID，user_type=7）
	 */
	private MDBEmendGroup[] emendGroup;

	/**
	 * 客户ID下的主产品活动信息（保留时长）
	 */
	private MDBEmendInfoVer2 emendInfoVer2;

	/**
	 * 其他业务拆分信息
	 */
	private MDBEmendOther[] emendOther;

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

	public void setEmendInfo(MDBEmendInfo emendInfo) {
		this.emendInfo = emendInfo;
	}

	public MDBEmendGroup[] getEmendGroup() {
		return emendGroup;
	}

	/**
	 * The array is stored by reference; when a discount is not shared downward, the existing field
	 * comment says it holds the user's own entry.
	 */
	public void setEmendGroup(MDBEmendGroup[] emendGroup) {
		this.emendGroup = emendGroup;
	}

	public MDBEmendInfoVer2 getEmendInfoVer2() {
		return emendInfoVer2;
	}

	public void setEmendInfoVer2(MDBEmendInfoVer2 emendInfoVer2) {
		this.emendInfoVer2 = emendInfoVer2;
	}

	public MDBEmendOther[] getEmendOther() {
		return emendOther;
	}

	public void setEmendOther(MDBEmendOther[] emendOther) {
		this.emendOther = emendOther;
	}
	
}
