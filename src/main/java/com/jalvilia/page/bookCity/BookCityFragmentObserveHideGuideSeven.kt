package com.jalvilia.page.bookCity

import android.view.View
import com.jalvilia.welnera.databinding.FragmentBookCityBinding

// The fragment's binding is private, so the caller passes it in.
private fun hideBookHistoryGuideSeven(binding: FragmentBookCityBinding?) {
    // A null binding makes this do nothing; INVISIBLE keeps the layout space.
    binding?.bookHistoryGuideView?.setVisibility(View.INVISIBLE)
}
