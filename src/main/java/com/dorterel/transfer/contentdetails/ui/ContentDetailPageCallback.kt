package com.dorterel.transfer.contentdetails.ui

import androidx.viewpager2.widget.ViewPager2

/** Selects the page the user swiped to. */
internal class ContentDetailPageCallback(private val fragment: ContentDetailFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectPage(position)
    }
}
