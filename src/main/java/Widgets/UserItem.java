/*
 * A node type with no members of its own.
 */
package Widgets;

public class UserItem extends p.a.h.h_2 {
}
