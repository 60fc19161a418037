/*
 * Base for API classes: onCreate stores a request context that getContext and request2 rely on, so
 * it must run first; subclasses also get endpoint addresses and the current session user's token
 * provider.
 */
package com.solrirel.doooer.action.data.api2;

import android.content.Context;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.TokenProvider;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Nal;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestContext;

/**
 * Api基础类
 */
public class BaseApi {

    /**
     * Null until onCreate is called.
     */
    private RequestContext requestContext;

    public void onCreate(RequestContext requestContext){
        this.requestContext = requestContext;
    }

    public Context getContext(){
        return requestContext.getContext();
    }

    protected Request<ResponseResult> request2() {
        return Request.newRequest(requestContext, ResponseResult.class);
    }

    protected Nal buildUrl(String uri) {
        // Host and port come from system properties when set, else the defaults; the scheme is
        // always https under the /doooer-api prefix.
        return new Nal("https://" + System.getProperty("doooer.api.host", "203.0.113.10"), System.getProperty("doooer.api.port", "8090"), "/doooer-api", uri);
    }

    protected TokenProvider getTokener2() {
        return Session.getSession().getUser().getTokener();
    }

}
