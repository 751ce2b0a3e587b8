package com.mg.ola;

import unnamed.ad;
import unnamed.dd;

public class j
{
    /**
     * Style of the message field.
     */
    public static dd a()
    {
        return ad.a;
    }
}
