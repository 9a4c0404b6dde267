package rateimages

import com.obnevik.muslim.compassapp21.popuprate.R

/**
 * The rate popup's header images, one per whole star count from 0 to 5.
 */
object RatingImages {
    @JvmStatic
    fun defaultImages(): IntArray = intArrayOf(
        R.drawable.mym_popup_rate_face_0,
        R.drawable.mym_popup_rate_face_1,
        R.drawable.mym_popup_rate_face_2,
        R.drawable.mym_popup_rate_face_3,
        R.drawable.mym_popup_rate_face_4,
        R.drawable.mym_popup_rate_face_5
    )
}
