package com.jalvilia.page.myComment

import com.example.mvvm.base.BaseViewModel

/** My comments host: the two tabs load their own lists. */
class MyCommentVM : BaseViewModel()
