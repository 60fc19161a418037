/*
 * Decides whether a parsed result counts as success; ResultCallback reports success only when
 * process returns true.
 */
package com.solrirel.doooer.action.data.reponse;

import android.content.Context;

import com.braronia.ify.request.Request;

public abstract interface ResultProcessor<R>{
	
	
	public abstract boolean process(Context context,Request<R> req,R result,String reqName);
}
