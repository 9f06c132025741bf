/*
 * Stores one static int, read and set through the overloaded radDamage methods.
 */
package com.pelvinia.mods.growingupcore.Client;

public class PlayerManager
{
    private static int radDamage=0;

    public static void radDamage(int value) { radDamage=value;}
    public static int radDamage(){return radDamage;}

}
