/*
 * Keeps one process-wide static index, starting at -1, shared by every caller.
 */
package state;

public class SessionState {
	public static int pendingIndex = -1;
}
