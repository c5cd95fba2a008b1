/*
 * Receives the picture data taken by CameraHelper, together with the type that was set before the
 * camera started.
 */
package big.game.group;

public interface CameraCaller {
	void setCameraData(int nType, Object data);
}
