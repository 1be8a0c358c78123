/*
 * Opens, configures and closes TCP sockets for a commons-pool object pool, and every socket
 * connects to the host and port fixed at construction. makeObject connects, turns off Nagle
 * batching, turns on keep-alive and sets a read timeout from the "server.conn" properties.
 * destroyObject half-closes both directions before closing. Validation, activation and passivation
 * do nothing but log, so a pooled socket is never probed or reset between borrows.
 */
package com.ai.common.mdb.pool;

import com.ai.common.mdb.MDBConfigure;

import java.net.Socket;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.pool.PoolableObjectFactory;

public class MDBSocketPoolableObjectFactory implements PoolableObjectFactory {

	private static transient Log log = LogFactory
			.getLog(MDBSocketPoolableObjectFactory.class);

	/**
	 * Set only by the constructor and never changed, so all sockets from one factory share this
	 * endpoint.
	 */
	private String host = null;

	private int port = 0;

	public MDBSocketPoolableObjectFactory(String host, int port) {
		super();
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public Object makeObject() throws Exception {
		if (log.isDebugEnabled()) {
			log.debug("\u5bee\ufffd\u6fee\u5b2b\u702f\u95ab\u72b2\ue1ee\u749e\ufffd");
		}
		Socket socket = null;
		try {
			socket = new Socket(host, port);
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			// The timeout property is in seconds. Blank or non-digit text gives 5000 ms; "30"
			// gives 30 * 1000 = 30000 ms. isNumeric accepts digits only, so a sign such as "-5"
			// also falls back to 5 seconds.
			String timeout = MDBConfigure.getProperties(
					"server.conn", true).getProperty("timeout");
			if (StringUtils.isBlank(timeout) || !StringUtils.isNumeric(timeout)) {
				socket.setSoTimeout(5000);
			} else {
				socket.setSoTimeout(Integer.parseInt(timeout) * 1000);
			}
		} catch (Exception ex) {
			// Failures are logged and rethrown, so the pool sees no object created; a socket
			// already connected is closed first.
			if (socket != null) {
				socket.close();
			}
			log.error("\u93cb\u52ef\ufffd\u720focket\u7035\u7845\u8584\u6fb6\u8fab\u89e6", ex);
			throw ex;
		}
		return socket;
	}

	public void destroyObject(Object object) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug("\u95bf\ufffd\u59e3\u4f78\ue1ee\u749e\ufffd:" + object);
		}
		if (object == null) {
			return;
		}
		if (object instanceof Socket) {
			// Close sits in finally so the socket is still closed when either shutdown call
			// throws.
			try {
				((Socket) object).shutdownInput();
				((Socket) object).shutdownOutput();
			} finally {
				((Socket) object).close();
			}
			object = null;
		}
	}

	public boolean validateObject(Object object) {
		if (log.isDebugEnabled()) {
			log.debug("\u6960\u5c83\u7609\u7035\u7845\u8584");
		}
		// Reports every socket as valid without touching it.
		return true;
	}

	public void activateObject(Object object) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug("\u5a75\ufffd\u5a32\u8bf2\ue1ee\u749e\ufffd:" + object);
		}
	}

	public void passivateObject(Object object) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug("\u9358\u7ed8\u7e3a\u5a32\u8bf2\ue1ee\u749e\ufffd:" + object);
		}
	}

}
