/*
 * Drives the word-collect task screen and its card-record screen against a StubServer, signed in
 * as the reader before each test. Each test opens the task through WordCollectTaskActivity.open
 * and follows the started intent with ReaderStart.follow. It then clicks the real views and waits
 * with ReaderScreens.idleUntil until the screen or the server's state shows the result. Card
 * ownership, opened state and gifts are read straight from server.state, so the assertions check
 * what the server recorded, not only what the screen shows.
 */
package com.jalvilia.page.wordCollectTask

import android.widget.EditText
import android.widget.TextView
import com.jalvilia.adapter.WordPackageTaskAdapter
import com.jalvilia.page.wordCollectTask.record.CardRecordActivity
import androidx.recyclerview.widget.RecyclerView
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The word-collect task as WordCollectTaskActivity.open starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WordCollectTaskTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Throws NoSuchElementException when no held card has the id, which fails the test at the
     * lookup.
     */
    private fun card(id: String) = server.state.heldCards.first { it.id == id }

    private fun open(): WordCollectTaskActivity {
        WordCollectTaskActivity.open(RuntimeEnvironment.getApplication())
        // The open call only records a start; follow builds the activity from that recorded
        // intent.
        return ReaderStart.follow() as WordCollectTaskActivity
    }

    @Test
    fun theRulesButtonShowsTheServersRules() {
        val activity = open()
        // A non-empty count means the task data has loaded, so the rules are there before the
        // click.
        assertTrue(ReaderScreens.idleUntil { activity.binding.countText.text.isNotEmpty() })
        activity.binding.closeIcon.performClick()
        assertEquals("Collect the letters of READ MORE, then compose them into a card.",
            (ReaderScreens.inDialog(R.id.tv_html) as TextView).text.toString())
        ReaderScreens.inDialog(R.id.iv_close_dialog)!!.performClick()
        // Waits until no shown dialog is still showing, which proves the close button dismissed
        // the rules.
        assertTrue(ReaderScreens.idleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } })
    }

    @Test
    fun aCardFlippedCompletesThePhraseThatThenComposes() {
        val activity = open()
        val carousel = activity.binding.cardCarousel
        assertTrue(ReaderScreens.idleUntil { carousel.findViewById<android.view.View>(R.id.fl_card) != null })

        // an O is lacking until the card is flipped
        activity.binding.cardContainer.performClick()
        // Composing is refused with the lack_cards toast while a needed letter card is still
        // unopened.
        assertTrue(ReaderScreens.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.lack_cards) })

        carousel.findViewById<android.view.View>(R.id.fl_card).performClick()
        // The flip is checked on the server: card c1 must be marked opened there.
        assertTrue(ReaderScreens.idleUntil { card("c1").opened })

        activity.binding.cardContainer.performClick()
        val words = ReaderScreens.inDialog(R.id.tv_compose_words) as TextView
        assertTrue(words.text.toString(), words.text.contains("READ"))
        // After composing, exactly one card owned by user 3001 has a code set.
        assertEquals(1, server.state.heldCards.count { it.owner == 3001L && it.code != null })
    }

    @Test
    fun aCardSentReachesTheFriendOnTheServer() {
        val activity = open()
        val packs = activity.binding.wordList
        assertTrue(ReaderScreens.idleUntil { packs.childCount > 0 })
        // the package of opened R cards
        val r = (packs.adapter as WordPackageTaskAdapter).data.indexOfFirst { it.cardType == 2 && it.cardName == "R" }
        // A row that is off screen has no view holder, so the list scrolls to it first.
        packs.scrollToPosition(r)
        assertTrue(ReaderScreens.idleUntil { packs.findViewHolderForAdapterPosition(r) != null })
        packs.findViewHolderForAdapterPosition(r)!!.itemView.performClick()
        val carousel = activity.binding.cardCarousel
        assertTrue(ReaderScreens.idleUntil { carousel.findViewById<android.view.View>(R.id.rl_present)?.isShown == true })
        carousel.findViewById<android.view.View>(R.id.rl_present).performClick()

        val userId = ReaderScreens.inDialog(R.id.et_user_id) as EditText
        userId.setText("3001")
        ReaderScreens.inDialog(R.id.tv_send)!!.performClick()
        // Sending to one's own id is refused with no wait, so this check happens before any reply
        // from the server.
        assertEquals(activity.getString(R.string.cannot_present_cards_to_yourself), ShadowToast.getTextOfLatestToast())
        userId.setText("9999")
        ReaderScreens.inDialog(R.id.tv_send)!!.performClick()
        // An unknown id is refused only after the server answers, hence the wait.
        assertTrue(ReaderScreens.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.user_not_exist_can_not_present) })
        userId.setText("3002")
        ReaderScreens.inDialog(R.id.tv_send)!!.performClick()
        // On success, card c2 changes owner on the server.
        assertTrue(ReaderScreens.idleUntil { card("c2").owner == 3002L })
    }

    @Test
    fun theRecordsListTheCardsReceivedAndSent() {
        fun gift(letter: String, from: Long, to: Long) = State.CardGift().also {
            // Each gift is added to the server's state as it is built, and it is also returned.
            it.cardId = "g$letter"; it.letter = letter; it.time = "2024-01-01"; it.from = from; it.to = to
            server.state.cardGifts.add(it)
        }
        gift("A", 3002, 3001)
        gift("B", 3001, 3002)
        gift("C", 3001, 3002)
        val task = open()
        task.binding.shareIcon.performClick()
        val records = ReaderStart.follow() as CardRecordActivity
        val pager = records.binding.vpComment
        // the received tab: the counts and the card from 3002; the sent tab: the two cards sent
        assertTrue(ReaderScreens.idleUntil { ReaderScreens.texts(pager).containsAll(listOf("Cards received: 1", "Cards sent: 2", "A")) })
        // Turning the pager to its second page shows the sent tab.
        pager.currentItem = 1
        assertTrue(ReaderScreens.idleUntil { ReaderScreens.texts(pager).containsAll(listOf("B", "C")) })
    }

    @Test
    fun theRecordsOfAnotherTaskHoldNoneOfThisTasksCards() {
        server.state.cardGifts.add(State.CardGift().also {
            it.cardId = "gA"; it.letter = "A"; it.time = "2024-01-01"; it.from = 3002; it.to = 3001
        })
        // Opens the record screen for the task id w0 directly, not through the task screen.
        val records = ReaderStart.open(CardRecordActivity.createIntent(RuntimeEnvironment.getApplication(), "w0")) as CardRecordActivity
        val pager = records.binding.vpComment
        assertTrue(ReaderScreens.idleUntil { ReaderScreens.texts(pager).any { it.startsWith("Cards received: ") } })
        // The gift to 3001 exists on the server, yet both counts stay 0 for this task id.
        assertTrue(ReaderScreens.texts(pager).toString(), ReaderScreens.texts(pager).containsAll(listOf("Cards received: 0", "Cards sent: 0")))
    }
}
