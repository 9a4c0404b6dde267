/*
 * Shows one review card. onCreate reads an AdaptyComment and a colour int from the fragment's
 * arguments. onViewCreated then fills in the name, the date formatted by CommentDateFormatter and
 * the text from a string resource, tints the card and shows as many stars as the rating. Whoever
 * creates the fragment must put the comment under "param1" and the colour under "param2" in its
 * arguments. If the comment is absent or has another type, the inflated layout is left exactly as
 * the XML defines it.
 */
package com.obnevik.muslim.compassapp21.adapty.comment

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.adapty.R
import id.AdaptyComment
import id.CommentDateFormatter

class AdaptyCommentPageFragment : Fragment() {
    /**
     * Null when there are no arguments or the stored value is not an AdaptyComment, and
     * onViewCreated then skips all binding.
     */
    private var comment: AdaptyComment? = null
    /**
     * Null only when there are no arguments. With arguments but no "param2" key, getInt returns 0,
     * which as an ARGB colour is fully transparent.
     */
    private var backgroundColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getSerializable overload needs API 33, so older versions use the
            // deprecated untyped call.
            comment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    ARG_PARAM1,
                    AdaptyComment::class.java
                )
            } else {
                // as? turns a value of the wrong type into null instead of throwing
                // ClassCastException.
                @Suppress("DEPRECATION") (it.getSerializable(
                    ARG_PARAM1
                ) as? AdaptyComment)
            }
            backgroundColor = it.getInt(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.adapty_layout_comment_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize UI elements after view is created
        super.onViewCreated(view, savedInstanceState)
        comment?.let { comment ->
            // Set name, date and comment text
            view.findViewById<TextView>(R.id.adapty_comment_name).text = comment.name
            view.findViewById<TextView>(R.id.adapty_comment_date).text =
                CommentDateFormatter.format(comment.date)
            view.findViewById<TextView>(R.id.adapty_comment_comment).text =
                getString(comment.textRes)

            // set card background color
            val commentBackground: LinearLayout = view.findViewById(R.id.adapty_comment_background)
            // A null colour clears any tint, leaving the layout's own background untinted.
            commentBackground.backgroundTintList = backgroundColor?.let { ColorStateList.valueOf(it) }

            // set star rating
            val star1: View = view.findViewById(R.id.adapty_comment_star1)
            val star2: View = view.findViewById(R.id.adapty_comment_star2)
            val star3: View = view.findViewById(R.id.adapty_comment_star3)
            val star4: View = view.findViewById(R.id.adapty_comment_star4)
            val star5: View = view.findViewById(R.id.adapty_comment_star5)
            // Only ratings 1 to 5 match a branch. For example, rating 3 shows stars 1 to 3 and
            // hides 4 and 5, while 0 or 6 leaves every star at its layout visibility.
            when (comment.rating) {
                1 -> {
                    star1.visibility = View.VISIBLE
                    star2.visibility = View.GONE
                    star3.visibility = View.GONE
                    star4.visibility = View.GONE
                    star5.visibility = View.GONE
                }

                2 -> {
                    star1.visibility = View.VISIBLE
                    star2.visibility = View.VISIBLE
                    star3.visibility = View.GONE
                    star4.visibility = View.GONE
                    star5.visibility = View.GONE
                }

                3 -> {
                    star1.visibility = View.VISIBLE
                    star2.visibility = View.VISIBLE
                    star3.visibility = View.VISIBLE
                    star4.visibility = View.GONE
                    star5.visibility = View.GONE
                }

                4 -> {
                    star1.visibility = View.VISIBLE
                    star2.visibility = View.VISIBLE
                    star3.visibility = View.VISIBLE
                    star4.visibility = View.VISIBLE
                    star5.visibility = View.GONE
                }

                5 -> {
                    star1.visibility = View.VISIBLE
                    star2.visibility = View.VISIBLE
                    star3.visibility = View.VISIBLE
                    star4.visibility = View.VISIBLE
                    star5.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * These keys are private, so only code inside this class can write the arguments under the
     * names onCreate reads.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
