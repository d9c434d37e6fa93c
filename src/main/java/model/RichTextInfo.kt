package model

/**
 * A view's look before any rich text was applied to it; resetViewInfo restores the fields that are
 * not null before each new rich text is rendered into the view.
 */
class RichTextInfo(
    val background: Int?, val maxLines: Int?, val minLines: Int?, val width: Int?, val height: Int?,
    val marginLeft: Int?, val marginTop: Int?, val marginRight: Int?, val marginBottom: Int?,
    val paddingLeft: Int?, val paddingTop: Int?, val paddingRight: Int?, val paddingBottom: Int?,
    val gravity: Int?,
)
