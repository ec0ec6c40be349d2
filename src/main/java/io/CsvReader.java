package io;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import tools.Constants;

/**
 * The one way of reading the ";" files shared by the input and output readers.
 */
public class CsvReader {

	/**
	 * Reads the data lines of a file: the header line and blank lines are skipped, each other line
	 * is split on ";" and its fields trimmed.
	 * 
	 * @param pathFilename
	 * @return
	 * @throws IOException
	 */
	protected static List<String[]> readLines(String pathFilename) throws IOException {
		List<String[]> lines = new ArrayList<>();
		try (BufferedReader reader = Files.newBufferedReader(Paths.get(pathFilename), Charset.forName("ISO-8859-1"))) {
			// The first line is the header.
			String line = reader.readLine();
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				String[] tabStrs = line.split(Constants.SEP_CSV, -1);
				for (int i = 0; i < tabStrs.length; i++) {
					tabStrs[i] = tabStrs[i].trim();
				}
				lines.add(tabStrs);
			}
		}
		return lines;
	}

}
