package model;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Team participating in the competition
 */
public class Team {

    // Identifier of the team
    private String id;

    // Name of the team
    private String name;

    // Affiliation
    private String affiliation;

    // Path to outputs produced by steamer
    private String path;

    // Instances treated by this team (map: key=id_instance)
    Map<String, Instance> hmIdInstances;

    // Global score after the generation of outputs
    private int globalScore;

    public Team(String id, String name, String affiliation, String path) {
        this.id = id;
        this.name = name;
        this.affiliation = affiliation;
        this.path = path;
        // A TreeMap keeps instances sorted by identifier, so getInstances and calcGlobalScore
        // visit them in that order.
        this.hmIdInstances = new TreeMap<>();
    }

    /**
     * Append the output filenames with the path of the team
     */
    public void appendOutputsPath() {
        // Each call prefixes the path again, so a second call doubles it, giving "path/path/name".
        for (Instance instance : this.hmIdInstances.values()) {
            instance.setOutputItemsPathFilename(this.path + "/" + instance.getOutputItemsPathFilename());
            instance.setOutputStacksPathFilename(this.path + "/" + instance.getOutputStacksPathFilename());
            instance.setOutputTrucksPathFilename(this.path + "/" + instance.getOutputTrucksPathFilename());
            instance.setReportPathFilename(this.path + "/" + instance.getReportPathFilename());
        }
    }

    /**
     * Set the global score based on the score of each instance
     */
    public void calcGlobalScore() {
        // Initialize the score
        this.globalScore = 0;
        // Adds up the scores of each of the instances
        for (Instance instance : this.getInstances()) {
            // The sum is an int and wraps on overflow instead of failing.
            this.globalScore += instance.getScore();
        }
    }

    // GETTERS / SETTERS
    // -----------------

    public Instance getInstance(String instanceId) {
        // Returns null when the team has no instance with this identifier.
        return this.hmIdInstances.get(instanceId);
    }

    public int getGlobalScore() {
        return globalScore;
    }

    public void setGlobalScore(int globalScore) {
        this.globalScore = globalScore;
    }

    public void setInstances(List<Instance> instances) {
        for (Instance instance : instances) {
            // An instance whose identifier is already present replaces the earlier one, and
            // instances set by earlier calls are kept.
            this.hmIdInstances.put(instance.getId(), instance);
        }
    }

    public Collection<Instance> getInstances() {
        // This is a live view of the map, not a copy, so it follows later calls to setInstances.
        return this.hmIdInstances.values();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public String getPath() {
        return path;
    }

    // Overrides
    // ---------

    @Override
    public int hashCode() {
        // Equality and hashing use only the identifier, so two teams with the same id are equal
        // whatever their name or path.
        return Objects.hash(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Team other = (Team) obj;
        return Objects.equals(this.id, other.id);
    }
}
