/*
 * Passes "saveUserVoteCorrection" to BaseRequest and carries one required string field,
 * correctionId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveUserVoteCorrectionReq(var correctionId: String) : BaseRequest("saveUserVoteCorrection")
