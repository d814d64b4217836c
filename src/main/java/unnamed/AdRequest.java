/*
 * Collects ad request settings through a fluent Builder and copies them once into an AdRequest
 * when build() runs. Builder setters only assign and return the same Builder, so calls chain in
 * any order and a later call overwrites an earlier one. Nothing is validated, so null values pass
 * straight through.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * ad请求
 */
public final class AdRequest {
    private String adn;
    private String desc;
    private String params;
    private String extra;
    private String slotId;
    private String tag;
    private String remark;
    private String sourceId;
    private UROIAdEnum.ADN unionType;
    private UROIAdEnum.Operate operate;
    private UROIAdEnum.UnionType flag;
    private Boolean isBidding;
    private Map<String, Object> extras;

    /**
     * Several values land in fields of a different name: the builder's adn goes to unionType,
     * extra to desc, unionType to flag, desc to params, flag to isBidding and params to extras.
     * Here adn, extra and remark are always set to an empty string.
     */
    AdRequest(Builder builder) {
        slotId = builder.slotId;
        sourceId = builder.sourceId;
        tag = builder.tag;
        operate = builder.operate;
        adn = "";
        extra = "";
        unionType = builder.adn;
        desc = builder.extra;
        flag = builder.unionType;
        params = builder.desc;
        remark = "";
        isBidding = builder.flag;
        extras = builder.params;
    }

    public static final class Builder {
        private UROIAdEnum.ADN adn;
        private String desc;
        private String extra;
        private String slotId;
        private String tag;
        private String sourceId;
        private UROIAdEnum.Operate operate;
        private UROIAdEnum.UnionType unionType;
        private Boolean flag;
        private Map<String, Object> params;

        /**
         * Unset strings differ: tag, extra and desc start empty, while slotId and sourceId start
         * null. params starts as a new empty map and has no setter, so requests built twice from
         * one Builder share that same map.
         */
        public Builder() {
            slotId = null;
            sourceId = null;
            tag = "";
            operate = null;
            adn = null;
            extra = "";
            unionType = null;
            desc = "";
            flag = null;
            params = new HashMap<>();
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder setFlag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * The constructor is package-private, so code outside this package can get an AdRequest
         * only through this method.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
