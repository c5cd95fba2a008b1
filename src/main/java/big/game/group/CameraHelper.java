/*
 * setType and setCameraCaller must be called before startCamera; AppDelegate later calls
 * onPicture, which passes the bytes and the type to the caller.
 */
package big.game.group;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Takes a picture with the camera app; AppDelegate hands the result's bytes back to the caller.
 */
public class CameraHelper {
	/**
	 * AppDelegate compares a result's request code with this value to send camera results here.
	 */
	public static final int REQUEST_CODE = 1;
	private static CameraHelper instance;
	/**
	 * Not used for the capture itself; it is passed back unchanged so the caller can tell its
	 * requests apart.
	 */
	private int type;
	private CameraCaller cameraCaller;

	public static CameraHelper getInstance() {
		if (instance == null) {
			instance = new CameraHelper();
		}
		return instance;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCameraCaller(CameraCaller cameraCaller) {
		this.cameraCaller = cameraCaller;
	}

	public void startCamera() {
		AppDelegate.getInstance().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
	}

	void onPicture(byte[] bytes) {
		// The caller that was set last gets the picture.
		cameraCaller.setCameraData(type, bytes);
	}
}
