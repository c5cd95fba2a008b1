/*
 * A plain holder whose constructor copies each argument into the field of the same name, so
 * callers must pass the values in the declared order; status, flags and gameType are kept as plain
 * ints.
 */
package big.game.group;

/**
 * A row of the player list: a PlayerRecord's values, its group bits as flags, and whether the
 * player's table has a password.
 */
public class PlayerInfo {
	public int id;
	public String name;
	public int level;
	public int gender;
	public int avatarId;
	public long exp;
	public long money;
	public int status;
	public int flags;
	public int gameType;
	public boolean hasPassword;

	public PlayerInfo(int id, String name, int level, int gender, int avatarId, long exp, long money, int status, int flags, int gameType, boolean hasPassword) {
		this.id = id;
		this.name = name;
		this.level = level;
		this.gender = gender;
		this.avatarId = avatarId;
		this.exp = exp;
		this.money = money;
		this.status = status;
		this.flags = flags;
		this.gameType = gameType;
		this.hasPassword = hasPassword;
	}
}
