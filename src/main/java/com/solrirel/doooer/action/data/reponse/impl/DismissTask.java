/*
 * Deferred step that closes the owning DelayedDismissAction's dialog, looked up when run, not when
 * built.
 */
package com.solrirel.doooer.action.data.reponse.impl;

class DismissTask implements Runnable {
    
    final DelayedDismissAction  owner;
    
    DismissTask(DelayedDismissAction owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.dialog.dismiss();
    }
    
}
