/*
 * Builds a PictureSelectorStyle from a TitleBarStyle and a SelectMainStyle, where isVideo and
 * showBackIcon only change which resources are picked. Colors are resolved through the given
 * context's resources at call time, and each call returns a new style object.
 */
package com.sysavik.lib_showme.utils

import android.content.Context
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.sysavik.lib_showme.R

/**
 * @Description：PictureSelector样式工厂类
 * 用于创建统一的PictureSelector样式配置
 */
object PictureStyleFactory {

    /**
     * 获取通用的PictureSelector样式
     * @param context 上下文
     * @param isVideo 是否为视频选择
     * @param showBackIcon 是否显示返回图标
     * @return PictureSelectorStyle 配置好的样式对象
     */
    fun createPictureSelectorStyle(
        context: Context,
        isVideo: Boolean = false,
        showBackIcon: Boolean = true
    ): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()

        // 标题栏左侧返回按钮
        titleBarStyle.setPreviewTitleLeftBackResource(
            if (showBackIcon) {
                R.drawable.v3icons_bar_back_black_shadow
            } else {
                // With no back icon, a transparent color resource is passed in the drawable slot,
                // so nothing visible is drawn there.
                R.color.invalid_transparent
            }
        )

        // 标题字体颜色：视频为透明，图片为白色
        titleBarStyle.setTitleTextColor(
            context.resources.getColor(
                if (isVideo) {
                    R.color.invalid_transparent
                } else {
                    R.color.white
                }
            )
        )

        // 标题栏背景透明
        titleBarStyle.setTitleBackgroundColor(context.resources.getColor(R.color.invalid_transparent))
        titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.icon_preview_delete_white)

        selectorStyle.setTitleBarStyle(titleBarStyle)

        // SelectMainStyle
        val selectMainStyle = SelectMainStyle()
        // In video mode the status bar color is left unset, while the dark preview background
        // below applies in both modes.
        if (!isVideo) {
            // 图片模式：设置状态栏颜色
            selectMainStyle.setStatusBarColor(context.resources.getColor(R.color.c17181E))
        }
        // 预览背景色
        selectMainStyle.setPreviewBackgroundColor(context.resources.getColor(R.color.c17181E))

        selectorStyle.setSelectMainStyle(selectMainStyle)

        return selectorStyle
    }
}
