package com.pelderio.dates;

import java.util.Calendar;

/**
 * Regroupe les m&eacute;thodes de traitement du type de date en mois.
 */
public class Month extends Date {

	private static final long serialVersionUID = 4932116994941454566L;
	/**
	 * borne inf&eacute;rieure des dates de type mois
	 */
	public static Month BEGINNING_OF_TIME = new Month(false);
	/**
	 * borne sup&eacute;rieure des dates de type mois
	 */
	public static Month END_OF_TIME = new Month(true);
	/**
	 * Multiplier for the month in hashCodeValue.
	 */
	private static int hCoef = 390451567; 

	private int  annee;
	private int mois;

	/**
	 * Cr&eacute;e un mois &agrave; partir de l'ann&eacute;e et du mois pass&eacute;s en param&egrave;tre.
	 * @param annee ann&eacute;e
	 * @param mois mois
	 * @throws NoSuchDateException si <code>annee</code> et <code>mois</code>
	 * ne construisent pas une date correspondant &agrave; un mois existant
	 */
	public Month(int annee, int mois) throws NoSuchDateException {

		// Valid months take priority; 0/0 and 9999/99 are the sentinel forms for the lower and
		// upper unbounded months.
		if (ok(annee, mois)) {
			bounded = true;
			unboundedPositive = false;
			this.mois = mois;
			this.annee = annee;
		} else if ((annee == 0) && (mois == 0)) {
			bounded = false;
			unboundedPositive = false;
			this.mois = 0;
			this.annee = 0;
		} else if ((annee == 9999) && (mois == 99)) {
			bounded = false;
			unboundedPositive = true;
			this.mois = 99;
			this.annee = 9999;
		} else
			throw new NoSuchDateException("Month : " + annee + " " + mois);
		
	}

	/**
	 * Cr&eacute;e une date de type mois &agrave; partir de la chaine 
	 * <code>chaine</code> donn&eacute;e en param&egrave;tre
	 *
	 * @param chaine date de type mois au format AAAAMM (ann&eacute;e + mois)
	 * @throws IllegalArgumentException
	 * @throws NoSuchDateException si <code>chaine</code> ne construit pas 
	 * une date correspondant &agrave; un mois existant
	 */
	public Month(String chaine) throws IllegalArgumentException,
			NoSuchDateException {
		if (chaine.length() != 6)
			throw new IllegalArgumentException(chaine);
		// Throws NumberFormatException if the six characters are not an integer; for 202003 this
		// gives year 2020, month 3.
		Integer numeroInteger = Integer.valueOf(chaine);
		int numero = numeroInteger.intValue();
		int mois1 = numero%100;
		int annee1 = numero/100;
		if (ok(annee1, mois1)) {
			bounded = true;
			unboundedPositive = false;
			mois = mois1;
			annee = annee1;
		} else if ((annee1 == 0) && (mois1 == 0)) {
			bounded = false;
			unboundedPositive = false;
			mois = 0;
			annee = 0;
		} else if ((annee1 == 9999) && (mois1 == 99)) {
			bounded = false;
			unboundedPositive = true;
			mois = 99;
			annee = 9999;
		} else
			throw new NoSuchDateException("Month : " + chaine);
	}

	/**
	 * Cr&eacute;e un mois de date d'ex&eacute;cution (heure de la machine)
	 */
	public Month() {
		super();
		bounded = true;
		unboundedPositive = false;
		// The current month goes through the calendar constructor so the same week-based year and
		// month rule applies.
		Month m = new Month(WorkCalendar.getCalendar());
		this.annee = m.annee;
		this.mois = m.mois;
	}

	/**
	 * Cr&eacute;e la date de type mois correspondant &agrave; la date <code>date</code>
	 * 
	 * @param date
	 */
	public Month(Date date) {
		// The calendar is cloned because the private constructor below moves its day of week and
		// keeps it.
		Month m = date.bounded() ? new Month((Calendar) date.getCalendar()
				.clone()) : new Month(date.unboundedPositive());
		bounded = m.bounded;
		unboundedPositive = m.unboundedPositive;
		annee = m.annee;
		mois = m.mois;
	}

	/**
	 * Cr&eacute;e une date de type mois correspondant aux bornes inf&eacute;rieure et
	 * sup&eacute;rieure du type mois
	 * 
	 * @param fin borne sup&eacute;rieure si <code>true</code>, inf&eacute;rieure sinon
	 */
	private Month(boolean fin) {
		// Sentinel fields match what the int constructor accepts for unbounded months.
		super(fin);
		if (fin) {
			annee = 9999;
			mois = 99;
		} else {
			annee = 0;
			mois = 0;
		}
	}

