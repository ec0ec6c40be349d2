/*
 * Loads teams from a semicolon-separated ISO-8859-1 file into a list of Team objects, one per data
 * line, and logs how many were read.
 */
package io;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import model.Team;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamsReader {
	
	private static Logger LOGGER = LoggerFactory.getLogger(TeamsReader.class);

	// columns in the teams file
	private static final int IND_COL_ID = 0;
	private static final int IND_COL_NAME = 1;
	private static final int IND_COL_AFFILIATION = 2;
	private static final int IND_COL_PATH = 3;

	/**
	 * Reads teams in the teams file.
	 * 
	 * @param pathFilename
	 * @return
	 * @throws IOException
	 */
	public List<Team> readFile(String pathFilename) throws IOException {
		List<Team> teams = new ArrayList<>();
		String line = null;
		int numLine = 0;
		try (BufferedReader reader = Files.newBufferedReader(Paths.get(pathFilename), Charset.forName("ISO-8859-1"))) {
			while ((line = reader.readLine()) != null) {
				if (line.indexOf(";") != -1) {
					// The -1 limit keeps trailing empty fields, so "T1;Name;;" still gives four
					// columns; a line with fewer than four fields throws
					// ArrayIndexOutOfBoundsException.
					String[] tabStrs = line.split(";", -1);
					numLine++;
					// Only lines holding ';' are counted, so the first such line is the header
					// even after blank lines.
					if (numLine == 1 || tabStrs[IND_COL_ID].isEmpty()) {
						continue;
					}
					teams.add(new Team(tabStrs[IND_COL_ID].trim(), tabStrs[IND_COL_NAME].trim(),
							tabStrs[IND_COL_AFFILIATION].trim(), tabStrs[IND_COL_PATH].trim()));				
				}
			}
		}
		LOGGER.info("Read of teams file : " + teams.size() + " teams");			
		return teams;
	}

}
