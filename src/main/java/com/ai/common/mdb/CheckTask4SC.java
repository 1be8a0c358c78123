/*
 * Timer task that brings servers back into load-balancer pools. For each key in the factory's
 * reachable-server map, it compares the full server list for that key with a snapshot of the
 * reachable ones. It tries a TCP connect to each server missing from the snapshot and calls
 * addPool on success. A failed connect is logged and the next server is tried; any other error
 * ends the whole pass and is logged as an error.
 */
package com.ai.common.mdb;

import com.ai.common.mdb.policy.SCLoadbalanceFactory;
import com.ai.common.mdb.policy.Server;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CheckTask4SC extends TimerTask {
	private static transient Log log = LogFactory.getLog(CheckTask4SC.class);

	public void run() {
		Thread.currentThread().setName(
				"");
		if (log.isInfoEnabled()) {
			log.info("");
		}
		// 具体的检查模块
		try {
			HashMap ok_servers = SCLoadbalanceFactory.getInstance().getArivableServers();
			HashMap all_servers = SCLoadbalanceFactory.getInstance().getAllServers();
			Set keys = ok_servers.keySet();
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				String key = (String)iter.next();
				// The reachable list is turned into an array once per key, before any addPool call
				// for that key, so every check in the inner loop compares against the same set.
				Object[] ok = ((List<Server>)ok_servers.get(key)).toArray();
				List<Server> all = (List<Server>)all_servers.get(key);
				Iterator<Server> iter2 = all.iterator();
				while (iter2.hasNext()) {
					Server server = iter2.next();
					if (!this.isArivableServer(server, ok)) {
						Socket socket = null;
						try {
							socket = new Socket();
							SocketAddress socketAddress = new InetSocketAddress(
									server.getHost(),
									server.getPort());
							// A connect within the server's own timeout counts as proof that the
							// server is up; the socket is closed in finally whether or not the
							// connect worked.
							socket.connect(socketAddress, server.getTimeout());
							socket.setSoLinger(false, 1);
							SCLoadbalanceFactory.getInstance().addPool(key, server);
							if (log.isInfoEnabled()) {
								log.info("" + server.toString() + "");
							}
						} catch (Exception ex1) {
							if (log.isInfoEnabled()) {
								log.info("" + server.toString() + "", ex1);
							}
						} finally {
							if (socket != null) {
								socket.close();
							}
						}
					}
				}
			}
		} catch (Throwable ex) {
			log.error("",ex);
		}
		if (log.isInfoEnabled()) {
			log.info("");
		}

	}

	/**
	 * Matches host ignoring case and port exactly, so db1:6379 matches DB1:6379 but not db1:6380.
	 * An empty array returns false.
	 */
	private boolean isArivableServer(Server server, Object[] objects) {
		boolean rtn = false;
		for(int i = 0;i<objects.length;i++) {
			Server okServer = (Server)objects[i];
			if (server.getHost().equalsIgnoreCase(okServer.getHost()) && server.getPort() == okServer.getPort()) {
				rtn = true;
				break;
			}
		}
		return rtn;
	}
}
