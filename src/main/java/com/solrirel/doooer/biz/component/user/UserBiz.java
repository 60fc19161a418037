package com.solrirel.doooer.biz.component.user;

import com.solrirel.doooer.biz.BaseBiz;

/**
 * 用户模块（BizManager中登记，只有BaseBiz的行为）
 */
public class UserBiz extends BaseBiz {
}
