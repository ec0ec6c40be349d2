package com.pelderio.dates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <code>Interval</code> est une classe repr&eacute;sentant des intervalles de temps entre deux dates.
 * <p>Cet intervalle peut &ecirc;tre notifi&eacute; comme d&eacute;but-fin, ou d&eacute;but-nextFin. Cette double notation permet de prendre 
 * en compte les dates born&eacute;es, non born&eacute;es, correspondant &agrave; tel ou tel type de dates, etc.</p>
 */
public class Interval implements Serializable {

	/**
	 * Fixes the serialized form; changing it makes previously serialized intervals unreadable.
	 */
	static final long serialVersionUID = 3195938655336656187L;

	/**
	 * Shared, non-final instance returned by getInclusive for an empty array; callers receive this
	 * same object, so reassigning the field changes what later calls return.
	 */
	public static Interval EMPTY = new Interval();
    private static String emptyString = "EMPTY_INTERVAL";

	/**
	 * Either sup or supNext may be null; getSup and getSupNext fill in the missing one lazily from
	 * the other, so readers must go through the getters.
	 */
	protected Date inf;
	protected Date sup;
	protected Date supNext;
	/**
	 * When true, inf, sup and supNext stay null and every bound getter throws
	 * EmptyIntervalException.
	 */
	private boolean empty = false;
	


	/**
	 * Cr&eacute;ation d'intervalle <i>[debut, fin]</i>
	 * @param debut la borne inf&eacute;rieure
	 * @param fin la borne sup&eacute;rieure
	 * @throws WrongDateOrderException si <i>debut</i> et <i>fin</i> ne sont pas dans le bon ordre.
	 */
	public Interval(Date debut, Date fin) throws WrongDateOrderException {
		// intervalles ferme-ferme
		if (debut.compareTo(fin, true, false) == 1) {
			// Only a strict "greater" result is rejected, so debut equal to fin gives a one-unit
			// interval.
			throw new WrongDateOrderException(debut + " > " + fin);
		}
		// An interval starting at positive infinity or ending at negative infinity contains
		// nothing, so it is marked empty instead of throwing.
		if (debut.unboundedPositive() || fin.unboundedNegative())
			empty = true;
		else	{
			inf = debut;
			sup = fin;
		}
	}

	/**
	 * Cr&eacute;ation d'intervalle <i>[date, date]</i>
	 * @param date
	 */
	public Interval(Date date) {
		// An unbounded single date yields an empty interval rather than an interval between two
		// infinite bounds.
		if (date.bounded) {
			inf = date;
			sup = date;
		} else
			empty = true;
	}

	/**
	 * Cr&eacute;ation d'intervalle ferm&eacute; &agrave; gauche.
	 * @param debut borne inf&eacute;rieure
	 * @param fin borne sup&eacute;rieure
	 * @param type if <code>true</code> construit un intervalle ferm&eacute; &agrave; droite; 
	 * sinon construit un intervalle ouvert &agrave; droite
	 * @throws WrongDateOrderException si <i>debut</i> > <i>fin</i>
	 */
	public Interval(Date debut, Date fin, boolean type)
			throws WrongDateOrderException {
		if (type) { // intervalles ferme-ferme
			if (debut.compareTo(fin, true, false) == 1) {
				throw new WrongDateOrderException(debut + " > " + fin);
			}
			if (debut.unboundedPositive() || fin.unboundedNegative())
				empty = true;
			else {
				inf = debut;
				sup = fin;
			}
		} else { // intervalles ferme-ouvert
			// For a closed-open interval debut must be strictly before fin: equal dates would give
			// a range with no units, so they are rejected too.
			if (debut.compareTo(fin) >= 0) {
				throw new WrongDateOrderException(debut + " > " + fin);
			}
			if (debut.unboundedPositive() || fin.unboundedNegative())
				empty = true;
			else {
				inf = debut;
				// Only supNext is stored here; sup is derived on first call to getSup as
				// supNext.previous().
				supNext = fin;
			}

		}

	}

