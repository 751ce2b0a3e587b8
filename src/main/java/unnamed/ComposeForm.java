package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Message input made of a text field, five icons, title items and an optional media mark placed at
 * one icon. Every selection change rebuilds the layout.
 */
public class ComposeForm extends cl
{
    bn titleItem;
    bn subtitleItem;
    int selectedIndex = -1;
    ck textField;
    cl iconRow;
    cl contentRow;
    private int titleImageIndex;
    private int subtitleImageIndex;
    private int[] iconIndexes;
    private cl bodyRow;
    private String text;
    private String content;
    private int selectedKind;
    private dd textStyle;
    private boolean hasPrefix;
    private int prefixLength;
    private cp listener;
    private bu selectedMark = null;
    private byte[] attachment;

    public ComposeForm( int width, int[] iconIndexes, int titleImageIndex, int subtitleImageIndex, b prefixes,
            cp listener, dd textStyle )
    {
        this.iconIndexes = iconIndexes;
        this.titleImageIndex = titleImageIndex;
        this.subtitleImageIndex = subtitleImageIndex;
        this.listener = listener;
        this.textStyle = textStyle;

        String prefixText = null;
        boolean hasPrefix = false;
        if ( prefixes != null )
        {
            StringBuffer buffer = new StringBuffer();
            // With more than one prefix, the text starts as all prefixes joined by spaces, and the
            // part after the first prefix is selected in layout.
            if ( prefixes.d() > 1 )
            {
                hasPrefix = true;
            }
            int size = prefixes.d();
            for ( int i = 0; i < size; i++ )
            {
                String prefix = ( String )prefixes.b( i );
                buffer.append( prefix );
                buffer.append( ' ' );
                if ( hasPrefix && i == 0 )
                {
                    this.prefixLength = prefix.length();
                }
            }
            prefixText = buffer.toString();
        }

        if ( prefixText == null )
        {
            prefixText = "";
        }

        this.text = prefixText;
        this.hasPrefix = hasPrefix;

        q( 0xFDF8E2 );
        layout( null, width );
    }

    public void setTextCaret( int index )
    {
        if ( textField != null )
        {
            ( ( cl )textField ).p( index );
        }
    }

    private cl buildIconRow( int width, int[] iconIndexes, cp listener )
    {
        cl row = new cl();
        le resourceLoader = com.mg.ola.g.b();
        Image iconHistory = resourceLoader.bp();
        Image iconFavorite = resourceLoader.bq();
        Image iconHot = resourceLoader.br();
        Image iconHeart = resourceLoader.bt();
        Image iconSad = resourceLoader.bs();

        int itemGap = width;
        itemGap -= iconHistory.getWidth() + iconFavorite.getWidth() + iconHeart.getWidth() + iconSad.getWidth() +
                iconHot.getWidth();
        // Four gaps share the width left after five icons: width 200 and icons of 24 leave 80, so
        // each gap is 20.
        int iconGap = itemGap / 4;

        bn item1 = new bn( iconHistory, iconIndexes[0], listener );
        bn item2 = new bn( iconFavorite, iconIndexes[1], listener );
        bn item3 = new bn( iconHot, iconIndexes[2], listener );
        // Slot 3 holds the sad icon and slot 4 the heart icon; updateSelectionMark depends on
        // these slots.
        bn item4 = new bn( iconSad, iconIndexes[3], listener );
        bn item5 = new bn( iconHeart, iconIndexes[4], listener );
        row.b( item1 );
        row.b( item2 );
        row.b( item3 );
        row.b( item4 );
        row.b( item5 );

        bd layout = new bd( 2, true );
        layout.a( iconGap );
        layout.a( row );
        return row;
    }

    // rebuilds the whole form, keeping the typed text and caret
    private void layout( bu actionItem, int bounds )
    {
        // Text and caret are taken from the old field before x() clears the children, since the
        // field is recreated below.
        int cursorIndex = 0;
        String title = ah.D;
        if ( textField != null )
        {
            cursorIndex = ( ( cl )textField ).C();
            text = textField.q();
        }
        if ( titleItem != null )
        {
            title = titleItem.a();
        }

        x();
        int padding = 5;
        int iconWidth = 0;
        int iconHeight = 0;
        int iconSpacing = 0;

        if ( actionItem != null )
        {
            actionItem.q( padding, padding );
            iconWidth = actionItem.L();
            iconHeight = actionItem.M();
            iconSpacing = padding;
        }

        // Example: bounds 230 with a mark 20 wide give 230 - 10 - 20 - 5 = 195.
        int layoutWidth = bounds - padding * 2 - iconWidth - iconSpacing;
        textField = com.mg.ola.h.a( "", text, 300, layoutWidth, 2, 0 );
        textField.N = false;
        textField.J = true;
        textField.M = true;
        textField.a( textStyle );
        ( ( cl )textField ).p( cursorIndex );

        if ( hasPrefix )
        {
            // For prefixes "ab" and "cd", the text is "ab cd " and prefixLength is 2, so this is
            // f(3, 3).
            textField.f( prefixLength + 1, text.length() - ( prefixLength + 1 ) );
        }

        iconRow = buildIconRow( layoutWidth, iconIndexes, listener );

        int titleWidth = aj.a( 90 );
        // Caps the width so two titles fit: layoutWidth 150 gives (150 - 5) / 2 = 72.
        if ( titleWidth * 2 > layoutWidth - 5 )
        {
            titleWidth = ( layoutWidth - 5 ) / 2;
        }

        titleItem = new bn( title, titleImageIndex, listener, ad.a );
        if ( subtitleImageIndex != -1 )
        {
            subtitleItem = new bn( ah.O, subtitleImageIndex, listener, ad.a );
        }

        titleItem.a_( titleWidth );
        if ( subtitleItem != null )
        {
            subtitleItem.a_( titleWidth );
        }

        contentRow = new cl();
        contentRow.b( titleItem );
        if ( subtitleItem != null )
        {
            contentRow.b( subtitleItem );
        }

        int innerWidth = layoutWidth - titleWidth * 2;
        bd titleLayout = new bd( 2, true );
        titleLayout.a( innerWidth );
        titleLayout.a( contentRow );

        bodyRow = new cl();
        bodyRow.b( textField );
        bodyRow.b( iconRow );
        bodyRow.b( contentRow );

        bd layout = new bd( 1, true );
        layout.a( padding );
        layout.a( bodyRow );

        contentRow.q( ( layoutWidth - contentRow.L() ) >> 1, contentRow.I() );

        if ( actionItem != null )
        {
            b( actionItem );
        }
        b( bodyRow );
        bodyRow.q( padding + iconWidth + iconSpacing, padding );
        bodyRow.h( true );
        a_( bounds );

        // Height is the taller of mark and body, plus padding on both sides.
        int contentHeight = iconHeight > bodyRow.M() ? iconHeight : bodyRow.M();
        r( contentHeight + padding * 2 );
        // Re-adds the media mark, since the new bodyRow does not hold it.
        updateSelectionMark( selectedKind );
    }

