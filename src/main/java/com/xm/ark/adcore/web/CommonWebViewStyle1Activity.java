package com.xm.ark.adcore.web;

/**
 * 样式 1 的通用网页页面（与通用网页页面相同，单独注册以使用不同的页面主题）
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
