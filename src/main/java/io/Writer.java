/*
 * Writes semicolon-separated ISO-8859-1 reports: per instance either its anomaly messages or its
 * three costs, a global file of valid instances with per-team totals, and a ranking of team
 * scores. Each method wraps a FileOutputStream in a BufferedWriter, writes a header row then data
 * rows ended by Constants.LINE_FEED, and closes the writers in a finally block. writeRanking only
 * reads scores that RefResults.calculateRanking sets.
 */
package io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import main.RefResults;

import model.Instance;
import model.Team;

import tools.Constants;

public class Writer {

	/**
	 * Writes report in file pathFilename
	 * 
	 * @param instance
	 * @param pathFilename
	 * @throws IOException
	 */
	public void writeReport(Instance instance, String pathFilename) throws IOException {
		// Opening a FileOutputStream creates the file or truncates an existing one, so each call
		// replaces an earlier report.
		File lFile = new File(pathFilename);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(lFile),
				StandardCharsets.ISO_8859_1);
		BufferedWriter br = new BufferedWriter(outputStreamWriter);
		try {
			// An instance with any anomaly gets only its anomaly list here and no cost line.
			if (instance.getRefAnos().existAno()) {
				br.write("scope");
				br.write(";");
				br.write("anomaly");
				br.write(";");
				br.write("data");
				br.write(";");
				br.write(Constants.LINE_FEED);
				// RefAnos keeps messages in a TreeSet, so they come out sorted and each distinct
				// message appears once.
				for (String ano : instance.getRefAnos().getAll()) {
					br.write(ano);
					br.write(Constants.LINE_FEED);
				}
			} else {
				br.write("transportation cost");
				br.write(";");
				br.write("inventory cost");
				br.write(";");
				br.write("objective function");
				br.write(";");
				br.write(Constants.LINE_FEED);
				// %1$.2f rounds to two decimals in the default locale, so 1234.567 becomes
				// 1234.57, with a comma separator in some locales.
				br.write(String.format("%1$.2f", instance.getRefOutputTrucks().getTransportationCost()));
				br.write(";");
				br.write(String.format("%1$.2f", instance.getRefOutputItems().getInventoryCost()));
				br.write(";");
				br.write(String.format("%1$.2f", instance.getObjectiveFunction()));
				br.write(Constants.LINE_FEED);
			}
			br.flush();
		} finally {
			// Closing the BufferedWriter flushes it and closes the wrapped OutputStreamWriter, so
			// the second close has no effect.
			br.close();
			outputStreamWriter.close();
		}		
	}

	/**
	 * Writes global report (contains results for each instance)
	 * 
	 * @param teams
	 * @param pathFilenameReport
	 * @throws IOException
	 */
	public void writeGlobalReport(List<Team> teams, String pathFilenameReport) throws IOException {
		File lFile = new File(pathFilenameReport);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(lFile),
				StandardCharsets.ISO_8859_1);
		BufferedWriter br = new BufferedWriter(outputStreamWriter);
		try {
			br.write("team");
			br.write(";");
			br.write("instance");
			br.write(";");
			br.write("transportation cost");
			br.write(";");
			br.write("inventory cost");
			br.write(";");
			br.write("objective function");
			br.write(";");
			br.write("total objective function");
			br.write(";");
			br.write("total transportation");
			br.write(";");
			br.write("total inventory");
			br.write(";");
			br.write(Constants.LINE_FEED);
			for (Team team : teams) {
				// Totals cover all of the team's instances, those with anomalies included, and are
				// computed before any row, so each row of a team repeats them; costs of 10 and 15
				// give 25 on both rows.
				double totalObjFunction = 0;
				double totalInventory = 0;
				double totalTransportation = 0;
				for (Instance instance : team.getInstances()) {
					totalObjFunction += instance.getObjectiveFunction();
					totalInventory += instance.getRefOutputItems().getInventoryCost();
					totalTransportation += instance.getRefOutputTrucks().getTransportationCost();
				}
				for (Instance instance : team.getInstances()) {
					if (!instance.getRefAnos().existAno()) {
						br.write(team.getId());
						br.write(";");
						br.write(instance.getId());
						br.write(";");
						br.write(String.format("%1$.2f", instance.getRefOutputTrucks().getTransportationCost()));
						br.write(";");
						br.write(String.format("%1$.2f", instance.getRefOutputItems().getInventoryCost()));
						br.write(";");
						br.write(String.format("%1$.2f", instance.getObjectiveFunction()));
						br.write(";");
						br.write(String.format("%1$.2f", totalObjFunction));
						br.write(";");
						br.write(String.format("%1$.2f", totalTransportation));
						br.write(";");
						br.write(String.format("%1$.2f", totalInventory));
						br.write(Constants.LINE_FEED);
					}
				}
			}

			br.flush();
		} finally {
			br.close();
			outputStreamWriter.close();
		}
	}

	/**
	 * Writes the ranking
	 * 
	 * @param refResults
	 * @param pathFilenameRanking
	 * @throws IOException
	 */
	public void writeRanking(RefResults refResults, String pathFilenameRanking) throws IOException {
		File lFile = new File(pathFilenameRanking);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(lFile),
				StandardCharsets.ISO_8859_1);
		BufferedWriter br = new BufferedWriter(outputStreamWriter);
		try {
			br.write("rank");
			br.write(";");
			br.write("team id");
			br.write(";");
			br.write("name");
			br.write(";");
			br.write("affiliation");
			br.write(";");
			br.write("total");
			br.write(";");
			// Instance columns follow the first team's instance order; an empty team list makes
			// getFirstTeam throw IndexOutOfBoundsException.
			for (Instance instance : refResults.getFirstTeam().getInstances()) {
				br.write(instance.getId());
				br.write(";");
			}
			br.write(Constants.LINE_FEED);

			// Rank is the 1-based position in refResults.getTeams(); this method does not reorder
			// teams.
			int rank = 1;
			for (Team team : refResults.getTeams()) {
				br.write(Integer.toString(rank));
				br.write(";");
				br.write(team.getId());
				br.write(";");
				br.write(team.getName());
				br.write(";");
				br.write(team.getAffiliation());
				br.write(";");
				br.write(Integer.toString(team.getGlobalScore()));
				br.write(";");
				for (Instance instance : refResults.getFirstTeam().getInstances()) {
					// Scores are looked up by the first team's instance ids, so every team needs
					// an instance with each of those ids.
					br.write(Integer.toString(team.getInstance(instance.getId()).getScore()));
					br.write(";");
				}
				br.write(Constants.LINE_FEED);
				rank++;
			}

		} finally {
			br.close();
			outputStreamWriter.close();
		}
	}

}
