/*
 * Serializes the same 64-byte month-simulation header as RequestGetOdaSimulateMonth, but the
 * variable part is laid out differently. Both counts are written first, then every order record,
 * then every bargain record. Callers supply MDBOrder and MDBBargain arrays, and writeMDB2Stream
 * converts them on each call into MDBOrderForNew and MDBBargainForNew objects, which are what it
 * sends. getMDBLength sizes the records from a fresh instance of each new type. Request IDs come
 * from this class's own static counter.
 */
package com.ai.common.mdb.vo.request;

import com.ai.common.mdb.vo.AbstractRequestMDB;
import com.ai.common.mdb.vo.MDBBargain;
import com.ai.common.mdb.vo.MDBBargainForNew;
import com.ai.common.mdb.vo.MDBOrder;
import com.ai.common.mdb.vo.MDBOrderForNew;

import java.io.DataOutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class RequestGetOdaSimulateMonthForNew extends AbstractRequestMDB
{
    /**
     * _TRUE and _FALSE are the one-byte values 1 and 0 that are written for booleans.
     */
    private static final byte[] _TRUE = new byte[1];

    private static final byte[] _FALSE = new byte[1];

    static
    {
        _TRUE[0] = 1;
        _FALSE[0] = 0;
    }

    /**
     * This counter is separate from the one in RequestGetOdaSimulateMonth. It is seeded with the
     * current milliseconds plus one, and incrementAndGet gives each write a distinct, increasing
     * ID across threads.
     */
    private static final AtomicLong COUNT =
        new AtomicLong( System.currentTimeMillis() + 1 );

    /**
     * Assigned only inside writeMDB2Stream, so it holds the ID of the last packet written.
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
     * Overwritten from the array lengths during each write; no setter or getter reads or sets
     * them.
     */
    private int                     orderCount;
    private MDBOrder[]              order    = null;
    private int                     bargainCount;
    private MDBBargain[]            bargain  = null;

    /**
     * Rebuilt from order and bargain on every write and kept only until the next write; nothing
     * here reads them back.
     */
    private MDBOrderForNew[]        orderForNew  = null;
    private MDBBargainForNew[]      bargainForNew  = null;
    
    /**
     * 计算请求包的字节长度：订购和协议记录按新格式计算
     */
    @Override
    public int getMDBLength() throws Exception
    {
        // 64 bytes cover the fixed header, laid out the same way as in RequestGetOdaSimulateMonth.
        int ret = 64;
        // Both branches add 4 because each count is always present, written as zero when its array
        // is null or empty.
        if ( order != null && order.length != 0 )
        {
            ret += 4;
        }
        else
        {
            ret += 4;
        }
        if ( bargain != null && bargain.length != 0 )
        {
            ret = ret + 4;
        }
        else
        {
            ret = ret + 4;
        }
        
        // Record sizes come from getMDBLength on a new MDBOrderForNew or MDBBargainForNew, because
        // those are the types writeMDB2Stream sends. With n orders of size L and no bargains, the
        // total is 72 + n × L.
        if ( order != null && order.length != 0 )
        {
            ret += new MDBOrderForNew().getMDBLength() * order.length;
        }
        
        if ( bargain != null && bargain.length != 0 )
        {
            ret += new MDBBargainForNew().getMDBLength() * bargain.length;
        }

        return ret;
    }

    @Override
    public void writeMDB2Stream( DataOutputStream dos ) throws Exception
    {
        // 请求包ID
        this.requestId = COUNT.incrementAndGet();
        // The ID is taken before any byte is written, so a failed write still uses up one ID.
        dos.writeLong( this.requestId );
        dos.writeInt( this.rangeBegin );
        dos.writeInt( this.rangeEnd );
        dos.writeInt( this.billMonth );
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
        // Three zero bytes after the throughout flag place userId at offset 24.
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
        // Four zero bytes after the three status flags place isNewCreate at offset 51.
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
        dos.writeShort( this.openDays );
        dos.writeShort( this.closeDays );

        // Both counts come before any record: first the order count, then the bargain count, then
        // the order records, then the bargain records.
        if ( order != null && order.length != 0 )
        {
            orderCount = order.length;
            dos.writeInt( orderCount );
        }
        else
        {
            orderCount = 0;
            dos.writeInt( orderCount );
        }

        if ( bargain != null && bargain.length != 0 )
        {
            bargainCount = bargain.length;
            dos.writeInt( bargainCount );
        }
        else
        {
            bargainCount = 0;
            dos.writeInt( bargainCount );
        }

        // Each order is copied field by field into a new MDBOrderForNew: product ID, product type,
        // count, valid date and expire date. A null element throws NullPointerException here,
        // after both counts are already on the stream but before any order record is written.
        if ( order != null && order.length != 0 )
        {
            orderForNew = new MDBOrderForNew[order.length];

            for ( int i = 0; i < order.length; i++ )
            {
                orderForNew[i] = new MDBOrderForNew();
                orderForNew[i].setProductId( order[i].getProductId() );
                orderForNew[i].setProductType( order[i].getProductType() );
                orderForNew[i].setCount( order[i].getCount() );
                orderForNew[i].setValidDate( order[i].getValidDate() );
                orderForNew[i].setExpireDate( order[i].getExpireDate() );
            }

            // Writing happens in a second pass, so order records go out only after every order has
            // been converted.
            for ( int i = 0; i < order.length; i++ )
            {
                orderForNew[i].writeMDB2Stream( dos );
            }
        }

        // Bargains are converted the same way, carrying rate value, rate ID, product ID and base
        // value, and they are written after all order records.
        if ( bargain != null && bargain.length != 0 )
        {
            bargainForNew = new MDBBargainForNew[bargain.length];

            for ( int i = 0; i < bargain.length; i++ )
            {
                MDBBargainForNew newbargain = new MDBBargainForNew();
                newbargain.setRateValue( bargain[i].getRateValue() );
                newbargain.setRateId( bargain[i].getRateId() );
                newbargain.setProductId( bargain[i].getProductId() );
                newbargain.setBaseValue( bargain[i].getBaseValue() );

                bargainForNew[i] = newbargain;
            }

            for ( int i = 0; i < bargainForNew.length; i++ )
            {
                bargainForNew[i].writeMDB2Stream( dos );
            }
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
     * Only the reference is kept. Conversion to the new record type happens at write time, so
     * changes made to the array before writing are sent.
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
