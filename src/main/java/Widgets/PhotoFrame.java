/*
 * Adds the photo as its only child and takes on the photo's content size.
 */
package Widgets;

/**
 * Frame around a photo sprite.
 */
public class PhotoFrame extends p.a.h.h_2 {
	public PhotoFrame(big.game.group.PhotoSprite photo) {
		addChild(photo);
		setContentSize(photo.getContentSize());
	}
}
