package com.pelvinia.mods.plenainanis.common.helpers;

/**
 * One possible output of a machine: its "modid:name:damage", its weight in the random pick and
 * the numbers that size the dropped stack.
 */
public class OutputData
{
	public String outputName;
	public int weight;
	public int minOutput;
	public int maxOutput;
}
