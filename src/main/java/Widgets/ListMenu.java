/*
 * Option menu with a title, built entirely by PopupMenu.
 */
package Widgets;

/**
 * A PopupMenu shown as a list.
 */
public class ListMenu extends PopupMenu {
	public ListMenu(String title) {
		super(title);
	}
}
