package com.mg.ola;

import unnamed.SendMessageScreen;

public class d
{
    /**
     * The open compose screen.
     */
    public static SendMessageScreen a;
}
