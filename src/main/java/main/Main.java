/*
 * Reads the teams and builds one instance per subfolder of the instances folder, reading its
 * inputs once. For each team it then clones every instance, reads that team's outputs into the
 * clone, checks them, computes the objective and writes a report. Finally it ranks the teams and
 * writes the global report and the ranking.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.InputsReader;
import io.OutputsReader;
import io.TeamsReader;
import io.Writer;

import model.Instance;
import model.Team;

/**
 * The start: evaluates the outputs of each team for each instance, then ranks the teams.
 */
public class Main {

	private static final String USAGE = "usage: main.Main <teams file> <instances folder> <global report file> <ranking file> <coeff ranking>";

	public static void main(String[] args) throws IOException {
		// Exactly five arguments are required; otherwise the usage line is printed and the process
		// exits with status 1.
		if (args.length != 5) {
			System.err.println(USAGE);
			System.exit(1);
		}
		// teams
		List<Team> teams = new TeamsReader().readFile(args[0]);

		// instances, one per subfolder, with their inputs read once
		List<Instance> instances = new ArrayList<>();
		File[] dirs = new File(args[1]).listFiles(File::isDirectory);
		// Sorting by folder name fixes the order of instances in every report, such as inst1
		// before inst2.
		Arrays.sort(dirs);
		for (File dir : dirs) {
			String id = dir.getName();
			Instance instance = new Instance();
			instance.setIdent(id);
			instance.setInputItemsPathFilename(dir.getPath() + "/input_items.csv");
			instance.setInputTrucksPathFilename(dir.getPath() + "/input_trucks.csv");
			instance.setInputParametersPathFilename(dir.getPath() + "/input_parameters.csv");
			new InputsReader().readFiles(instance);
			// Output and report paths are built from the instance id alone; appendOutputsPath is
			// called on each team's clones before any of these files is read.
			instance.setOutputItemsPathFilename(id + "/output_items.csv");
			instance.setOutputStacksPathFilename(id + "/output_stacks.csv");
			instance.setOutputTrucksPathFilename(id + "/output_trucks.csv");
			instance.setReportPathFilename(id + "/report.csv");
			instances.add(instance);
		}

		// the outputs of each team, checked and reported
		Writer writer = new Writer();
		for (Team team : teams) {
			List<Instance> teamInstances = new ArrayList<>();
			for (Instance instance : instances) {
				teamInstances.add(instance.clone());
			}
			team.setInstances(teamInstances);
			team.appendOutputsPath();
			for (Instance instance : team.getInstances()) {
				new OutputsReader().readFiles(instance);
				// check records anomalies and sets truck and item costs on this clone before the
				// objective is computed and the report is written.
				instance.getChecker().check();
				instance.calcObjFunction();
				writer.writeReport(instance, instance.getReportPathFilename());
			}
		}

		// ranking
		RefResults refResults = new RefResults(teams);
		refResults.calculateRanking(Integer.parseInt(args[4]));
		// Teams are sorted by global score, highest first, after calculateRanking has run with the
		// coefficient parsed from the fifth argument.
		teams.sort(Comparator.comparingInt(Team::getGlobalScore).reversed());
		writer.writeGlobalReport(teams, args[2]);
		writer.writeRanking(refResults, args[3]);
	}

}