	/**
	 * Construction d'interval avec choix de la fermeture 
	 * 
	 * @param debut la borne inf&eacute;rieure de l'intervalle
	 * @param fin la borne sup&eacute;rieure de l'intervalle
	 * @param closedLeft <code>true</code> si l'intervalle doit &ecirc;tre ferm&eacute; &agrave; gauche 
	 * @param closedRight <code>true</code> si l'intervalle doit &ecirc;tre ferm&eacute; &agrave; droite 
	 * @throws WrongDateOrderException
	 */
	public Interval(Date debut, Date fin, boolean closedLeft, boolean closedRight)
	throws WrongDateOrderException {
		// Open bounds are turned into closed ones by stepping one unit, e.g. ]M202001, M202004[
		// becomes [M202002, M202003].
		inf = closedLeft ? debut : debut.next();
		sup = closedRight ? fin : fin.previous();
		// Rejects the case where stepping the bounds inward crosses them, e.g. ]M202001, M202002[
		// which holds no month.
		if (inf.compareTo(sup, true, false) > 0) {
			String stringIntervalle = closedLeft ? "[ " : "] ";
			stringIntervalle += debut + ", " + fin;
			stringIntervalle += closedRight ? " ]" : " [";
			throw new WrongDateOrderException("intervalle " + stringIntervalle + " vide"); 
		}
		empty = false;
		// Keeps the exclusive end as given so getSupNext returns fin itself rather than
		// recomputing it.
		if (! closedRight) supNext = fin;
	}


	/**
	 * Cr&eacute;ation d'un intervalle vide.
	 */
	public Interval() {
		empty = true;
	}

	/**
	 * @return la borne inf&eacute;rieure
	 * @throws EmptyIntervalException si l'intervalle est vide
	 */
	public Date getInf() {
		if (empty)
			throw new EmptyIntervalException();
		return inf;
	}

	
	/** 
	 * @return la borne sup&eacute;rieure 
	 */
	public Date getSup() {
		// lance une exception si l'intervalle est vide
		if (empty) throw new EmptyIntervalException();
		// Lazy fill for intervals built closed-open; the computed value is cached in sup, so this
		// getter mutates the object.
		if (sup == null) 
			sup = supNext.previous();
		return sup;
	}
	
	/**
	 * 
	 * @return la borne sup&eacute;rieure +1
	 */
	public Date getSupNext() {
		// lance une exception si l'intervalle est vide
		if (empty) throw new EmptyIntervalException();
		// Lazy fill for closed intervals; caches sup.next() in supNext.
		if (supNext == null)
			supNext = sup.next();
		return supNext;
	}

	/**
	 * Teste le caract&egrave;re vide de l'intervalle. 
	 * @return <code>true</code> si l'intervalle est vide; 
	 * <code>false</code> sinon
	 */
	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Teste si les bornes inf&eacute;rieure et sup&eacute;rieure sont d&eacute;finies
	 * @return <code>true</code> si les bornes sont d&eacute;finies ou si l'intervalle est vide;
	 * <code>false</code> sinon
	 */
	public boolean bounded() {
		// getInf and getSup throw on an empty interval, so the empty test must come first.
		if (empty || (getInf().bounded() && getSup().bounded()))
			return true;
		else
			return false;
	}

	/**
	 * @return <code>true</code> si les deux bornes sont de m&ecirc;me type ou si l'intervalle est vide;
	 * <code>false</code> sinon 
	 */
	public boolean homogeneous() {
		if (empty || (getInf().getClass().equals(getSup().getClass())))
			return true;
		else
			return false;
	}

	/**
	 * Si les bornes sont d&eacute;finies calcule le nombre de jours entre la 
	 * borne inf&eacute;rieure et la borne sup&eacute;rieure sinon l&egrave;ve une exception
	 * 
	 * @return nombre de jours de l'intervalle
	 * @throws UnboundedDateException
	 */
	public int length() throws UnboundedDateException {
		// An empty interval has length 0 before any bound is inspected, since the bound getters
		// would throw.
		if (empty) return 0;
		if (!bounded()) throw new UnboundedDateException(toString());
		// Bounds are widened to whole days: the first day of inf and the last day of sup, so a
		// Month interval is counted in days.
		Day premier = getInf().getFirst();
		int y1 = premier.getYear();
		int d1 = premier.getDayOfYear();
		Day dernier = getSup().getLast();
		int y2 = dernier.getYear();
		int d2 = dernier.getDayOfYear();
		int length = 0;
		if (y1 != y2) {
			// Across years: remaining days of the first year, full middle years, then days into
			// the last year. Example: day 365 of a 365-day year to day 2 of the next gives 1 + 2 =
			// 3 days.
			length = WorkCalendar.nbDays(y1) - d1 + 1;
			for(int i = y1+1; i < y2; i++)
				length += WorkCalendar.nbDays(i);
			length += d2;
			} else {
				// Same year: both ends inclusive, so day 10 to day 12 gives 3.
				length = d2 - d1 + 1;
			}
		return length;
	}

