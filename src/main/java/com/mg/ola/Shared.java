package com.mg.ola;

import java.io.InputStream;

import unnamed.Images;

public class Shared
{
    /**
     * Draft Kul index, -1 for none.
     */
    public static short draftKul = -1;
    public static String draftText;
    public static String draftReceiver;
    /**
     * Put on each Bin and Box message.
     */
    public static int messageType;
    private static Images images = new Images();

    public static Images images()
    {
        return images;
    }

    /**
     * The JVM property name, or fallback when it is not set.
     */
    public static String setting( String name, String fallback )
    {
        String value = System.getProperty( name );
        return value == null ? fallback : value;
    }

    /**
     * The setting of that number from /settings.txt, whose lines read number=value; null when absent.
     */
    public static String setting( short number )
    {
        StringBuffer text = new StringBuffer( "\n" );
        try
        {
            InputStream in = Shared.class.getResourceAsStream( "/settings.txt" );
            for ( int c = in.read(); c != -1; c = in.read() )
            {
                text.append( ( char )c );
            }
            in.close();
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        String settings = text.toString();
        String key = new StringBuffer( "\n" ).append( number ).append( "=" ).toString();
        int at = settings.indexOf( key );
        if ( at < 0 )
        {
            return null;
        }
        at += key.length();
        int end = settings.indexOf( '\n', at );
        return settings.substring( at, end < 0 ? settings.length() : end ).trim();
    }
}
