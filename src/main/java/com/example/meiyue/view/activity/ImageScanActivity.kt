/*
 * Shows a list of image paths in a swipeable pager with a "current/total" title, and can let the
 * user delete the image on screen. The list, the start index and the edit flag come from the
 * launching intent in init, which then sets up the adapter and the page listener. Deleting removes
 * the entry, clamps the index and makes the pager rebuild its pages. On finish, the list, possibly
 * shortened, goes back on the same intent as RESULT_OK.
 */
package com.example.meiyue.view.activity

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import com.example.meiyue.R
import com.example.meiyue.modle.utils.UIUtils
import com.example.meiyue.view.activity.base.BaseActivity
import com.example.meiyue.widget.HeadView
import com.example.meiyue.widget.photoview.PhotoView
import java.io.Serializable

class ImageScanActivity : BaseActivity(), View.OnClickListener {

    var viewPager: ViewPager? = null
    var headView: HeadView? = null
    var pagerAdapter: MyPagerAdapter? = null
    var imageList: ArrayList<String>? = null
    /**
     * init overwrites this, and a missing extra there gives 0, not 1.
     */
    var currentItem = 1
    var isEdit = true

    companion object {
        val IMAGE_LIST = "imageList"
        val CURRENT_ITEM = "currentItem"
        val IS_EDIT = "isEdit"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_scan
    }

    override fun init() {
        headView = findViewById(R.id.headView)
        viewPager = findViewById(R.id.viewPager)

        imageList = intent.getSerializableExtra(IMAGE_LIST) as? ArrayList<String>
        currentItem = intent.getIntExtra(CURRENT_ITEM, 0)
        // Falls back to the field's current value, so a missing extra leaves deleting enabled.
        isEdit = intent.getBooleanExtra(IS_EDIT, isEdit)

        headView?.setRightOnClick(this)

        pagerAdapter = MyPagerAdapter()
        viewPager?.adapter = pagerAdapter
        // Passing false jumps straight to the start page with no scroll animation.
        viewPager?.setCurrentItem(currentItem, false)
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentItem = position
                updateTitle()
            }
        })
        updateTitle()
        headView?.showRightImg(isEdit)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.head_add_icon) {
            // Removes by the pager's own index, which onPageSelected keeps mirrored in
            // currentItem.
            var postion = viewPager!!.currentItem
            imageList?.removeAt(postion)
            // Deleting the last image closes the screen, and finish then returns the empty list.
            if (imageList!!.size == 0) {
                finish()
                return
            }
            // For example, with 3 images and index 2 shown, deleting leaves 2 images, so the index
            // clamps to 1 and the title reads "2/2".
            if (currentItem >= imageList!!.size) currentItem = imageList!!.size - 1
            updateTitle()
            pagerAdapter?.notifyDataSetChanged()
            viewPager?.setCurrentItem(currentItem, false)
        }
    }

    override fun finish() {
        // Writes the edited list back under the same key it was read from, so the caller gets it
        // from the result intent.
        intent.putExtra(IMAGE_LIST, imageList as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    fun updateTitle() {
        var title = "" + (currentItem + 1) + "/" + imageList?.size
        headView?.setCenterText(title)
    }

    inner class MyPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return imageList!!.size
        }

        override fun instantiateItem(container: ViewGroup?, position: Int): Any {
            var photoView: PhotoView = PhotoView(mContext)
            UIUtils.showQiNiuImg(mContext, photoView, imageList?.get(position))
            container?.addView(photoView)
            return photoView
        }

        override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
            container?.removeView(`object` as? View)
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
         * deleted image does not stay on screen.
         */
        override fun getItemPosition(obj: Any?): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
