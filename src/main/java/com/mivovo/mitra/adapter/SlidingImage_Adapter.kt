/*
 * Feeds a ViewPager with one page per image URL, which Glide loads into a rounded image view. Each
 * page is added to the container in instantiateItem and removed in destroyItem. The page view
 * itself is the key that isViewFromObject compares. Tapping an image opens SlideshowDialogFragment
 * with the whole list and the tapped position.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.mivovo.mitra.R
import com.mivovo.mitra.fragments.SlideshowDialogFragment

class SlidingImage_Adapter(private val context: Context, private val imagesList: ArrayList<String>) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imagesList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.each_image_detail, view, false)!!
        // The each_image_detail layout must hold a RoundRectCornerImageView with id image, or the
        // cast throws.
        val mImageView = imageLayout.findViewById<View>(R.id.image) as RoundRectCornerImageView
        Glide.with(context).load(imagesList[position]).into(mImageView)
        // Page order inside the container does not matter to the pager
        view.addView(imageLayout)
        mImageView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("images", imagesList)
            bundle.putInt("position", position)
            // The context must be a FragmentActivity, since the dialog is shown through its
            // support fragment manager.
            val fm = (context as FragmentActivity).supportFragmentManager
            val ft = fm.beginTransaction()
            val newFragment = SlideshowDialogFragment.newInstance()
            newFragment.setArguments(bundle)
            newFragment.show(ft, "slideshow")
        }
        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The pager keeps no adapter state across saves: saveState returns null and restoreState
     * ignores its input.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