	/**
	 * Calcule le nombre d'unit&eacute;s de temps entre la 
	 * borne inf&eacute;rieure et la borne sup&eacute;rieure si elles sont de m&ecirc;me type, 
	 * sinon l&egrave;ve une exception
	 * 
	 * @return nombre d'unit&eacute;s de temps de l'intervalle
	 * @throws WrongDateTypeException
	 */
	public int nbUnits() throws WrongDateTypeException {
		if (empty) return 0;
		Date inf = getInf();
		Date sup = getSup();
		// Both bounds must be of the same Date subclass for a unit count to have meaning.
		if (!inf.getClass().equals(sup.getClass()))
			throw new WrongDateTypeException();
		return inf.nbUnits(sup);
	}

	/**
	 * Teste l'inclusion de l'intervalle dans <i>intervalle</i>
	 * 
	 * @param intervalle Intervalle de r&eacute;f&eacute;rence
	 * 
	 * @return <code>true</code> si l'intervalle est inclu 
	 * dans <i>intervalle</i>, <code>false</code> sinon
	 */
	public boolean included(Interval intervalle) {
		// The empty interval is included in every interval, including another empty one.
		if (empty)
			return true;
		else if (intervalle.empty)
			return false;
		else {
			// Inf may be equal and sup may be equal: inclusion is not strict.
			if ( (getInf().compareTo(intervalle.getInf()) > -1)
					&& (getSup().compareTo(intervalle.getSup(), false, false) < 1) )
				return true;
			else
				return false;
		}
	}
	
	/**
	 * Generates an interval that is the intersection of this interval with 
	 * the given interval.
	 * 
	 * @param intervalle the other interval
	 * @return the intersection of the two intervals, or <code>empty</code> if they are disjoint
	 */
	public Interval intersect(Interval intervalle) {
		Interval result;
		// Empty operands short-circuit because status throws EmptyIntervalException on them.
		if (empty || intervalle.empty)	{
			result = new Interval();
		} else {
			int status = status(intervalle);
			result = intersect(intervalle, status);
		}
		return result;
	}

	/**
	 * Generates the intersection of this interval and the given one, 
	 * given their relative status.
	 * 
	 * @param intervalle
	 * @param status the relative status of the two Intervals, as given by {@see status}.
	 * @return the intersection
	 */
	public Interval intersect(Interval intervalle, int status) {
		Interval intersection=null;
		switch (status)	{
		// Codes -2 and -1 are disjoint cases.
		case -2: intersection= new Interval(); break;
		case -1: intersection= new Interval(); break;
		// Equality returns this instance itself, not a copy; callers share it.
		case 0: intersection= this; break;
		case 4: intersection= intervalle; break;
		// Code 2 overlaps on the right of intervalle: intersection runs from this inf to
		// intervalle's sup.
		case 2: intersection= new Interval(getInf(), intervalle.getSup()); break;
		case 1: intersection= new Interval(intervalle.getInf(), getSup()); break;
		case 3: intersection= this; break;
		// Only codes -2 to 4 from status are accepted.
		default : throw new IllegalArgumentException(Integer.toString(status));		
		}
		return intersection;
	}
	
