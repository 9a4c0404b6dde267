/*
 * Shows one customer comment as a page. The factory packs the comment and an optional color into
 * the arguments. onCreate unpacks them into the two fields, and onViewCreated fills in the name,
 * the formatted date, the text from a string resource, the background tint and the star row. The
 * keys "param1" and "param2" must match between newInstance and onCreate. The color travels as a
 * single int and is rebuilt as a one-color list, so any per-state colors in the original
 * ColorStateList are lost.
 */
package com.obnevik.muslim.compassapp21.purchase.comment_page

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.purchase.R
import comments.Comment
import comments.DateFormatter

class CommentPageFragment : Fragment() {
    /**
     * Set from the arguments in onCreate. It stays null when there are no arguments or they hold
     * no Comment, and onViewCreated then leaves the inflated layout unchanged.
     */
    var comment:Comment? = null
    /**
     * Null means no tint is applied. It is set only when "param2" exists, so a stored color of 0
     * is still treated as a real color.
     */
    var bgColor:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // API 33 adds the typed getSerializable. Older releases use the untyped call with a
            // safe cast, so a value of the wrong type yields null instead of throwing.
            comment = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("param1", Comment::class.java)
            } else {
                it.getSerializable("param1") as? Comment
            }
            // No color was passed when the key is missing
            bgColor = if (it.containsKey("param2")) it.getInt("param2") else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.subs_layout_comment_page, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a comment nothing is bound, and the stars keep the visibility the layout gives
        // them.
        comment ?: return
        view.findViewById<TextView>(R.id.subs_comment_name).text = comment!!.name
        view.findViewById<TextView>(R.id.subs_comment_date).text =
            DateFormatter.format(comment!!.date)
        view.findViewById<TextView>(R.id.subs_comment_comment).text =
            getString(comment!!.commentRes)

        val imageView = view.findViewById<LinearLayout>(R.id.subs_comment_background)
        // A null tint list removes any tint, so the layout's own background shows unchanged.
        imageView.backgroundTintList =
            if (bgColor != null)
                ColorStateList.valueOf(bgColor!!)
            else
                null

        val star1 = view.findViewById<View>(R.id.subs_comment_star1)
        val star2 = view.findViewById<View>(R.id.subs_comment_star2)
        val star3 = view.findViewById<View>(R.id.subs_comment_star3)
        val star4 = view.findViewById<View>(R.id.subs_comment_star4)
        val star5 = view.findViewById<View>(R.id.subs_comment_star5)
        // Rating n shows the first n stars and hides the rest with GONE; for example, 3 shows
        // star1 to star3 and removes star4 and star5. A rating outside 1..5 matches no branch, so
        // the stars keep their layout visibility.
        when(comment!!.rating){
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

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param comment Parameter 1.
         * @param bgColor Parameter 2.
         * @return A new instance of fragment CommentPageFragment.
         */
        fun newInstance(comment: Comment, bgColor: ColorStateList?) =
            CommentPageFragment().apply {
                // "param2" is written only when a color is given, which lets onCreate use
                // containsKey to tell "no color" apart from any int value.
                arguments = Bundle().apply {
                    putSerializable("param1", comment)
                    if(bgColor != null)
                        // defaultColor keeps only the color for the default state.
                        putInt("param2", bgColor.defaultColor)
                }
            }
    }
}
