package com.xm.ark.adcore.logout;

/**
 * 注销提示页打开之前由应用执行的操作（应用在初始化参数里给出实现类）
 */
public interface IBeforeLogoutHint extends Runnable {
}
