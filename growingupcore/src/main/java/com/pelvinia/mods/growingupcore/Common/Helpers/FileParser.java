/*
 * Reads, writes and checks plain-text files named by path, one list entry per line, in UTF-8. I/O
 * errors are logged and not thrown: a failed read returns an empty list, the same as an empty file
 * would.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

import com.pelvinia.mods.growingupcore.Config.GrowingUpCoreReference;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain text files by path, one entry a line.
 */
public class FileParser {

	public static boolean exists(String name) {
		return new File(name).exists();
	}

	public static List<String> readFile(String name) {
		try {
			return Files.readAllLines(new File(name).toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			GrowingUpCore.logger.error("Could not read " + name + ": " + e);
			return new ArrayList<String>();
		}
	}

	public static void writeFile(String name, List<String> lines) {
		File file = new File(name);
		// Parent folders are created first so a path such as config/a/b.txt can be written into a
		// new directory; a bare file name has no parent and skips this.
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		try {
			// With no open options, Files.write creates the file or truncates an existing one, so
			// the lines replace whatever it held.
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			GrowingUpCore.logger.error("Could not write " + name + ": " + e);
		}
	}

	public static void setVersion() {
		// The version file is overwritten with one line, the mod's version.
		writeFile("config/Pelvinia/version.txt", Collections.singletonList(GrowingUpCoreReference.VERSION));
	}
}
