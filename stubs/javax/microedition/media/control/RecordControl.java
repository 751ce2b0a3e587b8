package javax.microedition.media.control;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.media.Control;

/**
 * Stand-in for JSR-135's RecordControl, which MicroEmulator does not have: the members this
 * program calls.
 */
public interface RecordControl extends Control
{
    void setRecordStream( OutputStream stream );

    void startRecord();

    void stopRecord();

    void commit() throws IOException;
}
