/*
 * Checks the fixed-length binary records the drivers read and write. Each record must write
 * exactly getMDBLength bytes, and must read that many bytes whole, even from a stream that returns
 * one byte per read. The stream is built by trickle from zero bytes followed by MARK. If MARK is
 * read intact right after the record, the record consumed exactly its declared length. A last test
 * writes two records into one stream and reads them back in order.
 */
package com.ai.common.mdb.vo;

import com.ai.common.mdb.vo.request.RequestGetMDBBillDetialByAcctId;
import com.ai.common.mdb.vo.request.RequestGetRtaEmendDayBillTax;
import com.ai.common.mdb.vo.response.ResponseGetRtaAddDetailForNew;
import com.ai.common.mdb.vo.response.ResponseGetUserBill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * The binary records the drivers read and write: each declares the bytes it reads and writes, and
 * reads them whole from a stream that hands over one byte at a time, as a socket may.
 */
public class RecordLayoutTest {
    /**
     * Written right after the record's bytes. Reading it back intact shows the record consumed
     * exactly its length: too few bytes read leaves zeros in front of it, and too many eats into
     * it.
     */
    private static final int MARK = 0x5A5A5A5A;

    /** Hands over at most one byte per read. */
    private static DataInputStream trickle(byte[] bytes) {
        InputStream in = new FilterInputStream(new ByteArrayInputStream(bytes)) {
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                // FilterInputStream.read(byte[]) calls this three-argument method, so every bulk
                // read is capped at one byte; a reader that expects a single read to fill its
                // buffer gets partial data.
                return super.read(b, off, Math.min(len, 1));
            }
        };
        return new DataInputStream(in);
    }

    /** Zero bytes of the given length followed by the mark. */
    private static byte[] zerosThenMark(int length) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The zero-filled array gives all-zero fields, e.g. a length of 24 yields 28 bytes in all,
        // the last 4 being MARK.
        out.write(new byte[length]);
        out.writeInt(MARK);
        return bytes.toByteArray();
    }

    private static int written(AbstractMDB record) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record.writeMDB2Stream(new DataOutputStream(bytes));
        return bytes.size();
    }

    @Test
    public void eachRecordReadsAndWritesTheLengthItDeclares() throws Exception {
        // The records in readOnly are only read here; the records in readWrite are also checked
        // for the size they write.
        AbstractMDB[] readOnly = { new MDBEmendInfo(), new MDBEmendInfoForNew(), new MDBEmendInfoForNew2(),
                new MDBEmendDtlForNew(), new MDBEmendTax(), new MDBItemDtlForNew(), new MDBNotifyV0() };
        AbstractMDB[] readWrite = { new MDBBill(), new MDBBillDtl(), new MDBFreeResSum(), new MDBFreeResDtl(),
                new MDBFreeResDtlForNew(), new MDBNewFreeResDtl(), new MDBNewFreeResDtlForNew(),
                new MDBDiscountDtlForNew(), new MDBCRTAPromDetailPkgVer2ForNew(), new MDBCRTABillDtlPkgVer2ForNew() };
        for (AbstractMDB record : readOnly) {
            DataInputStream in = trickle(zerosThenMark(record.getMDBLength()));
            record.readMDB4Stream(in);
            assertEquals(record.getClass().getSimpleName(), MARK, in.readInt());
        }
        for (AbstractMDB record : readWrite) {
            // The byte count written must equal the declared length, with every field still at its
            // default value.
            assertEquals(record.getClass().getSimpleName(), record.getMDBLength(), written(record));
            DataInputStream in = trickle(zerosThenMark(record.getMDBLength()));
            record.readMDB4Stream(in);
            assertEquals(record.getClass().getSimpleName(), MARK, in.readInt());
        }
        // These request records are only checked for the length they write.
        assertEquals(new RequestGetMDBBillDetialByAcctId().getMDBLength(), written(new RequestGetMDBBillDetialByAcctId()));
        assertEquals(new RequestGetRtaEmendDayBillTax().getMDBLength(), written(new RequestGetRtaEmendDayBillTax()));

        MDBNotifyV0 header = new MDBNotifyV0();
        // Non-zero values in the header's fields must not change the number of bytes it writes.
        header.setVersion((short) 0x100);
        header.setErrCode(-7);
        assertEquals(header.getMDBLength(), written(header));
    }

    @Test
    public void responseHeadersAreReadWholeFromAStreamThatTrickles() throws Exception {
        // The test expects ResponseGetUserBill to read 24 bytes when given version 0, and
        // ResponseGetRtaAddDetailForNew to read 8.
        DataInputStream in = trickle(zerosThenMark(24));
        new ResponseGetUserBill().readMDB4Stream(in, (short) 0);
        assertEquals(MARK, in.readInt());
        in = trickle(zerosThenMark(8));
        new ResponseGetRtaAddDetailForNew().readMDB4Stream(in);
        assertEquals(MARK, in.readInt());
    }

    @Test
    public void recordsWrittenAreReadBackUnchanged() throws Exception {
        // Two different records are written into one stream, so the second record reads its values
        // back correctly only if the first consumed exactly its own bytes.
        MDBCRTABillDtlPkgVer2ForNew bill = new MDBCRTABillDtlPkgVer2ForNew();
        bill.setUserId(7112661816L);
        // A boolean field is also checked, to see that it survives the write and read in both
        // directions.
        bill.setOwner_tag(true);
        bill.setTotalFeeMon(3000);
        MDBRtaAddDetailForNew add = new MDBRtaAddDetailForNew();
        add.setRatingProdID(5000000001L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        bill.writeMDB2Stream(out);
        add.writeMDB2Stream(out);

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        MDBCRTABillDtlPkgVer2ForNew billRead = new MDBCRTABillDtlPkgVer2ForNew();
        billRead.readMDB4Stream(in);
        MDBRtaAddDetailForNew addRead = new MDBRtaAddDetailForNew();
        addRead.readMDB4Stream(in);
        assertEquals(7112661816L, billRead.getUserId());
        assertTrue(billRead.isOwner_tag());
        assertEquals(3000, billRead.getTotalFeeMon());
        assertEquals(5000000001L, addRead.getRatingProdID());
    }
}
