package com.mg.ola;

import javax.microedition.lcdui.Image;

import unnamed.le;

/**
 * The Kul sheet: x, y, width and height of each Kul in the image.
 */
public class i
{
    public static Image i = le.load( "kul" );
    public static int[] c = {0, 24, 48, 72, 0, 24, 48, 72};
    public static int[] d = {0, 0, 0, 0, 24, 24, 24, 24};
    public static int[] e_2 = {24, 24, 24, 24, 24, 24, 24, 24};
    public static int[] f = {24, 24, 24, 24, 24, 24, 24, 24};
}
