/*
 * Supplies the images of a three-page onboarding pager: pages holds each page's drawable, title
 * and description resources. onBindViewHolder sets only the drawable of the page at that position,
 * and the item count follows the size of pages.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinotix.utranslate.R
import com.brinotix.utranslate.models.OnBoardingPage

/**
 * The onboarding pager: one picture per page; the page's title and description are shown by the
 * fragment under the pager.
 */
class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.PageHolder>() {
    /**
     * Exposed as a plain Java field so the screen around the pager can read the title and
     * description at the same index.
     */
    @JvmField
    val pages: List<OnBoardingPage> = listOf(
        OnBoardingPage(R.drawable.onboarding_page_1, R.string.onboarding_title_1, R.string.onboarding_description_1),
        OnBoardingPage(R.drawable.onboarding_page_2, R.string.onboarding_title_2, R.string.onboarding_description_2),
        OnBoardingPage(R.drawable.onboarding_page_3, R.string.onboarding_title_3, R.string.onboarding_description_3)
    )

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboard_page, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(pages[position].image)
    }

    override fun getItemCount(): Int = pages.size
}
