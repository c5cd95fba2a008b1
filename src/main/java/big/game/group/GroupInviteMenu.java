/*
 * Builds the lobby's player context menus and invite popups, and turns a chosen menu item into a
 * numbered request sent through Game.c_request or into a popup, chat box or text prompt. Most
 * state it reads lives in Game (current user, current screen, complaint mode, report type). The
 * join paths also set Games.GameRegistry.invitingPlayerId before they send their request.
 * createPlayerOptionMenu registers this object as the menu's click target, and onOptionMenuPlayer
 * then reads the selected item id and casts the menu's user data to PlayerInfo. The free-account
 * and free-player lists show at most eight entries each.
 */
package big.game.group;

import big.net.protocol.lobby.data.FreeAccount;
import big.net.protocol.lobby.data.FreePlayer;

public class GroupInviteMenu {

	/**
	 * Created on the first getInstance call, with no locking.
	 */
	private static GroupInviteMenu instance=null;
	
	/**
	 * Forwards only the id to invitePlayerById; no other field of opp is read.
	 */
	public static void c_invitePlayer(BaseScreen scr,PlayerInfo opp) {		
		// opp must be non-null, or this line throws NullPointerException.
		invitePlayerById(scr,opp.id);
	}
	
	/**
	 * The shared InvitePanel instance is reused, so each call overwrites its opponent id; scr is
	 * not read.
	 */
	public static void c_invitePlayerById(BaseScreen scr,final int plID) {
		
		final InvitePanel p=InvitePanel.getInstance();
		p.setOpponentId(plID);
		p.setTable();
		
		final Widgets.PanelPopup part=new Widgets.PanelPopup();
		part.setPanel(p);
		part.setTitle(TextStrings.inviteTitle);
		part.showPopup(Game.rootNode);	
	}
	
	/**
	 * Same steps as c_invitePlayerById; c_invitePlayer routes here.
	 */
	public static void invitePlayerById(BaseScreen scr,final int plID) {
		final InvitePanel p=InvitePanel.getInstance();
		p.setOpponentId(plID);
		p.setTable();
		
		final Widgets.PanelPopup part=new Widgets.PanelPopup();
		part.setPanel(p);
		part.setTitle(TextStrings.inviteTitle);
		part.showPopup(Game.rootNode);	
	}

	public static void c_badAccountInform(BaseScreen scr,PlayerInfo opp,String title) {
		// Arguments go to request 100 in the order player id, then title.
		Object[] params={opp.id,title};
		Game.c_request(scr,100,true,params);
	}

	public static void c_transferMoney(BaseScreen scr,PlayerInfo opp,String transferAmount,int transCurId) {
		utils.Logger.Log(Codec.StringDecoder.getInstance().decode("BD4ZFwMPGgkLHiQBC0sd"));
		// Bit value 2 of the user's permissions gates transfers; without it the user gets
		// notification 28 and nothing is sent.
		if((Game.currentUser.permissions&2)>0){
			int tr_amount=0;
			try{
				// A failed parse leaves tr_amount at 0, so blank, non-numeric, decimal ("12.5") or
				// out-of-int-range text all reach the invalid-amount message. Example: "250" sends
				// request 58 with {id, 250, transCurId}, while "-5" is rejected.
				tr_amount=Integer.parseInt(transferAmount);
			}catch(Exception e){}
			if(tr_amount<=0){
				Game.showCNotifyMessage(-1,TextStrings.invalidAmountText,scr);
			}else{
				Object[] params={opp.id,tr_amount,transCurId};			
				Game.c_request(scr,58,true,params);
			}
		}else{
			Game.showCNotifyMessage(28,TextStrings.transferNotAllowedText,scr);
		}
	}

