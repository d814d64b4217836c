/*
 * fastjson bean listing the ad positions to preload, plus a count. Each AdConfigBean pairs a
 * position id with the id read from "mixPositionId".
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

import unnamed.StringHelper;

public class PreLoadBean {
    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    @JSONField(name = "count")
    public int adLoadQueueSize;

    public static class AdConfigBean {
        @JSONField(name = "positionId")
        public String adPosId;

        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        @Override
        public String toString() {
            // Builds a label, the quoted adPosId and a second label, then lets
            // StringHelper.appendStringTwoChars add vAdPosId followed by the two characters given.
            return StringHelper.appendStringTwoChars(new StringBuilder().append(StringDecryptor.decrypt("bFd1V1hVUVdxU0xdTVlSY1dDelIQFA==")).append(adPosId).append('\'')
                    .append(StringDecryptor.decrypt("ARNAeVJjV0N6UhAU")), vAdPosId, '\'', '}');
        }
    }
}
