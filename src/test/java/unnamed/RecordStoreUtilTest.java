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
    public void storesAreFoundOpenedAndDeletedOnlyWhenClosed()
    {
        assertNull( RecordStoreUtil.openStore( "Notes", false ) );
        RecordStore store = RecordStoreUtil.openStore( "Notes", true );
        assertNotNull( store );
        assertTrue( RecordStoreUtil.hasStore( "nOTES" ) );
        assertFalse( RecordStoreUtil.hasStore( "Note" ) );
        assertFalse( RecordStoreUtil.hasStore( "" ) );
        assertFalse( RecordStoreUtil.hasStore( null ) );
        RecordStoreUtil.deleteStore( "Notes" );
        assertEquals( "Notes", RecordStoreUtil.listStores()[0] );
        RecordStoreUtil.closeStore( store );
        RecordStoreUtil.deleteStore( "Notes" );
        assertFalse( RecordStoreUtil.hasStore( "Notes" ) );
        assertEquals( 0, RecordStoreUtil.recordCount( store ) );
    }

    @Test
    public void recordsAreAddedWrittenReadAndCounted() throws Exception
    {
        RecordStore store = RecordStoreUtil.openStore( "Records", true );
        int first = RecordStoreUtil.addRecordFully( store, new byte[] {1, 2} );
        int second = RecordStoreUtil.addRecord( store, new byte[] {7, 8, 9}, 1, 2 );
        assertArrayEquals( new byte[] {8, 9}, RecordStoreUtil.readRecord( store, second ) );
        RecordStoreUtil.writeRecord( store, first, new byte[] {4, 5, 6}, 2, 1 );
        assertArrayEquals( new byte[] {6}, RecordStoreUtil.readRecord( store, first ) );
        RecordStoreUtil.writeRecordFully( store, first, new byte[] {3} );
        assertArrayEquals( new byte[] {3}, RecordStoreUtil.readRecord( store, first ) );
        assertEquals( 2, RecordStoreUtil.recordCount( store ) );
        assertNull( RecordStoreUtil.readRecord( store, 99 ) );
        RecordStoreUtil.closeStore( store );
        RecordStoreUtil.deleteStore( "Records" );
    }

    @Test
    public void readFullyFillsTheBufferOrTellsTheStreamEndedFirst() throws Exception
    {
        byte[] buffer = new byte[4];
        assertEquals( 4, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {1, 2, 3, 4, 5} ), buffer, 1 ) );
        assertArrayEquals( new byte[] {0, 1, 2, 3}, buffer );
        assertEquals( -1, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {9} ), buffer, 0 ) );
        assertEquals( 9, buffer[0] );
        assertEquals( 6, RecordStoreUtil.readFully( new ByteArrayInputStream( new byte[] {1} ), buffer, 6 ) );
    }
}
