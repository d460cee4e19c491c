/*
 * Hands BaseRequest the name "saveIncentiveVideoReward" and adds no fields of its own.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveIncentiveVideoRewardRequest : BaseRequest("saveIncentiveVideoReward")
