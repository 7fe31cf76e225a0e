package app.model

/**
 * One artwork of the gallery or My Arts lists, read by Gson from the gallery's "results" array:
 * where its SVG is loaded from, the SVG's file name (its title), its category, and the label the
 * gallery groups it by. Equal fields make equal items.
 */
data class ArtItem @JvmOverloads constructor(
    @JvmField var artUrl: String = "",
    @JvmField var svgFileName: String? = null,
    @JvmField var categoryName: String? = null,
    @JvmField var categoryType: String? = null,
    @JvmField var `package`: String? = null
)
