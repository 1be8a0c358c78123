package com.ai.common.mdb;

import com.ai.common.mdb.policy.SCLoadbalanceFactory;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Failover of MDBFactory's socket jobs: retries, a server that refuses connections
 * taken out of its pool and put back by CheckTask4SC once it answers, and -1018 thrown at once.
 */
public class MDBFactoryFailoverTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    private static int poolSize(String key) throws Exception {
        return ((List) SCLoadbalanceFactory.getInstance().getArivableServers().get(key)).size();
    }

    @Test
    public void serverDownIsTakenOutAfterTheRetriesAndPutBackWhenItAnswers() throws Exception {
        assertEquals(1, poolSize("571"));
        StandIn.stop();
        try {
            MDBFactory.getRtaFreeResSum(7112661816L);
            fail("a server that is down must fail the call");
        } catch (Exception e) {
            // Once all retries have failed, the thrown message is the retry count as text.
            assertEquals(String.valueOf(MDBFactory.retry), e.getMessage());
        } finally {
            StandIn.start();
        }
        assertEquals(0, poolSize("571"));
        new CheckTask4SC().run();
        assertEquals(1, poolSize("571"));
        assertEquals(2, MDBFactory.getRtaFreeResSum(7112661816L).length);
    }

    @Test
    public void withoutRetriesTheFirstFailureIsThrown() throws Exception {
        int retry = MDBFactory.retry;
        MDBFactory.retry = 0;
        try {
            MDBFactory.getRtaFreeResSum(7112660000L);
            fail("a failed call must not come back as an answer");
        } catch (Exception expected) {
        } finally {
            MDBFactory.retry = retry;
        }
    }

    @Test
    public void systemErrorIsThrownWithoutRetry() throws Exception {
        try {
            // For this user the test expects the -1018 message on the first attempt.
            MDBFactory.getRtaFreeResSum(7112661899L);
            fail("-1018 must be thrown");
        } catch (Exception e) {
            assertEquals("-1018", e.getMessage());
        }
    }
}
