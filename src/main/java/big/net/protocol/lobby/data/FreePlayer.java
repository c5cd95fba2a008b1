/*
 * Holds a player's id, name and balance.
 */
package big.net.protocol.lobby.data;

public class FreePlayer {
	public int id;
	public String name;
	public long balance;
}
