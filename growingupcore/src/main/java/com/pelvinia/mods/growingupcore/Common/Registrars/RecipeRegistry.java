/*
 * Offers a static init method whose body is empty, so it registers nothing.
 */
package com.pelvinia.mods.growingupcore.Common.Registrars;

public class RecipeRegistry {
	public static void init(){
	}
}
