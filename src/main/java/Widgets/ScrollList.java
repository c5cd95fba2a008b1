/*
 * setList rebuilds one row per entry and clears the selection, and onActivate places the rows top
 * down at a fixed spacing.
 */
package Widgets;

import java.util.Vector;

/**
 * Scrolling list of ListItems, one per entry. When a row is picked it is marked selected, its
 * entry is in selectedItem, and the item-selected target's handler runs with this list.
 */
public class ScrollList extends p.a.h.h_2 {
	private Vector<ListItem> items = new Vector<ListItem>();
	public Object selectedItem;
	Object itemSelectedTarget;
	String itemSelectedHandler;

	public ScrollList(Object owner, float marginTop, float marginLeft, float marginRight, float marginBottom) {
	}

	public void setItemSelectedTarget(Object target, String handler) {
		itemSelectedTarget = target;
		itemSelectedHandler = handler;
	}

	public void setList(Vector data, Object owner) {
		// The old rows are detached first so rows from the previous list never stay on screen.
		for (ListItem item : items) {
			removeChild(item, true);
		}
		items = new Vector<ListItem>();
		// A fresh list starts with no selection, even when the same entries come back.
		selectedItem = null;
		// Rows follow the order of the data vector; an empty vector leaves the list with no rows.
		for (Object entry : data) {
			ListItem item = new ListItem(entry);
			items.add(item);
			addChild(item);
		}
	}

	/**
	 * Returns the live row vector, not a copy, so changes made by a caller affect this list.
	 */
	public Vector getListItem() {
		return items;
	}

	/** Lays the rows out top down. */
	public void onActivate() {
		// Rows sit 40 apart, starting from the content size's b value: with b at 200, three rows
		// are placed at 160, 120 and 80.
		float y = getContentSize().b;
		for (ListItem item : items) {
			y -= 40;
			item.setPosition(p.a.m.c_2.ccp(0, y));
		}
	}
}
