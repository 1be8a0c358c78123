/*
 * Singleton that holds socket servers grouped by key and hands out one server per request through
 * a load-balancing policy. The constructor reads the policy class, a timeout in seconds and the
 * server.list properties, where each key maps to comma-separated host:port entries. It then adds
 * servers from the SERVER_LIST static data. The servers map keeps each configured list per key,
 * and the policy map holds one IPolicy pool per key, which addPool and deletePool change and from
 * which getServer picks.
 */
package com.ai.common.mdb.policy;

import com.ai.common.ivalues.IBOBsStaticDataValue;
import com.ai.common.mdb.MDBConfigure;
import com.ai.common.mdb.util.MdbStaticDataCacheGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SCLoadbalanceFactory {

	private static transient Log log = LogFactory.getLog(SCLoadbalanceFactory.class);

	private static volatile SCLoadbalanceFactory instance = null;

	/**
	 * Instantiated reflectively for each new key in addPool, so it needs a public no-argument
	 * constructor and must implement IPolicy.
	 */
	private Class policyClass = null;

	private HashMap policy = new HashMap();

	private HashMap servers = new HashMap(); 
	
	private static volatile Boolean isInit = Boolean.FALSE;
	
	/**
	 * Milliseconds; stays at five seconds unless server.conn supplies a count of seconds.
	 */
	private int timeout= 5000;

	public static SCLoadbalanceFactory getInstance() throws Exception {
		if (instance == null) {
			synchronized (isInit) {
				if (isInit.equals(Boolean.FALSE)) {
					instance = new SCLoadbalanceFactory();
					isInit = Boolean.TRUE;
				}
			}
		}
		return instance;
	}

	private SCLoadbalanceFactory() throws Exception {
		synchronized (this) {
			try {
				policyClass = Class.forName(MDBConfigure.getProperties().getProperty("server.policy"));
			} catch (Exception ex) {
				log.error("\u675e\ue101\u5d32\u9351\u6d2a\u654a,\u9359\u682d\u7caf\u7481\u3089\u53a4\u7f03\ufffd", ex);
				// Falls back to round-robin when server.policy is missing or names a class that
				// cannot be loaded.
				policyClass = RoundRobinPolicy.class;
			}
			
			String strTimeout = MDBConfigure.getProperties("server.conn", true).getProperty("timeout");
			// Only all-digit values are accepted, so "3" gives 3000 ms; anything else leaves 5000.
			if(!StringUtils.isBlank(strTimeout) && StringUtils.isNumeric(strTimeout))
				timeout=Integer.parseInt(strTimeout)*1000;

			Properties prop = MDBConfigure.getProperties("server.list", true);
			Set keys = prop.keySet();
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				String list = prop.getProperty(key);
				 
				String[] tmp = list.split(",");
				for (int i = 0; i < tmp.length; i++) {
					String[] tmp2 = tmp[i].split(":");
					// An entry without a colon, or with a port that is not a number, throws here
					// and aborts construction.
					Server server = new Server(tmp2[0], Integer.parseInt(tmp2[1]), timeout);
					 
					if (servers.containsKey(key)) {
						List l = (List) servers.get(key);
						l.add(server);
						servers.put(key, l);
					} else {
						List l = new ArrayList();
						l.add(server);
						servers.put(key, l);
					}
					 
					addPool(key, server);
				}
			}
			// servers from static data SERVER_LIST, extern_code_type holds "host:port,host:port"
			loadV8SocketServer(timeout, true);
		}
	}

	/**
	 * Throws when the key has no pool, when its pool is empty, or when the policy returns null.
	 */
	public Server getServer(String key) throws Exception {
		Server server = null;
		if(policy.containsKey(key)) {
			IPolicy l = (IPolicy) policy.get(key);
			if(l.size() == 0)
				throw new Exception("MDB(SC)\u6769\u70b4\u5e34\u7490\u71bb\u6d47\u9367\u56ea\u3000\u5bb8\u30e5\u5df6\u6d93\ue15e\u51e1\u7f01\u5fd4\u75c5\u93c8\u590a\u5f72\u6d63\u8de8\u6564\u9428\u5246erver\u6d5c\ufffd");
			server = (Server) l.getPolicyObject();
			if(server == null)
				throw new Exception("MDB(SC)\u6769\u70b4\u5e34\u7490\u71bb\u6d47\u9367\u56ea\u3000\u5bb8\u30e5\u5df6\u6d93\ue15e\u51e1\u7f01\u5fd4\u75c5\u93c8\u590a\u5f72\u6d63\u8de8\u6564\u9428\u5246erver\u6d5c\ufffd");
			return server;
		}else {
			throw new Exception("MDB(SC)\u6769\u70b4\u5e34\u7490\u71bb\u6d47\u9367\u56ea\u3000\u5bb8\u30e5\u5df6\u6d93\ue15e\u51e1\u7f01\u5fd4\u75c5\u93c8\u590a\ue1ee\u6434\u65c2\u6b91key:"+key);
		}
	}

	public void addPool(String key, Server server) throws Exception {
		synchronized (policy) {
			if (policy.containsKey(key)) {
				IPolicy l = (IPolicy) policy.get(key);
				l.add(server);
				policy.put(key, l);
			} else {
				// The first server for a key creates a fresh policy instance from policyClass.
				IPolicy l = (IPolicy) policyClass.newInstance();
				l.add(server);
				policy.put(key, l);
			}
		}
	}

	public void deletePool(String key, Server server) {
		synchronized (policy) {
			if (policy.containsKey(key)) {
				IPolicy l = (IPolicy) policy.get(key);
				if (l.contains(server)) {
					if (log.isErrorEnabled()) {
						log.error("\u9352\u72bb\u6aceserver:" + server);
					}
					// Removal affects only the selectable pool; the servers map still lists the
					// entry.
					l.remove(server);
				}
				policy.put(key, l);
			}
		}
	}
	
	public HashMap getAllServers() throws Exception{
		// Re-reads SERVER_LIST without touching the pools, replacing those keys' lists in servers
		// on each call.
		loadV8SocketServer(timeout,false) ; 
		return servers ;
	}
	
	public HashMap getArivableServers(){
		// Returns the live pool map itself, not a copy.
		return policy ;
	}
	

	private void loadV8SocketServer(int timeout, boolean isAddPool) throws Exception {
		
		IBOBsStaticDataValue[]  bsStaticDataValues = MdbStaticDataCacheGetter.getStaticDataValues("SERVER_LIST") ;
		
		if(null != bsStaticDataValues && bsStaticDataValues.length > 0 ){
			for (int i = 0; i < bsStaticDataValues.length; i++) {
				List l1 = new ArrayList();
				String serverLists = bsStaticDataValues[i].getExternCodeType();
				String v8key =  bsStaticDataValues[i].getCodeValue();
				String[] temp3 = serverLists.split(",");
				for (int j = 0; j < temp3.length; j++){
					String[] tmp4 = temp3[j].split(":");
					Server v8server = new Server(tmp4[0], Integer.parseInt(tmp4[1]), timeout);
					l1.add(v8server);
					 
					if (isAddPool) {
						addPool(v8key, v8server) ;
					}
				}			
				// This replaces any list already under the key. A key found in both sources keeps
				// only its static-data servers in servers, while its pool holds both when
				// isAddPool is true.
				servers.put(v8key, l1);
			}	
		}	
	} 

}
