package ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Goes to a destination (or action) of the fragment's nav graph. */
fun Fragment.navigateTo(destinationId: Int) {
    findNavController().navigate(destinationId)
}
