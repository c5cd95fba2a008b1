/*
 * Holds an account's id, name and type.
 */
package big.net.protocol.lobby.data;

public class FreeAccount {
	public int id;
	public String name;
	public int type;
}
