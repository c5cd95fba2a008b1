/*
 * Formats signed amounts with grouped thousands and checks phone-number strings.
 */
package big.game.group;

public class Money {
	/** Groups thousands with the separator: 1234567 and '.' give "1.234.567". */
	public static String getDisplayAmount(long amount, char separator) {
		// Groups the absolute value and adds the sign at the end: -1000 with ',' gives "-1,000",
		// while 999 has no position with (3 - i) % 3 equal to 0 for i above 0 and so gets no
		// separator.
		String digits = Long.toString(Math.abs(amount));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				sb.append(separator);
			}
			sb.append(digits.charAt(i));
		}
		return (amount < 0 ? "-" : "") + sb;
	}

	/** An optional '+' then 9 to 14 digits. */
	public static boolean isPhoneNumber(String s) {
		// matches needs the whole string to fit: "+123456789" passes with 9 digits, while
		// "12345678" and any string containing spaces or dashes fail.
		return s.matches("\\+?[0-9]{9,14}");
	}
}
