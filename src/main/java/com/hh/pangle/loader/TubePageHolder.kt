package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou tube (drama catalogue) page as the app's content page (an empty page when none was made). */
class TubePageHolder(private val tubePage: KsTubePage?) : GZKsContentPage.ContentPage {
    private val emptyPage by lazy { Fragment() }

    override fun getFragment(): Fragment = tubePage?.fragment ?: emptyPage
}
