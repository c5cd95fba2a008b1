/*
 * Declares MenuBox, a subclass that adds no members of its own.
 */
package popup;

public class MenuBox extends p.a.f.b_2 {
}
