/*
 * A base for executors that need the runtime Type used to deserialize a response. It builds
 * ResponseBean<T> or ResponseBean<List<T>> from the generic interface declared by the IResponse
 * implementation's class, and falls back to ResponseBean<Object> when that information is missing.
 */
package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.GridPoint;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ResponseTypeResolver implements NetworkExecutor {

    /**
     * Reads only the first generic interface of iResponse's class, so IResponse must be declared
     * first. An anonymous class with a concrete argument, such as IResponse<User>, gives
     * ResponseBean<User>. A raw interface, or a type argument that is not a Class (for example
     * List<User>), gives ResponseBean<Object>.
     */
    protected <T> ParameterizedType resolveResponseType(IResponse<T> iResponse) {
        ParameterizedType parameterizedType;

        Type[] type = iResponse.getClass().getGenericInterfaces();


            if(type.length > 0 && type[0] instanceof ParameterizedType && ((ParameterizedType)type[0]).getActualTypeArguments()[0] instanceof Class) {
                Class tClass = (Class)((ParameterizedType)type[0]).getActualTypeArguments()[0];
                parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{tClass});
            } else {
                parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
            }

        return parameterizedType;
    }

    /**
     * Wraps the element type in List inside ResponseBean. The element comes from
     * AppUtils2.resolveTypeArgument, called with index 0 and the two GridPoint marks, and the
     * result is cast to Class, so it must be a Class. When the first interface is not
     * parameterized, the result falls back to ResponseBean<Object>.
     */
    protected <T> ParameterizedType resolveListResponseType(IResponse<T> iResponse) {
        ParameterizedType parameterizedType;
        if(iResponse.getClass().getGenericInterfaces().length > 0 && iResponse.getClass().getGenericInterfaces()[0] instanceof ParameterizedType) {
            ArrayList marks = new ArrayList();
            marks.add(new GridPoint(0, 0));
            marks.add(new GridPoint(1, 0));
            ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{(Class)AppUtils2.resolveTypeArgument(iResponse, 0, marks)});
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{listType});
        } else {
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }

        return parameterizedType;
    }
}
