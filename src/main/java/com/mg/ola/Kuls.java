package com.mg.ola;

import javax.microedition.lcdui.Image;

import unnamed.Images;

/**
 * x, y, width and height of each Kul in the image.
 */
public class Kuls
{
    public static Image image = Images.load( "kul" );
    public static int[] x = {0, 24, 48, 72, 0, 24, 48, 72};
    public static int[] y = {0, 0, 0, 0, 24, 24, 24, 24};
    public static int[] width = {24, 24, 24, 24, 24, 24, 24, 24};
    public static int[] height = {24, 24, 24, 24, 24, 24, 24, 24};
}
