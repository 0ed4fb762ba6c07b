package model

import androidx.annotation.DrawableRes

/** One onboarding page: its picture. */
data class SlideItem(@DrawableRes val image: Int)
