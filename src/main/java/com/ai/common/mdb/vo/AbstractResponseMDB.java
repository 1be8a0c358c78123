/*
 * Base for records that are only read: subclasses supply readMDB4Stream, while asking for the
 * length or writing throws an Exception with a fixed message.
 */
package com.ai.common.mdb.vo;

import java.io.DataOutputStream;

public abstract class AbstractResponseMDB extends AbstractMDB {
    public int getMDBLength() throws Exception {
        throw new Exception("\u935d\u5d85\u7c32\u9356\u546c\u7b09\u9473\u501f\u5e4f\u5bf0\u6945\u66b1\u6434\ufffd");
    }

    public void writeMDB2Stream(DataOutputStream dataOutputStream) throws Exception {
        throw new Exception("\u935d\u5d85\u7c32\u9356\u546c\u7b09\u9473\u85c9\u5553\u934f\u30e6\u669f\u93b9\ufffd");
    }
}