	public static void c_updatePlayerOptionMenu(BaseScreen scr,Widgets.PopupMenu popMenu, PlayerInfo player) {
		
		// On the user's own entry, all six items this method toggles are hidden.
		if (Game.currentUser.userId==player.id)
        {
			popMenu.setVisibled(1, false);
			popMenu.setVisibled(2, false);
			popMenu.setVisibled(6, false);
			popMenu.setVisibled(9, false);
			popMenu.setVisibled(13, false);
			popMenu.setVisibled(12, false);
        }
        else
        {       
            // Status 0 hides items 1, 2 and 12. Any status above 5 matches none of these branches,
            // so those three items keep the visibility left by an earlier call on the same menu.
            if (player.status==0)
            {            	          
            	popMenu.setVisibled(1, false);
    			popMenu.setVisibled(2, false);      			
    			popMenu.setVisibled(12, false);            	
            }                
            else if (player.status<=4)
            {
            	popMenu.setVisibled(12, false);
            	popMenu.setVisibled(1, true);
    			popMenu.setVisibled(2, true);                        	
            	if(player.status==1||player.status==4){
            		popMenu.setItemText(1, TextStrings.inviteItemText);
            	} else if (player.status==2){
            		popMenu.setItemText(1, TextStrings.joinGameItemText);
            	}else{
            		popMenu.setItemText(1, TextStrings.joinTournamentItemText);
            	}
            }
            else if (player.status==5)
            {
            	popMenu.setVisibled(1, false);
            	popMenu.setVisibled(12, true);
    			popMenu.setVisibled(2, true);
            }
            
            // Item 6 is shown only when bit 2 of the player's flags is clear.
            popMenu.setVisibled(6, (player.flags&2)==0);

            // Items 9 and 13 are only ever switched on in this branch. The restriction block below
            // is what hides item 9 again.
            if((Game.currentUser.restrictions&0x40)==0){
            	popMenu.setVisibled(9, true);
            }
            if((Game.complaintMode==1)){
            	popMenu.setVisibled(13,true);
            }
        }
		// This runs after both branches, so restriction bit 0x40 overrides them. For example, on
		// the own entry with complaintMode 1, item 13 is hidden above and then shown again here.
		if((Game.currentUser.restrictions&0x40)>0){
        	popMenu.setVisibled(1, false);
        	popMenu.setVisibled(9, false);
			if((Game.complaintMode==1)){
				popMenu.setVisibled(13,true);
			}
        }
		// Called only after every visibility change, so the menu activates in its final state.
		popMenu.onActivate();
	}
	
	public static void c_updatePlayerOptionMenu(BaseScreen scr,Widgets.PopupMenu popMenu, PlayerSummary player) {
		
		// player is not read. All six items start hidden, then items 2 and 6 are shown, item 9
		// depends on restriction 0x40, item 13 depends on complaint mode, and item 1 stays hidden.
		popMenu.setVisibled(1, false);
		popMenu.setVisibled(2, false);
		popMenu.setVisibled(6, false);
		popMenu.setVisibled(9, false);
		popMenu.setVisibled(13, false);
		popMenu.setVisibled(12, false);
		{
			popMenu.setVisibled(2, true);
			popMenu.setVisibled(6, true);
			if((Game.currentUser.restrictions&0x40)==0){
            	popMenu.setVisibled(9, true);
            }
			if((Game.complaintMode==1)){
            	popMenu.setVisibled(13,true);
            }
		}
		
		{
			popMenu.setVisibled(1, false);			
		}
		
		popMenu.onActivate();
	}
	
