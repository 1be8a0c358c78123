/*
 * Checks how the shared SCLoadbalanceFactory instance hands out servers for each key. getServer
 * gives host, port and timeout for the configured keys, takes the servers of a pool in turn, skips
 * servers that deletePool removed, and throws for a key with no server. The instance lives for the
 * whole run, so the test that adds a pool removes its key again.
 */
package com.ai.common.mdb.policy;

import com.ai.common.mdb.MDBConfigure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Server selection: servers from mdb.properties and SERVER_LIST rows, round robin,
 * deletePool, unknown keys.
 */
public class SCLoadbalanceFactoryTest {
    @Test
    public void prefixedSettingsAreKeyedWithoutThePrefixAndItsDot() throws Exception {
        // With true, getProperties keys the entries by what follows the prefix and its dot, so 571
        // reads the address directly.
        assertEquals("127.0.0.1:19000", MDBConfigure.getProperties("server.list", true).getProperty("571"));
        assertEquals("3", MDBConfigure.getProperties("server.conn", true).getProperty("timeout"));
    }

    @Test
    public void serversComeFromMdbPropertiesAndStaticData() throws Exception {
        Server server = SCLoadbalanceFactory.getInstance().getServer("new_billing.571");
        assertEquals("127.0.0.1", server.getHost());
        assertEquals(19000, server.getPort());
        // The server.conn timeout of 3 comes back as 3000 on the Server.
        assertEquals(3000, server.getTimeout());
        // v8.571 resolves to the same address as new_billing.571, and toString gives host:port.
        assertEquals("127.0.0.1:19000", SCLoadbalanceFactory.getInstance().getServer("v8.571").toString());
    }

    @Test
    public void roundRobinTurnsAndDeletePoolTakesAServerOut() throws Exception {
        SCLoadbalanceFactory factory = SCLoadbalanceFactory.getInstance();
        Server first = new Server("127.0.0.1", 19101, 1000);
        Server second = new Server("127.0.0.1", 19102, 1000);
        factory.addPool("rr.test", first);
        factory.addPool("rr.test", second);
        // With two servers, two calls give different servers and the third call gives the first
        // again: a, b, a.
        Server a = factory.getServer("rr.test");
        Server b = factory.getServer("rr.test");
        assertNotSame(a, b);
        assertSame(a, factory.getServer("rr.test"));

        factory.deletePool("rr.test", first);
        // Once first is deleted, every call returns second.
        assertSame(second, factory.getServer("rr.test"));
        assertSame(second, factory.getServer("rr.test"));
        factory.deletePool("rr.test", second);
        try {
            factory.getServer("rr.test");
            fail("an emptied pool has no server");
        } catch (Exception expected) {
        } finally {
            // a key without configured servers would stop CheckTask4SC
            factory.getArivableServers().remove("rr.test");
        }
    }

    @Test
    public void anUnknownKeyThrows() throws Exception {
        try {
            SCLoadbalanceFactory.getInstance().getServer("no.such.key");
            fail("an unknown key has no server");
        } catch (Exception e) {
            // The message ends with the key that was asked for.
            assertTrue(e.getMessage().endsWith("no.such.key"));
        }
    }
}
