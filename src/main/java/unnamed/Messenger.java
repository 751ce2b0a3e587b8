/*
 * Builds the canvas once, then a menu screen with an ID field and six buttons with ids 1 to 6,
 * stacked in a column. onCommand maps each button id to the compose, comment or voice screen it
 * opens. For some commands it also reads the ID field as the receiver or the post id.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import com.mg.ola.Shared;
import com.mg.ola.Stage;

/**
 * The start: the canvas, the client and a menu with one entry per screen, under an id field for
 * the proposal's receiver and the comment's post.
 */
public class Messenger extends MIDlet implements ButtonListener
{
    private TextArea idField;

    protected void startApp()
    {
        // startApp can run again after a pause, and this check stops a second canvas and menu from
        // being built.
        if ( Stage.canvas != null )
        {
            return;
        }
        new Stage( Display.getDisplay( this ) );
        Client.instance();
        Screen menu = new Screen();
        menu.setBackground( new Background( Shared.images().background() ) );
        // A numeric field of at most 20 characters on one row, 20 px narrower than the screen.
        idField = Stage.textArea( "ID", "", 20, Stage.screenWidth - 20, 1, TextField.NUMERIC );
        menu.content.add( new Label( "ID ng\u01b0\u1eddi nh\u1eadn / b\u00e0i vi\u1ebft:" ) );
        menu.content.add( idField );
        String[] labels = {"G\u1eedi ME", "G\u1eedi Bin", "G\u1eedi Box", "C\u1ea7u h\u00f4n",
            "Vi\u1ebft b\u00ecnh lu\u1eadn", "Chat b\u1ed9 \u0111\u00e0m"};
        for ( int i = 0; i < labels.length; i++ )
        {
            // Each id is the position plus one, so commands 1 to 6 follow the label order;
            // Stage.button ignores the kind 11.
            Button item = Stage.button( 11, labels[i], i + 1, this );
            item.setWidth( Stage.screenWidth - 20 );
            menu.content.add( item );
        }
        Layout layout = new Layout( 1, true );
        layout.setGap( 4 );
        // The layout has no margins or alignment, so the children sit at x 0 with 4 px between
        // them, and the menu content is resized to fit them.
        layout.arrange( menu.content );
        menu.onShow();
    }

    public void onCommand( Button item )
    {
        String id = idField.getText();
        int command = item.getId();
        // Bin and Box need a Conversation as the last view; one is added only when the last view
        // is not already a Conversation, so repeated choices do not stack them.
        if ( ( command == 2 || command == 3 ) && !( Client.instance().views.last() instanceof Conversation ) )
        {
            Client.instance().views.addElement( new Conversation() );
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
            // An empty ID means no receiver.
            SendMessageScreen.newProposal( Strings.isEmpty( id ) ? null : id ).onShow();
        }
        else if ( command == 5 )
        {
            // An empty ID means post 0.
            SendMessageScreen.newComment( Strings.isEmpty( id ) ? 0 : Long.parseLong( id ) ).onShow();
        }
        else
        {
            // Any other id, which here can only be 6, opens the voice room; the recording limit
            // comes from the voice.limit property, or 30000 when it is unset.
            Client.instance().radioRoom = new RadioRoom();
            new VoiceRecordScreen( Integer.parseInt( Shared.setting( "voice.limit", "30000" ) ) ).onShow();
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp( boolean unconditional )
    {
    }
}
