/*
 * Keeps the photo id alongside the sprite built from the frame.
 */
package big.game.group;

/**
 * A user's photo, by photo id.
 */
public class PhotoSprite extends p.a.h.j_2 {
	public int photoId;

	public PhotoSprite(int photoId, String frame) {
		super(frame);
		this.photoId = photoId;
	}

	public void setCSize(p.a.m.f_2 size) {
		setContentSize(size);
	}

	public void resetPhoto(int photoId) {
		// Only the stored id changes here.
		this.photoId = photoId;
	}
}
