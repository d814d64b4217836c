package unnamed;

/**
 * 过滤器接口
 *
 */
public interface Filter<T> {

    /**
     * 判断元素
     */
    boolean accept(T t);
}
