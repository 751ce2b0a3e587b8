/*
 * A full-screen canvas that is built once and stores itself and the display in static fields,
 * which Popup, Warning and Device.scale read. The screens vector works as a stack whose last
 * element is the top. Popups are painted over the top screen in the order they were added, and the
 * newest popup takes keys first. The static factory methods build the stock widgets and boxes that
 * the other screens use.
 */
package com.mg.ola;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import unnamed.Button;
import unnamed.ButtonListener;
import unnamed.Device;
import unnamed.Label;
import unnamed.MenuListener;
import unnamed.Popup;
import unnamed.Screen;
import unnamed.Styles;
import unnamed.TextArea;
import unnamed.Widget;

/**
 * The canvas: draws the top screen of the open ones and the boxes over it, and hands it the keys.
 * The right soft key closes the top screen, down to the first.
 */
public class Stage extends Canvas
{
    public static final int BACK_KEY = -7;
    public static int screenWidth;
    public static int buttonWidth;
    public static Stage canvas;
    public static Display display;
    public final Vector screens = new Vector();
    public final Vector popups = new Vector();

    public Stage( Display display )
    {
        setFullScreenMode( true );
        canvas = this;
        Stage.display = display;
        screenWidth = getWidth();
        // screenWidth has to be set before Device.scale runs, because scale multiplies by it and
        // divides by 240; on a 176 px screen buttonWidth is 80 * 176 / 240 = 58.
        buttonWidth = Device.scale( 80 );
        display.setCurrent( this );
    }

    public static TextArea textArea( String label, String text, int maxSize, int width, int rows, int constraints )
    {
        return new TextArea( label, text, maxSize, width, rows, constraints );
    }

    public static Button button( int kind, String label, int id, ButtonListener listener )
    {
        return new Button( label, id, listener, Styles.TEXT );
    }

    /**
     * Menu of first and more; the title is not shown.
     */
    public static Popup menu( MenuListener listener, String title, String first, String[] more )
    {
        // The first entry goes ahead of the rest, so more = {a, b} gives {first, a, b}.
        String[] entries = new String[more.length + 1];
        entries[0] = first;
        System.arraycopy( more, 0, entries, 1, more.length );
        return new Popup( null, listener, entries );
    }

    public static Popup message( String text )
    {
        return new Popup( text, null, null );
    }

    public static Popup sent()
    {
        return message( "\u0110\u00e3 g\u1eedi!" );
    }

    /**
     * Label of the back soft key, drawn in the screen's frame.
     */
    public static Widget backLabel()
    {
        return new Label( "Quay l\u1ea1i" );
    }

    public Screen top()
    {
        return ( Screen )screens.lastElement();
    }

    public void show( Screen screen )
    {
        // Removing the screen first moves one that is already open to the top instead of listing
        // it twice.
        screens.removeElement( screen );
        screens.addElement( screen );
        screen.content.setShown( true );
        repaint();
    }

    public void hide( Screen screen )
    {
        screens.removeElement( screen );
        screen.content.setShown( false );
        repaint();
    }

    public void paint( Graphics g )
    {
        if ( screens.isEmpty() )
        {
            return;
        }
        // Only the top screen is painted; the screens under it are not drawn at all.
        top().paint( g, getWidth(), getHeight() );
        for ( int i = 0; i < popups.size(); i++ )
        {
            ( ( Popup )popups.elementAt( i ) ).paint( g );
        }
    }

    protected void keyPressed( int keyCode )
    {
        // A code that getGameAction rejects leaves action at 0, and a message popup still closes
        // on it.
        int action = 0;
        try
        {
            action = getGameAction( keyCode );
        }
        catch ( IllegalArgumentException ex )
        {
        }
        // The newest popup gets every key ahead of the screens, even the back key.
        if ( !popups.isEmpty() )
        {
            ( ( Popup )popups.lastElement() ).key( action );
        }
        else if ( keyCode == BACK_KEY && screens.size() > 1 )
        {
            top().onHide();
        }
        else
        {
            top().key( action );
        }
        // The canvas repaints after every key, whatever handled it.
        repaint();
    }
}