	/**
	 * Cr&eacute;e une date de type mois &agrave; partir de calendrier <code>calendar</code>
	 * donn&eacute; en param&egrave;tre
	 * 
	 * @param calendar calendrier
	 */
	private Month(Calendar calendar) {
		super();
		bounded = true;
		unboundedPositive = false;
		int dayOfYear = WorkCalendar.getDayInYear(calendar);
		int realDayOfWeek = WorkCalendar.getDayInWeek(calendar);
		int criticalDayOfWeek = 5;
		// The month is read from a chosen weekday of the same week, Calendar weekday 4 except in
		// the first and last three days of the year, where weekday 5 is used; the calendar is then
		// moved back to its real weekday.
		if ((dayOfYear > 3) && (dayOfYear < 363)) {
			criticalDayOfWeek = 4;
		} else {
			criticalDayOfWeek = 5;
		}
		calendar.set(Calendar.DAY_OF_WEEK, criticalDayOfWeek);
		annee = WorkCalendar.getYear(calendar);
		mois = WorkCalendar.getMonth(calendar);
		calendar.set(Calendar.DAY_OF_WEEK, realDayOfWeek);
		// Forces the calendar to recompute its fields after the set calls before it is kept.
		calendar.getTime();
		this.calendar = calendar;
	}

