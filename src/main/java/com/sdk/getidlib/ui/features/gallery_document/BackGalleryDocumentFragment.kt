/*
 * An empty fragment subclass adding no views, state or behaviour.
 */
package com.sdk.getidlib.ui.features.gallery_document

import androidx.fragment.app.Fragment

class BackGalleryDocumentFragment : Fragment()
