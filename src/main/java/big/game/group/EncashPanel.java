/*
 * Lazily created single panel that keeps the tab index given through setActiveTab.
 */
package big.game.group;

public class EncashPanel extends p.a.f.b_2 {
	private static EncashPanel instance;
	int activeTab;

	public static EncashPanel getInstance() {
		if (instance == null) {
			instance = new EncashPanel();
		}
		return instance;
	}

	public void setActiveTab(int activeTab) {
		this.activeTab = activeTab;
	}
}
