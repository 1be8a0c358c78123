package mdbserver;

import com.ai.common.mdb.vo.AbstractMDB;
import com.ai.common.mdb.vo.MDBNotify;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the MDB server: a TCP server on 127.0.0.1 that reads each request as the drivers
 * write it (the 12-byte MDBNotify header, then the body) and answers from the records its JSON
 * data file holds (see MdbData). The answer to interface code N is made by the class
 * mdbserver.HandlerN; a code without a handler is answered with its own type and error -1, and a
 * handler's ErrorException with its own type and the exception's code.
 * Usage: java mdbserver.MdbStandInServer PORT DATA_FILE
 */
public class MdbStandInServer {
    /** Error code answered for a user or account the data does not hold. */
    public static final int ERROR_NOT_FOUND = -1001;

    /** Answers one request: writes the response body and returns the response type. */
    public interface Handler {
        int handle(MdbData data, DataInputStream request, DataOutputStream response) throws Exception;
    }

    private final MdbData data;

    private final ServerSocket serverSocket;

    private Thread server;

    public MdbStandInServer(int port, MdbData data) throws Exception {
        this.data = data;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static void main(String[] args) throws Exception {
        MdbStandInServer server = new MdbStandInServer(Integer.parseInt(args[0]), MdbData.load(args[1]));
        System.out.println("MDB stand-in server listening on 127.0.0.1:" + args[0]);
        server.serve();
    }

    /** Serves in a background thread; returns at once. */
    public MdbStandInServer start() {
        server = new Thread() {
            public void run() {
                serve();
            }
        };
        server.setDaemon(true);
        server.start();
        return this;
    }

    /** Stops listening; returns once the serving thread has ended, so new connections are refused. */
    public void stop() throws Exception {
        serverSocket.close();
        server.join();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread thread = new Thread() {
                    public void run() {
                        answer(socket);
                    }
                };
                thread.setDaemon(true);
                thread.start();
            } catch (Exception e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void answer(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                MDBNotify request = new MDBNotify();
                try {
                    request.readMDB4Stream(in);
                } catch (EOFException e) {
                    break;
                }
                byte[] body = new byte[request.getLen()];
                in.readFully(body);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                DataOutputStream response = new DataOutputStream(buffer);
                int type;
                try {
                    type = handle(request.getType(), new DataInputStream(new ByteArrayInputStream(body)), response);
                } catch (ErrorException e) {
                    buffer.reset();
                    response.writeInt(e.getCode());
                    type = request.getType();
                }
                MDBNotify header = new MDBNotify();
                header.setType(type);
                header.setLen(buffer.size());
                header.setBlock(request.getBlock());
                header.writeMDB2Stream(out);
                out.write(buffer.toByteArray());
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int handle(int type, DataInputStream request, DataOutputStream response) throws Exception {
        Handler handler;
        try {
            handler = (Handler) Class.forName("mdbserver.Handler" + type).newInstance();
        } catch (ClassNotFoundException e) {
            response.writeInt(-1);
            return type;
        }
        return handler.handle(data, request, response);
    }

    /** Writes records with their own writeMDB2Stream. */
    public static void writeRecords(List records, DataOutputStream out) throws Exception {
        for (Iterator iter = records.iterator(); iter.hasNext(); ) {
            ((AbstractMDB) iter.next()).writeMDB2Stream(out);
        }
    }

    /** Writes a string in a fixed width, padded with zero bytes, as AbstractMDB.readFixedBytes reads it. */
    public static void writeFixedBytes(String value, int length, DataOutputStream out) throws Exception {
        byte[] b = new byte[length];
        if (value != null) {
            byte[] v = value.getBytes();
            System.arraycopy(v, 0, b, 0, Math.min(v.length, length));
        }
        out.write(b);
    }

    /** Thrown by a handler to answer with an error code in the request's own type. */
    public static class ErrorException extends Exception {
        private final int code;

        public ErrorException(String message, int code) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Thrown by a handler for a user or account that the data does not hold. */
    public static class NotFoundException extends ErrorException {
        public NotFoundException(String id) {
            super("not held: " + id, ERROR_NOT_FOUND);
        }
    }
}
