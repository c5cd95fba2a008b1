/*
 * Receives a picked file's bytes together with the type that was set before the picker opened.
 */
package big.game.group;

public interface ListFileCaller {
	void setListFileData(int nType, Object data);
}
