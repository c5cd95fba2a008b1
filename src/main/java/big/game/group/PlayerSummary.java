/*
 * A class with no members.
 */
package big.game.group;

public class PlayerSummary {
}
