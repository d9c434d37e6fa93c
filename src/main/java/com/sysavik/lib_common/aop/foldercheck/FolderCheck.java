/*
 * Runtime method marker with two flags; isNeedCloseOtherPage defaults to true, while
 * isNeedShowErrorPage has no default and must be set.
 */
package com.sysavik.lib_common.aop.foldercheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FolderCheck {
    boolean isNeedCloseOtherPage() default true;

    boolean isNeedShowErrorPage();


}
