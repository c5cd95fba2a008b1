/*
 * Like CameraHelper: setType and setListFileCaller come first, startListFile opens an image
 * picker, and AppDelegate passes the file's bytes to onFile, which forwards them with the type.
 */
package big.game.group;

import android.content.Intent;

/**
 * Picks an image file; AppDelegate hands the file's bytes back to the caller.
 */
public class FileListHelper {
	/**
	 * Differs from CameraHelper's code 1, so AppDelegate can tell the two kinds of result apart.
	 */
	public static final int REQUEST_CODE = 2;
	private static FileListHelper instance;
	private int type;
	private ListFileCaller listFileCaller;
	int totalFileLength;

	public static FileListHelper getInstance() {
		if (instance == null) {
			instance = new FileListHelper();
		}
		return instance;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setListFileCaller(ListFileCaller listFileCaller) {
		this.listFileCaller = listFileCaller;
	}

	/** Bytes of the whole upload, frame and file, for its progress. */
	public void setTotalFileLength(int totalFileLength) {
		this.totalFileLength = totalFileLength;
	}

	public void startListFile() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Only image content types are offered by the picker.
		intent.setType("image/*");
		AppDelegate.getInstance().startActivityForResult(intent, REQUEST_CODE);
	}

	void onFile(byte[] bytes) {
		// The bytes arrive after the whole file has been read into memory.
		listFileCaller.setListFileData(type, bytes);
	}
}