	/** 
	 * Gives the status of the Interval relative to an other Interval; the following codes may be returned:
	 * 		<li> 	<p><b>-2</b>: this ends before other begins</p></li>
	 * 		<li> 	<p><b>-1</b>: this begins after other ends</p></li>
	 * 		<li> 	<p><b>0</b>: perfect equality, this's sup = other's sup and this's inf = other's inf</p></li>
	 * 		<li> 	<p><b>1</b>: this's inf < other's inf and this's sup < other's sup, the two overlapping</p></li>
	 * 		<li> 	<p><b>2</b>: this's inf > other's inf and this's sup > other's sup, the two overlapping</p></li>
	 * 		<li> 	<p><b>3</b>: this is included in other without being equal to it</p></li>
	 * 		<li> 	<p><b>4</b>: this includes other without being equal to it</p></li>
	 * 	
	 * @param intervalle
	 * @return
	 * @throws EmptyIntervalException
	 */
	public int status(Interval intervalle) throws EmptyIntervalException {
		if (empty || intervalle.empty)
			throw new EmptyIntervalException();
		else {
			Date debut1 = getInf();
			Date fin1 = getSup();
			Date debut2 = intervalle.getInf();
			Date fin2 = intervalle.getSup();

			// -3 is never returned: every branch below assigns one of -2 to 4.
			int retour= -3;

			// Checked first so the overlap branches below can assume fin1 >= debut2.
			int i1 = fin1.compareTo(debut2, false, true);
			if (i1== -1) retour = -2; // fin1 < debut2
			else {
				int i2 = debut1.compareTo(debut2, true, true);
				int i3 = fin1.compareTo(fin2, false, false);

				if (i2 == -1) {
					if (i3 == -1)
						retour = 1; // debut1<debut2, fin1<fin2
					else	// fin1>=fin2
						retour = 4;
				} else if (i2 == 0) {
					if (i3 == -1)
						retour = 3; // debut1=debut2, fin1<fin2
					else if (i3 == 0)
						retour = 0; // debut1=debut2, fin1=fin2
					else	// debut1=debut2, fin1>fin2
						retour = 4;
				} else { // debut1 > debut2
					if (i3 <= 0) // fin1<=fin2
						retour = 3;
					else { // fin1>fin2
						// Only reached when debut1 > debut2 and fin1 > fin2, to split right
						// overlap (2) from lying entirely after (-1).
						int i4 = debut1.compareTo(fin2, true, false);
						if (i4 <= 0) // debut1 <= fin2
							retour = 2;
						else
							retour = -1;
					}
				}
			}
			return retour;
		}
	}


	/**
	 * cha&icirc;ne de d&eacute;termination de la cl&eacute; : concat&egrave;ne les dates inf et sup
	 */
	public String toString() {
		// The empty interval prints a fixed marker, which stringToInter cannot parse back because
		// it has no '_' separator.
		if (empty) return emptyString;
		// Uses getSup, so an interval built closed-open prints its inclusive last unit.
		return getInf() + "_" + getSup();
	}


	/**
	 * Teste l'&eacute;galit&eacute; de l'intervalle et de l'objet pass&eacute; en param&egrave;tre.
	 * 
	 * @param objet 
	 * @return <code>false</code> si l'objet pass&eacute; en param&egrave;tre n'est pas de type <i>Interval</i> 
	 * ou si l'intervalle pass&eacute; en param&egrave;tre <i>est soit vide, soit de dates inf et sup diff&eacute;rentes</i>;
	 * <code>true</code> sinon.
	 */
	public boolean equals(Object objet) {
		if (!(objet instanceof Interval))
			return false;
		Interval intervalle = (Interval)objet;
		// Two empty intervals are equal; an empty and a non-empty one never are.
		if (empty) return intervalle.empty;
		if (intervalle.empty) return false;
		if (getInf().compareTo(intervalle.getInf(), true, true) == 0
				&& getSup().compareTo(intervalle.getSup(), false, false) == 0) 
			return true;
		else
			return false;

	}


	/**
	 * @return LA clef de hachage : la somme des deux cl&eacute;s de hachage des deux dates 
	 */
	public int hashCode() {
		int result = 0;
		// getSup fills sup on an interval built closed-open.
		if (!empty) 
			result = inf.hashCode() + getSup().hashCode();	
		return result;
	}

	/**
	 * @param string
	 * 
	 * Returns the <code>Interval</code> described by <code>string</code>, according 
	 * to the following format:
	 * 		<li> 	<p><b><code>Date1_Date2</code></b>: a closed Interval between <code>Date1</code> 
	 * 			and <code>Date2</code>.</p></li>
	 */
	public static Interval stringToInter(String string) {
		// Splits at the first '_', so the first date string must not contain '_'.
		int sep = string.indexOf('_');
		if (sep < 0) throw new IllegalArgumentException(string);
		String date1 = string.substring(0, sep);
		String date2 = string.substring(sep+1);
		// Always builds a closed interval and throws WrongDateOrderException if the dates are
		// reversed.
		return new Interval(Date.stringToDate(date1), Date.stringToDate(date2));
	}

