package main;

import java.util.Set;
import java.util.TreeSet;

/**
 * Reference class for anomalies.
 * 
 *
 */
public class RefAnos {

	/**
	 * A TreeSet drops duplicate messages and keeps them sorted for output.
	 */
	private Set<String> hsMsgAno = new TreeSet<String>();
	
	/**
	 * Adds anomaly.
	 * 
	 * @param ano
	 */
	public void add(String ano) {
		hsMsgAno.add(ano);
	}
	
	/**
	 * Returns all identified anomalies.
	 * 
	 * @return
	 */
	public String[] getAll() {
		// The returned array is a snapshot, so later additions do not change it.
		return hsMsgAno.toArray(new String[hsMsgAno.size()]);
	}
	
	/**
	 * Returns true if at least one anomaly is detected.
	 * 
	 * @return
	 */
	public boolean existAno() {
		return hsMsgAno.size() > 0;
	}
	
	
}
