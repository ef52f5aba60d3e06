/*
 * Backs a ViewPager with a caller-built list of fragments and a parallel list of titles, both
 * indexed by page position. addFragment must be called once per page, in page order, before the
 * pager asks for pages. Item ids come from each title's hash, and instantiateItem records the tag
 * of each fragment it returns, keyed by position.
 */
package com.mivovo.mitra.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(mFragmentManager: FragmentManager) :
    FragmentPagerAdapter(mFragmentManager) {

    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()
    private val mFragmentTags: MutableMap<Int, String?>

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Appends to both lists together, which keeps fragment and title at the same index.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    /**
     * FragmentPagerAdapter names its stored fragments by this id, so pages with equal titles get
     * the same id.
     */
    override fun getItemId(position: Int): Long = mFragmentTitleList[position].hashCode().toLong()

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    /**
     * super may hand back a fragment the manager already holds instead of creating one, so the tag
     * is read from the returned item.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is Fragment) {
            // record the fragment tag here.
            mFragmentTags[position] = item.tag
        }
        return item
    }

    /**
     * Reads straight from the list, the same as getItem.
     */
    fun getFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    init {
        mFragmentTags = HashMap()
    }
}
