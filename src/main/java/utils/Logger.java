/*
 * Log writes the given string as one line to standard output.
 */
package utils;

public class Logger {
	public static void Log(String s) {
		System.out.println(s);
	}
}
