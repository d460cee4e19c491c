package com.example.mvvm.base

/** What a list or state page shows. */
enum class DataState {
    Loading, ShowContent, Empty, Error
}
