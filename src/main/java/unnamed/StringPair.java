package unnamed;

/**
 * 字符串对容器
 * 功能：存储两个关联的字符串值
 */
public class StringPair {
    // 第一个字符串
    private String first = "";
    
    // 第二个字符串
    private String second = "";

    /**
     * 构造函数
     * 功能：创建字符串对
     * @param first 第一个字符串
     * @param second 第二个字符串
     */
    public StringPair(String first, String second) {
        // The fields default to empty strings, but the constructor overwrites them, so null
        // arguments stay null.
        this.first = first;
        this.second = second;
    }

    /**
     * 获取第一个字符串
     * @return 第一个字符串值
     */
    public String getFirst() {
        return first;
    }

    /**
     * 获取第二个字符串
     * @return 第二个字符串值
     */
    public String getSecond() {
        return second;
    }
}
