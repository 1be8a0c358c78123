/*
 * Base for records that are only written: reading throws an Exception with a fixed message, so
 * subclasses supply only the length and writing.
 */
package com.ai.common.mdb.vo;

import java.io.DataInputStream;

public abstract class AbstractRequestMDB extends AbstractMDB {
    public void readMDB4Stream(DataInputStream dataInputStream) throws Exception {
        throw new Exception("\u7487\u950b\u7730\u9356\u546c\u7b09\u9473\u501f\ue1f0\u9359\u6828\u669f\u93b9\ufffd");
    }
}
