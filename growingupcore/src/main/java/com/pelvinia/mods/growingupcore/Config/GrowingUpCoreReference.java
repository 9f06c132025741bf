/*
 * Holds constant strings for the mod's ID, name, version, Forge dependency and supported game
 * versions; the ID also filters config-change events.
 */
package com.pelvinia.mods.growingupcore.Config;

public class GrowingUpCoreReference {
    public static final String MODID = "growingupcore";
    public static final String VERSION = "1.7.10-0.23";
    public static final String NAME = "Growing UP Core";
    public static final String DEPENDS = "required-after:Forge@[10.13.4.1558,)";
    public static final String MCVERSIONS = "[1.7.10,)";
}
