/*
 * Bundles a request code, its argument array and a target screen, stored as passed.
 */
package big.game.group;

public class RequestData {	
	public int messageCode;
	public Object[] args;
	public BaseScreen target;
	public RequestData(int code,Object[] p,BaseScreen scr){
		messageCode=code;
		args=p;
		target=scr;
	}
}
