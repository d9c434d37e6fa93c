/*
 * Extends LocalMedia with nullable playback and payment fields. Equality, hashing and the text
 * form are all based on exactly these seven fields and ignore every inherited LocalMedia field.
 */
package com.sysavik.lib_showme.utils.preview

import com.luck.picture.lib.entity.LocalMedia

class EleMedia(
    var playType: Int? = null,
    var appId: Long? = null,
    var fileId: String? = null,
    var playSign: String? = null,
    var payStatus: Int? = null,
    var elecoin: Int? = null,
    var momentId: String? = null,
    ) : LocalMedia() {

    /**
     * Two EleMedia objects with the same seven fields are equal even if their inherited media data
     * differ. A plain LocalMedia is never equal to one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EleMedia) return false

        if (playType != other.playType) return false
        if (appId != other.appId) return false
        if (fileId != other.fileId) return false
        if (playSign != other.playSign) return false
        if (payStatus != other.payStatus) return false
        if (elecoin != other.elecoin) return false
        if (momentId != other.momentId) return false

        return true
    }

    /**
     * Each null field counts as 0 and the running result is multiplied by 31, which keeps hashCode
     * consistent with equals; all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = playType?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (fileId?.hashCode() ?: 0)
        result = 31 * result + (playSign?.hashCode() ?: 0)
        result = 31 * result + (payStatus?.hashCode() ?: 0)
        result = 31 * result + (elecoin?.hashCode() ?: 0)
        result = 31 * result + (momentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EleMedia(playType=$playType, appId=$appId, fileId=$fileId, playSign=$playSign, payStatus=$payStatus, elecoin=$elecoin, momentId=$momentId)"
    }
}
