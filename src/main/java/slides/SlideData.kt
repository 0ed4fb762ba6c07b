package slides

import com.renviria.metalscanner.R
import model.SlideItem

/** The intro pages that open the onboarding, before the slides the screen adds. */
object SlideData {
    val list: List<SlideItem> = listOf(
        SlideItem(R.drawable.onboarding_intro1),
        SlideItem(R.drawable.onboarding_intro2),
        SlideItem(R.drawable.onboarding_intro3)
    )
}
