/*
 * Feeds a ViewPager2 one CommentPageFragment per comment, each built through newInstance with the
 * same shared tint. The page count is the array length.
 */
package com.obnevik.muslim.compassapp21.purchase.comment_page

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import comments.Comment

class CommentPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val comments: Array<Comment>,
    private val bgColor: ColorStateList?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * ViewPager2 asks for positions 0 until comments.size and may call this again to recreate a
     * page, so a new fragment is built from the arguments each time.
     */
    override fun createFragment(position: Int): Fragment {
        return CommentPageFragment.newInstance(comments[position], bgColor)
    }
}
