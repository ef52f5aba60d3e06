/*
 * Drives the home screen's news tab and the post detail screen through Robolectric against the
 * in-process test server, then compares what the views show with the server's JSON. openFeed signs
 * in a user, builds HomeActivity and selects pager page 3 so the feed fragment gets a view.
 * openDetail builds PostDetailActivity straight from a post id. posts, post and likedBy read the
 * server's state at the moment they are called, so expected values follow any change an earlier
 * step made. Tests wait for an adapter count or a text view to fill before asserting, because the
 * views fill only after the server answers.
 */
package com.mivovo.mitra.news

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.row
import com.mivovo.mitra.TestBackend.text
import com.mivovo.mitra.TestBackend.waitFor

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.PostDetailActivity
import com.mivovo.mitra.fragments.NewsFeedFragment
import com.mivovo.mitra.fragments.SlideshowDialogFragment
import com.srx.widget.PullToLoadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Issue 5: the news feed, likes, a post's detail, comments and the slideshow, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Sorts by the numeric id, highest first, which is the order the feed must show. Ids 3, 7, 5
     * give 7, 5, 3, and because the sort is on asInt, "10" comes before "9".
     */
    private fun posts(): List<JsonObject> =
        TestBackend.server.data().getAsJsonArray("posts").map { it.asJsonObject }.sortedByDescending { it["id"].asInt }

    /**
     * Matches on the id's string form; first throws NoSuchElementException when no post has that
     * id.
     */
    private fun post(id: String) = posts().first { it["id"].asString == id }

    /**
     * True when the post's "likes" array holds userId as a string; an empty array gives false.
     */
    private fun likedBy(p: JsonObject, userId: String) = p.getAsJsonArray("likes").any { it.asString == userId }

    /** Home with the News tab selected for seed employee [userId]; returns the feed's list. */
    private fun openFeed(userId: String = "4", empCode: String = "1004", onRoll: String = "0"): Pair<NewsFeedFragment, RecyclerView> {
        // With the default onRoll "0" the feed shows the native list; onRollEmployeeSeesThePortal
        // passes "1" to get the web view instead.
        TestBackend.signIn(userId, empCode, onRoll)
        TestBackend.skipGuides()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Index 3 is the news tab. Selecting it lets the pager attach the feed fragment's view,
        // which the wait below looks for.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        // The fragment must already have a view here, because requireView below throws
        // IllegalStateException when it has none.
        waitFor { home.supportFragmentManager.fragments.any { it is NewsFeedFragment && it.view != null } }
        val feed = home.supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().first()
        // The RecyclerView is reached through the PullToLoadView's recyclerView property, not by
        // its own id.
        return feed to feed.requireView().findViewById<PullToLoadView>(R.id.pullToLoadView).recyclerView
    }

    /** The row of [position], bound by the feed's own adapter. */
    private fun openDetail(postId: String, userId: String = "4"): PostDetailActivity {
        // The employee code is "100" followed by userId, so "4" gives "1004", the same pair
        // openFeed uses by default.
        TestBackend.signIn(userId, "100$userId")
        // The post is chosen only by the "post_id" string extra, the same key the feed row click
        // puts on its intent.
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("post_id", postId)).setup().get()
        // The description stays empty until the post has loaded, so this wait marks the detail as
        // ready.
        waitFor { detail.findViewById<TextView>(R.id.postDescDetail).text.isNotEmpty() }
        return detail
    }

    @Test
    fun feedShowsPostsNewestFirst() {
        val (_, rv) = openFeed()
        // Waits for five rows, or for every post when fewer than five exist; with 3 posts it waits
        // for 3.
        waitFor { rv.adapter!!.itemCount >= Math.min(5, posts().size) }
        val newest = posts()[0]
        val first = row(rv, 0)
        assertEquals(newest["post_description"].asString, first.text(R.id.postDesc))
        assertEquals("Asha Rao", first.text(R.id.postbyName))
        assertEquals(newest.getAsJsonArray("likes").size().toString(), first.text(R.id.likesCount))
        assertEquals(newest.getAsJsonArray("comments").size().toString(), first.text(R.id.commentCount))
        // Expects the newest post's timestamp shown as month, day and 12-hour time.
        assertEquals("Dec 10, 04:30 PM", first.text(R.id.tvPostOn))
        // post type "2" shows its first image, type "1" none
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.postPhotos).visibility)
        // Row 1 is expected to hold a text-only post, so its photo area is removed from the
        // layout.
        assertEquals(View.GONE, row(rv, 1).findViewById<View>(R.id.postPhotos).visibility)
    }

    @Test
    fun onRollEmployeeSeesThePortal() {
        val (feed, rv) = openFeed("6", "1006", "1")
        val web = feed.requireView().findViewById<android.webkit.WebView>(R.id.webviewPosts)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, rv.visibility)
        // The shadow records the last URL passed to the web view, which must be
        // Constants.POST_URL.
        assertEquals(Constants.POST_URL, (shadowOf(web) as ShadowWebView).lastLoadedUrl)
    }

    @Test
    fun pagingLoadsTheNextPageThenStops() {
        val (_, rv) = openFeed()
        // The server's total is taken before any paging, to know what the full list should hold.
        val all = posts().size
        waitFor { rv.adapter!!.itemCount >= 5 }
        // scrolling to the last row asks for the next page, with the pid of the first
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // Waits for exact equality, so the second page must bring every remaining post and add no
        // repeats.
        waitFor { rv.adapter!!.itemCount == all }
        // The oldest post, last after the descending sort, must end up in the last row.
        assertEquals(posts().last()["post_description"].asString, row(rv, all - 1).text(R.id.postDesc))
        // the page after the last one is empty: paging stops, nothing is added
        rv.scrollToPosition(all - 1)
        // Scrolls a little past the end so the load trigger can fire again.
        rv.scrollBy(0, 10)
        // Advances the main looper ten times by 100 ms with short real sleeps in between, giving
        // any late answer time to arrive and post its rows before the count is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(all, rv.adapter!!.itemCount)
    }

    @Test
    fun likeFromTheFeedTogglesOnTheServerAndPullRefreshShowsIt() {
        val (_, rv) = openFeed()
        waitFor { rv.adapter!!.itemCount >= 1 }
        val id = posts()[0]["id"].asString
        // The count and like state are read from the server before the click, so the test works
        // whichever state the data starts in.
        val before = post(id).getAsJsonArray("likes").size()
        val wasLiked = likedBy(post(id), "4")
        val first = row(rv, 0)
        // Clicks the icon for the current state: the liked icon to unlike, the unliked icon to
        // like.
        first.findViewById<View>(if (wasLiked) R.id.ivLikeImg else R.id.ivUnlikeImg).performClick()
        // the row changes at once
        val expected = if (wasLiked) before - 1 else before + 1
        assertEquals(expected.toString(), row(rv, 0).text(R.id.likesCount))
        // The server must flip user 4's presence in "likes".
        waitFor { likedBy(post(id), "4") != wasLiked }
        // a pull at the top of the list reloads from the server
        val pull = rv.parent as PullToLoadView
        // A down at y=10, a move to y=400 at t+50 and an up at t+60, all at x=10, make a downward
        // drag the PullToLoadView takes as a pull from the top.
        val t = SystemClock.uptimeMillis()
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 400f, 0))
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f, 400f, 0))
        // Waiting for an empty adapter first proves the old rows were dropped. A wait for only one
        // or more rows could pass on the stale list.
        waitFor { rv.adapter!!.itemCount == 0 }
        waitFor { rv.adapter!!.itemCount >= 1 }
        val reloaded = row(rv, 0)
        // The reloaded row must show the server's count, not the locally changed one.
        assertEquals(expected.toString(), reloaded.text(R.id.likesCount))
        assertEquals(View.VISIBLE, reloaded.findViewById<View>(if (wasLiked) R.id.ivUnlikeImg else R.id.ivLikeImg).visibility)
    }

    @Test
    fun rowOpensThePostDetail() {
        val (feed, rv) = openFeed()
        waitFor { rv.adapter!!.itemCount >= 5 }
        // Index 4 is the fifth newest post, inside the five rows waited for above.
        val p = posts()[4]
        row(rv, 4).performClick()
        // Robolectric records the started intent instead of launching it; nextStartedActivity
        // hands back that intent.
        val started = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, started.component!!.className)
        assertEquals(p["id"].asString, started.getStringExtra("post_id"))
        // The detail is built from the very intent the row started, so its extra is what selects
        // the post.
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, started).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.postDescDetail).text.isNotEmpty() }
        assertEquals(p["post_description"].asString, detail.findViewById<TextView>(R.id.postDescDetail).text.toString())
        assertEquals("Asha Rao", detail.findViewById<TextView>(R.id.postByName).text.toString())
        assertEquals("Nov 09, 06:00 PM", detail.findViewById<TextView>(R.id.postOnDetail).text.toString())
        val images = p.getAsJsonArray("post_images").size()
        // The pager needs one page for each entry in "post_images".
        assertEquals(images, detail.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.indicator).visibility)
        val comments = detail.findViewById<RecyclerView>(R.id.rvPostComment)
        assertEquals(p.getAsJsonArray("comments").size(), comments.adapter!!.itemCount)
        // The comment counter must agree with the number of rows in the comment list.
        assertEquals(comments.adapter!!.itemCount.toString(), detail.findViewById<TextView>(R.id.commentCountDetail).text.toString())
    }

    @Test
    fun likeInTheDetailReloadsAndBackUpdatesTheFeedRow() {
        val (feed, rv) = openFeed()
        // Three rows are needed so that index 2 exists.
        waitFor { rv.adapter!!.itemCount >= 3 }
        val id = posts()[2]["id"].asString
        val wasLiked = likedBy(post(id), "4")
        val before = post(id).getAsJsonArray("likes").size()
        row(rv, 2).performClick()
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, shadowOf(feed.requireActivity()).nextStartedActivity).setup().get()
        val count = detail.findViewById<TextView>(R.id.likesCountDetail)
        // The like count is empty until the detail has loaded.
        waitFor { count.text.isNotEmpty() }
        detail.findViewById<View>(if (wasLiked) R.id.likeImage else R.id.unLikeImage).performClick()
        val expected = (if (wasLiked) before - 1 else before + 1).toString()
        // Waits for the count the detail shows after the like call returns.
        waitFor { count.text.toString() == expected }
        assertEquals(View.VISIBLE, detail.findViewById<View>(if (wasLiked) R.id.unLikeImage else R.id.likeImage).visibility)
        // The server state must have flipped as well.
        assertEquals(!wasLiked, likedBy(post(id), "4"))
        // Back tells the feed, whose row shows the new state
        detail.onBackPressed()
        // The row is read again on each check until the feed rebinds it with the new count.
        waitFor { row(rv, 2).text(R.id.likesCount) == expected }
        assertEquals(View.VISIBLE, row(rv, 2).findViewById<View>(if (wasLiked) R.id.ivUnlikeImg else R.id.ivLikeImg).visibility)
    }

    @Test
    fun commentIsStoredAndShown() {
        val detail = openDetail("3")
        val list = detail.findViewById<RecyclerView>(R.id.rvPostComment)
        val before = post("3").getAsJsonArray("comments").size()
        // The nanoTime suffix keeps the comment text unique even when the same post already
        // carries earlier test comments.
        val text = "Well done team " + System.nanoTime()
        detail.findViewById<EditText>(R.id.etComment).setText(text)
        detail.findViewById<View>(R.id.ivComment).performClick()
        // The adapter can still be null before the comments load, hence the safe call; one new row
        // is expected.
        waitFor { list.adapter?.itemCount == before + 1 }
        assertEquals("", detail.findViewById<EditText>(R.id.etComment).text.toString())
        assertEquals((before + 1).toString(), detail.findViewById<TextView>(R.id.commentCountDetail).text.toString())
        // The new comment sits at index before, the end of the list; with 2 earlier comments it is
        // index 2. Scrolling there gets a holder bound for it.
        list.scrollToPosition(before)
        // findViewHolderForAdapterPosition returns null until that position has been laid out.
        waitFor { list.findViewHolderForAdapterPosition(before) != null }
        val shown = list.findViewHolderForAdapterPosition(before)!!.itemView
        assertEquals(text, shown.text(R.id.commentDesc))
        assertEquals("Rahul Verma", shown.text(R.id.commentByName))
    }

    @Test
    fun emptyCommentIsRefused() {
        val detail = openDetail("3")
        val before = post("3").getAsJsonArray("comments").size()
        detail.findViewById<View>(R.id.ivComment).performClick()
        // Idles the looper so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter the comment", ShadowToast.getTextOfLatestToast())
        // An unchanged server count shows nothing was sent.
        assertEquals(before, post("3").getAsJsonArray("comments").size())
    }

    @Test
    fun tappingAnImageOpensTheSlideshowAtIt() {
        val detail = openDetail("2")
        val pager = detail.findViewById<ViewPager>(R.id.pager)
        // Selecting page 1 makes the pager lay out the second image page.
        pager.currentItem = 1
        // Both pages must be laid out and measured; with a width of 0 the search below would match
        // the first page.
        waitFor { pager.childCount >= 2 && pager.width > 0 }
        // the second page lies one pager width to the right
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left >= pager.width }
        page.findViewById<View>(R.id.image).performClick()
        waitFor { detail.supportFragmentManager.findFragmentByTag("slideshow") != null }
        val show = detail.supportFragmentManager.findFragmentByTag("slideshow") as SlideshowDialogFragment
        waitFor { show.view != null }
        val count = show.requireView().findViewById<TextView>(R.id.lbl_count)
        // The counter reads position plus one "of" the total; opened at index 1 of 2 images it
        // shows "2 of 2".
        assertEquals("2 of 2", count.text.toString())
        show.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
        // Read with no looper idle, so the label must change as soon as the page is set.
        assertEquals("1 of 2", count.text.toString())
        assertFalse(detail.isFinishing)
        // The slideshow is shown as a dialog while the detail stays open beneath it.
        assertTrue(show.showsDialog)
    }
}
