/*
 * Holds the compose screen that picked media and finished uploads are handed to.
 */
package com.mg.ola;

import unnamed.SendMessageScreen;

public class Compose
{
    public static SendMessageScreen screen;
}
