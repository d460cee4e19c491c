/*
 * Passes the name "saveNovelLanguage" to BaseRequest and carries one required string,
 * languageCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveUserNovelLanguageReq(var languageCode: String) : BaseRequest("saveNovelLanguage")
