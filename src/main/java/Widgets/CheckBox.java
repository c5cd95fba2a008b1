/*
 * A labeled check box whose checked state is given at construction and read back through
 * isChecked.
 */
package Widgets;

public class CheckBox extends p.a.h.h_2 {
	public final String text;
	boolean checked;

	public CheckBox(String text, p.a.m.j_2 color, boolean checked) {
		this.text = text;
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}
}