	public void c_playerMenuExecute(BaseScreen scr,int resId,PlayerInfo player){
		
		// The resId values match the item ids handled by onOptionMenuPlayer, and cases 1, 2, 9, 12
		// and 13 behave the same way there. Case 6 here always sends request 30.
		switch(resId){
		case 1:
		{
			// Statuses 1 and 4 open the invite popup, 2 joins a game, and 3 uses request 41. Any
			// other status does nothing.
			if(player.status==1||player.status==4){
				c_invitePlayer(scr,player);
			}else if(player.status==2){
				if (Games.GameRegistry.isGameSupported(player.gameType))
	             {
                    // A protected game asks for a password through a text prompt instead of
                    // sending request 12 at once.
                    if(player.hasPassword)
                    {
                        Game.currentScreen.showMessageInput(0, TextStrings.passwordPrompt+":", 4);
                    }
                     else
                    {
                    	// invitingPlayerId is cleared to -1 on this path. The status 3 path stores
                    	// the player's id there instead.
                    	Games.GameRegistry.invitingPlayerId = -1;
                    	 Object[] params={player.id,"",player.gameType};
 						Game.c_request(scr,12,false,params);
                    }
	             }
				else
                {
					// The notification is shown with no screen, unlike the other messages here.
					Game.showCNotifyMessage(-1,TextStrings.gameNotSupportedText, null);
                }
			}else if(player.status==3){
				if (Games.GameRegistry.isGameSupported(player.gameType))
	             {                  
					 Games.GameRegistry.invitingPlayerId=player.id;
                     Object[] params={player.id,player.gameType};
						Game.c_request(scr,41,false,params);
	             }
				else
                {
					Game.showCNotifyMessage(-1,TextStrings.gameNotSupportedText, null);
                }
			}
			break;
		}
		case 2:
		{
			Game.showChatTextEdit(scr,player.id,player.name,null);			
			break;
		}
		case 6:
		{
			Object[] params={player.id};
			 Game.c_request(scr,30,true,params);
			break;
		}
		case 9:
		{
			// Cases 9 and 13 open the same prompt and differ only in the Game.reportType value
			// stored first.
			if((Game.currentUser.restrictions&0x40)==0){
            	Game.reportType=1;
            	scr.showMessageInput(2, TextStrings.reportPrompt, 14);
            }
			break;
		}
		case 12:
		{			
			Object[] params={player.id};
			Game.c_request(scr,147,true,params);
			break;
		}
		case 13:
		{
			if((Game.currentUser.restrictions&0x40)==0){
            	Game.reportType=2;
            	scr.showMessageInput(2, TextStrings.reportPrompt, 14);
            }
			break;
			}
		}
	}		
	
	public Widgets.PopupMenu createPlayerOptionMenu(){
		// Adds items 2, 3, 6, 9, 13 and 12 but not item 1. Item 13 is added only when
		// complaintMode is 1.
		Widgets.PopupMenu mn=new Widgets.PopupMenu(TextStrings.playerMenuTitle);
		mn.addItem(2,	TextStrings.chatItemText,	Codec.StringDecoder.getInstance().decode("Fw5DFQwG"),1,8);
		mn.addItem(3,	TextStrings.profileItemText,	Codec.StringDecoder.getInstance().decode("Fw5DFQwG"),3,8);
		// The label of item 6 depends on the screen type. onOptionMenuPlayer makes the same test
		// on Game.currentScreen to pick request 30 or 31.
		if(Game.currentScreen instanceof PlayerListScreen){
			mn.addItem(6,	TextStrings.friendItemText,	Codec.StringDecoder.getInstance().decode("Fw5DFQwG"),4,8);
		}else{
                        mn.addItem(6,	TextStrings.friendRequestItemText,	Codec.StringDecoder.getInstance().decode("DgwMAgc+CwMBC1taS14KBg=="),1,10);
		}		
		mn.addItem(9,	TextStrings.reportItemText,	Codec.StringDecoder.getInstance().decode("Fw5DFQwG"),7,8);
		if(Game.complaintMode==1){
			mn.addItem(13,	TextStrings.complaintItemText,	Codec.StringDecoder.getInstance().decode("Fw5DFQwG"),7,8);
		}
        mn.addItem(12,	TextStrings.memberItemText,	Codec.StringDecoder.getInstance().decode("CAxDFQwG"));
        mn.setClickTarget(this,Codec.StringDecoder.getInstance().decode("CA8iFRYIBgEjCQcbNUIFGAsa"));
		return mn;
	}
	
