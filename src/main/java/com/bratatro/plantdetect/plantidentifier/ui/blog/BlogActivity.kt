/*
 * Builds the blog screen from four parts: a banner ad, an image carousel that moves forward by
 * itself every five seconds, a horizontal hot-topic list and a vertical for-you list of BlogItem
 * entries. initView wires everything once. checkAds writes a stored flag into the blogBanner
 * unit's readyFlow before both banner loads start. The carousel timer runs on a main-thread
 * handler: each page selection cancels and reposts autoScrollRunnable, and the page change that
 * runnable causes selects a new page. This keeps the cycle going until onDestroy removes it.
 */
package com.bratatro.plantdetect.plantidentifier.ui.blog

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads.AdGroups
import base.BaseActivity
import bloglist.BlogAdapter
import bloglist.BlogItem
import com.talvinia.app.monetization.AdLoader
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.bratatro.plantdetect.plantidentifier.R
import remoteconfig.RemoteConfigFlags
import databinding.BlogBinding
import kotlinx.coroutines.flow.MutableStateFlow
import pager.BlogPagerAdapter
import transformer.CarouselPageTransformer
import utils.ToastUtils

class BlogActivity : BaseActivity<BlogBinding>(R.layout.activity_blog) {

    override fun initView() {
        BannerAdUnit.prepare(this)
        // An exception thrown while setting up the banner is shown as a toast, so the rest of the
        // screen still gets built.
        try {
            checkAds()
        } catch (e: Exception) {
            ToastUtils.show(this, "Error: ${e.message}")
        }
        // Back
        binding.btnBack.setOnClickListener { finish() }

        // Carousel
        val adapter = BlogPagerAdapter(carouselLayouts) { _, _ -> }

        binding.viewPager.apply {
            this.adapter = adapter
            setPageTransformer(CarouselPageTransformer())
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and giving it side
            // padding with clipToPadding off lets the neighbouring pages show at the edges.
            val recyclerView = getChildAt(0) as RecyclerView
            recyclerView.apply {
                val padding = resources.getDimension(R.dimen._20sdp).toInt()
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            // Starts near the middle of the Int range, rounded down to a multiple of the layout
            // count so it maps to the first layout: 1073741823 % 3 is 0, so the pager opens at
            // 1073741823, which is real position 0.
            val startItem = Int.MAX_VALUE / 2
            setCurrentItem(startItem - (startItem % carouselLayouts.size), false)
        }

        // Auto scroll
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Removing before posting keeps only one advance pending, so a manual swipe
                // restarts the 5000 ms wait instead of adding a second timer.
                handler.removeCallbacks(autoScrollRunnable)
                handler.postDelayed(autoScrollRunnable, 5000)
                // Folds the large pager index back into 0 to size minus 1 for the indicator; for
                // example, position 1073741825 gives 2.
                val realPosition = position % carouselLayouts.size
                binding.threeDotsLoadingView.updateIndicator(realPosition, false)
            }
        })

        // Hot topic
        val hotTopicItems = listOf(
            BlogItem("100 Years of Houseplants", "Houseplants have been a fixture of American households since the 1920s, used as cozy accents or flashy focal points, gifted in times of celebration, and received a", R.drawable.img_item_100_year, BlogItemType.HOT_TOPIC,"blog_1"),
            BlogItem("7 Tips for Faster Seed Germination", "Whether you’re starting indoors, outdoors, or a bit of both, there are some great ways to get your plants growing faster. These same habits can also give you a more successful germination rate.", R.drawable.img_item_7_tips, BlogItemType.HOT_TOPIC,"blog_3"),
            BlogItem("How to Plant, Grow, and Care for Wisteria", "Wisteria has been decorating American gardens since the early 1800s. The plant was brought here from Asia as an ornamental plant. These plants are long-lived and symbolize immortality and", R.drawable.img_item_how_to_plant, BlogItemType.HOT_TOPIC,"blog_14"),
            BlogItem("5 Best Beginner Flowers for Hanging Baskets", "Houseplants have been a fixture of American households since the 1920s, used as cozy accents or flashy focal points, gifted in times of celebration, and received a", R.drawable.img_item_5_best, BlogItemType.HOT_TOPIC,"blog_7")
        )

        binding.rvHotTopic.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = BlogAdapter(hotTopicItems)
            setHasFixedSize(true)
        }

        // For you
        val forYouItems = listOf(
            BlogItem("100 Years of Houseplants", "January, 2025", R.drawable.img_item_100_year, BlogItemType.FOR_YOU,"blog_1"),
            BlogItem("7 Tips for Faster Seed Germination", "March, 2024", R.drawable.img_item_7_tips, BlogItemType.FOR_YOU,"blog_3"),
            BlogItem("How to Plant, Grow, and Care for Wisteria", "January, 2025", R.drawable.img_item_how_to_plant, BlogItemType.FOR_YOU,"blog_14"),
            BlogItem("5 Best Beginner Flowers for Hanging Baskets", "March, 2024", R.drawable.img_item_5_best, BlogItemType.FOR_YOU,"blog_7"),
            BlogItem("8 Things to Check For Before Bringing Home a New Houseplant", "January, 2025", R.drawable.item_blog_8_things_1, BlogItemType.FOR_YOU,"blog_2"),
            BlogItem("5 Tricks to Prevent Damping Off in Your Seedlings", "March, 2024", R.drawable.item_blog_5_tricks_1, BlogItemType.FOR_YOU,"blog_4"),
            BlogItem("6 Best Hydroponic Houseplants and How to Grow Them", "March, 2024", R.drawable.item_blog_6_best_1, BlogItemType.FOR_YOU,"blog_5"),
            BlogItem("6 Ways to Grow Healthier Container Plants", "January, 2025", R.drawable.item_blog_6_ways_1, BlogItemType.FOR_YOU,"blog_6"),
            BlogItem("7 Ranunculus Growing Secrets for Cut Flower Gardeners", "March, 2024", R.drawable.item_blog_7_ranun_1, BlogItemType.FOR_YOU,"blog_8"),
            BlogItem("How to Plant, Grow, and Care for Old Lady Cactus", "March, 2024", R.drawable.item_blog_how_to_plant_1, BlogItemType.FOR_YOU,"blog_9")
        )

        // The for-you list reuses the first four hot-topic keys and adds six more, and its second
        // text is a short label instead of an excerpt.
        binding.rvForYou.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = BlogAdapter(forYouItems)
            setHasFixedSize(true)
        }
    }

    /**
     * The handler is bound to the main looper, so autoScrollRunnable touches the ViewPager on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * There are three page layouts, and this size is the modulus for both the start index and the
     * indicator position.
     */
    val carouselLayouts = listOf(R.layout.item_image_1, R.layout.item_image_2, R.layout.item_image_3)

    // Moves the carousel to the next page
    val autoScrollRunnable = Runnable {
        // The runnable reads binding only when it runs, so it can be built as a field before the
        // view exists. Advancing one index fires onPageSelected, which schedules the next run.
        val next = binding.viewPager.currentItem + 1
        binding.viewPager.currentItem = next
    }

    fun checkAds() {
        val adsUnit = AdGroups.blogBanner

        // The flag is read from the remote_config preferences file; a missing value comes back
        // null and is turned into an empty string for parseFlag, with true as its other argument.
        val bannerFlag = getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(
            "is_load_banner_others", ""
        )
        // readyFlow is set before either of the banner loads below starts.
        adsUnit.readyFlow.value = RemoteConfigFlags.parseFlag(bannerFlag ?: "", true)
        BannerAdUnit.loadBanner(adsUnit, baseContext)

        // isBannerLoaded is a field, so it already exists when initView calls this method.
        AdLoader.loadBanner(this@BlogActivity, this@BlogActivity, AdGroups.blogBanner, binding.bannerContainer, isBannerLoaded)

    }

    val isBannerLoaded = MutableStateFlow(false)

    override fun onDestroy() {
        // The auto-scroll reposts itself on each page change, so it stops with the screen.
        handler.removeCallbacks(autoScrollRunnable)
        super.onDestroy()
    }
}
