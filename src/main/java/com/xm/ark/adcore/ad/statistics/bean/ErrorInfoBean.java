/*
 * Statistics bean holding an error type and a result text, which fastjson writes under the
 * error_type and result_info keys.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 通用错误信息
 */
public class ErrorInfoBean extends AdStatisticsBaseBean {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;
}
