/*
 * Items are children tagged with their ids; setVisibled and setItemText find an item through that
 * tag, and onActivate lays out the visible ones.
 */
package Widgets;

import p.a.m.c_2;

/**
 * Option menu: one label per item with its icon, tagged with the item id. The id of the clicked item is in
 * selectedItemId when the click target's handler runs.
 */
public class PopupMenu extends p.a.f.b_2 {
	public final String title;
	public int selectedItemId = -1;
	Object userData;
	public Object clickTarget;
	public String clickHandler;

	public PopupMenu(String title) {
		this.title = title;
	}

	/**
	 * The icon index and count are dropped, and the item is built exactly as in the three-argument
	 * form.
	 */
	public void addItem(int id, String text, String icon, int iconIndex, int iconCount) {
		addItem(id, text, icon);
	}

	public void addItem(int id, String text, String icon) {
		p.a.h.d_2 item = new p.a.h.d_2(text);
		item.addChild(p.a.h.j_2.sprite(icon));
		// The tag is the only link from an id to its item; it is how getChildByTag finds the item
		// later.
		item.setTag(id);
		addChild(item);
	}

	/** An id with no item is passed over, here and in setItemText. */
	public void setVisibled(int id, boolean visible) {
		if (getChildByTag(id) != null) {
			getChildByTag(id).setVisible(visible);
		}
	}

	public void setItemText(int id, String text) {
		if (getChildByTag(id) != null) {
			((p.a.h.d_2) getChildByTag(id)).setString(text);
		}
	}

	/** Stacks the visible items top down. */
	public void onActivate() {
		// Layout starts at 0 and steps 30 down before each visible item: three visible items end
		// up at -30, -60 and -90, while hidden items keep their old position and take no slot.
		float y = 0;
		for (Object child : getChildren()) {
			p.a.h.h_2 item = (p.a.h.h_2) child;
			if (item.getVisible()) {
				y -= 30;
				item.setPosition(c_2.ccp(0, y));
			}
		}
	}

	public void setOptionMenuWidth(int width) {
		// Only the width changes; the content size's b component is kept.
		setContentSize(p.a.m.f_2.make(width, getContentSize().b));
	}

	public void openOptionMenu(p.a.h.h_2 parent) {
		parent.addChild(this);
	}

	public void setClickTarget(Object target, String handler) {
		clickTarget = target;
		clickHandler = handler;
	}

	/**
	 * An arbitrary object carried with the menu for the handler to read back through getUserData.
	 */
	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}
}
