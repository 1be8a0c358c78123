/*
 * Checks that MdbSwitcher takes its interface flags, switch values and socket server settings from
 * BS_STATIC_DATA. Each test merges rows for some regions, then compares what MdbSwitcher returns
 * for those regions with what it returns for regions that have no row.
 */
package com.ai.common.mdb.util;

import com.ai.common.mdb.StandIn;
import com.ai.common.mdb.policy.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * MdbSwitcher flags and socket servers from BS_STATIC_DATA.
 */
public class MdbSwitcherTest {
    @Test
    public void interfaceFlagsFollowTheRealAccpSwitch() throws Exception {
        // Region 571 gets no row in this test and is expected to read as old interface on and new
        // interface off.
        assertTrue(MdbSwitcher.isOpenOldIntfFlag("571"));
        assertFalse(MdbSwitcher.isOpenNewIntfFlag("571"));
        // MERGE rather than INSERT, so the row is updated if it already exists instead of failing.
        StandIn.update("MERGE INTO BS_STATIC_DATA (CODE_TYPE, CODE_VALUE, CODE_NAME) VALUES (?, ?, ?)",
                "REALACCP_SWITCH", "572", "NY");
        StandIn.update("MERGE INTO BS_STATIC_DATA (CODE_TYPE, CODE_VALUE, CODE_NAME) VALUES (?, ?, ?)",
                "REALACCP_SWITCH", "573", "NYN");
        // A two-character value "NY" is expected to turn the old flag off and the new flag on.
        assertFalse(MdbSwitcher.isOpenOldIntfFlag("572"));
        assertTrue(MdbSwitcher.isOpenNewIntfFlag("572"));
        // a value that is not two characters long keeps the defaults, but not for the new reader
        assertTrue(MdbSwitcher.isOpenOldIntfFlag("573"));
        assertFalse(MdbSwitcher.isOpenNewIntfFlag("573"));
        // getRealAccCompSwitchNew is expected to return the stored CODE_NAME as it stands, and
        // getCsfSwitch to return null for a region and code with no row.
        assertEquals("NYN", MdbSwitcher.getRealAccCompSwitchNew("573"));
        assertNull(MdbSwitcher.getCsfSwitch("999", "7011"));
    }

    @Test
    public void socketServerComesFromStaticDataOrThrows() throws Exception {
        // The row's CODE_NAME, CODE_DESC and CODE_TYPE_ALIAS are expected back as host, port and
        // timeout, with the last two parsed to numbers.
        StandIn.update("MERGE INTO BS_STATIC_DATA (CODE_TYPE, CODE_VALUE, CODE_NAME, CODE_DESC, CODE_TYPE_ALIAS) "
                + "VALUES (?, ?, ?, ?, ?)", "TEST_SOCKET_SERVER", "571", "127.0.0.1", "19000", "2500");
        Server server = MdbSwitcher.getSocketServer("TEST_SOCKET_SERVER", "571");
        assertEquals("127.0.0.1", server.getHost());
        assertEquals(19000, server.getPort());
        assertEquals(2500, server.getTimeout());
        try {
            // Region 999 has no row, so getSocketServer must throw; any Exception satisfies the
            // test.
            MdbSwitcher.getSocketServer("TEST_SOCKET_SERVER", "999");
            fail("a region without a row has no server");
        } catch (Exception expected) {
        }
    }
}
