/*
 * Bundles the record arrays used as one entry of the monthly rent query: users, products, product
 * parameters, group parameters, user-to-user relations and user parameters. IntquiryIn holds an
 * array of these. The setters keep the array references they are given and the getters hand back
 * those same arrays. Any array left unset stays null rather than empty.
 */
package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 月租接口调用类
 */
public class CGetUserInfoPara {

	private CAceInUser[] listInUser ;
	
	private CAceInProd[] listInProd;
	
	private CProdParam[] listProdParam ; 

	private CUserGroupParam[] listUserGroupParam;
	
	private CUserUserRel[] listUserUserRel;
	
	private CUserParam[] listUserParam;


	public CAceInUser[] getListInUser() {
		return listInUser;
	}

	public void setListInUser(CAceInUser[] listInUser) {
		this.listInUser = listInUser;
	}

	public CAceInProd[] getListInProd() {
		return listInProd;
	}

	public void setListInProd(CAceInProd[] listInProd) {
		this.listInProd = listInProd;
	}

	public CProdParam[] getListProdParam() {
		return listProdParam;
	}

	public void setListProdParam(CProdParam[] listProdParam) {
		this.listProdParam = listProdParam;
	}

	public CUserGroupParam[] getListUserGroupParam() {
		return listUserGroupParam;
	}

	public void setListUserGroupParam(CUserGroupParam[] listUserGroupParam) {
		this.listUserGroupParam = listUserGroupParam;
	}

	public CUserUserRel[] getListUserUserRel() {
		return listUserUserRel;
	}

	public void setListUserUserRel(CUserUserRel[] listUserUserRel) {
		this.listUserUserRel = listUserUserRel;
	}

	public CUserParam[] getListUserParam() {
		return listUserParam;
	}

	public void setListUserParam(CUserParam[] listUserParam) {
		this.listUserParam = listUserParam;
	}
	

}
