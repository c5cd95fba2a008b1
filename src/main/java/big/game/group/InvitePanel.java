/*
 * setOpponentId must come before setTable, which rebuilds the panel's rows from the stored id.
 */
package big.game.group;

/**
 * Panel that invites one opponent to the user's table.
 */
public class InvitePanel extends p.a.f.b_2 {
	private static InvitePanel instance;
	int opponentId;

	public static InvitePanel getInstance() {
		if (instance == null) {
			instance = new InvitePanel();
		}
		return instance;
	}

	public void setOpponentId(int opponentId) {
		this.opponentId = opponentId;
	}

	/** Lays out the rows for the current opponent, replacing the earlier ones. */
	public void setTable() {
		// Iterates over a copy of the children because removeChild changes the live child list
		// during the loop.
		for (Object row : new java.util.ArrayList<Object>(getChildren())) {
			removeChild((p.a.h.h_2) row, true);
		}
		// Opponent 42 gives the text "Invite: 42", placed 10 units in and 30 below the content
		// size's b value.
		p.a.h.d_2 row = p.a.h.d_2.makeLabel(TextStrings.inviteTitle + ": " + opponentId, "", 15);
		row.setPosition(p.a.m.c_2.ccp(10, getContentSize().b - 30));
		addChild(row);
	}
}
