/*
 * Passes "synthesisCard" to BaseRequest and carries one required string field, taskId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SynthesisCardRequest(var taskId: String) : BaseRequest("synthesisCard")
