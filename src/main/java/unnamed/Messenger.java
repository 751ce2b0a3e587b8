package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The start: the canvas, the client and a menu with one entry per screen, under an id field for
 * the proposal's receiver and the comment's post.
 */
public class Messenger extends MIDlet implements cp
{
    private ck idField;

    protected void startApp()
    {
        if ( com.mg.ola.h.canvas != null )
        {
            return;
        }
        new com.mg.ola.h( Display.getDisplay( this ) );
        mo.r();
        bl menu = new bl();
        menu.a( new kx( com.mg.ola.g.b().bn() ) );
        idField = com.mg.ola.h.a( "ID", "", 20, com.mg.ola.h.g_2 - 20, 1, TextField.NUMERIC );
        menu.a.b( new bv( "ID ng\u01b0\u1eddi nh\u1eadn / b\u00e0i vi\u1ebft:" ) );
        menu.a.b( idField );
        String[] labels = {"G\u1eedi ME", "G\u1eedi Bin", "G\u1eedi Box", "C\u1ea7u h\u00f4n",
            "Vi\u1ebft b\u00ecnh lu\u1eadn", "Chat b\u1ed9 \u0111\u00e0m"};
        for ( int i = 0; i < labels.length; i++ )
        {
            bn item = com.mg.ola.h.a( 11, labels[i], i + 1, this );
            item.a_( com.mg.ola.h.g_2 - 20 );
            menu.a.b( item );
        }
        bd layout = new bd( 1, true );
        layout.a( 4 );
        layout.a( menu.a );
        menu.onShow();
    }

    public void onCommand( bn item )
    {
        String id = idField.q();
        int command = item.c();
        if ( ( command == 2 || command == 3 ) && !( mo.r().D.e() instanceof el ) )
        {
            mo.r().D.addElement( new el() );
        }
        if ( command == 1 )
        {
            SendMessageScreen.newMessage( null, 0, 0 ).onShow();
        }
        else if ( command == 2 )
        {
            SendMessageScreen.newBin().onShow();
        }
        else if ( command == 3 )
        {
            SendMessageScreen.newBox().onShow();
        }
        else if ( command == 4 )
        {
            SendMessageScreen.newProposal( m.a( id ) ? null : id ).onShow();
        }
        else if ( command == 5 )
        {
            SendMessageScreen.newComment( m.a( id ) ? 0 : Long.parseLong( id ) ).onShow();
        }
        else
        {
            mo.r().t = new RadioRoom();
            new VoiceRecordScreen( Integer.parseInt( com.mg.ola.g.setting( "voice.limit", "30000" ) ) ).onShow();
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp( boolean unconditional )
    {
    }
}
