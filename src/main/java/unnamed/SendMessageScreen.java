package unnamed;

/**
 * Compose screen for five send paths, chosen by sendType in sendMessage: 1 message, 2 bin, 3 box,
 * 4 proposal, 5 comment. messageType goes with every media pick. Drafts survive hiding through the
 * shared fields com.mg.ola.g.ab, ac and ad.
 */
public class SendMessageScreen extends bl implements cn, cp, cs
{
    private ComposeForm inputForm;
    /**
     * Receiver for sendType 4 and 5; for 5 it must parse as a decimal long.
     */
    String payload;
    private int messageType;
    /**
     * Media kind (1, 2 or 3) of the last media command, read back when the replace entry of the
     * menu is chosen.
     */
    private int pendingMediaKind;
    private int sendType;
    private boolean pendingMedia;

    private SendMessageScreen( String titleText, String subtitleText, int sendType )
    {
        this.sendType = sendType;
        buildScreen( titleText, subtitleText );
    }

    private void buildScreen( String titleText, String subtitleText )
    {
        int screenWidth = com.mg.ola.h.g_2;
        inputForm =
                new ComposeForm( screenWidth - 10, new int[]
                {7, 8, 9, 10, 11}, 12, 14, null, this, com.mg.ola.j.a() );
        inputForm.q( 0xFFFFFFFF );
        le resourceLoader = com.mg.ola.g.b();
        a( new kx( resourceLoader.bn() ) );

        a( new bv( titleText, ad.b ), inputForm, null, null, null, com.mg.ola.h.k(), 0,
                screenWidth );
        if ( subtitleText != null )
        {
            inputForm.getTitleItem().a( subtitleText );
        }
    }

    /**
     * Only this factory skips restoreState, so a new message never picks up a saved draft.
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
        screen.payload = receiverId;
        screen.messageType = 4;
        // Runs after payload is set; a saved draft payload only fills in a missing receiverId.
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

    public static SendMessageScreen newComment( long receiverId )
    {
        SendMessageScreen screen = new SendMessageScreen( "Vi\u1ebft b\u00ecnh lu\u1eadn", "G\u1eedi", 5 );
        screen.messageType = 7;
        // Zero means no receiver; sending then fails unless a saved draft supplies one.
        if ( receiverId != 0L )
        {
            screen.payload = new StringBuffer().append( receiverId ).toString();
        }
        screen.restoreState();
        return screen;
    }

    public void onShow()
    {
        super.onShow();
        com.mg.ola.d.a = this;
    }

    public void onHide()
    {
        saveState();
        super.onHide();
        com.mg.ola.d.a = null;
    }

    void setPrefilledText( String content, int startOffset, int caretPosition )
    {
        String str = new StringBuffer( String.valueOf( content ) ).append( " " ).toString();
        inputForm.setText( str );
        inputForm.selectText( startOffset, caretPosition );
    }

    void setSelectedItem( short itemIndex )
    {
        inputForm.selectKind( itemIndex );
    }

    // restores the draft kept by saveState
    public void restoreState()
    {
        // -1 marks that no selection was saved.
        if ( com.mg.ola.g.ab != -1 )
        {
            setSelectedItem( com.mg.ola.g.ab );
        }
        if ( com.mg.ola.g.ac != null )
        {
            setPrefilledText( com.mg.ola.g.ac, 0, com.mg.ola.g.ac.length() );
        }
        if ( com.mg.ola.g.ad != null && payload == null )
        {
            payload = com.mg.ola.g.ad;
        }
    }

    private void saveState()
    {
        // Only present values are saved, so an emptied field keeps the older draft until
        // clearGlobalState runs.
        short selectedIndex = ( short )inputForm.getSelectedIndex();
        if ( selectedIndex != -1 )
        {
            com.mg.ola.g.ab = selectedIndex;
        }
        String text = inputForm.getText();
        if ( !m.a( text ) )
        {
            com.mg.ola.g.ac = text;
        }
        if ( payload != null )
        {
            com.mg.ola.g.ad = payload;
        }
    }

    private void clearGlobalState()
    {
        com.mg.ola.g.ab = -1;
        com.mg.ola.g.ac = null;
        com.mg.ola.g.ad = null;
    }

    /**
     * The payload argument is the media reference; the receiver is this.payload. The screen hides
     * afterwards in every case, also when nothing was sent.
     */
    private void sendMessage( String content, short messageId, String payload )
    {
        boolean missingReceiver = false;
        boolean sentFriendRequest = false;

        mo client = mo.r();
        if ( sendType == 1 )
        {
            dj.a().c( content, payload, messageId );
            client.p( null );
        }
        else if ( sendType == 2 || sendType == 3 )
        {
            el conversation = null;
            // Types 2 and 3 only send when the current D.e() is an el; otherwise nothing goes out.
            if ( client.D.e() != null && client.D.e() instanceof el )
            {
                conversation = ( el )client.D.e();
            }

            if ( conversation != null )
            {
                du message = new du();
                message.a( aj.n );
                message.d( ( short )com.mg.ola.g.x );
                message.b( content );
                message.a( messageId );
                message.c( payload );

                conversation.a( message );

                if ( sendType == 2 )
                {
                    dj.a().i( content, payload, messageId );
                }
                else
                {
                    dj.a().j( content, payload, messageId );
                }
            }
        }
        else if ( sendType == 4 )
        {
            if ( this.payload != null )
            {
                sentFriendRequest = true;
                System.out.println(
                        new StringBuffer( "[Client]requestProposingSomeone: " ).append( this.payload ).append( "," )
                                .append( content ).append( "," ).append( messageId ).append( "," ).append( payload )
                                .toString() );
                dj.a().a( this.payload, content, messageId, payload );
            }
            else
            {
                missingReceiver = true;
            }
        }
        else if ( sendType == 5 )
        {
            if ( this.payload != null )
            {
                // Throws NumberFormatException when the receiver is not a decimal long.
                long receiverId = Long.parseLong( this.payload );
                dj.a().a( content, receiverId, payload, ( short )2, messageId );
                mo.r().p( aj.n );
                sentFriendRequest = true;
            }
            else
            {
                missingReceiver = true;
            }
        }

        onHide();
        if ( missingReceiver )
        {
            com.mg.ola.h.c( "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n!" ).d_();
        }
        if ( sentFriendRequest )
        {
            com.mg.ola.h.i().d_();
        }
        // Must follow onHide, which saves the draft; clearing first would let onHide write it
        // straight back.
        clearGlobalState();
    }