    public void selectKind( int index )
    {
        // index reads com.mg.ola.i.c, d, e_2 and f, so it must be a valid index into those arrays.
        selectedIndex = index;
        bu mark = new bu( com.mg.ola.i.i, com.mg.ola.i.c[index], com.mg.ola.i.d[index],
                com.mg.ola.i.e_2[index], com.mg.ola.i.f[index] );
        mark.f( false );
        layout( mark, L() );
        if ( ah_2 )
        {
            b_( true );
        }
    }

    public void clearSelection()
    {
        selectedIndex = -1;
        layout( null, L() );
        if ( ah_2 )
        {
            b_( true );
        }
    }

    private void updateSelectionMark( int kind )
    {
        // Kind 1 uses slot 2, kind 3 slot 3, kind 2 slot 4. The mark is centered on the slot's
        // right edge and the row's top edge: row x 5, slot x 100, width 24 and mark 16 give 5 +
        // 100 + 24 - 8 = 121.
        // Other kinds have no slot, so their mark is not shown.
        selectedKind = kind;
        if ( selectedMark != null && kind >= 1 && kind <= 3 )
        {
            cl iconItem = null;
            if ( kind == 1 )
            {
                iconItem = iconRow.s( 2 );
            }
            else if ( kind == 3 )
            {
                iconItem = iconRow.s( 3 );
            }
            else if ( kind == 2 )
            {
                iconItem = iconRow.s( 4 );
            }

            int markX = iconRow.H() + iconItem.H() + iconItem.L() - ( selectedMark.L() >> 1 );
            int markY = iconRow.I() - ( selectedMark.M() >> 1 );
            selectedMark.q( markX, markY );
            bodyRow.b( selectedMark, bodyRow.O() );
        }
    }

    public void setContent( String content, int kind, byte[] att )
    {
        // The old mark leaves bodyRow before the new one replaces it.
        removeSelectionMark();
        this.content = content;
        selectedKind = kind;
        attachment = att;
        // Kinds other than 1, 2 and 3 keep -17.
        int iconId = -17;
        if ( kind == 1 )
        {
            iconId = -14;
        }
        else if ( kind == 3 )
        {
            iconId = -16;
        }
        else if ( kind == 2 )
        {
            iconId = -15;
        }

        selectedMark = new bu( ai.g_2, ai.c( iconId ), ai.d( iconId ), ai.a( iconId ),
                ai.b( iconId ) );
        updateSelectionMark( kind );
    }

    public void warnEmpty()
    {
        com.mg.ola.e.a( "Vui l\u00f2ng nh\u1eadp th\u00eam n\u1ed9i dung! ",
                ( ( cl )textField ).J(), ( ( cl )textField ).K(), ( ( cl )textField ).L(),
                ( ( cl )textField ).M() );
    }

    public void removeSelectionMark()
    {
        if ( selectedMark != null )
        {
            bodyRow.c( selectedMark );
            selectedMark = null;
            content = null;
            attachment = null;
        }
    }

    public void setText( String text )
    {
        textField.d( text );
    }

    public void selectText( int start, int end )
    {
        textField.f( start, end );
    }

    public void appendText( String text )
    {
        textField.d( new StringBuffer( String.valueOf( textField.q() ) ).append( text ).toString() );
    }

    public boolean hasSelectionMark()
    {
        if ( selectedMark != null )
        {
            return true;
        }
        return false;
    }

    public boolean hasSelection()
    {
        if ( selectedIndex != -1 )
        {
            return true;
        }
        return false;
    }

    public String getText()
    {
        return textField.q();
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public byte[] getAttachment()
    {
        return attachment;
    }

    public int getKind()
    {
        return selectedKind;
    }

    public String getContent()
    {
        return content;
    }

    public bn getTitleItem()
    {
        return titleItem;
    }
}
