/*
 * Holds a notice's id, text and owner, fixed at construction, plus a data array that setData
 * replaces.
 */
package popup;

/**
 * A notice: its id tells the owner which notice was answered.
 */
public class DialogBox extends p.a.f.b_2 {
	public final int id;
	public final String text;
	public final Object owner;
	public Object[] data;

	public DialogBox(int id, String text, Object owner) {
		this.id = id;
		this.text = text;
		this.owner = owner;
	}

	public void setData(Object[] data) {
		this.data = data;
	}
}
