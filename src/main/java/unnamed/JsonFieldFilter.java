/*
 * Serialization filter for fastjson that, for one chosen bean class, writes only the properties
 * whose names are declared through @JSONField on that class's own fields, and writes every
 * property of any other object unchanged. The constructor builds the allowed-name set once by
 * reflection. The serializer then calls apply for each property, and apply answers whether to
 * write it.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBaseBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter { //借助fastjson采用过滤的方式实现
    private final Set<String> includedNames = new HashSet<>();//非空意味着白名单，只有这里包含的才会被序列化
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass; //表示想要过滤的类

    /**
     * 设置要过滤的类，它必须是JSONField的目标类，否则JSONField映射将不生效
     */
    public JsonFieldFilter(Class<? extends AdStatisticsBaseBean> forObject) {
        this.targetClass = forObject;
        // getDeclaredFields covers only fields declared in this class, so annotated fields
        // inherited from a superclass do not enter the allow list.
        Field[] fields = forObject.getDeclaredFields();
        for (Field f :
                fields) {
            JSONField jsonField = f.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includedNames.add(jsonField.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        if (object == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        if (targetClass != null) {
            // Objects of other types, such as nested values, are written without filtering.
            if (!targetClass.isInstance(object)) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            }
        }
        if (excludedNames.contains(name)) {
            if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        // Example: with annotated names a and b, property a is written, while an unannotated
        // property c is dropped. If no field carries the annotation, the set stays empty and every
        // property passes.
        if (includedNames.size() != 0 && !includedNames.contains(name)) {
            for (int i=0; i<10; i++) {
                
            }
            //场景：想要保留多个Field，其他的都过滤，这种情况可以这么写
            return false;
        }
        if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }
}