	/**
	 * Splits the span from the earliest start to the latest end of the given intervals 
	 * at each of their bounds, and returns the resulting sorted array of contiguous, 
	 * non overlapping intervals.
	 * 
	 * If one of the elements in <code>intervalles</code> is empty, it is just ignored.
	 * 
	 * @param intervalles list of entering Interval
	 * @return the result
	 */
	public static Interval[] part(Interval intervalles[]) {
		int nbIntervalles = intervalles.length;
		// Guards toIntervals, which reads element 0 and would fail on an empty list.
		if (nbIntervalles == 0) return new Interval[0];
		ArrayList liste = new ArrayList(2 * nbIntervalles);
		for (int i = 0; i < nbIntervalles; i++) {
			Interval intervalle = intervalles[i];
			if (! intervalle.isEmpty()) {
				// Each interval contributes its start and its exclusive end, so adjacent pieces
				// share a boundary without overlap.
				liste.add(intervalle.getInf());
				liste.add(intervalle.getSupNext());
			}
		}
		// All the intervals may have been empty.
		if (liste.isEmpty()) return new Interval[0];
		return toIntervals(liste);
	}

	/**
	 * Splits the union of the given intervals at each bound of these intervals, and returns 
	 * the resulting sorted array of non overlapping intervals, whose union is equal to the union of 
	 * the interval list <code>intervalles</code> given in argument.
	 * If one of the elements in <code>intervalles</code> is empty, it is just ignored.
	 * 
	 * @param intervalles the list of entering intervals
	 * @return the partitionning
	 */
	public static Interval[] partUnion(Interval intervalles[]) {
		// Each connected block of the union is cut separately, so gaps between blocks never appear
		// as pieces.
		Interval[] union = gather(intervalles);
		int nbPieces = union.length;
		ArrayList list = new ArrayList();
		for (int i=0; i<nbPieces; i++)	{
			Interval[] interv = part(intervalles, union[i]);
			int n = interv.length;
			for (int j=0; j<n; j++) {
				list.add(interv[j]);
			}
		}
		Interval[] result = new Interval[list.size()];
		list.toArray(result);
		return result;
	}

	/**
	 * Coupe l'intervalle <code>reference</code> en fonction des bornes
	 * des intervalles du tableau <code>intervalles</code>.
	 * 
	 * @param intervalles la liste d'intervalles de d&eacute;coupage; seules leurs bornes
	 * situ&eacute;es &agrave; l'int&eacute;rieur de l'intervalle <code>reference</code> sont utilis&eacute;es
	 * @param reference l'intervalle de r&eacute;f&eacute;rence
	 * @return le d&eacute;coupage
	 * @throws EmptyIntervalException
	 */
	public static Interval[] part(Interval intervalles[], Interval reference)
	throws EmptyIntervalException {
		if (reference.isEmpty()) throw new EmptyIntervalException();
		int nbIntervals = intervalles.length;
		// With no cutting intervals the reference is returned whole as a single piece.
		if (nbIntervals == 0) {
			Interval[] result = { reference };
			return result;
		}
		Date refDebut = reference.getInf();
		Date refFinNext = reference.getSupNext();
		// The reference bounds are always added first so pieces cover exactly the reference.
		ArrayList liste = new ArrayList(2 * nbIntervals + 2);
		liste.add(refDebut);
		liste.add(refFinNext);
		for (int i=0; i < nbIntervals; i++) {
			Interval intervalle = intervalles[i];
			if (! intervalle.isEmpty()) {
				Date debut = intervalles[i].getInf();
				// Only bounds strictly inside the reference are cut points; ones equal to its ends
				// are already in the list.
				if ((debut.compareTo(refDebut) == 1) && (debut.compareTo(refFinNext) == -1))
					liste.add(debut);
				Date finNext = intervalles[i].getSupNext();
				if ((finNext.compareTo(refDebut) == 1) && (finNext.compareTo(refFinNext) == -1))
					liste.add(finNext);
			}
		}
		Interval[] result = toIntervals(liste);
		return result;
	}


