/*
 * Holds one player's fields as plain values.
 */
package big.net.protocol.data.model;

public class PlayerRecord {
	public int playerId;
	public String name;
	public int level;
	public int gender;
	public int avatarId;
	public long exp;
	public long money;
	public int status;
	public int groupId;
	public int playerType;
}
