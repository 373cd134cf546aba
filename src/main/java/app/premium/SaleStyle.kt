package app.premium

import com.brinotix.utranslate.R

/**
 * The look of the sale dialog: drawables, colours and the text style of each variant.
 */
sealed class SaleStyle(
    @JvmField val backgroundRes: Int,
    @JvmField val titleColor: Int,
    @JvmField val iconRes: Int,
    @JvmField val textStyle: Int,
    @JvmField val bodyColor: Int,
    @JvmField val buttonBackgroundRes: Int
) {
    object Standard : SaleStyle(
        R.drawable.sale_background, R.color.sale_title, R.drawable.sale_icon,
        R.style.SaleText, R.color.sale_body, R.drawable.sale_button
    )

    object Halloween : SaleStyle(
        R.drawable.sale_background_halloween, R.color.sale_title_halloween, R.drawable.sale_icon_halloween,
        R.style.SaleText_Halloween, R.color.sale_body_halloween, R.drawable.sale_button_halloween
    )
}
