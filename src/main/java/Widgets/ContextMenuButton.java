/*
 * Keeps the picked menu index along with a click target object and the handler's method name.
 */
package Widgets;

/**
 * Button that opens a context menu; the picked item's index is in selectedIndex when the click
 * target's handler runs with this button.
 */
public class ContextMenuButton extends p.a.h.h_2 {
	public int selectedIndex = -1;
	Object clickTarget;
	String clickHandler;

	public void setClickTarget(Object target, String handler) {
		clickTarget = target;
		clickHandler = handler;
	}

	public void onActivate() {
		// Activation clears the last pick back to -1, so a handler never sees an index left from
		// an earlier opening.
		selectedIndex = -1;
	}
}
