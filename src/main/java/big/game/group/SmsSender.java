/*
 * Opens the device's messaging app prefilled with a recipient and message body, unless the current
 * user is restricted. Both constructors write into static Game fields rather than the instance, so
 * the last SmsSender constructed decides what sendSms sends. The five-argument form resets
 * Game.smsFlag to false.
 */
package big.game.group;

import android.content.Intent;
import android.net.Uri;

public class SmsSender {
	
	public SmsSender(String address,String body,BaseScreen scr,String code,String note){
		Game.smsAddress=address;
		Game.smsBody=body;
		Game.smsOwner=scr;	
		Game.smsSubject=code;
		Game.smsNote=note;	
		Game.smsFlag=false;
	}
	
	public SmsSender(String address,String body,BaseScreen scr,String code,String note,boolean flag){
		Game.smsAddress=address;
		Game.smsBody=body;
		Game.smsOwner=scr;	
		Game.smsSubject=code;
		Game.smsNote=note;	
		Game.smsFlag=flag;
	}
	
	public void sendSms(){
		
		// Either restriction bit, 128 or 64, blocks sending.
		if((Game.currentUser.restrictions&128)>0||(Game.currentUser.restrictions&64)>0){
			Game.showCNotifyMessage(-1,TextStrings.smsNotAllowedText,Game.currentScreen);
			
		}else{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("sms:"));	        
	        intent.setType("vnd.android-dir/mms-sms");
	        intent.putExtra("sms_body",Game.smsBody);
			intent.putExtra("address",Game.smsAddress);
	        AppDelegate.getInstance().startActivityForResult(intent,4);
		}		
	}	
}
