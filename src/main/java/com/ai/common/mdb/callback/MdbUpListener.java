/*
 * Registers as a reload listener for mdb.properties through the AmberUpdate annotation, marked not
 * required. When a reload arrives, it only logs a fixed message at error level and leaves the
 * stream unread.
 */
package com.ai.common.mdb.callback;

import com.ai.aif.amber.anno.AmberUpdate;
import com.ai.aif.amber.core.intf.IAmbUpListener;

import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 标识该配置文件为可更新资源，并且可以根据实际情况来决定 是否是必须要加载的资源
 */
@AmberUpdate(value = "{mdb.properties}", encoding = "UTF-8", required = false)
public class MdbUpListener implements IAmbUpListener {

	private static transient Log logger = LogFactory
			.getLog(MdbUpListener.class);

	@Override
	public void reload(final InputStream is) {
		// Nothing is parsed from the stream here, so a reloaded mdb.properties changes no state
		// through this method.
		logger.error("mdb.properties\u6d93\u5d86\u656e\u93b8\u4f78\u59e9\u93ac\u4f78\u57db\u93c2\ufffd!");
	}
}
