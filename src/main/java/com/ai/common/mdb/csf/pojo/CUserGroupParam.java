package com.ai.common.mdb.csf.pojo;

/**
 * @Description: 用户群组参数接口调用类
 */
public class CUserGroupParam {

}
