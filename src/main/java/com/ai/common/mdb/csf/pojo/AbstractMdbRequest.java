/*
 * Base for requests that are written to mdb as a binary body over a DataOutputStream. Each
 * subclass writes its fields in write, reports their byte total in getBodyLength and logs them in
 * printInfoForError; the write order and the length sum must agree. Shared helpers pad UTF-8 text
 * to a fixed byte width, so each text field fills a known slot. Each instance carries its own
 * message header.
 */
package com.ai.common.mdb.csf.pojo;

import com.ai.common.i18n.BusinessException;

import java.io.DataOutputStream;
import java.net.SocketException;
import java.rmi.RemoteException;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 调用 mdb 接口的 java bean ，是所有的以mdb 开头的 接口对象的基类
 */
public abstract class AbstractMdbRequest {
	/**
	 * 头信息
	 */
	private MdbMessageHeader header = new MdbMessageHeader();

	public MdbMessageHeader getHeader() {
		return header;
	}

	/**
	 * 分隔符
	 */
	public static final String SPLIT_CHAR = "|";

	/**
	 * 字符集
	 */
	public static final String CHAR_SET_UTF_8 = "UTF-8";

	/**
	 * 按字节数补齐 utf8 串：字节数超出时抛出异常，字节数不足时在后边以空格补齐
	 */

	public String fixStringUTF(String inputString, int byteCount)
			throws Exception {

		// Null or empty input skips both the check and the padding and comes back unchanged.
		if (StringUtils.isNotEmpty(inputString)) {
			int curByteCount = inputString.getBytes(CHAR_SET_UTF_8).length;
			// Counts bytes, not characters: "中" is 3 bytes in UTF-8, so with byteCount 2 it
			// throws.
			if (curByteCount > byteCount) {
				throw new BusinessException(inputString + " is too long : more than " + byteCount);
			} else {
				// Example: "abc" with byteCount 32 has 3 bytes, so 29 spaces are appended and the
				// result encodes to exactly 32 bytes.
				inputString += getSpaceString(byteCount - curByteCount);
			}
		}

		return inputString;
	}

	/**
	 * 生成设定长度的空格字符串
	 */
	public String getSpaceString(int length) throws Exception, RemoteException {
		StringBuffer buffer = new StringBuffer();
		// A zero or negative length gives an empty string.
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				buffer.append(" ");
			}
		}
		return buffer.toString();
	}

	/**
	 * 将字符串转换成字节数组，采用 utf-8 编码，空串返回 null
	 */

	public byte[] getUTFBytes(String str) throws Exception, RemoteException {
		byte[] bytes = null;

		// Returns null rather than an empty array when the input is null or empty.
		if (StringUtils.isNotEmpty(str)) {
			bytes = str.getBytes(CHAR_SET_UTF_8);
		}

		return bytes;
	}

	/**
	 * 将对象中的参数写成字节输出到socket中
	 */

	public abstract void write(DataOutputStream od) throws Exception,
			RemoteException, SocketException;

	/**
	 * 因为对象体长度是对象中属性长度之和，这里做一个抽象方法，由子类来做具体的实现
	 */
	public abstract int getBodyLength() throws Exception, RemoteException;

	/**
	 * 在收到 mdb 返回错误的时候，将本次请求的参数打印出来
	 */

	public abstract void printInfoForError() throws Exception, RemoteException;
}
