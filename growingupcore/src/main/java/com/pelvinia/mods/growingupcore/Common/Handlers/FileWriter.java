/*
 * Declares a class in the handlers package with no fields or methods.
 */
package com.pelvinia.mods.growingupcore.Common.Handlers;

public class FileWriter {
	
}
