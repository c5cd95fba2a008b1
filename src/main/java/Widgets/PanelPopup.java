/*
 * Wraps a single panel in a frame, keeps a title and a close-box handler, and is attached to or
 * detached from a parent node.
 */
package Widgets;

/**
 * A popup frame around one panel, shown on a parent node until hidden.
 */
public class PanelPopup extends p.a.f.b_2 {
	public String title = "";
	Object closedBoxTarget;
	String closedBoxHandler;

	public PanelPopup() {
	}

	public PanelPopup(String frame) {
	}

	/** A panel still in an earlier popup is taken out of it. */
	public void setPanel(p.a.h.h_2 panel) {
		if (panel.getParent() != null) {
			// A node can have only one parent, so the panel is detached from its old parent before
			// it is added here.
			panel.getParent().removeChild(panel, true);
		}
		addChild(panel);
		// The popup takes the panel's content size, so the frame matches whatever panel was set
		// last.
		setContentSize(panel.getContentSize());
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setClosedBoxTarget(Object target, String handler) {
		closedBoxTarget = target;
		closedBoxHandler = handler;
	}

	public void showPopup(p.a.h.h_2 parent) {
		parent.addChild(this);
	}

	public void hidePopup() {
		// Must follow showPopup: getParent is used without a null check.
		getParent().removeChild(this, true);
	}
}
