/*
 * Runs the whole evaluation on a temporary copy of the example folder with two teams. It then
 * compares the written reports, global report and ranking line by line. It also checks that a
 * duplicate input item stops the run before the global report exists.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tools.Constants;

/**
 * Runs the start on a copy of the example data (the reports are written beside the copied outputs).
 */
public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path root;

	@Before
	public void copyExample() throws IOException {
		// Pins the default locale so that any formatting that depends on it yields numbers in the
		// expected "220.00" form.
		Locale.setDefault(Locale.ROOT);
		root = folder.getRoot().toPath();
		Path example = Paths.get("example");
		// Files.walk lists a folder before its contents, so each directory is created before files
		// are copied into it. Old report.csv files are left out, so the compared reports come from
		// this run.
		for (Path path : (Iterable<Path>) Files.walk(example)::iterator) {
			Path target = root.resolve(example.relativize(path).toString());
			if (Files.isDirectory(path)) {
				Files.createDirectories(target);
			} else if (!path.getFileName().toString().equals("report.csv")) {
				Files.copy(path, target);
			}
		}
		// Team paths are absolute and point into the copy.
		Files.write(root.resolve("teams.csv"), Arrays.asList("id;name;affiliation;path",
				"team1;Team One;University A;" + root.resolve("outputs/team1"),
				"team2;Team Two;University B;" + root.resolve("outputs/team2")), StandardCharsets.ISO_8859_1);
	}

	private void run() throws IOException {
		Main.main(new String[] { root + "/teams.csv", root + "/instances", root + "/global.csv", root + "/ranking.csv", "10" });
	}

	private List<String> read(String name) throws IOException {
		return Files.readAllLines(root.resolve(name), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void evaluatesEveryTeamAndRanksThem() throws IOException {
		run();
		// the extra truck Q2_1 costs 80 * 1.5
		assertEquals(Arrays.asList("transportation cost;inventory cost;objective function;", "220.00;11.00;231.00"),
				read("outputs/team1/inst1/report.csv"));
		assertEquals(Arrays.asList("scope;anomaly;data;", "item;late delivery;J3"),
				read("outputs/team2/inst2/report.csv"));
		// The team totals sum the team's rows: 231 + 178 = 409, 220 + 150 = 370 and 11 + 14 = 25.
		assertEquals(Arrays.asList(
				"team;instance;transportation cost;inventory cost;objective function;total objective function;total transportation;total inventory;",
				"team1;inst1;220.00;11.00;231.00;409.00;370.00;25.00",
				"team1;inst2;150.00;14.00;178.00;409.00;370.00;25.00",
				"team2;inst1;180.00;15.00;195.00;315.00;300.00;15.00"), read("global.csv"));
		assertEquals(Arrays.asList("rank;team id;name;affiliation;total;inst1;inst2;",
				"1;team1;Team One;University A;17;8;9;", "2;team2;Team Two;University B;9;9;0;"),
				read("ranking.csv"));
	}

	@Test
	public void duplicateInputItemStopsTheRun() throws IOException {
		// Appends a second row with id I1 to the inst1 items file.
		Files.write(root.resolve("instances/inst1/input_items.csv"),
				("I1;2;1;1;NONE;5;3" + Constants.LINE_FEED).getBytes(StandardCharsets.ISO_8859_1),
				StandardOpenOption.APPEND);
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, this::run);
		assertEquals("input items file : duplicate item ident : I1", e.getMessage());
		// The failure happens before the global report is written.
		assertFalse(Files.exists(root.resolve("global.csv")));
	}

}
