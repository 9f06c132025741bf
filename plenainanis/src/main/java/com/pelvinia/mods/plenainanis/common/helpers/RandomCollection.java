package com.pelvinia.mods.plenainanis.common.helpers;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Picks an entry at random, each as likely as its weight is to the sum of all weights; "" when
 * there is none.
 */
public class RandomCollection
{
	private final NavigableMap<Double, String> map = new TreeMap<Double, String>();
	private final Random random = new Random();
	private double total = 0;

	public void add(double weight, String result)
	{
		if (weight <= 0) return;
		total += weight;
		map.put(total, result);
	}

	public String next()
	{
		return total > 0 ? map.higherEntry(random.nextDouble() * total).getValue() : "";
	}
}
