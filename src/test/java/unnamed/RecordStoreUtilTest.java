/*
 * Checks RecordStoreUtil on MicroEmulator's in-memory record stores: opening with and without
 * create, case-insensitive lookup, storing part of an array, deletion that has no effect while a
 * store is open, and readFully's results.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class RecordStoreUtilTest
{
    @Before
    public void start() throws Exception
    {
        Phone.start();
    }

    @Test
    public void storesAreFoundOpenedReadAndDeletedOnlyWhenClosed() throws Exception
    {
        // Opening a missing store without create gives null, not an exception.
        assertNull( RecordStoreUtil.openStore( "Notes", false ) );
        RecordStore store = RecordStoreUtil.openStore( "Notes", true );
        assertNotNull( store );
        // Lookup ignores case but needs the whole name; empty and null names give false.
        assertTrue( RecordStoreUtil.hasStore( "nOTES" ) );
        assertFalse( RecordStoreUtil.hasStore( "Note" ) );
        assertFalse( RecordStoreUtil.hasStore( "" ) );
        assertFalse( RecordStoreUtil.hasStore( null ) );
        // Offset 1 and length 2 of {7, 8, 9} store {8, 9}.
        int id = RecordStoreUtil.addRecord( store, new byte[] {7, 8, 9}, 1, 2 );
        assertArrayEquals( new byte[] {8, 9}, RecordStoreUtil.readRecord( store, id ) );
        assertNull( RecordStoreUtil.readRecord( store, 99 ) );
        // Deleting while the store is open leaves it listed.
        RecordStoreUtil.deleteStore( "Notes" );
        assertEquals( "Notes", RecordStoreUtil.listStores()[0] );
        RecordStoreUtil.closeStore( store );
        RecordStoreUtil.deleteStore( "Notes" );
        assertFalse( RecordStoreUtil.hasStore( "Notes" ) );
        // A closed, deleted store reports 0 records rather than throwing.
        assertEquals( 0, RecordStoreUtil.recordCount( store ) );
    }

    @Test
    public void readFullyFillsTheBufferOrTellsTheStreamEndedFirst() throws Exception
    {
        byte[] buffer = new byte[4];
        // Fills from the offset to the end and returns the end index: offset 1 of a 4-byte buffer
        // reads 1, 2 and 3 and returns 4.
        assertEquals( 4, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {1, 2, 3, 4, 5} ), buffer, 1 ) );
        assertArrayEquals( new byte[] {0, 1, 2, 3}, buffer );
        // The stream ends after one byte, before the buffer is full, so -1 comes back with the
        // byte stored.
        assertEquals( -1, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {9} ), buffer, 0 ) );
        assertEquals( 9, buffer[0] );
        // An offset of 6, past the end, reads nothing and returns 6.
        assertEquals( 6, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {1} ), buffer, 6 ) );
    }
}
