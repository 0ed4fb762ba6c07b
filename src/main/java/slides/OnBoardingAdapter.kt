/*
 * Feeds a pager one ImageView per page, binding each page's picture from a list that holds only
 * the intro pages until slides are submitted.
 */
package slides

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renviria.metalscanner.R
import model.SlideItem

/** The onboarding pages: the intro pages first, then the slides submitted by the screen. */
class OnBoardingAdapter(private val intro: List<SlideItem>) : RecyclerView.Adapter<OnBoardingAdapter.SlideHolder>() {

    private var slides: List<SlideItem> = intro

    class SlideHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun submitList(list: List<SlideItem>) {
        /**
         * The list is rebuilt from intro on each call, so earlier slides are replaced: with three
         * intro pages and two slides, getItemCount gives five.
         */
        slides = intro + list
        /**
         * Every row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder =
        SlideHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_slide, parent, false) as ImageView)

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.image.setImageResource(slides[position].image)
    }
}
