/*
 * Shows a list of image URLs one per page in a full-screen dialog, with a counter label.
 * onCreateView reads the URL list and the starting index from the arguments. It then attaches an
 * adapter that loads each page with Glide, jumps to the start page and writes the counter. Later
 * page changes rewrite the counter through showCount. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.mivovo.mitra.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.FragmentSlideshowDialogBinding
import com.mivovo.mitra.databinding.ImageFullscreenPreviewBinding

/**
 * Full-screen pager over a post's images. Arguments: "images" (ArrayList<String> of URLs) and
 * "position" (the image shown first).
 */
class SlideshowDialogFragment : DialogFragment() {

    private var _binding: FragmentSlideshowDialogBinding? = null
    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Assigned before the adapter is attached, because getCount and instantiateItem read it.
     */
    private var images = ArrayList<String>()

    companion object {
        fun newInstance(): SlideshowDialogFragment {
            return SlideshowDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSlideshowDialogBinding.inflate(inflater, container, false)
        // requireArguments throws if no arguments were set; an absent "images" entry gives null,
        // which fails the cast to the non-null list type.
        @Suppress("UNCHECKED_CAST")
        images = requireArguments().getSerializable("images") as ArrayList<String>
        val position = requireArguments().getInt("position")
        binding.viewpager.adapter = ImagePagerAdapter()
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showCount(position)
            }
        })
        // Jumps without animation; the counter is then set directly, so the label is right for the
        // starting page too.
        binding.viewpager.setCurrentItem(position, false)
        showCount(position)
        return binding.root
    }

    private fun showCount(position: Int) {
        // Shows a 1-based index: position 2 with five images passes the format arguments 3 and 5.
        binding.lblCount.text = getString(R.string.slideshow_count, position + 1, images.size)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ImagePagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ImageFullscreenPreviewBinding.inflate(layoutInflater, container, false)
            Glide.with(this@SlideshowDialogFragment).load(images[position]).into(page.imagePreview)
            container.addView(page.root)
            return page.root
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
