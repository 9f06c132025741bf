/*
 * Declares six stat constants, PERSISTANT through RAD_DAMAGE, with no fields or methods.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

public enum StatEnum {

    PERSISTANT, PLATFORM_ID, MADE_ISLAND, HAS_TEAM, IS_INVINCIBLE, RAD_DAMAGE

}
