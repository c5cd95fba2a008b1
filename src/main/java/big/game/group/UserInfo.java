/*
 * Mutable fields for the logged-in user; AppDelegate creates one with default values at start.
 */
package big.game.group;

/**
 * The logged-in user.
 */
public class UserInfo {
	public int userId;
	/**
	 * Starts empty rather than null.
	 */
	public String userName = "";
	public int restrictions;
	public int permissions;
	public int permissionFlags;
	public int optionFlags;
	public int progressFlags;
	public int gold;
	public long coins;
	public int photoId;
	public boolean isFacebookUser;
}
