/*
 * Loads the remote client configuration named mdb.properties in utf-8 through GetFilesPathValue,
 * as Properties or as a raw stream. The constructor first starts the Amber remote listener and
 * wraps any failure in a RuntimeException.
 */
package com.ai.common.mdb;

import com.ai.aif.amber.core.AmberListener;
import com.ai.aif.amber.core.GetFilesPathValue;

import java.io.InputStream;
import java.util.Properties;

public class AmberConfigInputImpl {
	String REMOTE_CONFIG_FILE = "mdb.properties";
	String S_ENCODING = "utf-8";
	public AmberConfigInputImpl()  {
		try {
			// 初始化监听器
			AmberListener.getInstance().initRemote();
		} catch(Exception e) {
			throw new RuntimeException("",e);
		}
	}

	public Properties getRemoteClientConfig() {
		return GetFilesPathValue.getInstance().getPropertiesConfig(REMOTE_CONFIG_FILE,S_ENCODING);
	}
	
	public InputStream getRemoteClientConfigInputStream() {
		return GetFilesPathValue.getInstance().getInputStreamConfig(REMOTE_CONFIG_FILE,S_ENCODING);
	}
}