	public void onOptionMenuPlayer(Object o){
		Widgets.PopupMenu p=(Widgets.PopupMenu)o;
		// The menu's user data must be a PlayerInfo, or this cast throws ClassCastException.
		PlayerInfo player=(PlayerInfo)p.getUserData();
		BaseScreen scr=Game.currentScreen;
		switch(p.selectedItemId){
		case 1:
		{
			if(player.status==1||player.status==4){
				c_invitePlayer(scr,player);
			}else if(player.status==2){
				if (Games.GameRegistry.isGameSupported(player.gameType))
	             {
                  if(player.hasPassword)
                  {
                      Game.currentScreen.showMessageInput(0, TextStrings.passwordPrompt+":", 4);
                  }
                  else
                  {
                  	Games.GameRegistry.invitingPlayerId = -1;
                  	 Object[] params={player.id,"",player.gameType};
						Game.c_request(scr,12,false,params);
                  }
	             }
				else
                {
					Game.showCNotifyMessage(-1,TextStrings.gameNotSupportedText, null);
                }
			}else if(player.status==3){
				if (Games.GameRegistry.isGameSupported(player.gameType))
	             {
             	Games.GameRegistry.invitingPlayerId=player.id;
                         Object[] params={player.id,player.gameType};
							Game.c_request(scr,41,false,params);
	             }
				else
                {
					Game.showCNotifyMessage(-1,TextStrings.gameNotSupportedText, null);
                }
			}
			break;
		}
		case 2:
			
			Game.showChatTextEdit(scr,player.id,player.name,null);			
			break;
		case 3:
			
			// The profile panel is switched to tab 0 before request 18 is sent.
			UserProfilePanel.getInstance().setActiveTab(0);
			Object[] params={player.id};
			Game.c_request(scr,18,true,params);			
			break;
		case 4:
			Game.c_request(scr,117,true,new Object[]{player.id,-1,(byte) 6});
			break;
		case 5:
			// ContextHolder gets the parent screen and mode 1 before request 61 is sent.
			ContextHolder.getInstance().setParentScreen(scr);
			ContextHolder.getInstance().mode=1;
			Game.c_request(scr,61,true,new Object[]{player.id,0,(byte) 1,-1});			
			break;
		case 6:
			// This matches the label choice in createPlayerOptionMenu as long as the current
			// screen has not changed since the menu was built.
			if(scr instanceof PlayerListScreen){
			Game.c_request(scr,30,true,new Object[]{player.id});
			}else{
				Game.c_request(scr,31,true,new Object[]{player.id});
			}
			break;
		case 7:
			int plID=player.id;
			// The player id is passed in both the second and third slots, after the current user's
			// id.
			Game.c_request(scr,72,true,new Object[]{Game.currentUser.userId,plID,plID});
			break;
		case 9:
		{
			if((Game.currentUser.restrictions&0x40)==0){
            	Game.reportType=1;
            	scr.showMessageInput(2, TextStrings.reportPrompt, 14);
            }
			break;
		}
		case 12:
		{			
			Object[] _params={player.id};
			Game.c_request(scr,147,true,_params);
			break;
		}
		case 13:
		{
			if((Game.currentUser.restrictions&0x40)==0){
            	Game.reportType=2;
            	scr.showMessageInput(2, TextStrings.reportPrompt, 14);
            }
			break;
		}
		}//end switch		
	}
	
