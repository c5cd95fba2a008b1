/*
 * Runnable whose run asks NodeUtils to remove children tagged 3189788 from Game.rootNode. owner is
 * stored but never read.
 */
package big.game.group;

class TagRemovalTask implements Runnable {
	final TableView owner; 
	TagRemovalTask(TableView owner) {
		this.owner = owner;
	}

	public void run () {
		utils.NodeUtils.removeAllChildByTag(Game.rootNode, 3189788, true);
	}
	
}
