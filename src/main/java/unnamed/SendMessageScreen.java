/*
 * Wraps a ComposeForm in a screen and turns the form's button ids into actions: 7 and 8 open
 * pickers, 9 to 11 pick or replace media, 12 sends and 14 closes. The factory methods fix the send
 * path and media type; all but newMessage then call restoreState to refill the form from the saved
 * draft. onHide saves the draft again, and a send or a close clears it. Picks come back through
 * onItemChanged and menu choices through onMenuSelected, both acting on the form. Media not yet
 * uploaded goes to the client's upload first, and submitWith completes the send with the upload's
 * reference.
 */
package unnamed;

import com.mg.ola.Compose;
import com.mg.ola.MessageStyle;
import com.mg.ola.Shared;
import com.mg.ola.Stage;

/**
 * Compose screen for five send paths, chosen by sendType in sendMessage: 1 message, 2 bin, 3 box,
 * 4 proposal, 5 comment. messageType goes with every media pick. Drafts survive hiding through the
 * shared fields Shared.draftKul, draftText and draftReceiver.
 */
public class SendMessageScreen extends Screen implements PickListener, ButtonListener, MenuListener
{
    private ComposeForm inputForm;
    /**
     * Target id for proposals and comments, kept as a string; the comment path parses it back with
     * Long.parseLong.
     */
    String receiver;
    /**
     * Passed with every pickMedia call; newMessage leaves it at 0.
     */
    private int messageType;
    /**
     * Remembers which media kind (1, 2 or 3) opened the media menu, so that menu's pick option
     * reopens the same kind.
     */
    private int pendingMediaKind;
    private int sendType;
    /**
     * Recorded by setAttachment and forwarded with the upload.
     */
    private boolean mediaEncrypted;

    private SendMessageScreen( String titleText, String subtitleText, int sendType )
    {
        this.sendType = sendType;
        buildScreen( titleText, subtitleText );
    }

    private void buildScreen( String titleText, String subtitleText )
    {
        int screenWidth = Stage.screenWidth;
        // The form width leaves 5 pixels on each side. Icon ids 7 to 11, title id 12 and close id
        // 14 are the ids onCommand dispatches on, and no prefixes are given.
        inputForm =
                new ComposeForm( screenWidth - 10, new int[]
                {7, 8, 9, 10, 11}, 12, 14, null, this, MessageStyle.get() );
        inputForm.setBackground( 0xFFFFFFFF );
        setBackground( new Background( Shared.images().background() ) );

        setParts( new Label( titleText, Styles.TITLE ), inputForm, null, null, null, Stage.backLabel(), 0,
                screenWidth );
        // Overwrites the form's default title label; later layouts keep this text because they
        // read the label back.
        if ( subtitleText != null )
        {
            inputForm.getTitleItem().setLabel( subtitleText );
        }
    }

    /**
     * Skips restoreState, so it starts without the saved draft; the prefill gets a trailing space
     * and a selection from startOffset to caretPosition.
     */
    public static SendMessageScreen newMessage( String prefillContent, int startOffset, int caretPosition )
    {
        SendMessageScreen screen = new SendMessageScreen( "G\u1eedi ME", null, 1 );
        if ( prefillContent != null )
        {
            screen.setPrefilledText( prefillContent, startOffset, caretPosition );
        }
        return screen;
    }

    public static SendMessageScreen newProposal( String receiverId )
    {
        SendMessageScreen screen = new SendMessageScreen( "G\u1eedi l\u1eddi c\u1ea7u h\u00f4n: ", "C\u1ea7u h\u00f4n", 4 );
        screen.receiver = receiverId;
        screen.messageType = 4;
        // Runs after receiver is set; a saved draft receiver only fills in a missing receiverId.
        screen.restoreState();
        return screen;
    }

    public static SendMessageScreen newBin()
    {
        SendMessageScreen screen = new SendMessageScreen( "G\u1eedi Bin", "G\u1eedi", 2 );
        screen.messageType = 5;
        screen.restoreState();
        return screen;
    }

    public static SendMessageScreen newBox()
    {
        SendMessageScreen screen = new SendMessageScreen( "G\u1eedi Box", "G\u1eedi", 3 );
        screen.messageType = 6;
        screen.restoreState();
        return screen;
    }

    /**
     * receiverId 0 leaves receiver null, so a saved draft receiver can fill it; if none does,
     * sending reports failure.
     */
    public static SendMessageScreen newComment( long receiverId )
    {
        SendMessageScreen screen = new SendMessageScreen( "Vi\u1ebft b\u00ecnh lu\u1eadn", "G\u1eedi", 5 );
        screen.messageType = 7;
        if ( receiverId != 0L )
        {
            screen.receiver = new StringBuffer().append( receiverId ).toString();
        }
        screen.restoreState();
        return screen;
    }

