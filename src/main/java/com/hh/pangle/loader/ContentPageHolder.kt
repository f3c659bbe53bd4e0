package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou episode player page as the app's content page (an empty page when none was made). */
class ContentPageHolder(private val contentPage: KsContentPage?) : GZKsContentPage.ContentPage {
    private val emptyPage by lazy { Fragment() }

    override fun getFragment(): Fragment = contentPage?.fragment ?: emptyPage
}
