/*
 * Drives ReadPreferenceInfoActivity through a user's taps against a StubServer that is rebuilt for
 * each test, with the session's open id set to 3001 so that the server's user 3001 holds what gets
 * saved. The test first saves a sex choice alone and sees the page still open. It then picks a tag
 * in the tag dialog and saves again, waits for the page to finish, and reads the stored tags and
 * sex off the server. A second page then checks that both values load back. The helpers open, tap
 * and row each wait or assert before acting, so no step runs on a page that is only half loaded.
 */
package com.jalvilia.page.readPreferences

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.pointsculture.finovel.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import testsupport.UserTaps

/** The reading preference: sex and tags saved only when changed, and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ReadPreferenceTest {
    /**
     * Set in setUp and stopped in tearDown, so each test starts from fresh server state.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
        // The id "3001" must match the userById(3001) lookups below, or the asserts would read
        // another user's record.
        UserSessionUtils.setUserOpenId("3001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aChangedChoiceIsSavedAndReadBackNextTime() {
        val page = open()
        assertEquals(page.getString(R.string.Reading_Preference), UserTaps.words(page.binding.titleText))
        UserTaps.assertShown(page.binding.titleLeftImage)
        // Choosing the option labelled "man" is what later shows up as prefSex 1 on the server and
        // as selectedLanguage 1 on the reopened page.
        tap(page.binding.languageTextOne, page.getString(R.string.man))
        tap(page.binding.saveButton, page.getString(R.string.save))
        // After the first save, with only the sex chosen, the page has not started finishing;
        // after the second save the test waits until it does.
        assertFalse(page.isFinishing)

        // Row 0 must read Select_book_tags; tapping it opens the dialog that getLatestDialog picks
        // up next.
        tap(row(page.binding.rv, 0), page.getString(R.string.Select_book_tags))
        val dialog = ShadowDialog.getLatestDialog()
        // Position 2 in the dialog, labelled "Urban", is the tag the server is expected to keep as
        // tag id 3.
        tap(row(dialog.findViewById(R.id.rv), 2), "Urban")
        UserTaps.tap(dialog.findViewById<View>(R.id.tv_save))
        tap(page.binding.saveButton, page.getString(R.string.save))
        // The server asserts run only once the activity is finishing, so the save request has been
        // answered by then.
        until { page.isFinishing }
        assertEquals(listOf(3), server.state.userById(3001).prefTags)
        assertEquals(1, server.state.userById(3001).prefSex)

        val again = open()
        // open() already waited for vmSelectedTag to be non-null, so the read-back comes from the
        // server's saved record.
        assertEquals(listOf(3), again.mViewModel.vmSelectedTag.value!!.map { it.tagId })
        assertEquals(1, again.binding.selectedLanguage)
    }

    private fun open(): ReadPreferenceInfoActivity {
        val page = start(ReadPreferenceInfoActivity::class.java)
        // Both the full tag list and the selected tags must be loaded before any tap, since rows
        // and selections are built from them.
        until { page.mViewModel.vmAllTag.value != null && page.mViewModel.vmSelectedTag.value != null }
        return page
    }

    /** Taps [view] once it shows and reads [words], as a user picks a control by what it says. */
    private fun tap(view: View, words: String) {
        // The label is checked before the tap, so a wrong control fails the assert instead of
        // being tapped.
        assertEquals(words, UserTaps.words(view))
        UserTaps.tap(view)
    }

    private fun row(list: RecyclerView, position: Int): View {
        var row: View? = null
        // RecyclerView creates the holder only after layout, so the loop retries until the holder
        // at position exists; row is written from inside the lambda.
        until { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        return row!!
    }
}