    /**
     * Registers this screen in Compose.screen so onItemChanged can show it again after a picker
     * closes.
     */
    public void onShow()
    {
        super.onShow();
        Compose.screen = this;
    }

    /**
     * Saves the draft before Compose.screen is cleared. sendMessage and the close command call
     * this and then wipe the draft, so only hiding without sending or closing keeps it.
     */
    public void onHide()
    {
        saveState();
        super.onHide();
        Compose.screen = null;
    }

    void setPrefilledText( String content, int startOffset, int caretPosition )
    {
        inputForm.setText( new StringBuffer( String.valueOf( content ) ).append( " " ).toString() );
        inputForm.selectText( startOffset, caretPosition );
    }

    void setSelectedItem( short itemIndex )
    {
        inputForm.selectKul( itemIndex );
    }

    // restores the draft kept by saveState
    public void restoreState()
    {
        if ( Shared.draftKul != -1 )
        {
            setSelectedItem( Shared.draftKul );
        }
        if ( Shared.draftText != null )
        {
            // The saved text comes back fully selected, from 0 to its length.
            setPrefilledText( Shared.draftText, 0, Shared.draftText.length() );
        }
        if ( Shared.draftReceiver != null && receiver == null )
        {
            receiver = Shared.draftReceiver;
        }
    }

    /**
     * Only non-empty values overwrite the draft, so hiding with an empty field keeps an older
     * saved text, selection or receiver.
     */
    private void saveState()
    {
        short selectedIndex = ( short )inputForm.getSelectedIndex();
        if ( selectedIndex != -1 )
        {
            Shared.draftKul = selectedIndex;
        }
        String text = inputForm.getText();
        if ( !Strings.isEmpty( text ) )
        {
            Shared.draftText = text;
        }
        if ( receiver != null )
        {
            Shared.draftReceiver = receiver;
        }
    }

    private void clearGlobalState()
    {
        Shared.draftKul = -1;
        Shared.draftText = null;
        Shared.draftReceiver = null;
    }

    /**
     * The screen hides afterwards in every case, also when nothing was sent.
     */
    private void sendMessage( String content, short messageId, String mediaReference )
    {
        boolean missingReceiver = false;
        boolean showSent = false;

        Client client = Client.instance();
        if ( sendType == 1 )
        {
            // Callers pass the form's selected index plus one as messageId, so no selection gives
            // 0.
            Requests.instance().sendMe( content, mediaReference, messageId );
            client.showPosts( null );
        }
        else if ( sendType == 2 || sendType == 3 )
        {
            Conversation conversation = null;
            // Types 2 and 3 only send when the last view is a Conversation; otherwise nothing goes out.
            if ( client.views.last() != null && client.views.last() instanceof Conversation )
            {
                conversation = ( Conversation )client.views.last();
            }

            if ( conversation != null )
            {
                Message message = new Message();
                message.setSender( Device.userId );
                // The type comes from Shared.messageType, not from this screen's messageType
                // field.
                message.setType( ( short )Shared.messageType );
                message.setContent( content );
                message.setId( messageId );
                message.setMedia( mediaReference );

                // The message is added to the conversation locally before the request goes out.
                conversation.addMessage( message );

                if ( sendType == 2 )
                {
                    Requests.instance().sendBin( content, mediaReference, messageId );
                }
                else
                {
                    Requests.instance().sendBox( content, mediaReference, messageId );
                }
            }
        }
        else if ( sendType == 4 )
        {
            if ( this.receiver != null )
            {
                showSent = true;
                System.out.println(
                        new StringBuffer( "[Client]requestProposingSomeone: " ).append( this.receiver ).append( "," )
                                .append( content ).append( "," ).append( messageId ).append( "," ).append( mediaReference )
                                .toString() );
                Requests.instance().sendProposal( this.receiver, content, messageId, mediaReference );
            }
            else
            {
                missingReceiver = true;
            }
        }
        else if ( sendType == 5 )
        {
            if ( this.receiver != null )
            {
                // receiver must be a decimal string here; newComment builds it from a long.
                long receiverId = Long.parseLong( this.receiver );
                Requests.instance().sendComment( content, receiverId, mediaReference, ( short )2, messageId );
                Client.instance().showPosts( Device.userId );
                showSent = true;
            }
            else
            {
                missingReceiver = true;
            }
        }

        onHide();
        if ( missingReceiver )
        {
            Stage.message( "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n!" ).show();
        }
        if ( showSent )
        {
            Stage.sent().show();
        }
        // Runs after onHide has saved, so a finished send leaves no draft behind.
        clearGlobalState();
    }