	/**
	 * D&eacute;coupe les intervalles du tableau <code>intervalles1</code> en fonction de
	 * ceux du tableau <code>intervalles2</code>.
	 * 
	 * @param intervalles1 la liste d'intervalles &agrave; couper
	 * @param intervalles2 la liste d'intervalles &agrave; utiliser comme r&eacute;f&eacute;rence
	 * @return le r&eacute;sultat 
	 */
	public static Interval[] part(Interval[] intervalles1, Interval[] intervalles2) {
		int nbIntervals1 = intervalles1.length;
		// Guards the reads of element 0 just below.
		if (nbIntervals1 == 0) return new Interval[0];
		int nbIntervals2 = intervalles2.length;
		// Global span starts from the first interval and is widened by the loop; only cut points
		// of intervalles2 strictly inside it are kept.
		Date debutGlobal = intervalles1[0].getInf();
		Date finNextGlobal = intervalles1[0].getSupNext();
		ArrayList liste = new ArrayList(2 * (nbIntervals1 + nbIntervals2));

		for (int i=0; i < nbIntervals1; i++) {
			Date debut = intervalles1[i].getInf();
			Date finNext = intervalles1[i].getSupNext();
			liste.add(debut);
			liste.add(finNext);
			if (debut.compareTo(debutGlobal) == -1) debutGlobal = debut;
			if (finNext.compareTo(finNextGlobal) == 1) finNextGlobal = finNext;
		} 

		for (int i=0; i<nbIntervals2; i++) {
			Date debut = intervalles2[i].getInf();
			Date finNext = intervalles2[i].getSupNext();
			if ((debut.compareTo(debutGlobal) == 1) && (debut.compareTo(finNextGlobal) == -1))
				liste.add(debut);
			if ((finNext.compareTo(debutGlobal) == 1) && (finNext.compareTo(finNextGlobal) == -1))
				liste.add(finNext);
		} 

		return toIntervals(liste);

	}

	/**
	 * D&eacute;coupe la liste de dates en une liste d'intervalles non vides.
	 * La liste est tri&eacute;e sur place; le tableau r&eacute;sultant est tri&eacute;
	 * et ses intervalles sont disjoints.
	 * 
	 * @param liste peut &ecirc;tre non tri&eacute;e
	 * @return la liste d'intervalles
	 */
	public static Interval[] toIntervals(List liste) {
		// Sorts the caller's list in place, so the argument is reordered; elements must be
		// mutually comparable Dates.
		Collections.sort(liste);
		int nbDates = liste.size();
		int iPart = 0;
		Interval[] part1 = new Interval[nbDates];
		// Precondition: the list holds at least one element.
		Object oDate = liste.get(0);
		if (!(oDate instanceof Date))
			throw new IllegalArgumentException();
		Date derniere = (Date)oDate;
		for (int i=1; i < nbDates; i++) {
			oDate = liste.get(i);
			if (!(oDate instanceof Date))
				throw new IllegalArgumentException();
			Date d = (Date)oDate;
			// Equal consecutive dates are skipped, so duplicate cut points never produce empty
			// pieces.
			if (derniere.compareTo(d) == -1) {
				// Each piece runs from one cut to the unit before the next: cuts M202001, M202004
				// give [M202001, M202003].
				part1[iPart] = new Interval(derniere, d.previous());
				derniere = d;
				iPart++;
			}
		}
		// Trims the oversized working array to the number of pieces actually built.
		Interval[] part = new Interval[iPart];
		for (int i=0; i<iPart; i++) {
			part[i] = part1[i];
		}
		return part;
	}

