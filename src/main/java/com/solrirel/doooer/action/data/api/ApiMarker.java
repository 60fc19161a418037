package com.solrirel.doooer.action.data.api;

/**
 * ApiMarker
 * 所有的数据请求Api接口都继承此接口。
 * @see UserApi
 */
public interface ApiMarker {
}
