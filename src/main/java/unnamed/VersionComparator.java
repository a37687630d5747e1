/*
 * Shared singleton that checks and compares version strings of the form major.minor. compare
 * validates both strings with isValid and returns -5 if either fails. Otherwise it splits each at
 * the dot and compares the majors, then the minors, returning 1, -1 or 0. The parsed numbers stay
 * in the instance's fields between calls.
 */
package unnamed;

public class VersionComparator {
	private int firstMajor = 0;
	private int firstMinor = 0;
	private int secondMajor = 0;
	private int secondMinor = 0;
	private static VersionComparator instance = null;

	private VersionComparator() {
	}

	public static synchronized VersionComparator getInstance() {
		if (instance == null) {
			instance = new VersionComparator();
		}
		return instance;
	}

	/**
	 * Accepts digits with at most one dot: "0.5" and "0" pass, while "05", "1.2.3", "1,2", an
	 * empty string and null fail.
	 */
	public boolean isValid(String string) {
		if ((string == null) || (string.length() == 0)) {
			return false;
		}

		StringBuffer buffer = new StringBuffer(string);
		char ch = '\0';
		int dot = 0;
		int zero = 0;
		int i = 0;

		if (buffer.charAt(0) == '0') {
			zero++;
		}

		while (i < buffer.length()) {
			ch = buffer.charAt(i);

			if (ch == '.') {
				dot++;
			}
			if ((!Character.isDigit(ch)) && (ch != '.'))
				return false;
			if ((dot > 1) && (ch == '.'))
				return false;
			// a leading zero is only allowed directly before the dot
			if ((zero > 0) && (dot == 0) && (i > 0)) {
				return false;
			}
			i++;
		}
		return true;
	}

	public int compare(String first, String second) {
		if ((!isValid(first)) || (!isValid(second))) {
			return -5;
		}

		StringBuffer buffer1 = new StringBuffer(first);
		StringBuffer buffer2 = new StringBuffer(second);
		StringBuffer majorFirst = new StringBuffer();
		StringBuffer minorFirst = new StringBuffer();
		StringBuffer majorSecond = new StringBuffer();
		StringBuffer minorSecond = new StringBuffer();

		char ch = '\0';
		boolean state = false;
		int i = 0;
		while (i < buffer1.length()) {
			ch = buffer1.charAt(i);

			if ((ch == '.') || (ch == ',')) {
				state = true;
			} else if (state)
				minorFirst.append(ch);
			else {
				majorFirst.append(ch);
			}
			i++;
		}
		state = false;
		i = 0;
		while (i < buffer2.length()) {
			ch = buffer2.charAt(i);

			if ((ch == '.') || (ch == ',')) {
				state = true;
			} else if (state)
				minorSecond.append(ch);
			else {
				majorSecond.append(ch);
			}
			i++;
		}
		// An empty major, as in ".5", counts as 0; digit runs beyond the int range make parseInt
		// throw NumberFormatException.
		if (majorFirst.length() != 0)
			firstMajor = Integer.parseInt(new String(majorFirst));
		else {
			firstMajor = 0;
		}
		if (majorSecond.length() != 0)
			secondMajor = Integer.parseInt(new String(majorSecond));
		else {
			secondMajor = 0;
		}
		// pad the minor parts to equal length so they compare as decimals
		while (minorFirst.length() > minorSecond.length()) {
			minorSecond.append('0');
		}
		while (minorFirst.length() < minorSecond.length()) {
			minorFirst.append('0');
		}
		// For "1.5" against "1.45" the minors become 50 and 45, so the first is newer and compare
		// returns 1.
		if (minorFirst.length() != 0)
			firstMinor = Integer.parseInt(new String(minorFirst));
		else {
			firstMinor = 0;
		}
		if (minorSecond.length() != 0)
			secondMinor = Integer.parseInt(new String(minorSecond));
		else {
			secondMinor = 0;
		}

		// The majors decide first; the minors are compared only when the majors are equal.
		if (firstMajor > secondMajor)
			return 1;
		if (firstMajor < secondMajor) {
			return -1;
		}
		if (firstMinor > secondMinor)
			return 1;
		if (firstMinor < secondMinor) {
			return -1;
		}
		return 0;
	}
}
