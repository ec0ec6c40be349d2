package main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Instance;
import model.Team;

/**
 * Reference class for results of teams with option to calculate ranking.
 * 
 *
 */
public class RefResults {	
	   /**
	    * Results are grouped by instance id so teams are only compared within the same instance.
	    */
	   private Map<String, List<TeamResult>> hmInstanceTeamResults = new HashMap<String, List<TeamResult>>();
	   private List<Team> teams;
	   
		private class TeamResult {			
			private Team team;
			private String instanceId;
			private double objectiveFunction;
			
			private TeamResult(Team team, String instanceId, double objectiveFunction) {
				this.team = team;
				this.instanceId = instanceId;
				this.objectiveFunction = objectiveFunction;
			}		

			public Team getTeam() {
				return team;
			}			
			
			public double getObjectiveFunction() {
				return objectiveFunction;
			}

			public String getInstanceId() {
				return instanceId;
			}
		}
		
		public RefResults(List<Team> teams) {
			this.teams = teams;
		}
		
		/**
		 * Add result for each instance and team
		 * 
		 * @param team
		 * @param instanceId
		 * @param objectiveFunction
		 */
		public void add(Team team, String instanceId, double objectiveFunction) {
			List<TeamResult> results = hmInstanceTeamResults.get(instanceId);
			if (results == null) {
				results = new ArrayList<TeamResult>();
				hmInstanceTeamResults.put(instanceId, results);
			}
			results.add(new TeamResult(team, instanceId, objectiveFunction));
		}
		/**
		 * Calculates scores of teams for each instance.
		 */
		private void calcTeamsScore(int coeffRanking) {
		 for (Map.Entry<String, List<TeamResult>> entry : hmInstanceTeamResults.entrySet()) {
			Collections.sort(entry.getValue(), new Comparator<TeamResult>() {
				@Override
				public int compare(TeamResult res1, TeamResult res2) {
					// Results with anomalies come first, then the others in descending order of
					// objective, so the best (lowest) valid result ends up last.
					boolean ano1 = res1.getTeam().getInstance(res1.getInstanceId()).getRefAnos().existAno();
					boolean ano2 = res2.getTeam().getInstance(res2.getInstanceId()).getRefAnos().existAno();
					if (ano1 != ano2) return ano1 ? -1 : 1;
					return Double.compare(res2.getObjectiveFunction(), res1.getObjectiveFunction());
				}
			});
		 }
		
		
		 for (Map.Entry<String, List<TeamResult>> entry : hmInstanceTeamResults.entrySet()) {
			 for (int index = 0; index < entry.getValue().size(); index++) {
				 TeamResult result = entry.getValue().get(index);
				 Instance instance = result.getTeam().getInstance(result.getInstanceId());
				 if (!instance.getRefAnos().existAno()) {				 
					 // After the descending sort, the last entry gets 1 and the first gets the
					 // list size. With 3 teams and coeffRanking 10, scores are 9, 8 and 7, never
					 // below 0.
					 int nbBetterTeams = entry.getValue().size() - index;
					 // Instances that have anomalies score 0 below and, sorted first, rank behind
					 // every valid result.
					 instance.setScore(Math.max(0, coeffRanking - nbBetterTeams));
				 }
				 else {
					 // contraint validation error
					 instance.setScore(0);
				 }
			 }		  		 
		  }
		 }
		/**
		 * Calculates rankings for teams
		 */
		private void calcRankTeams() {			
			for (Team team : teams) {
				team.calcGlobalScore();
			}			
		}


		/**
		 * Returns first team in list.
		 * 
		 * @return
		 */
		public Team getFirstTeam() {
			// Throws if there are no teams.
			return teams.get(0);
		}

		/**
		 * Returns all teams
		 * 
		 * @return
		 */
		public List<Team> getTeams() {
			return teams;
		}

		/**
		 * Each call adds the results again without clearing earlier ones, so it should run only
		 * once per RefResults object.
		 */
		public void calculateRanking(int coeffRanking) {			
			for (Team team : getTeams()) {
				for (Instance instance : team.getInstances()) {
					add(team, instance.getId(), instance.getObjectiveFunction());			
				}
			}
			
			calcTeamsScore(coeffRanking);
			// Global scores are computed only after every instance score has been set.
			calcRankTeams();
		}
		
}
