/*
 * Static helpers around the MIDP record store API, plus a full stream read. The open, close, read,
 * count and delete helpers catch every Throwable, print its stack trace and return null, 0 or
 * nothing. The write and add helpers let RecordStoreException reach the caller. The record helpers
 * work on a handle from openStore, which must still be open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordStoreUtil
{
    /**
     * Loops until the buffer is filled from offset to its end and returns buffer.length. If the
     * stream ends early it returns -1 and the count already read is lost. A 10-byte buffer from
     * offset 4 needs 6 more bytes, and an offset at or past the end returns offset without
     * reading.
     */
    public static int readFully( InputStream in, byte[] buffer, int offset ) throws IOException
    {
        int pos = offset;
        while ( pos < buffer.length )
        {
            int n = in.read( buffer, pos, buffer.length - pos );
            if ( n < 0 )
            {
                return -1;
            }
            pos += n;
        }
        return pos;
    }

    public static String[] listStores()
    {
        return RecordStore.listRecordStores();
    }

    /**
     * Compares names ignoring case, so "Data" matches a stored "data"; an empty name or a null
     * store list gives false.
     */
    public static boolean hasStore( String name )
    {
        if ( Strings.isEmpty( name ) )
        {
            return false;
        }

        String[] names = listStores();
        if ( names == null || name.length() < 1 )
        {
            return false;
        }

        String lowerCase = name.toLowerCase();
        for ( int i = 0; i < names.length; i++ )
        {
            if ( names[i].toLowerCase().equals( lowerCase ) )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null instead of throwing, so callers must check the result; with createIfNeeded
     * false, a missing store also yields null.
     */
    public static RecordStore openStore( String name, boolean createIfNeeded )
    {
        try
        {
            return RecordStore.openRecordStore( name, createIfNeeded );
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
            return null;
        }
    }

    public static void closeStore( RecordStore recordStore )
    {
        try
        {
            recordStore.closeRecordStore();
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null on any failure, such as an id that does not exist.
     */
    public static byte[] readRecord( RecordStore r, int recordId )
    {
        byte[] buffer = null;
        try
        {
            buffer = r.getRecord( recordId );
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
        }
        return buffer;
    }

    /**
     * Replaces record id with numBytes bytes of data starting at offset; errors reach the caller,
     * unlike in the read helpers.
     */
    public static void writeRecord( RecordStore r, int id, byte[] data, int offset, int numBytes )
            throws RecordStoreException
    {
        r.setRecord( id, data, offset, numBytes );
    }

    public static void writeRecordFully( RecordStore r, int id, byte[] data ) throws RecordStoreException
    {
        writeRecord( r, id, data, 0, data.length );
    }

    /**
     * Returns the id the store assigns to the new record.
     */
    public static int addRecord( RecordStore r, byte[] data, int offset, int numBytes ) throws RecordStoreException
    {
        return r.addRecord( data, offset, numBytes );
    }

    public static int addRecordFully( RecordStore r, byte[] data ) throws RecordStoreException
    {
        return addRecord( r, data, 0, data.length );
    }

    /**
     * Returns 0 on failure, which cannot be told apart from an empty store.
     */
    public static int recordCount( RecordStore r )
    {
        try
        {
            return r.getNumRecords();
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Failure, such as a missing store or one still open, shows only as a printed trace.
     */
    public static void deleteStore( String nameRS )
    {
        try
        {
            System.out.println( new StringBuffer( "delete nameRS" ).append( nameRS ).toString() );
            RecordStore.deleteRecordStore( nameRS );
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
        }
    }
}