    public void setAttachment( String title, int mediaType, byte[] mediaData, boolean isEncrypted )
    {
        inputForm.setContent( title, mediaType, mediaData );
        pendingMedia = isEncrypted;
    }

    public void submitWith( dt message )
    {
        // The id is the selected index plus one: index 2 sends 3, no selection (-1) sends 0.
        sendMessage( inputForm.getText(), ( short )( inputForm.getSelectedIndex() + 1 ), message.a() );
    }

    public void onCommand( bn command )
    {
        int commandId = command.c();
        // Commands 9, 10 and 11 pick media of kinds 1, 3 and 2. Like command 7, they first offer a
        // remove or replace menu when something is already chosen.
        if ( commandId == 7 )
        {
            if ( inputForm != null && inputForm.hasSelection() )
            {
                com.mg.ola.h.a( this, null, "X\u00f3a Kul",
                        new String[]
                        {"Ch\u1ecdn Kul Kh\u00e1c"} ).b();
            }
            else
            {
                mo.a( this );
            }
        }
        else if ( commandId == 8 )
        {
            mo.a( this, -1, null );
        }
        else if ( commandId == 12 )
        {
            // When m.a holds for the text, the form shows a warning and nothing is sent.
            if ( m.a( inputForm.getText() ) )
            {
                inputForm.warnEmpty();
                return;
            }

            mo client = mo.r();
            String thumbnailUrl = inputForm.getContent();
            int mediaType = inputForm.getKind();
            byte[] mediaData = inputForm.getAttachment();

            // media not uploaded yet: hand it over first
            if ( thumbnailUrl == null && mediaData != null )
            {
                client.a( mediaData, mediaType, pendingMedia, ( short )47 );
            }
            else
            {
                sendMessage( inputForm.getText(), ( short )( inputForm.getSelectedIndex() + 1 ), thumbnailUrl );
            }
        }
        else if ( commandId == 10 )
        {
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                // Remembered so the replace entry in onMenuSelected asks for the same kind.
                pendingMediaKind = 3;
                com.mg.ola.h.a( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).b();
            }
            else
            {
                mo.r().e( 3, messageType );
            }
        }
        else if ( commandId == 11 )
        {
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                pendingMediaKind = 2;
                com.mg.ola.h.a( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).b();
            }
            else
            {
                mo.r().e( 2, messageType );
            }
        }
        else if ( commandId == 9 )
        {
            if ( inputForm != null && inputForm.hasSelectionMark() )
            {
                pendingMediaKind = 1;
                com.mg.ola.h.a( this, null, "X\u00f3a Media",
                        new String[]
                        {"Ch\u1ecdn Media Kh\u00e1c"} ).b();
            }
            else
            {
                mo.r().e( 1, messageType );
            }
        }
        else if ( commandId == 14 )
        {
            mo.r().H = null;
            onHide();
            // Same order as in sendMessage: clearing after onHide keeps the draft from being saved
            // again.
            clearGlobalState();
        }
    }

    public void onItemChanged( bt section, int x, int y, int extra )
    {
        as.g();
        int itemType = section.C();
        if ( itemType == 1 )
        {
            short selectedIndex =
                    ( short )( ( gl )section.f() ).a( x, y );
            inputForm.selectKind( selectedIndex );
        }
        else if ( itemType == 2 )
        {
            gt grid = ( gt )section.f();
            inputForm.appendText( grid.b( x, y ) );
        }
        // Re-shows the screen registered in onShow; the field is null once that screen has hidden.
        if ( com.mg.ola.d.a != null )
        {
            com.mg.ola.d.a.onShow();
        }
    }

    public void onMenuSelected( int selectedIndex, String label )
    {
        // Labels are matched by exact text, so they must stay equal to the strings passed in
        // onCommand.
        if ( label.equals( "Ch\u1ecdn Kul Kh\u00e1c" ) )
        {
            mo.a( this );
        }
        else if ( label.equals( "Ch\u1ecdn Media Kh\u00e1c" ) )
        {
            mo.r().e( pendingMediaKind, messageType );
        }
        else if ( label.equals( "X\u00f3a Kul" ) )
        {
            inputForm.clearSelection();
        }
        else if ( label.equals( "X\u00f3a Media" ) )
        {
            inputForm.removeSelectionMark();
        }
    }
}
