/*
 * Builds a compose panel: a text area, a row of five icon buttons, and a row of one or two labeled
 * buttons. It can also hold a picture at the top left and a media mark over the icon row. Every
 * structural change goes through layout, which discards all children and rebuilds them at the
 * given width, carrying over the typed text, caret and title label from the old widgets. selectKul
 * and removeKul add or drop the picture and rerun layout. setContent and removeSelectionMark
 * manage the media mark together with its content string and attachment bytes. No button press is
 * handled here: every button reports to the listener given at construction.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import com.mg.ola.Kuls;
import com.mg.ola.Shared;
import com.mg.ola.Stage;
import com.mg.ola.Warning;

public class ComposeForm extends Widget
{
    /**
     * Recreated on every layout; its label is read back first, so a label set from outside
     * survives the rebuild.
     */
    Button titleItem;
    /**
     * Created on each layout only when subtitleImageIndex is not -1, so it stays null for forms
     * built with -1.
     */
    Button subtitleItem;
    /**
     * -1 means no picture; selectKul sets it and removeKul resets it.
     */
    int selectedIndex = -1;
    TextArea textField;
    Widget iconRow;
    Widget contentRow;
    private int titleImageIndex;
    private int subtitleImageIndex;
    /**
     * Ids for the five icon buttons in the order history, favorite, hot, sad, heart; must hold at
     * least five entries.
     */
    private int[] iconIndexes;
    private Widget bodyRow;
    /**
     * Text carried between rebuilds: it starts as the joined prefixes and is refreshed from the
     * old text area at the start of each layout.
     */
    private String text;
    /**
     * content and attachment are set together by setContent and cleared together by
     * removeSelectionMark.
     */
    private String content;
    /**
     * Media kind; kinds 1 to 3 choose which icon gets the mark, and the mark is reapplied after
     * every layout.
     */
    private int selectedKind;
    private Style textStyle;
    /**
     * True only when two or more prefixes were given; only then is prefixLength set, to the length
     * of the first prefix.
     */
    private boolean hasPrefix;
    private int prefixLength;
    private ButtonListener listener;
    /**
     * Non-null exactly while media is attached; hasSelectionMark reports this.
     */
    private Picture selectedMark = null;
    private byte[] attachment;

    public ComposeForm( int width, int[] iconIndexes, int titleImageIndex, int subtitleImageIndex, ItemList prefixes,
            ButtonListener listener, Style textStyle )
    {
        this.iconIndexes = iconIndexes;
        this.titleImageIndex = titleImageIndex;
        this.subtitleImageIndex = subtitleImageIndex;
        this.listener = listener;
        this.textStyle = textStyle;

        // Each prefix is followed by one space. A single prefix "x" gives "x " with hasPrefix
        // false, and a null list gives an empty text.
        String prefixText = null;
        boolean hasPrefix = false;
        if ( prefixes != null )
        {
            StringBuffer buffer = new StringBuffer();
            if ( prefixes.count() > 1 )
            {
                hasPrefix = true;
            }
            int size = prefixes.count();
            for ( int i = 0; i < size; i++ )
            {
                // Items must be Strings; any other type fails the cast.
                String prefix = ( String )prefixes.item( i );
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

        setBackground( 0xFDF8E2 );
        // layout reads text, hasPrefix, iconIndexes, listener and textStyle, so all of them are
        // assigned first; null means no picture.
        layout( null, width );
    }

    /**
     * layout reads the caret back from the field before rebuilding, so a caret set here survives
     * selectKul and removeKul.
     */
    public void setTextCaret( int index )
    {
        if ( textField != null )
        {
            textField.setCaret( index );
        }
    }

    /**
     * Splits the width left after the five icons into four equal gaps, one between each
     * neighbouring pair: width 200 with icons totalling 120 gives gaps of 20. Child order matters,
     * because updateSelectionMark finds buttons by positions 2, 3 and 4.
     */
    private Widget buildIconRow( int width, int[] iconIndexes, ButtonListener listener )
    {
        Widget row = new Widget();
        Images resourceLoader = Shared.images();
        Image iconHistory = resourceLoader.history();
        Image iconFavorite = resourceLoader.favorite();
        Image iconHot = resourceLoader.hot();
        Image iconHeart = resourceLoader.heart();
        Image iconSad = resourceLoader.sad();

        int itemGap = width;
        itemGap -= iconHistory.getWidth() + iconFavorite.getWidth() + iconHeart.getWidth() + iconSad.getWidth() +
                iconHot.getWidth();
        int iconGap = itemGap / 4;

        Button item1 = new Button( iconHistory, iconIndexes[0], listener );
        Button item2 = new Button( iconFavorite, iconIndexes[1], listener );
        Button item3 = new Button( iconHot, iconIndexes[2], listener );
        Button item4 = new Button( iconSad, iconIndexes[3], listener );
        Button item5 = new Button( iconHeart, iconIndexes[4], listener );
        row.add( item1 );
        row.add( item2 );
        row.add( item3 );
        row.add( item4 );
        row.add( item5 );

        Layout layout = new Layout( 2, true );
        layout.setGap( iconGap );
        layout.arrange( row );
        return row;
    }

    // rebuilds the whole form, keeping the typed text and caret
    private void layout( Picture kulMark, int bounds )
    {
        // Text and caret are taken from the old field before removeAll() clears the children, since
        // the field is recreated below.
        int cursorIndex = 0;
        // The first layout uses Labels.SEND; later ones keep whatever label the previous titleItem
        // had.
        String title = Labels.SEND;
        if ( textField != null )
        {
            cursorIndex = textField.getCaret();
            text = textField.getText();
        }
        if ( titleItem != null )
        {
            title = titleItem.getLabel();
        }

        removeAll();
        int padding = 5;
        int iconWidth = 0;
        int iconHeight = 0;
        int iconSpacing = 0;

        if ( kulMark != null )
        {
            kulMark.moveTo( padding, padding );
            iconWidth = kulMark.getWidth();
            iconHeight = kulMark.getHeight();
            iconSpacing = padding;
        }

        // Example: bounds 230 with a 40-wide picture leaves 230 - 10 - 40 - 5 = 175 for the text
        // area and both rows.
        int layoutWidth = bounds - padding * 2 - iconWidth - iconSpacing;
        textField = Stage.textArea( "", text, 300, layoutWidth, 2, 0 );
        textField.N = false;
        textField.J = true;
        textField.M = true;
        textField.setStyle( textStyle );
        // The caret comes from the old field, or is 0 on the first layout.
        textField.setCaret( cursorIndex );

        if ( hasPrefix )
        {
            // For prefixes "ab" and "cd", the text is "ab cd " and prefixLength is 2, so this is
            // select(3, 3).
            textField.select( prefixLength + 1, text.length() - ( prefixLength + 1 ) );
        }

        iconRow = buildIconRow( layoutWidth, iconIndexes, listener );

        // Each button is 90 scaled units wide unless two of them plus 5 would not fit. With
        // layoutWidth 175 and a scale of 90, 180 > 170 gives (175 - 5) / 2 = 85.
        int titleWidth = Device.scale( 90 );
        if ( titleWidth * 2 > layoutWidth - 5 )
        {
            titleWidth = ( layoutWidth - 5 ) / 2;
        }

        titleItem = new Button( title, titleImageIndex, listener, Styles.TEXT );
        // -1 means no second button, so the row holds only titleItem.
        if ( subtitleImageIndex != -1 )
        {
            subtitleItem = new Button( Labels.CLOSE, subtitleImageIndex, listener, Styles.TEXT );
        }

        titleItem.setWidth( titleWidth );
        if ( subtitleItem != null )
        {
            subtitleItem.setWidth( titleWidth );
        }

        contentRow = new Widget();
        contentRow.add( titleItem );
        if ( subtitleItem != null )
        {
            contentRow.add( subtitleItem );
        }

        // The gap takes all remaining width, so the two buttons sit at opposite ends: 175 - 2 * 85
        // = 5.
        int innerWidth = layoutWidth - titleWidth * 2;
        Layout titleLayout = new Layout( 2, true );
        titleLayout.setGap( innerWidth );
        titleLayout.arrange( contentRow );

        bodyRow = new Widget();
        bodyRow.add( textField );
        bodyRow.add( iconRow );
        bodyRow.add( contentRow );

        Layout layout = new Layout( 1, true );
        layout.setGap( padding );
        layout.arrange( bodyRow );

        // Runs after the stack layout so the y it keeps is final; only x changes, centering the
        // row within layoutWidth.
        contentRow.moveTo( ( layoutWidth - contentRow.getWidth() ) >> 1, contentRow.getY() );

        if ( kulMark != null )
        {
            add( kulMark );
        }
        add( bodyRow );
        // bodyRow starts to the right of the picture and its gap, or at the padding when there is
        // no picture.
        bodyRow.moveTo( padding + iconWidth + iconSpacing, padding );
        bodyRow.setShown( true );
        setWidth( bounds );

        // The height covers the taller of the picture and the body, plus padding above and below.
        int contentHeight = iconHeight > bodyRow.getHeight() ? iconHeight : bodyRow.getHeight();
        setHeight( contentHeight + padding * 2 );
        // The old mark went away with the old bodyRow, so it is positioned against the new icon
        // row and inserted again.
        updateSelectionMark( selectedKind );
    }

    public void selectKul( int index )
    {
        // index reads Kuls.x, y, width and height, so it must be a valid index into those arrays.
        selectedIndex = index;
        Picture mark = new Picture( Kuls.image, Kuls.x[index], Kuls.y[index],
                Kuls.width[index], Kuls.height[index] );
        mark.setFocusable( false );
        // getWidth keeps the width from the last layout, so the text area shrinks by the picture's
        // width plus padding.
        layout( mark, getWidth() );
        // Repaints only while the form is shown.
        if ( shown )
        {
            repaint( true );
        }
    }

    public void removeKul()
    {
        selectedIndex = -1;
        // Rebuilds at the same width with no picture, so the text area grows back.
        layout( null, getWidth() );
        if ( shown )
        {
            repaint( true );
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
            Widget iconItem = null;
            if ( kind == 1 )
            {
                iconItem = iconRow.childAt( 2 );
            }
            else if ( kind == 3 )
            {
                iconItem = iconRow.childAt( 3 );
            }
            else if ( kind == 2 )
            {
                iconItem = iconRow.childAt( 4 );
            }

            int markX = iconRow.getX() + iconItem.getX() + iconItem.getWidth() - ( selectedMark.getWidth() >> 1 );
            int markY = iconRow.getY() - ( selectedMark.getHeight() >> 1 );
            selectedMark.moveTo( markX, markY );
            // Appended after the text area and both rows of bodyRow.
            bodyRow.insert( selectedMark, bodyRow.childCount() );
        }
    }

    /**
     * Kinds 1, 2 and 3 each map to their own media icon and every other kind to a shared one, but
     * only kinds 1 to 3 get placed on the icon row.
     */
    public void setContent( String content, int kind, byte[] att )
    {
        removeSelectionMark();
        // removeSelectionMark clears content and attachment, so they must be assigned after it.
        this.content = content;
        selectedKind = kind;
        attachment = att;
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

        selectedMark = new Picture( MediaIcons.image, MediaIcons.x( iconId ), MediaIcons.y( iconId ),
                MediaIcons.width( iconId ), MediaIcons.height( iconId ) );
        updateSelectionMark( kind );
    }

    /**
     * The warning is placed over the text area's on-screen rectangle.
     */
    public void warnEmpty()
    {
        Warning.show( "Vui l\u00f2ng nh\u1eadp th\u00eam n\u1ed9i dung! ",
                textField.screenX(), textField.screenY(), textField.getWidth(),
                textField.getHeight() );
    }

    /**
     * Does nothing when no mark exists, so content and attachment are cleared only along with a
     * mark.
     */
    public void removeSelectionMark()
    {
        if ( selectedMark != null )
        {
            bodyRow.remove( selectedMark );
            selectedMark = null;
            content = null;
            attachment = null;
        }
    }

    public void setText( String text )
    {
        textField.setText( text );
    }

    public void selectText( int start, int end )
    {
        textField.select( start, end );
    }

    /**
     * Appends at the end of the text regardless of the caret position.
     */
    public void appendText( String text )
    {
        textField.setText( new StringBuffer( String.valueOf( textField.getText() ) ).append( text ).toString() );
    }

    public boolean hasSelectionMark()
    {
        if ( selectedMark != null )
        {
            return true;
        }
        return false;
    }

    public boolean hasKul()
    {
        if ( selectedIndex != -1 )
        {
            return true;
        }
        return false;
    }

    /**
     * Reads the live field, so the result includes edits made since the last layout.
     */
    public String getText()
    {
        return textField.getText();
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public byte[] getAttachment()
    {
        return attachment;
    }

    /**
     * May hold a kind outside 1 to 3, which has a media icon but no mark position.
     */
    public int getKind()
    {
        return selectedKind;
    }

    public String getContent()
    {
        return content;
    }

    public Button getTitleItem()
    {
        return titleItem;
    }
}
