/*
 * addTab adds a header button tagged with the tab's index and stores the content in the same
 * order; a click maps the tag back to that index, and setActiveTab shows only that content.
 */
package Widgets;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar: one header button per tab; the active tab's content is shown, the others hidden.
 */
public class TabPanel extends p.a.h.h_2 {
	/**
	 * Created and added as a child in the constructor, then exposed through getFrontPanel.
	 */
	private final p.a.h.h_2 frontPanel = p.a.h.h_2.node();
	private final List<p.a.h.h_2> contents = new ArrayList<p.a.h.h_2>();
	public int activeTab;

	public TabPanel(String frame, String tabFrame, int tabWidth, int tabHeight, String activeTabFrame) {
		addChild(frontPanel);
	}

	public p.a.h.h_2 getFrontPanel() {
		return frontPanel;
	}

	public void addTab(String title, p.a.h.h_2 content, int id, boolean active, int iconIndex, int iconCount) {
		ImageButton header = new ImageButton("", 1);
		header.setTitle(title, null);
		// The tag is the content's index in contents, and onTabClicked relies on this mapping.
		header.setTag(contents.size());
		header.setClickTarget(this, "onTabClicked");
		addChild(header);
		contents.add(content);
		if (active) {
			// When several tabs are added as active, the last one wins; with none, tab 0 stays
			// active.
			activeTab = contents.size() - 1;
		}
	}

	public void onActivate() {
		// The active tab is applied only on activation, so contents added earlier are hidden or
		// shown here.
		setActiveTab(activeTab);
	}

	public void onTabClicked(Object button) {
		setActiveTab(((ImageButton) button).getTag());
	}

	public void setActiveTab(int index) {
		activeTab = index;
		for (int i = 0; i < contents.size(); i++) {
			// Exactly one content is visible for an index in range; an index out of range hides
			// them all.
			contents.get(i).setVisible(i == index);
		}
	}
}
