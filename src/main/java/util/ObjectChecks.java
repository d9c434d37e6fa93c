package util;

import java.util.Objects;

/**
 * 说明：判断空的方法
 */

public final class ObjectChecks {

    /**
     * 判断是否为空 为空则抛出NullPointException
     * @param reference 待判断的对象
     * @param errorMessage 抛出异常携带的消息
     * @param <T> 待判断类型
     * @return 返回泛型T,如果不为Null
     * @throws NullPointerException
     * */
    public static <T> T checkNotNull(T reference,String errorMessage) {
        // Returns the same reference so a caller can check and assign in one expression; a null
        // throws NullPointerException carrying errorMessage.
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }
}
