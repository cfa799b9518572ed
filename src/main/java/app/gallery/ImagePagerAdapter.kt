/*
 * Supplies ViewPager pages, one per ItemInfo, each showing the item's name, path and a
 * Picasso-loaded image. instantiateItem returns the inflated view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Bad input throws
 * while a page is built instead of showing a blank page.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.model3.ItemInfo
import com.applovin.mediation.adapters.google.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import transform.ImageTransform

class ImagePagerAdapter(context: Context, val images: List<ItemInfo>, val transformType: Int, val errorImageRes: Int, textAlign: String) : PagerAdapter() {
    /**
     * Taken from the context once, at construction, and reused for every page.
     */
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_gallery_pager, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image_view)!!
        val textView = view.findViewById<TextView>(R.id.description_view)!!
        val des = view.findViewById<TextView>(R.id.description_path_view)!!
        textView.text = images[position].name
        des.text = images[position].path

        // kind wins when set; otherwise initialKind is used and must be non-null, or the !!
        // throws. With kind = null and initialKind = 5, resource 5 is loaded; a chosen value of 0
        // throws.
        val requestCreator: RequestCreator = if (images[position].kind == null) {
            val imageLoader = Picasso.get()
            val resourceId = images[position].initialKind!!
            if (resourceId == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.")
            }
            imageLoader.load(resourceId)
        } else {
            val imageLoader = Picasso.get()
            val resourceId = images[position].kind!!
            if (resourceId == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.")
            }
            imageLoader.load(resourceId)
        }
        val transform = ImageTransform(transformType)
        if (transform.key() == null) {
            throw IllegalArgumentException("Transformation key must not be null.")
        }
        // Appended to any transformations already set.
        requestCreator.transform(transform)
        if (errorImageRes == 0) {
            throw IllegalArgumentException("Error image resource invalid.")
        }
        requestCreator.error(errorImageRes)
        // Starts an asynchronous load; errorImageRes is shown if it fails.
        requestCreator.into(imageView)
        container.addView(view)
        // Type 0 makes the listener return at once, so taps on the image do nothing.
        imageView.setOnClickListener(ActionClickListener(position, 0, this))
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
        // here.
        container.removeView(`object` as ConstraintLayout?)
    }
}
