package com.solrirel.doooer.action.data.reponse.impl;

import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 不显示任何请求过程的监听
 */
public class SilentListener extends ResultListener {
}
