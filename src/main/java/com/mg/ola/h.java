package com.mg.ola;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import unnamed.Popup;
import unnamed.aj;
import unnamed.bl;
import unnamed.bn;
import unnamed.bv;
import unnamed.ck;
import unnamed.cl;
import unnamed.cp;
import unnamed.cs;
import unnamed.ad;

/**
 * The canvas: draws the top screen of the open ones and the boxes over it, and hands it the keys.
 * The right soft key closes the top screen, down to the first.
 */
public class h extends Canvas
{
    public static final int BACK_KEY = -7;
    /**
     * Screen width.
     */
    public static int g_2;
    /**
     * Button width.
     */
    public static int f_2;
    public static h canvas;
    public static Display display;
    public final Vector screens = new Vector();
    public final Vector popups = new Vector();

    public h( Display display )
    {
        setFullScreenMode( true );
        canvas = this;
        h.display = display;
        g_2 = getWidth();
        f_2 = aj.a( 80 );
        display.setCurrent( this );
    }

    public static ck a( String label, String text, int maxSize, int width, int rows, int constraints )
    {
        return new ck( label, text, maxSize, width, rows, constraints );
    }

    public static bn a( int kind, String label, int id, cp listener )
    {
        return new bn( label, id, listener, ad.a );
    }

    /**
     * Menu of first and more; the title is not shown.
     */
    public static Popup a( cs listener, String title, String first, String[] more )
    {
        String[] entries = new String[more.length + 1];
        entries[0] = first;
        System.arraycopy( more, 0, entries, 1, more.length );
        return new Popup( null, listener, entries );
    }

    public static Popup c( String text )
    {
        return new Popup( text, null, null );
    }

    public static Popup i()
    {
        return c( "\u0110\u00e3 g\u1eedi!" );
    }

    /**
     * Label of the back soft key, drawn in the screen's frame.
     */
    public static cl k()
    {
        return new bv( "Quay l\u1ea1i" );
    }

    public bl top()
    {
        return ( bl )screens.lastElement();
    }

    public void show( bl screen )
    {
        screens.removeElement( screen );
        screens.addElement( screen );
        screen.a.h( true );
        repaint();
    }

    public void hide( bl screen )
    {
        screens.removeElement( screen );
        screen.a.h( false );
        repaint();
    }

    public void paint( Graphics g )
    {
        if ( screens.isEmpty() )
        {
            return;
        }
        top().paint( g, getWidth(), getHeight() );
        for ( int i = 0; i < popups.size(); i++ )
        {
            ( ( Popup )popups.elementAt( i ) ).paint( g );
        }
    }

    protected void keyPressed( int keyCode )
    {
        int action = 0;
        try
        {
            action = getGameAction( keyCode );
        }
        catch ( IllegalArgumentException ex )
        {
        }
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
        repaint();
    }
}