	public void showFreeAccountLocal(BaseScreen scr,FreeAccount[] res){
		
		// A null res throws at res.length. An empty res still opens an empty menu.
		Widgets.ListMenu m=new Widgets.ListMenu(TextStrings.freeAccountMenuTitle);
		m.setOptionMenuWidth(250);
		String value=Codec.StringDecoder.getInstance().decode("BgIOChcPHTAMBQ4YDF5KEQAP");
		// Shows at most the first eight accounts. value is reassigned on every pass, so its
		// starting value is used only if no item is added.
		for(int i=0;(i<res.length&&i<8);i++){
			FreeAccount account=res[i];
			// Type 0 and type 1 each pick their own string, and every other type shares the third.
			value=account.type==0?Codec.StringDecoder.getInstance().decode("BgIOChcPHTAMBQ4YDF5KEQAP"):
				account.type==1?Codec.StringDecoder.getInstance().decode("BgIOChcPHTADDQACS14KBg=="):
					Codec.StringDecoder.getInstance().decode("BgIOChcPHTAIDQoLB0ELCkAYDAY=");
			m.addItem(account.id, account.name,value);				
		}
		// Activated before the click target is set and the menu is opened on the root node.
		m.onActivate();	
		m.setClickTarget(AccountMenuHandler.getInstance(), Codec.StringDecoder.getInstance().decode("CA8hCgUIBzgHGAEvBk0LFAAcKw8lRwcd"));
		m.openOptionMenu(Game.rootNode);
	}
	
	public static void setMessageBoxInput(BaseScreen scr){
	}
	
	public void showFreePlayersToInvite(BaseScreen scr,FreePlayer[] res){
		Widgets.PopupMenu m=new Widgets.PopupMenu(TextStrings.playerMenuTitle);
		m.setOptionMenuWidth(250);		
		for(int i=0;(i<res.length&&i<8);i++){
			FreePlayer player=res[i];			
			// Each label is the name followed by the balance in parentheses, formatted by
			// Money.getDisplayAmount with '.' and a trailing "$".
			m.addItem(player.id, player.name+" ("+Money.getDisplayAmount(player.balance,'.')+"$)",Codec.StringDecoder.getInstance().decode("CAxDFQwG"));				
		}
		m.onActivate();
		// Selection goes to InviteMenuHandler's instance, not to this object.
		m.setClickTarget(InviteMenuHandler.getInstance(),Codec.StringDecoder.getInstance().decode("CA8iFRYIBgEjCQcbLEASCBoN"));
		m.openOptionMenu(Game.rootNode);
	}
	
	public static GroupInviteMenu getInstance(){
		if(instance==null){
	         instance = new GroupInviteMenu();
	     }	     
	     return instance;
	}
	
	public static void getInvite(BaseScreen scr,int playerId,String nickname,int prize,int subTypeID,int subGameID){
   	 utils.Logger.Log(Codec.StringDecoder.getInstance().decode("AAQZLAwXABsLTFk="));
   	 // nickname is not read. The title is looked up before the checks, even when no message is
   	 // shown.
   	 String game_name=Games.GameRegistry.getGameTitle(subTypeID);
   	 // Nothing is shown when restriction bit 0x40 is set or the game type is unsupported.
   	 if((Game.currentUser.restrictions&0x40)==0){
   		utils.Logger.Log(Codec.StringDecoder.getInstance().decode("AAQZLAwXABsLTFs="));
   		 if(Games.GameRegistry.isGameSupported(subTypeID))
           {
   			// Two parts of the text are chosen by whether subGameID is 1. The prize is formatted
   			// with '.'. The playerId and subTypeID are attached to the returned notification with
   			// setData.
   			Game.showCNotifyMessage(4, TextStrings.inviteReceivedText+" "+
						game_name+ " "+ (subGameID==1?Codec.StringDecoder.getInstance().decode("TyPCjQtCOQZG"):Codec.StringDecoder.getInstance().decode("TyPCjQtCORxG"))+" "+Codec.StringDecoder.getInstance().decode("BMeR4bqOBg==")+" "+Money.getDisplayAmount(prize,'.')+" "+(subGameID==1?Codec.StringDecoder.getInstance().decode("Pw5D"):Codec.StringDecoder.getInstance().decode("PxRD")),scr)
				.setData(new Object[]{playerId,subTypeID});
           }
   	 }
     }
}
