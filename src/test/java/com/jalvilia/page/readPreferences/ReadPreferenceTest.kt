package com.jalvilia.page.readPreferences

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.row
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer

/** The reading preference: sex and tags saved only when changed, and read back. */
@RunWith(RobolectricTestRunner::class)
class ReadPreferenceTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
        UserSessionUtils.setUserOpenId("3001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aChangedChoiceIsSavedAndReadBackNextTime() {
        val page = open()
        page.binding.languageTextOne.performClick()
        page.binding.saveButton.performClick()
        assertFalse(page.isFinishing)

        row(page.binding.rv, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        row(dialog.findViewById<RecyclerView>(R.id.rv), 2).performClick()
        dialog.findViewById<View>(R.id.tv_save).performClick()
        page.binding.saveButton.performClick()
        until { page.isFinishing }
        assertEquals(listOf(3), server.state.userById(3001).prefTags)
        assertEquals(1, server.state.userById(3001).prefSex)

        val again = open()
        assertEquals(listOf(3), again.mViewModel.vmSelectedTag.value!!.map { it.tagId })
        assertEquals(1, again.binding.selectedLanguage)
    }

    private fun open(): ReadPreferenceInfoActivity {
        val page = start(ReadPreferenceInfoActivity::class.java)
        until { page.mViewModel.vmAllTag.value != null && page.mViewModel.vmSelectedTag.value != null }
        return page
    }
}
