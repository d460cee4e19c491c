package com.jalvilia.page.me

import com.jalvilia.page.languageSelect.LanguageSelectActivity

/** The settings' and Me menu's language page is the reading-language page. */
typealias ChangeLanguageActivity = LanguageSelectActivity