    /**
     * A null title with data means the bytes still need uploading when the user sends.
     */
    public void setAttachment( String title, int mediaType, byte[] mediaData, boolean isEncrypted )
    {
        inputForm.setContent( title, mediaType, mediaData );
        mediaEncrypted = isEncrypted;
    }

    public void submitWith( UploadResult result )
    {
        // Uses the upload's reference in place of the form's content, and reads the text and
        // selection again at this moment.
        sendMessage( inputForm.getText(), ( short )( inputForm.getSelectedIndex() + 1 ), result.getReference() );
    }

    public void onCommand( Button command )
    {
        int commandId = command.getId();
        // With a picture already chosen, a menu offers removal or a new pick; otherwise the picker
        // opens directly.
        if ( commandId == 7 )
        {
            if ( inputForm != null && inputForm.hasKul() )
            {
                Stage.menu( this, null, "X\u00f3a Kul",
                        new String[]
                        {"Ch\u1ecdn Kul Kh\u00e1c"} ).show();
            }
            else
            {
                Client.showKulPicker( this );
            }
        }
        else if ( commandId == 8 )
        {
            Client.showEmoticonPicker( this, -1, null );
        }
        else if ( commandId == 12 )
        {
            // When the text is empty, the form shows a warning and nothing is sent.
            if ( Strings.isEmpty( inputForm.getText() ) )
            {
                inputForm.warnEmpty();
                return;
            }

            String thumbnailUrl = inputForm.getContent();
            int mediaType = inputForm.getKind();
            byte[] mediaData = inputForm.getAttachment();

            // media not uploaded yet: hand it over first
            if ( thumbnailUrl == null && mediaData != null )
            {
                Client.instance().upload( mediaData, mediaType, mediaEncrypted, ( short )47 );
            }
            else
            {
                // Reached when content is set, or when there is no data at all, in which case the
                // media reference is null.
                sendMessage( inputForm.getText(), ( short )( inputForm.getSelectedIndex() + 1 ), thumbnailUrl );
            }
        }
        else if ( commandId == 10 )
        {
            // Buttons 10, 11 and 9 map to media kinds 3, 2 and 1; when media is already attached,
            // the kind is stored and a menu asks first.
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                pendingMediaKind = 3;
                Stage.menu( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).show();
            }
            else
            {
                Client.instance().pickMedia( 3, messageType );
            }
        }
        else if ( commandId == 11 )
        {
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                pendingMediaKind = 2;
                Stage.menu( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).show();
            }
            else
            {
                Client.instance().pickMedia( 2, messageType );
            }
        }
        else if ( commandId == 9 )
        {
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                pendingMediaKind = 1;
                Stage.menu( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).show();
            }
            else
            {
                Client.instance().pickMedia( 1, messageType );
            }
        }
        else if ( commandId == 14 )
        {
            // Closes without sending: the waiting screen reference and the draft are both cleared.
            Client.instance().waitingScreen = null;
            onHide();
            clearGlobalState();
        }
    }

    /**
     * Closes the picker, then applies the pick. Kind 1 selects the grid index at x, y, and kind 2
     * appends the emoticon text found there. Compose.screen, set in onShow, is then shown again.
     */
    public void onItemChanged( Section section, int x, int y, int extra )
    {
        PickerScreen.closeOpen();
        int itemType = section.getKind();
        if ( itemType == 1 )
        {
            short selectedIndex =
                    ( short )section.getGrid().indexAt( x, y );
            inputForm.selectKul( selectedIndex );
        }
        else if ( itemType == 2 )
        {
            EmoticonGrid grid = ( EmoticonGrid )section.getGrid();
            inputForm.appendText( grid.textAt( x, y ) );
        }
        if ( Compose.screen != null )
        {
            Compose.screen.onShow();
        }
    }

    public void onMenuSelected( int selectedIndex, String label )
    {
        // Matches on label text, so these strings must equal those passed to Stage.menu in
        // onCommand.
        if ( label.equals( "Ch\u1ecdn Kul Kh\u00e1c" ) )
        {
            Client.showKulPicker( this );
        }
        else if ( label.equals( "Ch\u1ecdn Media Kh\u00e1c" ) )
        {
            Client.instance().pickMedia( pendingMediaKind, messageType );
        }
        else if ( label.equals( "X\u00f3a Kul" ) )
        {
            inputForm.removeKul();
        }
        else if ( label.equals( "X\u00f3a Media" ) )
        {
            inputForm.removeSelectionMark();
        }
    }
}