	/**
	 * returns an array of disjoint <code>Interval</code>s whose union is the same as the union of
	 * the <code>Interval</code>s in the input. You can see it as a simplified return made of a canonical and maximal 
	 * set of ordered and not connexe 
	 * <code>Interval</code> which describe the same Day-based <code>TemporalSet</code> as the 
	 * concatenation of <code>intervalles</code>.
	 * 
	 * Of course, all the returned <code>Interval</code>s <u>are not empty</u>.
	 * 
	 * @param intervalles
	 * @return
	 */
	public static Interval[] gather(Interval[] intervalles)	{
		// Kept sorted and disjoint at every step; each new interval is merged into it.
		ArrayList result = new ArrayList();
		int n = intervalles.length;
		for (int i=0; i<n; i++)	{
			// systematically neglects empty Intervals
			if (intervalles[i].empty) continue;
			Date inf= intervalles[i].getInf();
			Date sup= intervalles[i].getSup();
			Date supNext= intervalles[i].getSupNext();
			
			int n1, n2;
			int m= result.size();
			
			// Finds the last block ending strictly before inf; a block whose supNext equals inf
			// touches and is merged.
			for (n1= 0; n1<m; n1++)
			if (((Interval)result.get(n1)).getSupNext().compareTo(inf)>=0) break;
			n1--;

			// Finds the first block starting strictly after supNext; one starting at supNext is
			// merged.
			for (n2= m-1; n2>=0; n2--)
				if (((Interval)result.get(n2)).getInf().compareTo(supNext)<=0) break;
			n2++;

			// True when at least one existing block touches or overlaps the new interval; these
			// are replaced by one block covering all of them.
			if (n2> n1+1)	{
				Date newInf= ((Interval)result.get(n1+1)).getInf();
				if (inf.compareTo(newInf)<0) newInf= inf;
				Date newSup= ((Interval)result.get(n2-1)).getSup();
				if (sup.compareTo(newSup, false, false)>0) newSup= sup;

				// Removes from the high end so earlier indexes stay valid.
				for (int j= n2-1; j>n1; j--)
					result.remove(j);

				result.add(n1+1, new Interval (newInf, newSup));
			}
			else result.add(n1+1, intervalles[i]);
		}
		Interval[] arrayResult= new Interval[result.size()];
		result.toArray(arrayResult);
		return arrayResult;
	}

	/**
	 * Returns the interval that spans from the smallest lower bound to the greatest upper bound
	 * of the given intervals. If there is no interval, returns the
	 * <code>EMPTY</code> <code>Interval</code>.
	 * 
	 * @param intervals
	 * @return
	 */
	public static Interval getInclusive(Interval[] intervals) {
		int n= intervals.length;
		
		// Returns the shared EMPTY instance.
		if (n==0) return EMPTY;
		
		// Elements are assumed non-empty: getInf on an empty one throws EmptyIntervalException.
		Date min= intervals[0].getInf(), max= intervals[0].getSup();
		for (int i=1; i<n; i++)	{
			Date newMin= intervals[i].getInf();
			if (newMin.compareTo(min)<0) min= newMin;
			Date newMax= intervals[i].getSup();
			if (newMax.compareTo(max)>0) max= newMax;
		}
		
		Interval result= new Interval(min, max);
		return result;
	}
	
	/**
	 * Removes from <code>this</code> the part it shares with <code>interval</code>. 
	 * Consequently, it may split <code>this</code> into two pieces.
	 * 
	 * @param interval
	 * @return
	 */
	public Interval[] subtract(Interval interval)	{
		Interval[] result=null;
		
		// Removing anything from an empty interval leaves no piece.
		if (isEmpty()) return new Interval[0];
		if (interval.isEmpty())	{
			result= new Interval[1];
			result[0]= this;
			return result;
		}
		
		int status= status(interval);
		
		switch (status)	{
		case -2: // disjoint, &lt; side
		case -1: // disjoint, &gt; side
			result= new Interval[1]; result[0]= this;
			break;
			
		case 0: // equality
		case 3: // subset
			result= new Interval[0];
			break;
			
		case 1: // entering from left
			result= new Interval[1];
			// Closed-open constructor: the remainder runs up to the unit before interval's inf.
			result[0]= new Interval(getInf(), interval.getInf(), false);
			break;
			
		case 2: // exit from right
			result= new Interval[1];
			// Left-open, right-closed: the remainder starts one unit after interval's sup.
			result[0]= new Interval(interval.getSup(), getSup(), false, true);
			break;
			
		case 4: // splitting up
			Date inf1= getInf(), inf2= interval.getInf(), sup1= getSup(), sup2= interval.getSup();
			ArrayList listResult= new ArrayList();
			
			// Code 4 includes equal starts or equal ends, so each side piece is added only when it
			// is non-empty.
			if (inf1.compareTo(inf2)<0) listResult.add(new Interval(inf1, inf2, false));
			if (sup1.compareTo(sup2)>0) listResult.add(new Interval(sup2, sup1, false, true));
			
			result= new Interval[listResult.size()];
			listResult.toArray(result);
			break;
		
		default: break;
		}
		
		return result;
	}

}
