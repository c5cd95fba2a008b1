/*
 * Lazily created single screen; viewPhotoByNodeID records the owner, swaps the photo id and then
 * shows this screen.
 */
package big.game.group;

/**
 * Screen that shows one photo full size.
 */
public class PhotoViewer extends BaseScreen {
	private static PhotoViewer instance;
	/**
	 * Game.defaultPhotoId is read once, when the viewer is first created.
	 */
	final PhotoSprite photo = new PhotoSprite(Game.defaultPhotoId, "");
	int ownerId;

	public PhotoViewer() {
		addChild(photo);
	}

	public static PhotoViewer getInstance() {
		if (instance == null) {
			instance = new PhotoViewer();
		}
		return instance;
	}

	public void viewPhotoByNodeID(int photoId, int ownerId, String caption, byte kind, boolean editable, Object[] list, byte mode, byte source, boolean showOwner) {
		this.ownerId = ownerId;
		// The id is updated before the screen is shown, so the viewer never opens on the previous
		// photo.
		photo.resetPhoto(photoId);
		Game.setScreen(this, 2);
	}
}
