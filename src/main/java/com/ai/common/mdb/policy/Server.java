/*
 * Mutable address of one MDB server: host, port and a timeout.
 */
package com.ai.common.mdb.policy;

/**
 * An MDB server address, with the connect and read timeout in milliseconds.
 */
public class Server {
    private String host;

    private int port;

    private int timeout;

    public Server(String host, int port) {
        // Without a timeout argument, the timeout is 0.
        this(host, port, 0);
    }

    public Server(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Prints only host and port, as in mdb1:7001, so two servers that differ only in timeout print
     * the same.
     */
    public String toString() {
        return host + ":" + port;
    }
}
