/*
 * Uses MDBSocketPoolableObjectFactory inside a commons-pool GenericObjectPool. It checks that the
 * factory makes sockets to the MDB server with a read timeout, that a returned socket is lent out
 * again, and that the pool closes the sockets it invalidates and, on close, the idle ones. The
 * first test writes the wire format by hand: an MDBNotify header, then the request body.
 */
package com.ai.common.mdb.pool;

import com.ai.common.mdb.StandIn;
import com.ai.common.mdb.vo.MDBNotify;
import com.ai.common.mdb.vo.request.RequestGetRtaUserBillForNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.junit.Test;

/**
 * Sockets to the MDB server out of a commons-pool pool.
 */
public class MDBSocketPoolableObjectFactoryTest {
    @Test
    public void pooledSocketTalksToTheServerAndIsReused() throws Exception {
        StandIn.start();
        GenericObjectPool pool = new GenericObjectPool(new MDBSocketPoolableObjectFactory("127.0.0.1", StandIn.PORT));
        Socket socket = (Socket) pool.borrowObject();
        // Each socket comes from the factory with a read timeout of 3000 ms.
        assertEquals(3000, socket.getSoTimeout());

        RequestGetRtaUserBillForNew request = new RequestGetRtaUserBillForNew();
        request.setUserId(7112661816L);
        request.setRegionCode(571);
        MDBNotify header = new MDBNotify();
        header.setType(7011);
        // The header length is the body length that getMDBLength gives, and block 5 must come back
        // unchanged in the answer.
        header.setLen(request.getMDBLength());
        header.setBlock(5);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        header.writeMDB2Stream(out);
        request.writeMDB2Stream(out);
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        MDBNotify answer = new MDBNotify();
        // Request type 7011 is answered with type 7012. The body starts with a four-byte int of 0,
        // and the rest is skipped so the stream sits at the end of the answer before the socket
        // goes back to the pool.
        answer.readMDB4Stream(in);
        assertEquals(7012, answer.getType());
        assertEquals(5, answer.getBlock());
        assertTrue(answer.getLen() > 4);
        assertEquals(0, in.readInt());
        in.skipBytes(answer.getLen() - 4);

        pool.returnObject(socket);
        // The pool holds one idle socket, so the next borrow gives the same object. Closing the
        // pool then closes it.
        assertSame(socket, pool.borrowObject());
        pool.returnObject(socket);
        pool.close();
        assertTrue(socket.isClosed());
    }

    @Test
    public void aBrokenSocketIsClosedWhenThePoolDestroysIt() throws Exception {
        StandIn.start();
        GenericObjectPool pool = new GenericObjectPool(new MDBSocketPoolableObjectFactory("127.0.0.1", StandIn.PORT));
        Socket socket = (Socket) pool.borrowObject();
        // Shutting down input leaves the socket open but unable to read. Invalidating it must
        // still close it, and any exception thrown while destroying it is ignored.
        socket.shutdownInput();
        try {
            pool.invalidateObject(socket);
        } catch (Exception expected) {
        }
        assertTrue(socket.isClosed());
        pool.close();
    }
}
