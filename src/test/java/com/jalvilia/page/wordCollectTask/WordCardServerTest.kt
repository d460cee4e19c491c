package com.jalvilia.page.wordCollectTask

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CardOverTurnRequest
import com.jalvilia.net.request.ChangeTaskCardUserReq
import com.jalvilia.net.request.CountAllTaskCardReq
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.QueryTaskCardListReq
import com.jalvilia.net.request.QueryTaskCardRecordReceivedReq
import com.jalvilia.net.request.SynthesisCardRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import testsupport.ReaderServer

/** The word cards' server rules, through ApiEngine: a card flips once, composing needs every letter, a sent card moves. */
@RunWith(RobolectricTestRunner::class)
class WordCardServerTest {
    private lateinit var server: StubServer
    private val api get() = ApiEngine.apiService

    @Before
    fun setUp() {
        server = ReaderServer.start()
        login("reader@example.com", "secret123")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun login(email: String, password: String) = runBlocking {
        UserSessionUtils.setUserOpenId(api.emailLogin(EmailLoginReq(email, password)).responseData!!.userid)
    }

    private fun count(name: String) = runBlocking {
        api.countAllTaskCard(CountAllTaskCardReq()).responseData!!.cardList.first { it.cardType == 2 && it.cardName == name }.count
    }

    @Test
    fun composingNeedsEveryLetterAndSpendsThem() = runBlocking {
        assertEquals("lack", api.synthesisCard(SynthesisCardRequest("w1")).responseData!!.type)

        api.cardOverTurn(CardOverTurnRequest("w1", "single", "c1")).responseData!!
        assertNull(api.cardOverTurn(CardOverTurnRequest("w1", "single", "c1")).responseData)
        assertEquals(1, count("O"))

        val composed = api.synthesisCard(SynthesisCardRequest("w1")).responseData!!
        assertEquals("success", composed.type)
        assertEquals(listOf(4, 4), composed.userCardList.map { it.size })
        assertEquals(0, count("O"))
        assertEquals(0, count("R"))
        assertEquals("READ#MORE", api.queryTaskCardList(QueryTaskCardListReq(1)).responseData!!.cardList.single().cardName)
    }

    @Test
    fun aSentCardReachesTheFriendUnopened() = runBlocking {
        assertNull(api.changeTaskCardUser(ChangeTaskCardUserReq("c2", "3001")).responseData)
        assertNull(api.changeTaskCardUser(ChangeTaskCardUserReq("c1", "3002")).responseData)
        api.changeTaskCardUser(ChangeTaskCardUserReq("c2", "3002")).responseData!!
        assertEquals(1, count("R"))

        login("writer@example.com", "quill456")
        val card = api.queryTaskCardList(QueryTaskCardListReq(0)).responseData!!.cardList.single()
        assertEquals("R", card.cardName)
        assertEquals("Reader", card.giftUserName)
        val records = api.queryTaskCardRecordReceive(QueryTaskCardRecordReceivedReq()).responseData!!
        assertEquals(1, records.cardReceived)
        assertEquals("c2", records.cardList.single().taskCardId)
    }
}
