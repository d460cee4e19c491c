/*
 * Passes "cardOverTurn" to BaseRequest, carrying taskId, mode and cardId, all required.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class CardOverTurnRequest(var taskId: String, var mode: String, var cardId: String) : BaseRequest("cardOverTurn")