	/**
	 * Teste la validit&eacute; de l'ann&eacute;e et du mois.
	 * 
	 * @return <code>true</code> si combinaison d'ann&eacute;e-mois valide;
	 *         <code>false</code> sinon
	 * 
	 */
	private boolean ok(int annee, int mois) {
		// Year must be strictly between 0 and 9999 so valid months never collide with the
		// sentinels.
		if ((annee < 9999) && (annee > 0) && (mois <= 12) && (mois >= 1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return l'ann&eacute;e
	 */
	public int getYear() {
		return annee;
	}

	/**
	 * @return le num&eacute;ro du mois
	 */
	public int getMonth() {
		return mois;
	}

	/**
	 * @return LA cha&icirc;ne "M" suivie du num&eacute;ro AAAAMM de la date de type mois.
	 */
	public String toString() {
		return "M" + getNumber();
	}

	/**
	 * formate l'ann&eacute;e et le mois sous la forme : AAAAMM
	 * ann&eacute;e sur 4 chiffres et mois sur 2 chiffres
	 * 
	 * @return la chaine correspondant &agrave; la date de type mois voulue.
	 */
	public String getNumber() {
		// Zero-padded to six digits: year 12, month 3 gives "001203".
		String string = ((Integer) (100 * getYear() + getMonth())).toString();
		int longueur = string.length();
		return "000000".concat(string).substring(
				longueur);
	}

	/**
	 * M&eacute;thode sp&eacute;cifique de Month : optimisation du calendrier. <br>
	 * Pour ne pas rapatrier l'ensemble des jours du mois en m&eacute;moire (cas g&eacute;r&eacute;
	 * dans Date), attribu&eacute; un jour de la semaine au mois.
	 */
	Calendar getCalendar()
	// l&eacute;ve une exception si la date n'est pas born&eacute;e
			throws UnboundedDateException {
		if (!bounded)
			throw new UnboundedDateException(toString());
		// Built once and cached; the day is moved from the 1st to a weekday chosen from the 1st's
		// weekday so the kept calendar falls in the week used for this month.
		if (calendar == null) {
			calendar = WorkCalendar.getCalendar();
			calendar.set(getYear(), getMonth() - 1, 1);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek <= 4) { // au d&eacute;but
				calendar.add(Calendar.DATE, 2 - dayOfWeek);
			} else if (dayOfWeek >= 6) { // &agrave; la fin
				calendar.add(Calendar.DATE, 9 - dayOfWeek);
			} else if (mois != 1) {
				calendar.add(Calendar.DATE, 9 - dayOfWeek);
			} else
				calendar.add(Calendar.DATE, 2 - dayOfWeek);
		}
		return calendar;
	}

	/**
	 * Retourne une date de type mois qui correspond &agrave; la date suivante 
	 * si elle existe, la date originale sinon. 
	 * 
	 * @return la date de type mois qui suit la date d'origine; 
	 * la date d'origine si il n'y a pas de date suivante
	 */
	public Date next() {
		// Unbounded months have no neighbour and return themselves.
		if ((this.equals(BEGINNING_OF_TIME)) || (this.equals(END_OF_TIME)))
			return this;
		// Throws NoSuchDateException past year 9998 since ok rejects year 9999.
		if (getMonth() != 12)
			return new Month(getYear(), getMonth() + 1);
		else
			return new Month(getYear() + 1, 1);
	}

	/**
	 * Retourne une date de type mois qui correspond &agrave; la date pr&eacute;c&eacute;dente 
	 * si elle existe, la date originale sinon.
	 * 
	 * @return la date de type mois qui pr&eacute;c&egrave;de la date d'origine; 
	 * la date d'origine si il n'y a pas de date pr&eacute;c&eacute;dente 
	 */
	public Date previous() {
		if ((this.equals(BEGINNING_OF_TIME)) || (this.equals(END_OF_TIME)))
			return this;
		if (getMonth() != 1)
			return new Month(getYear(), getMonth() - 1);
		else
			return new Month(getYear() - 1, 12);
	}


	/**
	 * @return LA valeur calcul&eacute;e pour la clef de hachage 
	 */
	public int hashCodeValue() {
		int result = hCoef * getMonth() + getYear();
		return result;
	}

	/**
	 * Compare l'instance courante au mois <code>m</code>.
	 * 
	 * @param m instance de Month ou type d&eacute;riv&eacute;
	 * @return <br>-1 si l'instance courante pr&eacute;c&egrave;de <code>m</code>
	 * <br>1 si l'instance courante succ&egrave;de &agrave; <code>m</code>
	 * <br>0 si l'instance courante est le m&ecirc;me mois que <code>m</code>
	 */
	private int compareSame(Month m) {
		int result = 0;
		if (bounded && m.bounded) {
			if (this.getYear() < m.getYear()) {
				result = -1;
			} else if (this.getYear() > m.getYear()) {
				result = 1;
			} else { // m&ecirc;me ann&eacute;e
				if (this.getMonth() < m.getMonth()) {
					result = -1;
				} else if (this.getMonth() > m.getMonth()) {
					result = 1;
				} else { // m&ecirc;me mois
					result = 0;
				}
			}
		} else if (bounded) { // m non born&eacute;
			if (m.unboundedPositive)
				result = -1;
			else
				result = 1;
		} else if (unboundedPositive) {
			if (m.unboundedPositive)
				result = 0;
			else
				result = 1;
		} else { // instance courante non born&eacute;e n&eacute;gativement
			if ((!m.bounded) && (!m.unboundedPositive))
				result = 0;
			else
				result = -1;
		}
		return result;
	}

	/**
	 * Compare l'instance courante au mois <code>o</code>.
	 * 
	 * @param o instance de Month ou type d&eacute;riv&eacute;
	 * @return <br>-1 si l'instance courante pr&eacute;c&egrave;de <code>o</code>
	 * <br>1 si l'instance courante succ&egrave;de &agrave; <code>o</code>
	 * <br>0 si l'instance courante est le m&ecirc;me mois que <code>o</code>
	 * @throws WrongDateTypeException
	 */
	public int compareSame(Object o) {
		if (!(o instanceof Month))
			throw new WrongDateTypeException(o.getClass().getName());
		Month s = (Month) o;
		return compareSame(s);
	}

	/**
	 * M&eacute;thode sp&eacute;cifique : d&eacute;cale la date de l'instance courante d'un certain
	 * nombre de mois. Si la date est non born&eacute;e, retourne l'instance courante.
	 * 
	 * @param shift nombre de mois dont la date doit &ecirc;tre d&eacute;cal&eacute;e
	 * @return une date correspondant &agrave; la nouvelle date
	 */
	public Date shift(int shift) {
		if (!bounded)
			return this;
		int m = mois + shift;
		Month m1;
		if (m >= 1) {
			// Example: month 11 shifted by 3 gives m = 14, year +1, month 2.
			m1 = new Month(annee + (m - 1) / 12, (m - 1) % 12 + 1);
		} else {
			// Example: month 2 shifted by -2 gives m = 0, year -1, month 12; m = -12 gives year
			// -2, month 12.
			m1 = new Month(annee - 1 + m / 12, 12 + m % 12);
		}
		return m1;
	}


	/**
	 * Calcule le nombre de mois entre l'instance courante et <code>date</code>.
	 * 
	 * @param date date de type mois
	 * @return la diff&eacute;rence en mois
	 * @throws WrongDateTypeException la diff&eacute;rence entre les dates n'est pas
	 *             calculable si l'une des deux est de type invalide.
	 * @throws UnboundedDateException
	 */
	public int diff(Date date) throws WrongDateTypeException,
			UnboundedDateException {
		if (!(date instanceof Month))
			throw new WrongDateTypeException(date.getClass().getName());
		Month month = (Month) date;
		if (!bounded())
			throw new UnboundedDateException(toString());
		if (!month.bounded())
			throw new UnboundedDateException(month.toString());
		int y1 = getYear();
		int m1 = getMonth();
		int y2 = month.getYear();
		int m2 = month.getMonth();
		// Positive when this month is later; M202003 minus M201912 gives 3.
		return m1 - m2 + 12 * (y1 - y2);
	}
}
