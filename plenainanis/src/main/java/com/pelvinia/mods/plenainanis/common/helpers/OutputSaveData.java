/*
 * Holds the sieve and squasher output tables read from a bundled text file. load() fills both in
 * one pass, sending each line to a table by its first field; the getters then answer by input
 * name, or by input and output name.
 */
package com.pelvinia.mods.plenainanis.common.helpers;

import com.pelvinia.mods.plenainanis.PlenaInanis;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The sieve and squasher output tables, keyed by the input's "modid:name:damage" and then by the
 * output's.
 */
public class OutputSaveData
{
	private final HashMap<String, HashMap<String, OutputData>> sieveOutputs = new HashMap<String, HashMap<String, OutputData>>();
	private final HashMap<String, HashMap<String, OutputData>> squasherOutputs = new HashMap<String, HashMap<String, OutputData>>();

	/**
	 * Reads lines of "machine, input, output, weight, minOutput, maxOutput"; '#' starts a comment.
	 */
	public void load(String resource)
	{
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(OutputSaveData.class.getResourceAsStream(resource), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] parts = line.split(",");
				// The split happens first, so only lines with exactly six comma-separated fields
				// are kept; '#' marks a comment only at the start of a line.
				if (line.trim().isEmpty() || line.startsWith("#") || parts.length != 6) continue;

				OutputData data = new OutputData();
				data.outputName = parts[2].trim();
				data.weight = Integer.parseInt(parts[3].trim());
				data.minOutput = Integer.parseInt(parts[4].trim());
				data.maxOutput = Integer.parseInt(parts[5].trim());

				// Only "sieve" selects the sieve table; any other machine name goes to the
				// squasher table.
				HashMap<String, HashMap<String, OutputData>> table = parts[0].trim().equals("sieve") ? sieveOutputs : squasherOutputs;
				// A later line with the same input and output replaces the earlier entry.
				table.computeIfAbsent(parts[1].trim(), k -> new HashMap<String, OutputData>()).put(data.outputName, data);
			}
		}
		catch (IOException e)
		{
			PlenaInanis.logger.error("Could not read the output tables: " + e);
		}
	}

	/**
	 * Returns null, not an empty map, for an input that has no lines.
	 */
	public HashMap<String, OutputData> getSieveOutputs(String input)
	{
		return sieveOutputs.get(input);
	}

	public OutputData getSieveOutput(String input, String output)
	{
		// Null when either the input or the output is unknown.
		return sieveOutputs.containsKey(input) ? sieveOutputs.get(input).get(output) : null;
	}

	public HashMap<String, OutputData> getSquasherOutputs(String input)
	{
		return squasherOutputs.get(input);
	}

	public OutputData getSquasherOutput(String input, String output)
	{
		return squasherOutputs.containsKey(input) ? squasherOutputs.get(input).get(output) : null;
	}
}
