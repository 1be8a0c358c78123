/*
 * Serializes a month-simulation request. The packet is a 64-byte fixed header of period, user,
 * account and status fields, then an order count with its order records, then a bargain count with
 * its bargain records. Callers fill the fields through setters, then getMDBLength reports the size
 * and writeMDB2Stream writes the bytes. Both methods apply the same null-or-empty test to the two
 * arrays, so the counts they assume agree. Each write takes a fresh request ID from a static
 * counter that all instances of this class share.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;
import com.ai.common.mdb.vo.MDBBargain;
import com.ai.common.mdb.vo.MDBOrder;

import java.io.DataOutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class RequestGetOdaSimulateMonth extends AbstractRequestMDB
{
    /**
     * One-byte arrays written for boolean flags: _TRUE carries 1 and _FALSE carries 0 once the
     * static block has run.
     */
    private static final byte[] _TRUE = new byte[1];

    private static final byte[] _FALSE = new byte[1];

    static
    {
        _TRUE[0] = 1;
        _FALSE[0] = 0;
    }

    /**
     * Seeded with the current time in milliseconds plus one. incrementAndGet is atomic, so writes
     * from different threads each get a distinct, increasing ID, and the first ID is the seed plus
     * one.
     */
    private static final AtomicLong COUNT =
        new AtomicLong( System.currentTimeMillis() + 1 );

    /**
     * No setter assigns this; writeMDB2Stream does, so it holds the ID of the last packet written.
     * Writing the same object twice sends two different IDs.
     */
    private long                    requestId;
    private int                     rangeBegin;
    private int                     rangeEnd;
    private int                     billMonth;
    private boolean                 isThroughout;
    private long                    userId;
    private long                    acctId;
    private int                     createDate;
    private boolean                 isAllOpen;
    private boolean                 isAllClose;
    private boolean                 isBusiClose;
    private boolean                 isNewCreate;
    private int                     status;
    private int                     regionCode;
    private short                   openDays;
    private short                   closeDays;
    /**
     * orderCount and bargainCount are set only while writing, from the array lengths. setOrder and
     * setBargain do not update them.
     */
    private int                     orderCount;
    private MDBOrder[]              order                 = null;
    private int                     bargainCount;
    private MDBBargain[]            bargain               = null;

    /**
     * 计算请求包的字节长度：64字节固定部分，加订购和协议的计数及各条记录
     */
    @Override
    public int getMDBLength() throws Exception
    {
        // The fixed part is 8 bytes for requestId, 12 for the range and month ints, 4 for the
        // throughout flag and its padding, 16 for the two IDs, 4 for createDate, 3 flags plus 4
        // padding bytes, 1 flag, 8 for status and region, and 4 for the two shorts.
        int ret = 64;
        // A null or empty order array still costs 4 bytes for its zero count, and each order adds
        // 20. For example, 2 orders and 1 bargain give 64 + 4 + 40 + 4 + 24 = 136, and no records
        // at all give 72.
        if ( order != null && order.length != 0 )
        {
            ret += 4;
            ret += 20 * order.length;
        }
        else
        {
            ret += 4;
        }
        if ( bargain != null && bargain.length != 0 )
        {
            ret = ret + 4;
            ret = ret + 24 * bargain.length;
        }
        else
        {
            ret = ret + 4;
        }

        return ret;
    }

    @Override
    public void writeMDB2Stream( DataOutputStream dos )
        throws Exception
    {
        // 请求包ID
        this.requestId = COUNT.incrementAndGet();
        // The ID is drawn before anything is written, so it changes on every call, even if the
        // stream write then fails.
        dos.writeLong( this.requestId );
        dos.writeInt( this.rangeBegin );
        dos.writeInt( this.rangeEnd );
        dos.writeInt( this.billMonth );
        // Each boolean goes out as a single byte, 1 or 0, taken from the shared arrays.
        if ( this.isThroughout )
        {
            dos.write( _TRUE );
        }
        else
        {
            dos.write( _FALSE );
        }
        // 补位
        byte[] b = new byte[3];
        // Three zero bytes after the flag place userId at offset 24 (20 + 1 + 3).
        dos.write( b );
        dos.writeLong( this.userId );
        dos.writeLong( this.acctId );
        dos.writeInt( this.createDate );
        if ( this.isAllOpen )
        {
            dos.write( _TRUE );
        }
        else
        {
            dos.write( _FALSE );
        }

        if ( this.isAllClose )
        {
            dos.write( _TRUE );
        }
        else
        {
            dos.write( _FALSE );
        }

        if ( this.isBusiClose )
        {
            dos.write( _TRUE );
        }
        else
        {
            dos.write( _FALSE );
        }
        byte[] a = new byte[4];
        // Four zero bytes after the three flags at offsets 44 to 46 place isNewCreate at offset
        // 51.
        dos.write( a );

        if ( this.isNewCreate )
        {
            dos.write( _TRUE );
        }
        else
        {
            dos.write( _FALSE );
        }
        dos.writeInt( this.status );
        dos.writeInt( this.regionCode );
        // openDays and closeDays take two bytes each, which ends the fixed part at exactly 64
        // bytes.
        dos.writeShort( this.openDays );
        dos.writeShort( this.closeDays );
        
        // The count goes first, then the records in array order. A null or empty array writes only
        // a zero count, and a null element inside a non-empty array throws NullPointerException.
        if ( order != null && order.length != 0 )
        {
            orderCount = order.length;
            dos.writeInt( orderCount );

            for ( int i = 0; i < order.length; i++ )
            {
                order[i].writeMDB2Stream( dos );
            }
        }
        else
        {
            orderCount = 0;
            dos.writeInt( orderCount );
        }

        // The bargain block comes after every order record and follows the same count-then-records
        // pattern.
        if ( bargain != null && bargain.length != 0 )
        {
            bargainCount = bargain.length;
            dos.writeInt( bargainCount );

            for ( int i = 0; i < bargain.length; i++ )
            {
                bargain[i].writeMDB2Stream( dos );
            }
        }
        else
        {
            bargainCount = 0;
            dos.writeInt( bargainCount );
        }

    }

    public long getAcctId()
    {
        return acctId;
    }

    public int getBillMonth()
    {
        return billMonth;
    }

    public short getCloseDays()
    {
        return closeDays;
    }

    public int getCreateDate()
    {
        return createDate;
    }

    public boolean getIsAllClose()
    {
        return isAllClose;
    }

    public boolean getIsAllOpen()
    {
        return isAllOpen;
    }

    public boolean getIsBusiClose()
    {
        return isBusiClose;
    }

    public boolean getIsNewCreate()
    {
        return isNewCreate;
    }

    public boolean isIsThroughout()
    {
        return isThroughout;
    }

    public short getOpenDays()
    {
        return openDays;
    }

    public int getRangeBegin()
    {
        return rangeBegin;
    }

    public int getRangeEnd()
    {
        return rangeEnd;
    }

    public int getRegionCode()
    {
        return regionCode;
    }

    public int getStatus()
    {
        return status;
    }

    public long getUserId()
    {
        return userId;
    }

    public MDBOrder[] getOrder()
    {
        return order;
    }

    public MDBBargain[] getBargain()
    {
        return bargain;
    }

    public void setUserId( long userId )
    {
        this.userId = userId;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public void setRegionCode( int regionCode )
    {
        this.regionCode = regionCode;
    }

    public void setRangeEnd( int rangeEnd )
    {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeBegin( int rangeBegin )
    {
        this.rangeBegin = rangeBegin;
    }

    public void setOpenDays( short openDays )
    {
        this.openDays = openDays;
    }

    public void setIsThroughout( boolean isThroughout )
    {
        this.isThroughout = isThroughout;
    }

    public void setIsNewCreate( boolean isNewCreate )
    {
        this.isNewCreate = isNewCreate;
    }

    public void setIsBusiClose( boolean isBusiClose )
    {
        this.isBusiClose = isBusiClose;
    }

    public void setIsAllOpen( boolean isAllOpen )
    {
        this.isAllOpen = isAllOpen;
    }

    public void setIsAllClose( boolean isAllClose )
    {
        this.isAllClose = isAllClose;
    }

    public void setCreateDate( int createDate )
    {
        this.createDate = createDate;
    }

    public void setCloseDays( short closeDays )
    {
        this.closeDays = closeDays;
    }

    public void setBillMonth( int billMonth )
    {
        this.billMonth = billMonth;
    }

    public void setAcctId( long acctId )
    {
        this.acctId = acctId;
    }

    /**
     * Only the reference is kept, so changes to the array before the next getMDBLength or
     * writeMDB2Stream call are reflected in both.
     */
    public void setOrder( MDBOrder[] order )
    {
        this.order = order;
    }

    public void setBargain( MDBBargain[] bargain )
    {
        this.bargain = bargain;
    }
}
